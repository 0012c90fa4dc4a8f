/*
 * Title bar view that inflates the bar_title layout into itself and manages a marquee title plus
 * one left and one right button. Each show method stores a mode number. The mode picks the
 * button's icon from buttonIcons and later decides what onClick does. Left modes finish the
 * activity or call the menu or back listener; right modes open search, open the notification list,
 * or send a tracking request. Tracking goes through a TrackingRequester created on first use, and
 * the tracking button's selected state changes only when that requester reports completion.
 */
package com.cj.android.global.mnet.star.common.bar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.GoogleAnalyticsManager;
import com.cj.android.global.mnet.star.common.dialog.SignOutDialog;
import com.cj.android.global.mnet.star.common.tracking.TrackingRequester;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.menu.MainMenu;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

public class TitleBar extends RelativeLayout implements View.OnClickListener, TrackingRequester.OnTrackingRequesterEventListener
{
    /**
     * Indexed by the left or right mode number: 0 back, 1 menu, 2 alarm, 3 tracking, 4 search, 5
     * cancel, and 6 and 7 reuse the back selector for the two listener-driven back modes.
     */
    private static final int[] buttonIcons = new int[] {R.drawable.selector_back_bt,
                                                        R.drawable.selector_menu_bt,
                                                        R.drawable.selector_tracking_alram_bt,
                                                        R.drawable.selector_tracking_bt,
                                                        R.drawable.selector_search_bt,
                                                        R.drawable.selector_cancel_bt,
                                                        R.drawable.selector_back_bt,
                                                        R.drawable.selector_back_bt};

    public static final int TITLE_BAR_HEIGHT_DIP = 44;

    /**
     * Both start at -1, which is not a valid index into buttonIcons; every show method assigns its
     * mode before calling showLeftButton or showRightButton, which read it.
     */
    private int leftButtonMode   = -1;
    private int rightButtonMode  = -1;

    /**
     * Set only by showTrackingButton; while null, setSelectTracking and the completion callback
     * change nothing and isTracking returns false.
     */
    private Button trackingButton = null;
    private TextView titleView = null;

    private MainMenu mainMenu = null;

    private String artistId 	= null;
    private String artistName 	= null;
    private String artistEngName = null;

    private boolean isMain = false;

    private SignOutDialog.OnSignOutDialogEventListener signOutListener = null;

    private OnMenuButtonListener menuButtonListener = null;
    private OnBackButtonListener backButtonListener = null;

    /**
     * Created on the first tracking click by a signed-in user and reused for later clicks, with
     * this bar as its event listener.
     */
    private TrackingRequester trackingRequester = null;

    public static interface OnMenuButtonListener
    {
        public void menuClick();
    }

    public static interface OnBackButtonListener
    {
        public void backClick();
    }


