/*
 * Inline vertical form of the main menu, built as a LinearLayout: a sign-in or login-id header
 * above an expandable list of seven sections, in which News and Photo have sub-items. Header,
 * sub-item and handled group clicks navigate through NavigationUtil, send an EasyTracker event,
 * and then call the OnVerticalMenuListener, which must therefore be set before the user clicks.
 * The host drives the display through setSignIn, setLoginBtnClickable and setSelectMenu;
 * setSelectMenu maps a flat screen index onto a highlighted group and child. Only one group stays
 * expanded, because onGroupExpand collapses the previous one tracked in expandedGroup.
 */
package com.cj.android.global.mnet.star.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.AppListRequester;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.dialog.SignOutDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.constants.ExtraConstants;
import com.cj.android.global.mnet.star.menu.adapter.ButtonExpandableListAdapter;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

public class VerticalMainMenu extends LinearLayout implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener {
    /**
     * The constructor's context, used for navigation and for the tracker. It is the same object
     * that View.getContext() returns.
     */
    private Context context = null;
    private View signInLayout = null;
    private View loginIdLayout = null;
    private TextView loginIdText = null;
    private Button signInButton = null;
    private Button signOutButton = null;
    private SignOutDialog signOutDialog = null;
    private SignOutDialog.OnSignOutDialogEventListener signOutListener = null;
    private ImageView loadingImage = null;
    private AppListRequester appListRequester = null;
    private boolean isMain = false;
    private ExpandableListView menuList = null;
    private ArrayList<String> menuItems = null;
    private ArrayList<ArrayList<String>> childItems = null;
    private ArrayList<String> newsItems = null;
    private ArrayList<String> photoItems = null;
    private ButtonExpandableListAdapter adapter = null;
    /**
     * Position of the currently expanded group, with -1 treated as none. It starts from a shared
     * static in ExtraConstants, and onGroupExpand updates it.
     */
    private int expandedGroup = ExtraConstants.lastExpandablePos;
    private OnVerticalMenuListener menuListener = null;

    /**
     * Called after each header click, each sub-item click and each handled group click, so the
     * host learns that a menu choice was made.
     */
    public interface OnVerticalMenuListener {
        void onMenuSelect();
    }

    public VerticalMainMenu(Context context) {
        super(context);
        initView(context);
    }

