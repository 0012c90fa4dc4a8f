/*
 * Sets up the app's shared singletons once at process start: it turns on URL-connection mode for
 * HTTP, gives the Twitter and Facebook managers their credentials from CNApiConstants, switches
 * the member, main and photo API sets to live mode, and sets the log level.
 */
package com.cj.android.global.mnet.star;

import android.app.Application;

import com.cj.android.cronos.common.api.member.CNMemberApiSetEx;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.constant.CNApiConstants;
import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        // The Application superclass must run first, before the singletons are set up.
        super.onCreate();

        // CNHttp 초기화
		CNHttpManager.getInstance ().setEnableUrlConnection(true);
		// CNTwitterManager 초기화
		CNTwitterManager.getInstance().setTwitterConsumer(new String(CNApiConstants.TWITTER_COMSUMER_KEY), 
				new String (CNApiConstants.TWITTER_COMSUMER_SECRET));
		// CNFacebookManager 초기화
		CNFacebookManager.getInstance().setFacebookAppId(this, new String(CNApiConstants.FACEBOOK_API_KEY));
		// CNMemberApiSet 초기화
		CNMemberApiSetEx.getInstance ().setIsLive(true);
		// CNApiSet 초기화
		CNApiSetEx.getInstance ().setIsLive(true);
		// PhotoApiSet 초기화
		PhotoApiSetEx.getInstance ().setIsLive(true);
		// CronosLog 초기화
        CNCronosLog.setLogLevel(5);

    }

    @Override
    public void onTerminate() {
        // The override adds nothing after the superclass call.
        super.onTerminate();

    }
}
