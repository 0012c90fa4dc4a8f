/*
 * Shows the installed app version and checks the server for a newer one. onInit reads the
 * installed version, fills the label and starts the base class's data request.
 * onGetDataAsyncTaskRequestUrl supplies the version-info URL, and the result arrives in
 * onDataRequestCompleted or one of the two onAsyncTaskRequestError overloads. Every one of those
 * handlers writes the update button's text, but only a newer server version makes the button
 * visible. Both buttons open Google Play.
 */
package com.cj.android.global.mnet.star.setting;

import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNJsonDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.utils.CNAppVersion;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseReqActivity;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class SettingAboutActivity extends BaseReqActivity implements View.OnClickListener {

	private TextView mVersionText = null;
	private Button mUpdateButton = null;
	private Button mReviewButton = null;
	/**
	 * Read once in onInit; used for the label, as the lower side of the version comparison, and as
	 * fallback text when the request fails.
	 */
	private String mAppVersion = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.setting_about;
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("settings/about");

		mAppVersion = CNAppVersion.getAppVersion(this);

		TitleBar titlebar = (TitleBar) findViewById(R.id.title_bar);
		titlebar.setTitle(R.string.about);
		titlebar.showBackButton();

		mVersionText = (TextView) findViewById(R.id.text_version);
		Util.makeBoldText(mVersionText);

		mUpdateButton = (Button) findViewById(R.id.button_update);
		mUpdateButton.setOnClickListener(this);
		// Starts hidden; only onDataRequestCompleted can show it, and only when the server reports
		// a higher version, so after an error it stays gone.
		mUpdateButton.setVisibility(View.GONE);
		Util.makeBoldText(mUpdateButton);
		
		mReviewButton = (Button) findViewById(R.id.button_review);
		mReviewButton.setOnClickListener(this);
		Util.makeBoldText(mReviewButton);

		TextView copyrightText = (TextView) findViewById(R.id.text_copyright);
		Util.makeBoldText(copyrightText);

		// The label is the version string resource, a space, then the installed version, for
		// example the resource text followed by " 1.2".
		mVersionText.setText(buildVersionLabel());
		// Runs after every view is looked up, because the result handlers write to mUpdateButton.
		super.onRequestData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EasyTracker.getInstance().dispatch();
	}

	private String buildVersionLabel() {
		return getString(R.string.version) + " " + mAppVersion;
	}

	@Override
	protected void onRefresh() {
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		return CNApiSetEx.getInstance().getAppVersionInfoUrl();
	}

	@Override
	protected void onDataRequestCompleted(CNResultSet resultSet) {
		if (resultSet != null) {
			// The cast assumes the request yields a CNJsonDataSet; a null result set or data set
			// leaves the screen unchanged.
			CNJsonDataSet jsonDataSet = (CNJsonDataSet) resultSet.getDataSet();
			if (jsonDataSet != null) {
				final String recentAppVersion = jsonDataSet.getString("version");
				// The text is set even when the server version is not newer; in that case the
				// button simply stays hidden.
				mUpdateButton.setText(getString(R.string.setting_latest_version_update, recentAppVersion));

				// The installed version goes first and the server value second; only a true result
				// reveals the button and swaps the review button's background to another selector.
				if (Util.isHigherVersion(mAppVersion, recentAppVersion)) {
					mUpdateButton.setVisibility(View.VISIBLE);
					mReviewButton.setBackgroundResource(R.drawable.selector_about_down_bt);
				}
			}
		}
	}

	@Override
	protected void onAsyncTaskRequestError(String aResultCode, String aResultMsg) {
		// On a server-reported error the button text falls back to the installed version;
		// visibility is untouched.
		mUpdateButton.setText(getString(R.string.setting_latest_version_update, mAppVersion));
	}

	@Override
	protected void onAsyncTaskRequestError(int aNetErrorCode) {
		// Same fallback for a network-level error code.
		mUpdateButton.setText(getString(R.string.setting_latest_version_update, mAppVersion));
	}

	@Override
	public void onClick(View v) {
		// Update and review both lead to Google Play through NavigationUtil.
		switch (v.getId()) {
			case R.id.button_update: {
				NavigationUtil.gotoGooglePlay(this);
			}
			break;
			
			case R.id.button_review: {
				NavigationUtil.gotoGooglePlay(this);
			}
			
			default:
				break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

}
