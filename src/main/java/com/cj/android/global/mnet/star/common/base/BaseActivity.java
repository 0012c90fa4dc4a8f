/*
 * Abstract activity base that wires each screen into shared sign-in, language and analytics
 * handling. onCreate sets the subclass's layout, initialises SignInManager, counts the activity
 * for analytics, applies the stored language and snapshots the sign-in state, and only then calls
 * onInit. onResume compares the stored language and sign-in state against those snapshots: a
 * language change restarts the activity, and a sign-in change calls onSignInStatusChanged. The
 * default options menu sends settings to navigation and refresh to onRefresh.
 */
package com.cj.android.global.mnet.star.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.GoogleAnalyticsManager;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.dialog.SignOutDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

public abstract class BaseActivity extends Activity implements SignOutDialog.OnSignOutDialogEventListener
{
    // Toast message
    private Toast toast = null;

    /**
     * Snapshots taken in onCreate; onResume and the sign-out callback compare current values
     * against them.
     */
    private boolean isSignedIn = false;
    private String userId = null;
    private String language = null;

    protected abstract int onGetContentViewResource();
    protected abstract void onInit();
    protected abstract void onRefresh();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( onGetContentViewResource() );

        SignInManager.init(this);
        // Balanced by decrementActivityCount in onDestroy.
        GoogleAnalyticsManager.getInstance(this).incrementActivityCount();

		language = SharedPrefManager.getInstance().getLanguage( this );
		Util.updateLocale(this, language);

        updateSignInStatus();
        onInit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        Util.updateLocale(this, SharedPrefManager.getInstance().getLanguage( this ));
    }


    protected void updateSignInStatus()
    {
        isSignedIn = SignInManager.isLoggedIn(this);
        userId = SignInManager.getUserId();
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        String lang = SharedPrefManager.getInstance().getLanguage(this);

        // A null stored language never restarts. Example: created while the stored language was A
        // and later changed to B in settings; on return B differs from A, so the activity restarts
        // and the sign-in check is skipped, since the new instance takes fresh snapshots in
        // onCreate.
        if( lang != null && !lang.equals(language))
        {
            restartActivity();
        }
        else
        {
            boolean isSignedIn = SignInManager.isLoggedIn(this);
            String signedId = SignInManager.getUserId();

            // Also notifies when the user id changes while the signed-in flag stays the same, so
            // switching accounts triggers the callback too.
            if( this.isSignedIn != isSignedIn || Util.isDiffer(userId, signedId))
            {
                this.isSignedIn = isSignedIn;
                userId = signedId;
                onSignInStatusChanged(this.isSignedIn);
            }
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        GoogleAnalyticsManager.getInstance(this).dispatch();
        GoogleAnalyticsManager.getInstance(this).decrementActivityCount();
    }

    /**
     * Relaunches with its own intent and no transition, then finishes, so the new instance runs
     * onCreate and applies the new language.
     */
    protected void restartActivity()
    {
        Intent intent = this.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(intent);
        this.overridePendingTransition(0, 0);
        this.finish();
    }


    protected void onSignInStatusChanged(boolean isSignIn)
    {

    }


    @Override
    public void onSignOutDialogSignOut()
    {
        // Refreshing the snapshot here means the next onResume does not report the same sign-out a
        // second time.
        updateSignInStatus();
        onSignInStatusChanged(isSignedIn);
    }


    @Override
    public void onSignOutDialogSignOutCancel()
    {

    }


    /**
     * One Toast is reused, so a new message replaces the text of the shown one instead of stacking
     * another toast.
     */
    protected void showToast(int resourceId)
    {
        if( toast == null )
        {
            toast = Toast.makeText(this, resourceId, Toast.LENGTH_SHORT );
        }
        else
        {
            toast.setText( resourceId );
        }

        toast.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Custom Option Menu 가 아닐때 기본 Menu inflate
        if( menu != null )
        {
            getMenuInflater().inflate(R.menu.menu_default, menu);
        }

        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if( item != null )
        {
            switch( item.getItemId() )
            {
                case R.id.menu_setting:
                    NavigationUtil.gotoSettingActivity( this );
                    break;

                case R.id.menu_refresh:
                    this.onRefresh();
                    break;
                default:
                    break;
            }
        }

       // Returns true for every item, including ids not handled above.
       return true;
    }
}
