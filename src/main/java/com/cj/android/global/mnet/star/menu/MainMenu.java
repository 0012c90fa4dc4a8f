/*
 * Full-screen dialog that shows the app's main navigation menu: a header that shows either sign-in
 * controls or the logged-in name, above an expandable list of seven sections in which News and
 * Photo have sub-items. setSideType picks the slide direction, and onCreate reads it to choose the
 * close control and the window animation, so it must be set before the dialog is first shown. Each
 * onStart refreshes the header from SignInManager and, if SharedAppListManager holds no list yet,
 * starts an AppListRequester whose callbacks store the result and clear the requester. Header
 * clicks navigate or open the sign-out dialog and then dismiss the menu, while group clicks
 * navigate without dismissing.
 */
package com.cj.android.global.mnet.star.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.utils.CNDensityScaleUtil;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.AppListRequester;
import com.cj.android.global.mnet.star.common.GoogleAnalyticsManager;
import com.cj.android.global.mnet.star.common.SharedAppListManager;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.dialog.SignOutDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.menu.adapter.ButtonExpandableListAdapter;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

import java.util.ArrayList;

public class MainMenu extends Dialog implements View.OnClickListener, View.OnTouchListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, AppListRequester.OnAppListRequesterEventListener {
    /**
     * Values for setSideType. Horizontal shows the menu button and slides sideways. Vertical hides
     * that button, shows a close button, pads the top by 44dp and slides vertically.
     */
    public static final int MENU_SLIDE_TYPE_HORIZONTAL = 0;
    public static final int MENU_SLIDE_TYPE_VERTICAL = 1;
    private View signInLayout = null;
    private View loginIdLayout = null;
    private TextView loginIdText = null;
    /**
     * Created on the first sign-out click and reused after that, so a listener set after that
     * first click never reaches it.
     */
    private SignOutDialog signOutDialog = null;
    private SignOutDialog.OnSignOutDialogEventListener signOutListener = null;
    private ImageView loadingImage = null;
    /**
     * Holds the in-flight app-list request. onStart sets it, and the cancel, error and complete
     * callbacks each reset it to null.
     */
    private AppListRequester appListRequester = null;
    /**
     * Read only in onCreate, so changing it after the dialog has been created affects neither the
     * layout nor the animation.
     */
    private int sideType = MENU_SLIDE_TYPE_HORIZONTAL;
    /**
     * When true, clicking the Home group only logs the event and does not navigate.
     */
    private boolean isMain = false;
    private ExpandableListView menuList = null;
    private ArrayList<String> menuItems = null;
    /**
     * Indexed in step with menuItems. A null entry marks a group with no sub-items, so only News
     * (2) and Photo (3) have children.
     */
    private ArrayList<ArrayList<String>> childItems = null;
    private ArrayList<String> newsItems = null;
    private ArrayList<String> photoItems = null;
    private ButtonExpandableListAdapter adapter = null;

    public MainMenu(Context context) {
        // Uses a full-screen no-title theme, and onCreate then makes the window background
        // transparent so the layout's own background shows through.
        super(context, android.R.style.Theme_Black_NoTitleBar);
    }

    public void setOnSignOutDialogEventListener(SignOutDialog.OnSignOutDialogEventListener listener) {
        this.signOutListener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.main_menu);
        getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout layoutMain = (LinearLayout) findViewById(R.id.layout_main);
        // Clicks on the outer layout reach onClick, match no case there, and simply dismiss the
        // menu, so tapping outside the menu content closes it.
        layoutMain.setOnClickListener(this);
        View menuButton = findViewById(R.id.button_menu);
        if (sideType == MENU_SLIDE_TYPE_HORIZONTAL) {
            menuButton.setOnClickListener(this);
            menuButton.setVisibility(View.VISIBLE);
            // The animation is written into the window attributes before the window is first
            // displayed, so the chosen slide plays on show and on dismiss.
            getWindow().getAttributes().windowAnimations = R.style.Animations_SlideHorizontal;
            View buttonClose = (View) findViewById(R.id.button_menu_close);
            buttonClose.setVisibility(View.GONE);
        } else {
            // Converts 44dp to pixels for the screen density and reserves that strip at the top of
            // the layout.
            layoutMain.setPadding(0, CNDensityScaleUtil.dipToPixel(super.getContext(), 44), 0, 0);
            menuButton.setVisibility(View.GONE);
            getWindow().getAttributes().windowAnimations = R.style.Animations_SlideVertical;
            View buttonClose = (View) findViewById(R.id.button_menu_close);
            buttonClose.setVisibility(View.VISIBLE);
            buttonClose.setOnClickListener(this);
        }

        View view = findViewById(R.id.button_sign_in);
        view.setOnClickListener(this);
        view = findViewById(R.id.button_sign_out);
        view.setOnClickListener(this);
        signInLayout = findViewById(R.id.layout_sign_in);
        loginIdLayout = findViewById(R.id.layout_login_id);
        loginIdText = (TextView) findViewById(R.id.text_login_id);

