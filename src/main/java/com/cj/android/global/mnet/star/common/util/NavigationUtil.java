/*
 * Static helpers that build and launch Android intents for the app's screens, plus a few outside
 * targets such as a video player, the YouTube app and the Play Store. Most methods create an
 * Intent, attach string-keyed extras that the target screen reads, set FLAG_ACTIVITY_CLEAR_TOP and
 * call startActivity on the given context. Several methods cast the context to Activity to ask for
 * a result or to override the transition animation, so callers must pass an Activity to those. The
 * web page helpers first report a screen view to EasyTracker, then get their URL from CNApiSetEx
 * and hand off to the generic web view launchers. No state is kept between calls.
 */
package com.cj.android.global.mnet.star.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.comment.CommentListActivity;
import com.cj.android.global.mnet.star.common.MwaveWebViewActivity;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.WebViewActivity;
import com.cj.android.global.mnet.star.credit.CreditListActivity;
import com.cj.android.global.mnet.star.main.mwave.MwaveMainActivity;
import com.cj.android.global.mnet.star.my.MyActivity;
import com.cj.android.global.mnet.star.my.MyNotificationListActivity;
import com.cj.android.global.mnet.star.news.MwaveNewsActivity;
import com.cj.android.global.mnet.star.photo.PhotoAlphabetListActivity;
import com.cj.android.global.mnet.star.photo.PhotoGridListActivity;
import com.cj.android.global.mnet.star.photo.PhotoMyAlbumImageView;
import com.cj.android.global.mnet.star.photo.photoDetailListActivity;
import com.cj.android.global.mnet.star.search.SearchActivity;
import com.cj.android.global.mnet.star.setting.SettingAboutActivity;
import com.cj.android.global.mnet.star.setting.SettingActivity;
import com.cj.android.global.mnet.star.setting.SettingCacheActivity;
import com.cj.android.global.mnet.star.setting.SettingFirstSceneActivity;
import com.cj.android.global.mnet.star.setting.SettingLanguageActivity;
import com.cj.android.global.mnet.star.setting.SettingMoreAppListActivity;
import com.cj.android.global.mnet.star.setting.SettingNotificationActivity;
import com.cj.android.global.mnet.star.signin.SignInActivity;
import com.cj.android.global.mnet.star.signin.SignInAgreement;
import com.cj.android.global.mnet.star.sns.FacebookPostActivity;
import com.cj.android.global.mnet.star.sns.TwitterPostActivity;
import com.cj.android.global.mnet.star.star.StarAllArtistListActivity;
import com.cj.android.global.mnet.star.star.StarPageAlbumContentActivity;
import com.cj.android.global.mnet.star.star.StarPageAlbumListActivity;
import com.cj.android.global.mnet.star.star.StarPageBioActivity;
import com.cj.android.global.mnet.star.star.StarPageMainActivity;
import com.cj.android.global.mnet.star.star.StarPageNewsContentActivity;
import com.cj.android.global.mnet.star.star.StarPageNewsListActivity;
import com.cj.android.global.mnet.star.star.StarPagePhotoContentActivity;
import com.cj.android.global.mnet.star.star.StarPagePhotoGridActivity;
import com.cj.android.global.mnet.star.star.StarPageSnsListActivity;
import com.cj.android.global.mnet.star.star.StarPageVideoContentActivity;
import com.cj.android.global.mnet.star.star.StarPageVideoListActivity;
import com.cj.android.global.mnet.star.video.MwaveVideoActivity;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

/**
 * Holds only static methods and no fields, so it is used without instances and its methods can be
 * called in any order.
 */
