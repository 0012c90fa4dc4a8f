/*
 * Builds the settings list and sends each tap to the matching screen or action. onInit picks one
 * of two parallel array sets, with or without a notification row, depending on
 * Util.isNotificationSupported, and hands it to SettingListAdapter. onItemClick switches on the
 * row id and compares it with the INDEX constants. The list redraws when sign-in status changes or
 * when the language or notification screen returns RESULT_OK. Entry 14 of the vertical menu is
 * selected again in onInit, onResume and menuClick.
 */
package com.cj.android.global.mnet.star.setting;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.dialog.SignOutDialog;
import com.cj.android.global.mnet.star.common.scrollmenu.base.BaseListScrollMenuActivity;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.setting.adapter.SettingListAdapter;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.google.analytics.tracking.android.EasyTracker;

public class SettingActivity extends BaseListScrollMenuActivity implements AdapterView.OnItemClickListener,
		TitleBar.OnMenuButtonListener, VerticalMainMenu.OnVerticalMenuListener, ScrollMenuLayout.OnSizeCallback {

	/**
	 * These are the ids matched in onItemClick, not list positions. Values 3 and 8 are unused, and
	 * in the limited list the login row sits at position 1 while its id is 2.
	 */
	public static final int INDEX_LANGUAGE = 0;
	public static final int INDEX_NOTIFICATION = 1;
	public static final int INDEX_LOGIN_SIGNUP = 2;
	public static final int INDEX_NOTICE = 4;
	public static final int INDEX_TUTORIAL = 5;
	public static final int INDEX_ABOUT = 6;
	public static final int INDEX_TERMS_POLICY = 7;
	public static final int INDEX_CLEAR_CACHE = 9;

	/**
	 * The three notified arrays are parallel, with eight entries each. For example, index 3 is
	 * set_notice_ico, INDEX_NOTICE (4) and R.string.notices. Reordering one array means reordering
	 * the other two.
	 */
	private final int[] iconResIds = { R.drawable.set_lan_ico, R.drawable.set_noti_ico, R.drawable.set_login_ico,
			R.drawable.set_notice_ico, R.drawable.set_tutor_ico, R.drawable.set_about_ico, R.drawable.set_terms_ico,
			R.drawable.set_cachedel_ico };
	private final int[] notifiedMenuIds = { INDEX_LANGUAGE, INDEX_NOTIFICATION, INDEX_LOGIN_SIGNUP, INDEX_NOTICE,
			INDEX_TUTORIAL, INDEX_ABOUT, INDEX_TERMS_POLICY, INDEX_CLEAR_CACHE };
	private final int[] notifiedTitleIds = { R.string.language, R.string.notification, R.string.login_or_sign_up,
			R.string.notices, R.string.tutorial, R.string.about, R.string.terms_policy, R.string.cache };
	/**
	 * The limited arrays are the notified set without the notification row, seven entries each,
	 * and they must stay aligned the same way.
	 */
	private final int[] limitedIconResIds = { R.drawable.set_lan_ico, R.drawable.set_login_ico,
			R.drawable.set_notice_ico, R.drawable.set_tutor_ico, R.drawable.set_about_ico, R.drawable.set_terms_ico,
			R.drawable.set_cachedel_ico };
	private final int[] limitedMenuIds = { INDEX_LANGUAGE, INDEX_LOGIN_SIGNUP, INDEX_NOTICE, INDEX_TUTORIAL,
			INDEX_ABOUT, INDEX_TERMS_POLICY, INDEX_CLEAR_CACHE };
	private final int[] limitedTitleIds = { R.string.language, R.string.login_or_sign_up, R.string.notices,
			R.string.tutorial, R.string.about, R.string.terms_policy, R.string.cache };

	private SettingListAdapter listAdapter = null;
	/**
	 * Created on the first sign-out tap and reused after that.
	 */
	private SignOutDialog signOutDialog = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.setting;
	}

	@Override
	protected ScrollMenuLayout getScrollLayout() {
		return (ScrollMenuLayout) findViewById(R.id.layout_scroll);
	}

	@Override
	protected VerticalMainMenu getMenuLayout() {
		return (VerticalMainMenu) findViewById(R.id.layout_vertical_menu);
	}

	@Override
	protected TitleBar getTitleBar() {
		return (TitleBar) findViewById(R.id.title_bar);
	}

	@Override
	protected void onInit() {
		// The base init runs first; the inherited mTitlebar and mVerticalMenu are used right after
		// it.
		super.onInit();

		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("settings/list");

		mTitlebar.setTitle(R.string.setting);

		// Re-applied in onResume and menuClick so this entry stays selected after returning or
		// opening the menu.
		mVerticalMenu.setSelectMenu(14);

		// Support is checked once; the chosen row set stays fixed for the life of the activity.
		if (Util.isNotificationSupported()) {
			listAdapter = new SettingListAdapter(this, notifiedMenuIds, notifiedTitleIds, iconResIds);
		} else {
			listAdapter = new SettingListAdapter(this, limitedMenuIds, limitedTitleIds, limitedIconResIds);
		}

		ListView listView = getListView();
		listView.setOnItemClickListener(this);
		listView.setAdapter(listAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();

		mVerticalMenu.setSelectMenu(14);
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
	protected void onSignInStatusChanged(boolean signedIn) {
		// Guarded because listAdapter stays null until onInit assigns it; notifying redraws the
		// rows so they reflect the new sign-in state.
		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the language screen and 1 the notification screen, as passed in
		// onItemClick. SettingLanguageActivity sets RESULT_OK only when the language really
		// changed, so an unchanged return skips the redraw.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0:
				case 1:
				case 2: {
					listAdapter.notifyDataSetChanged();
				}
				break;

				default:
					break;
			}
		}
	}

	@Override
	public void menuClick() {
		// Selects entry 14 again after the base menu handling.
		super.menuClick();
		mVerticalMenu.setSelectMenu(14);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's row id is narrowed to int and matched against the INDEX constants; unknown
		// ids do nothing.
		switch ((int) id) {
			case INDEX_LANGUAGE: {
				NavigationUtil.gotoSettingLanguageActivity(this, 0);
			}
			break;

			case INDEX_NOTIFICATION: {
				// Notification settings require sign-in. Otherwise the sign-in screen opens with
				// request code -1, which onActivityResult never matches.
				if (SignInManager.isLoggedIn(this)) {
					NavigationUtil.gotoSettingNotificationActivity(this, 1);
				} else {
					NavigationUtil.gotoSignInActivity(this, -1);
				}
			}
			break;

			case INDEX_LOGIN_SIGNUP: {
				// When signed in, this row offers sign-out through the dialog instead of the
				// sign-in screen.
				if (SignInManager.isLoggedIn(this)) {
					if (signOutDialog == null) {
						signOutDialog = new SignOutDialog(this, this);
					}
					signOutDialog.show();
				} else {
					NavigationUtil.gotoSignInActivity(this, -1);
				}
			}
			break;

			case INDEX_NOTICE: {
				NavigationUtil.gotoNoticeWebActivity(this);
			}
			break;

			case INDEX_TUTORIAL: {
				NavigationUtil.gotoTutorialWebActivity(this);
			}
			break;

			case INDEX_ABOUT: {
				NavigationUtil.gotoSettingAboutActivity(this);
			}
			break;

			case INDEX_TERMS_POLICY: {
				NavigationUtil.gotoTermsOfUseWebActivity(this);
			}
			break;

			case INDEX_CLEAR_CACHE: {
				NavigationUtil.gotoSettingCacheActivity(this);
			}
			break;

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