        menuList = (ExpandableListView) findViewById(R.id.button_expandable);
        menuItems = new ArrayList<String>();
        childItems = new ArrayList<ArrayList<String>>();
        newsItems = new ArrayList<String>();
        photoItems = new ArrayList<String>();
        // The insertion order fixes the positions onGroupClick switches on: 0 Home, 1 Video, 2
        // News, 3 Photo, 4 Stars, 5 My, 6 Setting.
        menuItems.add(super.getContext().getString(R.string.home));
        menuItems.add(super.getContext().getString(R.string.video));
        menuItems.add(super.getContext().getString(R.string.news));
        menuItems.add(super.getContext().getString(R.string.photo));
        menuItems.add(super.getContext().getString(R.string.stars));
        menuItems.add(super.getContext().getString(R.string.my));
        menuItems.add(super.getContext().getString(R.string.setting));
        newsItems.add(super.getContext().getString(R.string.kpop_news));
        newsItems.add(super.getContext().getString(R.string.k_drama_movie_news));
        newsItems.add(super.getContext().getString(R.string.interview));
        photoItems.add(super.getContext().getString(R.string.all_photo));
        photoItems.add(super.getContext().getString(R.string.group_photo));
        photoItems.add(super.getContext().getString(R.string.Female_photo));
        photoItems.add(super.getContext().getString(R.string.male_photo));
        photoItems.add(super.getContext().getString(R.string.alphabet));
        photoItems.add(super.getContext().getString(R.string.my_album));
        // Adds one entry per group, in menuItems order, so the two lists must keep the same length
        // and order.
        childItems.add(null);
        childItems.add(null);
        childItems.add(newsItems);
        childItems.add(photoItems);
        childItems.add(null);
        childItems.add(null);
        childItems.add(null);
        adapter = new ButtonExpandableListAdapter(getContext(), menuItems, childItems);
        menuList.setOnChildClickListener(this);
        menuList.setOnGroupClickListener(this);
        menuList.setAdapter(adapter);

    }

    private void updateAppList() {
    }

    public void setSideType(int type) {
        this.sideType = type;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (SignInManager.isLoggedIn(super.getContext())) {
            signInLayout.setVisibility(View.GONE);
            loginIdLayout.setVisibility(View.VISIBLE);
            loginIdText.setVisibility(View.VISIBLE);
            String userName = SignInManager.getUserName();
            // Shows the user id instead when the user name is null or empty.
            if (userName != null && userName.length() > 0) {
                loginIdText.setText(userName);
            } else {
                loginIdText.setText(SignInManager.getUserId());
            }
            SharedPrefManager.getInstance().getFirstScene(super.getContext());
        } else {
            signInLayout.setVisibility(View.VISIBLE);
            loginIdLayout.setVisibility(View.GONE);
            loginIdText.setVisibility(View.GONE);
            loginIdText.setText("");
        }
        SharedAppListManager appListManager = SharedAppListManager.getInstance();
        // An app list already held by the shared manager is reused. Otherwise a request is started
        // with this dialog as its listener, and the complete callback stores the result so later
        // shows skip the request.
        if (appListManager.isLoaded()) {
            updateAppList();
        } else {
            appListRequester = new AppListRequester();
            appListRequester.request(super.getContext(), this);
        }
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_sign_in: {
                if (!SignInManager.isLoggedIn(super.getContext())) {
                    // Sign-in opens only when the user is not logged in, but the analytics event
                    // is sent either way.
                    NavigationUtil.gotoSignInActivity(super.getContext(), -1);
                }
                GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("menu"
                        , "signinorsignup");
            }
            break;
            case R.id.button_sign_out: {
                if (SignInManager.isLoggedIn(super.getContext())) {
                    if (signOutDialog == null) {
                        signOutDialog = new SignOutDialog(super.getContext(), signOutListener);
                    }
                    // The sign-out dialog is shown first, and this menu is dismissed at the end of
                    // onClick.
                    signOutDialog.show();
                }
                GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("menu"
                        , "signout");
            }
            break;
        }
        super.dismiss();
    }

    private void showLoading() {
        // Does nothing while loadingImage is null.
        if (loadingImage == null) {
            return;
        }
        Animation loadingAnimation = AnimationUtils.loadAnimation(super.getContext(), R.anim.rotate_loading);
        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.startAnimation(loadingAnimation);
    }

    private void hideLoading() {
        if (loadingImage != null) {
            loadingImage.clearAnimation();
            loadingImage.setVisibility(View.GONE);
            // Clearing the reference makes later showLoading calls return early.
            loadingImage = null;
        }
    }

    @Override
    public void onAppListRequesterPreRequest() {
        showLoading();
    }

    @Override
    public void onAppListRequesterCancelRequest() {
        appListRequester = null;
        hideLoading();
    }

    @Override
    public void onAppListRequesterRequestError() {
        appListRequester = null;
        hideLoading();
    }

    @Override
    public void onAppListRequesterCompleteRequest(ArrayList<CNBaseDataSet> appList) {
        // Stores the list in the shared manager so later onStart calls find it loaded, then
        // refreshes and drops the requester.
        hideLoading();
        SharedAppListManager appListManager = SharedAppListManager.getInstance();
        appListManager.set(appList);
        updateAppList();
        appListRequester = null;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        switch (groupPosition) {
            case 0: // Home
                if (!isMain) {
                    NavigationUtil.gotoMainActivity(super.getContext());
                }
                GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("menu"
                        , "home");
                break;
            case 1: // Video
                NavigationUtil.gotoMwaveVideoActivity(super.getContext(), "http://m.portal.example/mobileweb/tv/recentvideo.m?isWebInApp=no", 1);
                GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("menu"
                        , "video");
                break;
            case 4: // Stars
                NavigationUtil.gotoStarAllArtistListActivity(super.getContext());
                GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("menu"
                        , "stars");
                break;
            case 5: // My
                if (SignInManager.isLoggedIn(super.getContext())) {
                    NavigationUtil.gotoMyActivity(super.getContext());
                } else {
                    // When the user is not logged in, sign-in is opened with 13 instead of the My
                    // screen. The event is logged in both cases.
                    NavigationUtil.gotoSignInActivity(super.getContext(), 13);
                }
                GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("menu"
                        , "my");
                break;
            case 6: // Setting
                NavigationUtil.gotoSettingActivity(super.getContext());
                GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("menu"
                        , "settings");
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Sub-item clicks are not handled here. Returning false leaves them to the list's default
        // handling.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