public class NavigationUtil {

	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP, if the main screen is already in the task, the activities
	 * above it are closed and it is brought forward instead of a second copy being stacked.
	 * setFlags replaces any flags already on the intent.
	 */
	public static void gotoMainActivity(Context context) {
		Intent intent = new Intent(context,MwaveMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void gotoMainActivity(Context context, String rawData) {
		Intent intent = new Intent(context,MwaveMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The raw_data extra is attached only for a non-null, non-empty string, so with null or ""
		// the main screen gets no such key at all.
		if ( rawData != null && rawData.length() > 0 )
			intent.putExtra("raw_data", rawData);
		context.startActivity(intent);
	}

	/**
	 * Hands the URL to whatever installed app handles video MIME types. No handler check is made,
	 * so if nothing matches, startActivity throws ActivityNotFoundException to the caller.
	 */
	public static void gotoVideoPlayer(Context context, String videoUrl) {
		Intent in = new Intent(Intent.ACTION_VIEW);
		in.setDataAndType(Uri.parse(videoUrl), "video/*");
		context.startActivity(in);
	}
	
	/**
	 * Opens a video by its YouTube id and falls back to the store listing of the YouTube app when
	 * no installed app can show it.
	 */
	public static void gotoYoutubeVideoPlayer(Context context, String youtubeId) {
		// The scheme is joined to the bare id, so an id of abc123 gives the URI
		// "vnd.youtube:abc123".
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youtubeId));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
    	// MATCH_DEFAULT_ONLY limits the query to activities that accept implicit intents with the
    	// default category, the same set startActivity picks from, so an empty list means
    	// launching would fail.
    	List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
    			PackageManager.MATCH_DEFAULT_ONLY);
    	    	
    	if ( list.size() > 0 ) {
	        context.startActivity(intent);
    	}
    	else {
	        // YouTube app is missing: open its store page instead
	        Intent intentMarket = null;
	        
	        // If no app handles the market scheme, startActivity throws before the toast line
	        // runs. The user then sees no message, and the exception is logged only when the error
	        // log level is on.
	        try{
		        intentMarket = new Intent(Intent.ACTION_VIEW);
		        intentMarket.setData(Uri.parse("market://details?id=com.google.android.youtube"));
		        context.startActivity(intentMarket);
		        Toast.makeText(context, R.string.youtube_app_not_installed, Toast.LENGTH_SHORT).show();
	        } catch ( Exception e ) {
	        	if ( CNCronosLog.isErrorLevel() ) {
	    			CNCronosLog.e("Cronos", e);
	    		}
	        }
    	}
	}

	public static void gotoSearchActivity(Context context) {
		Intent search = new Intent(context, SearchActivity.class);
		search.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(search);
	}

	public static void gotoStarAllArtistListActivity(Context context) {
		Intent intent = new Intent(context, StarAllArtistListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Passes the artist id and name under the keys id and name. Unlike the star page sub-screens
	 * below, it sets no flags and no transition.
	 */
	public static void gotoStarPageMainActivity(Context context, String artistId, String artistName) {
		Intent intent = new Intent(context, StarPageMainActivity.class);
		intent.putExtra("id", artistId);
		intent.putExtra("name", artistName);
		context.startActivity(intent);
	}

	/**
	 * The five star page sub-screen launchers share one shape: the same id, name, english_name and
	 * is_tracking extras, CLEAR_TOP, then a fade-in over a held old screen. The context must be an
	 * Activity, or the cast throws ClassCastException after the new screen has already been
	 * started.
	 */
	public static void gotoStarPageBioActivity(Context context, String artistId, String artistName, String en_artistName, boolean is_tracking) {
		Intent intent = new Intent(context, StarPageBioActivity.class);
		intent.putExtra("id", artistId);
		intent.putExtra("name", artistName);
		intent.putExtra("english_name", en_artistName);
		intent.putExtra("is_tracking", is_tracking);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// overridePendingTransition only takes effect when called right after startActivity, so
		// this order must be kept.
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.fade, R.anim.hold);
	}
	
	public static void gotoStarPageVideoListActivity(Context context,  String artistId, String artistName, String en_artistName, boolean is_tracking) {
		Intent intent = new Intent(context, StarPageVideoListActivity.class);
		intent.putExtra("id", artistId);
		intent.putExtra("name", artistName);
		intent.putExtra("english_name", en_artistName);
		intent.putExtra("is_tracking", is_tracking);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.fade, R.anim.hold);
	}
	
