/*
 * Lets the user pick the app language from a list. onInit records the adapter's current language
 * code. Row clicks move the adapter's selection, and finish compares that selection with the
 * recorded code. A change is applied to the API, the preferences and the locale, and the screen
 * reports RESULT_OK.
 */
package com.cj.android.global.mnet.star.setting;

import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseListActivity;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.setting.adapter.SettingLanguageListAdapter;
import com.google.analytics.tracking.android.EasyTracker;

public class SettingLanguageActivity extends BaseListActivity implements AdapterView.OnItemClickListener {

	private SettingLanguageListAdapter languageAdapter = null;
	/**
	 * The code at open time; finish compares against it to decide whether anything needs saving.
	 */
	private String initialLanguageCode = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.setting_language;
	}

	@Override
	protected void onInit() {

		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("settings/language");

		TitleBar titlebar = (TitleBar) findViewById(R.id.title_bar);
		titlebar.setTitle(R.string.language);
		titlebar.showBackButton();

		TextView textBar = (TextView) findViewById(R.id.text_section);
		Util.makeBoldText(textBar);

		languageAdapter = new SettingLanguageListAdapter(this);
		initialLanguageCode = languageAdapter.getCurrentLanguageCode();

		ListView listView = getListView();
		listView.setOnItemClickListener(this);
		listView.setAdapter(languageAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EasyTracker.getInstance().dispatch();
	}

	@Override
	protected void onRefresh() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (languageAdapter != null) {
			// The row position is given to the adapter, which keeps the selected code; nothing is
			// saved until finish.
			languageAdapter.setCurrentLanguageCode(position);
			languageAdapter.notifyDataSetChanged();
		}
	}

	private void saveLanguageIfChanged() {
		String currentLangCode = languageAdapter.getCurrentLanguageCode();

		// An unchanged selection leaves the result unset, so SettingActivity does not redraw its
		// list on return.
		if (!initialLanguageCode.equals(currentLangCode)) {

			// 1. set language to api
			CNApiSetEx.getInstance().setLanguage(currentLangCode);

			// 2. set language to preference
			SharedPrefManager pm = SharedPrefManager.getInstance();
			pm.setLanguage(SettingLanguageActivity.this, currentLangCode);

			// 3. immediately change language
			Util.updateLocale(SettingLanguageActivity.this, currentLangCode);

			// 4. result!
			setResult(RESULT_OK);
		}
	}

	@Override
	public void finish() {

		// Runs before super.finish because setResult has to be called before finishing for
		// RESULT_OK to reach the caller.
		saveLanguageIfChanged();

		super.finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

}