    public TitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Attaching to this layout makes the inflated children descendants of this view, so the
        // findViewById lookups in initTitleText and the button helpers find them.
        LayoutInflater.from(context).inflate(R.layout.bar_title, this, true);
        initTitleText();
    }


    public TitleBar(Context context)
    {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.bar_title, this, true);
        initTitleText();
    }


    private void initTitleText()
    {
        titleView = (TextView) this.findViewById(R.id.title_bar_text);
        titleView.setSelected( true );// for auto scrolling
        Util.makeBoldText( titleView );
    }


    public void setIsMain(boolean isMain)
    {
        this.isMain = isMain;
    }


    public void show(boolean show)
    {
        this.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public void setTitle(int resource)
    {
        titleView.setText( resource );
    }


    public void setTitle(String title)
    {
        // A null title is ignored, leaving the current text in place.
        if( title != null )
        {
            titleView.setText( title );
        }
    }

    public String getTitle()
    {
        return titleView.getText().toString();
    }


    public void setTitleImage(int resource)
    {
        titleView.setBackgroundResource( resource );
    }


    /**
     * Shared by every left-button show method: it applies the icon for leftButtonMode, clears any
     * label, which callers set afterwards on the returned view, and routes clicks to onClick.
     */
    private View showLeftButton()
    {
        Button leftButton = (Button) this.findViewById(R.id.title_bar_button_left);
        leftButton.setBackgroundResource(buttonIcons[leftButtonMode]);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText("");
        leftButton.setOnClickListener(this);
        Util.makeBoldText( leftButton );

        // An unshown right slot gets the search background and stays INVISIBLE rather than GONE,
        // so it still occupies its place in the layout.
        View view = this.findViewById(R.id.title_bar_button_right);
        if( view.getVisibility() != View.VISIBLE )
        {
            view.setBackgroundResource( buttonIcons[4] ); // Search bg
            view.setVisibility(View.INVISIBLE); // for only arrange position
        }

        return leftButton;
    }


    /**
     * Works like showLeftButton for the right slot but keeps any existing label; an unshown left
     * slot gets the menu background as its placeholder.
     */
    private View showRightButton()
    {
        Button rightButton = (Button) this.findViewById(R.id.title_bar_button_right);
        rightButton.setBackgroundResource(buttonIcons[rightButtonMode]);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);
         Util.makeBoldText( rightButton );

        View view = this.findViewById(R.id.title_bar_button_left);
        if( view.getVisibility() != View.VISIBLE )
        {
            view.setBackgroundResource( buttonIcons[1] ); // menu bg
            view.setVisibility(View.INVISIBLE); // for only arrange position
        }

        return rightButton;
    }


    public void showBackButton()
    {
        // Mode 0: a click finishes the hosting activity without calling any listener.
        leftButtonMode = 0;
        TextView textView = (TextView) showLeftButton();
        textView.setText(R.string.back);
    }

    /**
     * Mode 6: a click only calls backClick on the listener and leaves the activity open; the
     * listener is called without a null check, so it must not be null.
     */
    public void showWebBackButton(OnBackButtonListener listener)
    {
        backButtonListener = listener;
        leftButtonMode = 6;
        TextView textView = (TextView) showLeftButton();
        textView.setText(R.string.back);
    }

    /**
     * Mode 7: a click calls backClick on the listener and then finishes the activity.
     */
    public void showSignBackButton(OnBackButtonListener listener)
    {
        backButtonListener = listener;
        leftButtonMode = 7;
        TextView textView = (TextView) showLeftButton();
        textView.setText(R.string.back);
    }

    /**
     * Mode 1: a click calls menuClick on the listener without a null check. The sign-out listener
     * is only stored here.
     */
    public void showMenuButton(SignOutDialog.OnSignOutDialogEventListener signOutListener, OnMenuButtonListener listener)
    {
        menuButtonListener = listener;
        leftButtonMode = 1;
        this.signOutListener = signOutListener;
        showLeftButton();
    }


    public void showAlarmButton()
    {
        rightButtonMode = 2;
        showRightButton();
    }


    /**
     * Mode 3: keeps the id sent by later tracking requests and keeps the button so its selected
     * state can mirror the tracking state.
     */
    public void showTrackingButton(String artistId)
    {
        this.artistId = artistId;
        rightButtonMode = 3;
        trackingButton = (Button)showRightButton();
    }


    /**
     * Pass the current tracking state, because a click sends a stop request when the button is
     * selected and a start request otherwise.
     */
    public void showTrackingButton(String artistId, boolean selected)
    {
        this.showTrackingButton(artistId);
        this.setSelectTracking(selected);
    }

    public boolean isTrackingButtonVisible()
    {
        return trackingButton != null && trackingButton.getVisibility() == View.VISIBLE;
    }

    public void showSearchButton()
    {
        rightButtonMode = 4;
        showRightButton();
    }


    public void showCancelButton()
    {
        // Mode 5: labelled cancel, and a click finishes the activity the same way as mode 0.
        leftButtonMode = 5;
        TextView textView = (TextView)showLeftButton();
        textView.setText(R.string.cancel);
    }


    public void setSelectTracking(boolean selected)
    {
        if( trackingButton != null )
        {
            trackingButton.setSelected( selected );
        }
    }

    public boolean isTracking()
    {
        return trackingButton != null ? trackingButton.isSelected() : false;
    }

    public String getArtistId()
    {
        return artistId;
    }


    public void setArtistId(String artistId)
    {
        this.artistId = artistId;
    }


    public String getArtistName()
    {
        return artistName;
    }


    public void setArtistName(String artistName)
    {
        this.artistName = artistName;
    }


    public String getArtistEngName()
    {
        return artistEngName;
    }


    public void setArtistEngName(String artistEngName)
    {
        this.artistEngName = artistEngName;
    }

    @Override
    public void onClick(View v)
    {
        // The left button is dispatched by leftButtonMode; any other click is dispatched by
        // rightButtonMode alone, since only the two buttons get this listener here.
        if( v.getId() == R.id.title_bar_button_left )
        {
            if( leftButtonMode == 1 )
            {
                menuButtonListener.menuClick();
            }
            else if( leftButtonMode == 0 )
            {
                ((Activity)super.getContext()).finish();
            }
            else if( leftButtonMode == 5 )
            {
                ((Activity) super.getContext()).finish();
            }
            else if( leftButtonMode == 6 )
            {
                backButtonListener.backClick();
            }
            else if( leftButtonMode == 7 )
            {
                backButtonListener.backClick();
                ((Activity) super.getContext()).finish();
            }
        }
        else if( rightButtonMode == 4 )
        {
            // 검색화면으로이동
            NavigationUtil.gotoSearchActivity(super.getContext());
        }
        else if( rightButtonMode == 2 )
        {
            // 알림 화면으로 이동
            NavigationUtil.gotoMyNotificationListActivity(super.getContext());
        }
        else if( rightButtonMode == 3 )
        {
            // Signed-out users are sent to sign-in instead. A signed-in click does not toggle the
            // button itself: it sends request(artistId, 2) when selected, logged as stoptracking,
            // or request(artistId, 1) otherwise, logged as tracking, and the completion callback
            // applies the result.
            if(SignInManager.isLoggedIn(super.getContext()))
            {
                if( trackingButton != null )
                {
                    if( trackingRequester == null )
                    {
                        trackingRequester = new TrackingRequester(super.getContext(), this);
                        trackingRequester.setType(0);
                    }

                    if( trackingButton.isSelected() )
                    {
                        trackingRequester.request(artistId, 2);
                        GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("stars", "stoptracking");
                    }
                    else
                    {
                        trackingRequester.request(artistId, 1);
                        GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("stars", "tracking");
                    }
                }

            }
            else
            {
                NavigationUtil.gotoSignInActivity(super.getContext(), -1);
            }
        }
    }


    @Override
    public void onTrackingRequesterPreRequest()
    {

    }


    @Override
    public void onTrackingRequesterCompleteRequest(String artistId, boolean isTracking)
    {
        if( trackingButton != null )
        {
            // The button follows the isTracking value the requester reports; the error callback is
            // empty, so a failed request leaves the button as it was.
            trackingButton.setSelected( isTracking );
        }
    }

    @Override
    public void onTrackingRequesterRequestError()
    {
    }
}