	public static void gotoStarPageNewsListActivity(Context context,  String artistId, String artistName, String en_artistName, boolean is_tracking) {
		Intent intent = new Intent(context, StarPageNewsListActivity.class);
		intent.putExtra("id", artistId);
		intent.putExtra("name", artistName);
		intent.putExtra("english_name", en_artistName);
		intent.putExtra("is_tracking", is_tracking);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.fade, R.anim.hold);
	}
	
	public static void gotoStarPagePhotoGridActivity(Context context,  String artistId, String artistName, String en_artistName, boolean is_tracking) {
		Intent intent = new Intent(context, StarPagePhotoGridActivity.class);
		intent.putExtra("id", artistId);
		intent.putExtra("name", artistName);
		intent.putExtra("english_name", en_artistName);
		intent.putExtra("is_tracking", is_tracking);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.fade, R.anim.hold);
	}
	
	public static void gotoStarPageAlbumListActivity(Context context,  String artistId, String artistName, String en_artistName, boolean is_tracking) {
		Intent intent = new Intent(context, StarPageAlbumListActivity.class);
		intent.putExtra("id", artistId);
		intent.putExtra("name", artistName);
		intent.putExtra("english_name", en_artistName);
		intent.putExtra("is_tracking", is_tracking);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.fade, R.anim.hold);
	}
	
	/**
	 * The int type extra picks the feed to show. The wrappers below pass 0 for the Twitter list
	 * and 1 for the Facebook list.
	 */
	public static void gotoStarPageSnsListActivity(Context context,  String artistId, String artistName, String en_artistName, boolean is_tracking, int type) {
		Intent intent = new Intent(context, StarPageSnsListActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", artistId);
		intent.putExtra("name", artistName);
		intent.putExtra("english_name", en_artistName);
		intent.putExtra("is_tracking", is_tracking);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.fade, R.anim.hold);
	}

	/**
	 * With no type given, this overload opens the Twitter list, i.e. type 0 through
	 * gotoStarPageTwitterListActivity.
	 */
	public static void gotoStarPageSnsListActivity(Context context, String artistId, String artistName, String en_artistName, boolean is_tracking) {
		gotoStarPageTwitterListActivity(context, artistId, artistName, en_artistName, is_tracking);
	}
	
	public static void gotoStarPageFacebookListActivity(Context context, String artistId, String artistName, String en_artistName, boolean is_tracking) {
		gotoStarPageSnsListActivity(context, artistId, artistName, en_artistName, is_tracking, 1);
	}

	public static void gotoStarPageTwitterListActivity(Context context, String artistId, String artistName, String en_artistName, boolean is_tracking) {
		gotoStarPageSnsListActivity(context, artistId, artistName, en_artistName, is_tracking, 0);
	}

	/**
	 * Packs what the comment screen needs about the object being commented on: its data type and
	 * id, plus the title, link, image and content strings, each under its own key.
	 */
	public static void gotoCommentListActivity(Context context, String dataType, String objId, String title, String linkUrl, String imageUrl, String content) {
		Intent intent = new Intent(context, CommentListActivity.class);
		intent.putExtra("type", dataType);
		intent.putExtra("id", objId);
		intent.putExtra("title", title);
		intent.putExtra("link_url",linkUrl);
		intent.putExtra("image_url", imageUrl);
		intent.putExtra("content", content);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	/**
	 * The artistName argument is stored under title, not under name as in the star page launchers,
	 * so the target reads it from the title key.
	 */
	public static void gotoNewsContentActivity(Context context, String artistId, String artistName) {
		Intent intent = new Intent(context, StarPageNewsContentActivity.class);
		intent.putExtra("id", artistId);
		intent.putExtra("title", artistName);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	public static void gotoVideoContentActivity(Context context, String videoId, String artistId, String artistName) {
		
		gotoVideoContentActivity(context, videoId, artistId, artistName, false);
	}
	
	/**
	 * The videoId argument goes under the type key, artistId under id and artistName under title.
	 * The keys must match what StarPageVideoContentActivity reads. The four-argument overload
	 * passes isFull as false.
	 */
	public static void gotoVideoContentActivity(Context context, String videoId, String artistId, String artistName, boolean isFull) {
		Intent intent = new Intent(context, StarPageVideoContentActivity.class);
		intent.putExtra("type", videoId);
		intent.putExtra("id", artistId);
		intent.putExtra("title", artistName);
		intent.putExtra("is_full", isFull);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	public static void gotoAlbumContentActivity(Context context, String artistId, String artistName) {	
	
		// Uses the same id and title extras as the news content launcher.
		Intent intent = new Intent(context, StarPageAlbumContentActivity.class);
		intent.putExtra("id", artistId);
		intent.putExtra("title", artistName);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * The four photo content launchers open one screen and mark the source with the int type
	 * extra: 0 here with id and name, 1 for an artist with index and order, 2 for a search
	 * keyword, and 3 for Flickr with index, order and keyword.
	 */
	public static void gotoPhotoContentActivity(Context context, String artistId, String artistName) {
		Intent intent = new Intent(context, StarPagePhotoContentActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("id", artistId);
		intent.putExtra("name", artistName);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	/**
	 * index and orderType are put into the extras unchanged, with no range check here.
	 */
	public static void gotoArtistPhotoContentActivity(Context context, String artistId, int index, int orderType, String artistName) {
		Intent intent = new Intent(context, StarPagePhotoContentActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("id", artistId);
		intent.putExtra("index", index);
		intent.putExtra("order", orderType);
		intent.putExtra("name", artistName);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	public static void gotoSearchPhotoContentActivity(Context context, int index, String keyword) {
		Intent intent = new Intent(context, StarPagePhotoContentActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("index", index);
		intent.putExtra("keyword", keyword);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	public static void gotoFlickrPhotoContentActivity(Context context, int index, int orderType, String keyword) {
		Intent intent = new Intent(context, StarPagePhotoContentActivity.class);
		intent.putExtra("type", 3);
		intent.putExtra("index", index);
		intent.putExtra("order", orderType);
		intent.putExtra("keyword", keyword);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	public static void gotoMyActivity(Context context) {
		Intent my = new Intent(context, MyActivity.class);
		my.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(my);
	}
	
	public static void gotoMyNotificationListActivity(Context context) {
		Intent my = new Intent(context, MyNotificationListActivity.class);
		my.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(my);
	}
	
	public static void gotoSettingActivity(Context context) {
		Intent setting = new Intent(context, SettingActivity.class);
		setting.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(setting);
	}

	/**
	 * Started for a result, so the outcome comes back to the calling activity's onActivityResult
	 * with the same requestCode. The context must be an Activity.
	 */
	public static void gotoSettingLanguageActivity(Context context, int requestCode) {
		Intent sub = new Intent(context, SettingLanguageActivity.class);
		sub.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity)context).startActivityForResult(sub, requestCode);
	}

	public static void gotoSettingNotificationActivity(Context context, int requestCode) {
		Intent sub = new Intent(context, SettingNotificationActivity.class);
		sub.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity)context).startActivityForResult(sub, requestCode);
	}

	public static void gotoSettingFirstSceneActivity(Context context) {
		Intent sub = new Intent(context, SettingFirstSceneActivity.class);
		sub.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(sub);
	}

	/**
	 * Generic in-app browser launcher. The notice, terms, privacy, more apps, password and sign-up
	 * helpers all end here, each with a URL from CNApiSetEx and a localized title.
	 */
	public static void gotoWebViewActivity(Context context, String url, String title) {
		Intent web = new Intent(context, WebViewActivity.class);
		web.putExtra("url", url);
		web.putExtra("title", title);
		web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
	}

	/**
	 * Same url and title extras as gotoWebViewActivity, but it opens MwaveWebViewActivity. The
	 * tutorial helper uses this one.
	 */
	public static void gotoMwaveWebViewActivity(Context context, String url, String title) {
		Intent web = new Intent(context, MwaveWebViewActivity.class);
		web.putExtra("url", url);
		web.putExtra("title", title);
		web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
	}
	
	/**
	 * The four Mwave news launchers open the same news screen. They differ only in the screen view
	 * sent, the url code, the title string and the menu number, which runs from 2 to 5 across
	 * them. The url codes are fixed values passed through as given.
	 */
	public static void gotoMwaveAllNewsWebActivity(Context context) {
		
		// The tracker is given the context before the view is sent, and each tracking helper
		// repeats this pair of calls.
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("news/allnews");
		
		Intent web = new Intent(context, MwaveNewsActivity.class);
		web.putExtra("url", "all"); // all news url;
		web.putExtra("title", context.getResources().getString(R.string.all_news));
		web.putExtra("menu", 2);
		
		
		web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
	}
	

	public static void gotoMwaveKpopNewsWebActivtiy(Context context) {
		
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("news/kpopnews");
		
		Intent web = new Intent(context, MwaveNewsActivity.class);
		web.putExtra("url", "02");
		web.putExtra("title", context.getResources().getString(R.string.kpop_news));
		web.putExtra("menu", 3);
		
		web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
	}

	public static void gotoMwaveKdramaWebActivity(Context context) {
		
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("news/kdramamovie");
		
		Intent web = new Intent(context, MwaveNewsActivity.class);
		web.putExtra("url", "03");
		web.putExtra("title", context.getResources().getString(R.string.k_drama_movie_news));
		web.putExtra("menu", 4);
		web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
	}		
	
	public static void gotoMwaveInterViewWebActivity(Context context) {
		
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("news/interview");
		
		Intent web = new Intent(context, MwaveNewsActivity.class);
		web.putExtra("url", "0108"); // interview url ;
		web.putExtra("title", context.getResources().getString(R.string.interview));
		web.putExtra("menu", 5);
		web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
	}	
	
	/**
	 * The notice URL is the only one here that depends on the language stored in
	 * SharedPrefManager, so the notice page follows the app's language setting.
	 */
	public static void gotoNoticeWebActivity(Context context) {
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("mobileweb/notices");

		SharedPrefManager sm = SharedPrefManager.getInstance();
		String lang = sm.getLanguage(context);
		
		gotoWebViewActivity(context, CNApiSetEx.getInstance().getNoticeWebUrl(lang), context.getString(R.string.notices));
	}
	
	/**
	 * Unlike the other page helpers, the tutorial opens in MwaveWebViewActivity rather than
	 * WebViewActivity.
	 */
	public static void gotoTutorialWebActivity(Context context) {
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("mobileweb/tutorial");
		
		gotoMwaveWebViewActivity(context, CNApiSetEx.getInstance().getTutorialWebUrl(), context.getString(R.string.tutorial));
	}
	
	/**
	 * Passes the URL and the menu number. The four-argument overload also adds an order extra, so
	 * with this one the target gets no order key.
	 */
	public static void gotoMwaveVideoActivity (Context context, String Url, int menuType) {
		
		Intent web = new Intent(context, MwaveVideoActivity.class);
		web.putExtra("url", Url);
		web.putExtra("menu", menuType);
		
		web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
		
	
	}
	
	public static void gotoMwaveVideoActivity (Context context, String Url, int menuType, int viewPagerOrder) {
		
		Intent web = new Intent(context, MwaveVideoActivity.class);
		web.putExtra("url", Url);
		web.putExtra("menu", menuType);
		web.putExtra("order", viewPagerOrder);
		web.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
		
	
	}
	
	public static void gotoSettingAboutActivity(Context context) {
		Intent information = new Intent(context, SettingAboutActivity.class);
		information.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(information);
	}
	
	public static void gotoSettingMoreAppListActivity(Context context) {
		Intent information = new Intent(context, SettingMoreAppListActivity.class);
		information.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(information);
	}
	
	
	public static void gotoSettingCacheActivity(Context context) {
		Intent information = new Intent(context, SettingCacheActivity.class);
		information.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(information);
	}
	
	/**
	 * The terms of use and privacy policy helpers share the terms_policy title string and differ
	 * only in the tracked view and the URL.
	 */
	public static void gotoTermsOfUseWebActivity(Context context) {

		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("mobileweb/termsofuse");
		gotoWebViewActivity(context, CNApiSetEx.getInstance().getTermsOfUseWebUrl(), context.getString(R.string.terms_policy));
	}

	public static void gotoPrivacyPolicyWebActivity(Context context) {
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("mobileweb/privacypolicy");
		gotoWebViewActivity(context, CNApiSetEx.getInstance().getPrivacyPolicyWebUrl(), context.getString(R.string.terms_policy));
	}
	
	public static void gotoMoreAppsWebActivity(Context context) {
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("mobileweb/moreappsbymnet");
		gotoWebViewActivity(context, CNApiSetEx.getInstance().getMoreAppsWebUrl(), context.getString(R.string.more_apps));
	}
	
	public static void gotoForgetPasswordWebActivity(Context context) {
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("mobileweb/findpassword");		
		gotoWebViewActivity(context, CNApiSetEx.getInstance().getForgetPasswordWebUrl(), context.getString(R.string.sign_forget_password));
	}

	public static void gotoJoinWebActivity(Context context) {
		EasyTracker.getInstance().setContext(context);
		EasyTracker.getTracker().sendView("mobileweb/signup");
		gotoWebViewActivity(context, CNApiSetEx.getInstance().getJoinWebUrl(), context.getString(R.string.sign_up_mnet));
	}
	
	public static void gotoCreditActivity(Context context) {
		Intent intent = new Intent(context, CreditListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Opens the store page of this app by passing its own package name.
	 */
	public static void gotoGooglePlay(Context context) {
		gotoGooglePlay(context, context.getPackageName());
	}

	public static void gotoGooglePlay(Context context, String url) {
		if ( url != null ) {
			// A full URI is opened as is, anything else is treated as a package name
			Uri packageUri;
			if ( url.contains("://") )
				packageUri = Uri.parse(url);
			else
				packageUri = Uri.parse("market://details?id=" + url);
			Intent intent = new Intent(Intent.ACTION_VIEW, packageUri);
			context.startActivity(intent);
		}
	}
	
	/**
	 * sign_type carries the caller's int unchanged. The for-result variant below sets no sign_type
	 * at all.
	 */
	public static void gotoSignInActivity(Context context, int type) {
		Intent signin = new Intent(context, SignInActivity.class);
		signin.putExtra("sign_type", type);
		signin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(signin);
	}

	/**
	 * The sign-in result returns to the caller's onActivityResult under requestCode, so the
	 * context must be an Activity.
	 */
	public static void gotoSignInActivityForResult(Context context, int requestCode) {
		Intent signin = new Intent(context, SignInActivity.class);
		signin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		((Activity)context).startActivityForResult(signin, requestCode);
	}
	
	/**
	 * Uses the same sign_type extra as gotoSignInActivity, for the agreement screen.
	 */
	public static void gotoSignInAgreement(Context context, int type) {
		Intent agreement = new Intent(context, SignInAgreement.class);
		agreement.putExtra("sign_type", type);
		agreement.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(agreement);
	}
	
	/**
	 * Shares the title and link_url keys with the Facebook post and comment launchers.
	 */
	public static void gotoTwitterPostActivity(Context context, String title, String linkUrl) {
		Intent intent = new Intent(context, TwitterPostActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("link_url", linkUrl);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	public static void gotoFacebookPostActivity(Context context, String title, String linkUrl, String imageUrl, String content) {
		Intent intent = new Intent(context, FacebookPostActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("link_url", linkUrl);
		intent.putExtra("image_url", imageUrl);
		intent.putExtra("content", content);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	/**
	 * The link opens in the generic web view with no screen view tracked.
	 */
	public static void gotoEnewsContentActivity(Context context, String Url, String title) {
		gotoWebViewActivity(context, Url, title);	
	}
	
    /**
     * A screen view is sent only for types 6, 7, 8, 9, 11 and 15. Any other type still opens the
     * grid, just without tracking. The type is then passed on unchanged as the stat extra.
     */
    public static void gotoPhotoActivity(Context context,int type ) {
		
		EasyTracker.getInstance().setContext(context);

    	// Track the screen view for the selected photo category
    	switch( type ) {
	    	case 6 :
	    		EasyTracker.getTracker().sendView("photo/allphotos"); 
	    		break;
	    	case 7 :
	    		EasyTracker.getTracker().sendView("photo/groupartist"); 
	    		break; 
	    	case 8 :
	    		EasyTracker.getTracker().sendView("photo/femaleartist"); 
	    		break; 
	    	case 9 :
	    		EasyTracker.getTracker().sendView("photo/maleartist"); 
	    		break; 
	    	case 11 :
	    		EasyTracker.getTracker().sendView("photo/myalbum"); 
	    		break; 
	    	case 15 :
	    		EasyTracker.getTracker().sendView("photo/photoenews"); 
	    		break; 
    	} 

        Intent photo = new Intent(context, PhotoGridListActivity.class);
        photo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        photo.putExtra("stat", type);
        context.startActivity(photo);
     
    } 
    

	/**
	 * Uses FLAG_ACTIVITY_NO_HISTORY instead of CLEAR_TOP, so the alphabet list is not kept in the
	 * back stack once the user moves on from it.
	 */
	public static void gotoPhotoAlphabetActivity(Context context, int type) {
        Intent photo = new Intent(context, PhotoAlphabetListActivity.class);
        photo.putExtra("stat", type);
        photo.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(photo);
   
	
	}    
   
    /**
     * id and stat are ints and type is a String under content_type. The target must read each key
     * with the matching getter, or it gets a default value instead.
     */
    public static void gotoPhotoDetailListActivity(Context context, int id, String name, int stat, String type ) {
        Intent photo = new Intent(context, photoDetailListActivity.class);
        photo.putExtra("id", id);
        photo.putExtra("name", name);
        photo.putExtra("stat", stat);
        photo.putExtra("content_type", type); //content type
        photo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(photo);
  
    }    
    
    /**
     * No flags are set here, unlike most launchers in this class. artist_id and photo_id are ints.
     */
    public static void gotoPhotoMyAlbumImageView(Context context, int artistId, int photoId, String type ) {
        Intent photo = new Intent(context, PhotoMyAlbumImageView.class);
        photo.putExtra("artist_id", artistId);
        photo.putExtra("photo_id", photoId);
        photo.putExtra("content_type", type);
        context.startActivity(photo);
             
    }    
    
	/**
	 * Replaces the current viewer with one for another photo: the new screen is started, the
	 * calling activity is finished, then a slide animation is chosen from selType. The Position
	 * argument goes under photo_id.
	 */
	public static void gotoPhotoMyAlbumImageViewDetailFling(Context context, String artistName, int id, int Position, String content_type, String selType ) {
        Intent photo = new Intent(context, PhotoMyAlbumImageView.class);
        photo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        photo.putExtra("artist_name", artistName);
        photo.putExtra("artist_id", id);
        photo.putExtra("photo_id", Position);
        photo.putExtra("content_type", content_type);
        

        ((Activity)context).startActivity(photo);
        ((Activity)context).finish();
        

        // A selType of "BF" slides left and "AT" slides right; any other value keeps the default
        // transition. A null selType throws NullPointerException here, after the new screen has
        // started and the old one has finished.
        if(selType.equals("BF")){
        	applySlideLeftTransition(context);
        }else if(selType.equals("AT")){
        	applySlideRightTransition(context);
	        
        }
         
    }  
    
    /**
     * Both slide helpers must run right after startActivity or finish for
     * overridePendingTransition to apply, and both need an Activity context.
     */
    private static void applySlideRightTransition(Context context) {
	    ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	
    private static void applySlideLeftTransition(Context context) {
	    ((Activity)context).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}
    
}
