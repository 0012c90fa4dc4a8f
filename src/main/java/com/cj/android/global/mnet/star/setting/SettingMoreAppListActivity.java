/*
 * Shows a paged list of other apps from the server. onInit sets up the title bar and starts the
 * base class's request. onGetDataRequestUrl builds each page's URL from the offset the paging base
 * gives it, and SettingMoreAppListAdapter renders the rows. Tapping a row opens that app's URL
 * through Util.invokeApplication.
 */
package com.cj.android.global.mnet.star.setting;

import android.view.View;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNAppDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BasePagingListActivity;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.setting.adapter.SettingMoreAppListAdapter;
import com.google.analytics.tracking.android.EasyTracker;

public class SettingMoreAppListActivity extends BasePagingListActivity {

	@Override
	protected int onGetContentViewResource() {
		return R.layout.setting_more_app_list;
	}

	@Override
	protected String onGetNoDataText() {
		// No custom text is supplied for an empty list.
		return null;
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("settings/moreappsbymnet");

		TitleBar titlebar = (TitleBar) findViewById(R.id.title_bar);
		titlebar.setTitle(R.string.more_apps);
		titlebar.showBackButton();

		// Starts the first page request after the title bar is set up.
		super.onRequestData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EasyTracker.getInstance().dispatch();
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	@Override
	protected BaseListAdapter getListAdapterInstance() {
		return new SettingMoreAppListAdapter(this);
	}

	@Override
	protected String onGetDataRequestUrl(int startOffset) {
		// request 20 items per page
		return CNApiSetEx.getInstance().getOtherAppListUrl(startOffset, 20);
	}

	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
	}

	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
	}

	@Override
	protected void onItemClick(BaseListAdapter adapter, View view, int position, long id) {

		// The cast assumes every adapter item is a CNAppDataSet; null items are ignored.
		CNAppDataSet appDataSet = (CNAppDataSet) adapter.getItem(position);
		if (appDataSet != null) {
			// The app's mUrl is passed to Util.invokeApplication.
			Util.invokeApplication(this, appDataSet.mUrl);
		}
	}

}