    public VerticalMainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnVerticalMenuListener(OnVerticalMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setOnSignOutDialogEventListener(SignOutDialog.OnSignOutDialogEventListener listener) {
        this.signOutListener = listener;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the layout with this view as its parent, so the findViewById calls below find
        // its children.
        inflater.inflate(R.layout.main_vertical_menu, this, true);
        signInButton = (Button) findViewById(R.id.button_sign_in);
        signInButton.setOnClickListener(this);
        signOutButton = (Button) findViewById(R.id.button_sign_out);
        signOutButton.setOnClickListener(this);
        // This must come after setOnClickListener, which itself makes a view clickable. The
        // sign-in button therefore starts unclickable until the host calls
        // setLoginBtnClickable(true), while the sign-out button stays clickable.
        setLoginBtnClickable(false);

        signInLayout = findViewById(R.id.layout_sign_in);
        loginIdLayout = findViewById(R.id.layout_login_id);
        loginIdText = (TextView) findViewById(R.id.text_login_id);

        menuList = (ExpandableListView) findViewById(R.id.button_expandable);
        // Registered before the adapter is set, so every expansion is tracked, including those
        // triggered by setSelectMenu.
        menuList.setOnGroupExpandListener(this);
        menuItems = new ArrayList<String>();
        childItems = new ArrayList<ArrayList<String>>();
        newsItems = new ArrayList<String>();
        photoItems = new ArrayList<String>();
        menuItems.add(super.getContext().getString(R.string.home));
        menuItems.add(super.getContext().getString(R.string.video));
        menuItems.add(super.getContext().getString(R.string.news));
        menuItems.add(super.getContext().getString(R.string.photo));
        menuItems.add(super.getContext().getString(R.string.stars));
        menuItems.add(super.getContext().getString(R.string.my));
        menuItems.add(super.getContext().getString(R.string.setting));
        // Here News has four entries, with all news first, and both onChildClick and setSelectMenu
        // index them 0 to 3.
        newsItems.add(super.getContext().getString(R.string.all_news));
        newsItems.add(super.getContext().getString(R.string.kpop_news));
        newsItems.add(super.getContext().getString(R.string.k_drama_movie_news));
        newsItems.add(super.getContext().getString(R.string.interview));
        photoItems.add(super.getContext().getString(R.string.all_photo));
        photoItems.add(super.getContext().getString(R.string.group_photo));
        photoItems.add(super.getContext().getString(R.string.Female_photo));
        photoItems.add(super.getContext().getString(R.string.male_photo));
        photoItems.add(super.getContext().getString(R.string.alphabet));
        photoItems.add(super.getContext().getString(R.string.my_album));
        // Indexed in step with menuItems. Only News and Photo get child lists, and onChildClick
        // checks for the null entries.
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

        // Google Analytics
        EasyTracker.getInstance().setContext(this.context);
    }

    /**
     * Toggles only the sign-in button. Its clicks reach onClick only while it is clickable.
     */
    public void setLoginBtnClickable(boolean click) {
        if (click) {
            signInButton.setClickable(true);
        } else {
            signInButton.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Navigation or the sign-out dialog runs only for the matching login state, but the
        // analytics event is sent either way. menuListener is then called for every click without
        // a null check.
        switch (v.getId()) {
            case R.id.button_sign_in:
                if (!SignInManager.isLoggedIn(super.getContext())) {
                    NavigationUtil.gotoSignInActivity(super.getContext(), -1);
                }
                // Google Analysis
                EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "signinorsignup", null);
                break;
            case R.id.button_sign_out:
                if (SignInManager.isLoggedIn(super.getContext())) {
                    if (signOutDialog == null) {
                        signOutDialog = new SignOutDialog(super.getContext(), signOutListener);
                    }
                    signOutDialog.show();
                }
                // Google Analysis
                EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "signout", null);
                break;
        }
        menuListener.onMenuSelect();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Groups are recognised by comparing their label with the news and photo string resources,
        // not by position, so this depends on menuItems holding those same strings.
        // setSelectedMenu marks the tapped child before navigation starts.
        if (childItems.get(groupPosition) != null) {
            // News
            if (menuItems.get(groupPosition).equals(super.getContext().getString(R.string.news))) {
                adapter.setSelectedMenu(groupPosition, childPosition);
                switch (childPosition) {
                    case 0:
                        NavigationUtil.gotoMwaveAllNewsWebActivity(this.context);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "allnews", null);
                        break;
                    case 1:
                        NavigationUtil.gotoMwaveKpopNewsWebActivtiy(this.context);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "kpopnews", null);
                        break;
                    case 2:
                        NavigationUtil.gotoMwaveKdramaWebActivity(this.context);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "kdramamovie", null);
                        break;
                    case 3:
                        NavigationUtil.gotoMwaveInterViewWebActivity(this.context);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "interview", null);
                        break;
                    default:
                        break;
                }
            }
            // Photo
            if (menuItems.get(groupPosition).equals(super.getContext().getString(R.string.photo))) {
                adapter.setSelectedMenu(groupPosition, childPosition);
                switch (childPosition) {
                    case 0: // All
                        // The numbers passed for photo entries, 6 to 11, equal the setSelectMenu
                        // indices that select the same children. For example, child 0 passes 6,
                        // and setSelectMenu(6) selects group 3, child 0.
                        NavigationUtil.gotoPhotoActivity(this.context, 6);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "allphotos", null);
                        break;
                    case 1: // Group
                        NavigationUtil.gotoPhotoActivity(this.context, 7);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "groupartists", null);
                        break;
                    case 2: // Female
                        NavigationUtil.gotoPhotoActivity(this.context, 8);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "femaleartists", null);
                        break;
                    case 3: // Male
                        NavigationUtil.gotoPhotoActivity(this.context, 9);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "maleartists", null);
                        break;
                    case 4: // Alphabetically
                        NavigationUtil.gotoPhotoAlphabetActivity(this.context, 10);
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "alphabetically", null);
                        break;
                    case 5: // My Album
                        // When the user is not logged in, sign-in is opened with 11 instead of the
                        // album. The event is logged in both cases.
                        if (SignInManager.isLoggedIn(this.context) == false) {
                            NavigationUtil.gotoSignInActivity(this.context, 11);
                        } else {
                            NavigationUtil.gotoPhotoActivity(this.context, 11);
                        }
                        // Google Analysis
                        EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "myalbum", null);
                        break;
                    default:
                        break;
                }
            }
        }
        // Runs for every child click, matched or not. Returning false leaves the list's default
        // handling in place.
        menuListener.onMenuSelect();
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        switch (groupPosition) {
            case 0: // Home
                if (!isMain) {
                    NavigationUtil.gotoMainActivity(super.getContext());
                }
                // Google Analysis
                EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "home", null);
                menuListener.onMenuSelect();
                break;
            case 1:
                NavigationUtil.gotoMwaveVideoActivity(super.getContext(), "http://m.portal.example/mobileweb/tv/recentvideo.m?isWebInApp=no", 1);
                // Google Analysis
                EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "video", null);

                menuListener.onMenuSelect();
                break;
            case 4: // Stars
                NavigationUtil.gotoStarAllArtistListActivity(super.getContext());
                // Google Analysis
                EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "stars", null);
                menuListener.onMenuSelect();
                break;
            case 5: // My
                if (SignInManager.isLoggedIn(super.getContext())) {
                    NavigationUtil.gotoMyActivity(super.getContext());
                } else {
                    NavigationUtil.gotoSignInActivity(super.getContext(), 13);
                }
                // Google Analysis
                EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "my", null);
                menuListener.onMenuSelect();
                break;
            case 6: // Setting
                NavigationUtil.gotoSettingActivity(super.getContext());
                // Google Analysis
                EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "menu", "settings", null);
                menuListener.onMenuSelect();
                break;
        }
        return false;
    }

    // sign in 처리
    public void setSignIn() {
        // This class never calls setSignIn itself, so the host must call it whenever the login
        // state may have changed.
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
    }

    /**
     * curMenu is a flat index. Values 0–1 select groups 0–1, 2–5 select News children 0–3, 6–11
     * select Photo children 0–5, and 12–14 select groups 4–6. Childless groups are passed child 10
     * and collapse the open group, while sub-items expand their group. Example: 8 selects group 3,
     * child 2, and expands Photo; onGroupExpand then collapses News if it was open.
     */
    public void setSelectMenu(int curMenu) {

        switch (curMenu) {
            case 0:
                adapter.setSelectedMenu(0, 10);
                collapseExpandedGroup();
                break;
            case 1:
                adapter.setSelectedMenu(1, 10);
                collapseExpandedGroup();
                break;
            case 2:
                adapter.setSelectedMenu(2, 0);
                menuList.expandGroup(2);
                break;
            case 3:
                adapter.setSelectedMenu(2, 1);
                menuList.expandGroup(2);
                break;
            case 4:
                adapter.setSelectedMenu(2, 2);
                menuList.expandGroup(2);
                break;
            case 5:
                adapter.setSelectedMenu(2, 3);
                menuList.expandGroup(2);
                break;
            case 6:
                adapter.setSelectedMenu(3, 0);
                menuList.expandGroup(3);
                break;
            case 7:
                adapter.setSelectedMenu(3, 1);
                menuList.expandGroup(3);
                break;
            case 8:
                adapter.setSelectedMenu(3, 2);
                menuList.expandGroup(3);
                break;
            case 9:
                adapter.setSelectedMenu(3, 3);
                menuList.expandGroup(3);
                break;
            case 10:
                adapter.setSelectedMenu(3, 4);
                menuList.expandGroup(3);
                break;
            case 11:
                adapter.setSelectedMenu(3, 5);
                menuList.expandGroup(3);
                break;
            case 12:
                adapter.setSelectedMenu(4, 10);
                collapseExpandedGroup();
                break;
            case 13:
                adapter.setSelectedMenu(5, 10);
                collapseExpandedGroup();
                break;
            case 14:
                adapter.setSelectedMenu(6, 10);
                collapseExpandedGroup();
                break;
            default:
                break;
        }
        // Runs for every call, even an unknown index, so the list redraws with whatever selection
        // the adapter now holds.
        adapter.notifyDataSetChanged();

    }

    /**
     * Skips positions 0 and -1. expandedGroup is not reset here, so the next expansion still
     * compares against this position.
     */
    private void collapseExpandedGroup() {
        if (expandedGroup > 0) {
            menuList.collapseGroup(expandedGroup);
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        if (expandedGroup != -1) {
            if (groupPosition != expandedGroup) {
                menuList.collapseGroup(expandedGroup);
            }
        }
        expandedGroup = groupPosition;
    }
}
