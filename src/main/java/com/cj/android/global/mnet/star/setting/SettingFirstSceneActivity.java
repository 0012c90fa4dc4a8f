/*
 * Lets the user choose whether the first scene is all stars (0) or tracking stars (1). onInit
 * loads the stored choice from SharedPrefManager and highlights one row. Row clicks change only
 * the in-memory field. finish writes the field back only when it differs from the stored value.
 */
package com.cj.android.global.mnet.star.setting;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class SettingFirstSceneActivity extends BaseActivity implements View.OnClickListener {

	private View allStarsView = null;
	private View trackingStarsView = null;

	// 0: all stars, 1: tracking stars
	private int firstScene = -1;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.setting_first_scene;
	}

	@Override
	protected void onInit() {

		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("settings/firstpagesetting");
		
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.first_scene_setting);
		titleBar.showBackButton();

		allStarsView = findViewById(R.id.layout_all_stars);
		allStarsView.setOnClickListener(this);

		trackingStarsView = findViewById(R.id.layout_tracking_stars);
		trackingStarsView.setOnClickListener(this);

		TextView allStarsText = (TextView) findViewById(R.id.text_all_stars);
		Util.makeBoldText(allStarsText);
		TextView trackingStarsText = (TextView) findViewById(R.id.text_tracking_stars);
		Util.makeBoldText(trackingStarsText);

		firstScene = SharedPrefManager.getInstance().getFirstScene(this);
		// Any stored value other than 1 highlights the all-stars row.
		updateSelection();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	private void updateSelection() {

		// Exactly one of the two rows is selected at a time.
		if (firstScene == 1) {
			allStarsView.setSelected(false);
			trackingStarsView.setSelected(true);
		} else {
			allStarsView.setSelected(true);
			trackingStarsView.setSelected(false);
		}

	}

	@Override
	protected void onRefresh() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_all_stars: {
				// Not saved yet; the choice is written only in finish.
				firstScene = 0;
				updateSelection();
			}
			break;

			case R.id.layout_tracking_stars: {
				firstScene = 1;
				updateSelection();
			}
			break;

			default:
				break;
		}
	}

	@Override
	public void finish() {
		SharedPrefManager prefMgr = SharedPrefManager.getInstance();
		// Saving here means every exit that goes through finish() keeps the choice, and the
		// preference is written only when it actually changed.
		if (prefMgr.getFirstScene(this) != firstScene) {
			prefMgr.setFirstScene(this, firstScene);
		}

		// Called last so the preference is written before the activity closes.
		super.finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

}
