/*
 * Home screen activity: onRegisterHandler sets up the title bar, looks up the news, video and
 * photo views and registers this activity as their click listener. onInit asks the base class for
 * data; the request method and URL come from the two onGetDataAsyncTask overrides, and the JSON
 * reply is handled in onDataAsyncTaskRequestCompleted. That handler parses the reply into a news
 * pager, two video cards and up to six photo tiles, and stores the video and photo lists that
 * onClick later reads to open a photo detail list or a video web view. A sign-in change requests
 * the data again. Back either acts on the side menu or asks before exiting, and exiting discards
 * the shared singleton managers.
 */
package com.cj.android.global.mnet.star.main.mwave;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedAppListManager;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.noti.SharedNotiConfigDataManager;
import com.cj.android.global.mnet.star.common.tracking.SharedTrackingManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.main.mwave.adapter.PhotoMainGridListAdapter;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainDataSet;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainKpopNewsDataSet;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainPhotoDataSet;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainVideoDataSet;
import com.cj.android.global.mnet.star.main.mwave.parser.MwaveMainDataParser;
import com.cj.android.global.mnet.star.main.mwave.viewpager.MwaveMainViewPagerAdapter;
import com.cj.android.global.mnet.star.main.mwave.viewpager.MwaveViewPager;
import com.cj.android.global.mnet.star.main.mwave.viewpager.ViewPageControl;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.photo.base.PhotoBaseActivity;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MwaveMainActivity extends PhotoBaseActivity implements View.OnClickListener{
	
	public static int mCurrentMenu;
	
	/**
	 * The parsed reply and the lists below are filled only by the response handler; onClick does
	 * nothing until both videoList and photoList are set.
	 */
	private MwaveMainDataSet mainDataSet = null;
	private ArrayList<MwaveMainVideoDataSet> videoList = null;
	private ArrayList<MwaveMainKpopNewsDataSet> kpopNewsList = null;
	private ArrayList<MwaveMainPhotoDataSet> photoList = null;
	private PhotoMainGridListAdapter photoAdapter = null;
	
	private boolean signInChanged = false;

	private LinearLayout kpopContainer = null;
	private ImageView videoImage = null;
	private TextView videoTitle = null;
	private TextView videoContent = null;
	private TextView videoRunningTime = null;
	private TextView videoUpdateTime = null;
	
	private ImageView videoImage2 = null;
	private TextView videoTitle2 = null;
	private TextView videoContent2 = null;
	private TextView videoRunningTime2 = null;
	private TextView videoUpdateTime2 = null;
	
	private ImageView photoImage = null;
	private ImageView photoImage2 = null;
	private ImageView photoImage3 = null;
	private ImageView photoImage4 = null;
	private ImageView photoImage5 = null;
	private ImageView photoImage6 = null;
	
	private LinearLayout videoLayout = null;
	private LinearLayout videoLayout2 = null;
	
	private RelativeLayout playIconLayout = null;
	private RelativeLayout playIconLayout2 = null;
	
	/**
	 * The page control outlives each pager: it is made on the first response and attached to every
	 * pager built afterward.
	 */
	private ViewPageControl pageControl = null;
	private MwaveViewPager kpopPager = null;

	@Override
	protected int onGetContentViewResource() {
		return  R.layout.mwave_main;
	}

	@Override
	protected void onRegisterHandler() {
		// Title bar setup runs first, marking this screen as the main one with its menu and search
		// buttons.
		mTitlebar.showMenuButton( this, this );
		mTitlebar.setIsMain( true );
		mTitlebar.showSearchButton();
		mTitlebar.setTitle( getResources().getString( R.string.home ) );
		
		kpopContainer = (LinearLayout) findViewById(R.id.kpopContainer);
		videoImage = (ImageView) findViewById(R.id.image_video);
		videoTitle = (TextView) findViewById(R.id.text_video_title);
		videoContent = (TextView) findViewById(R.id.text_video_content);
		videoRunningTime = (TextView) findViewById(R.id.text_video_running_time);
		videoUpdateTime = (TextView) findViewById(R.id.text_video_update_time);
		
		videoImage2 = (ImageView) findViewById(R.id.image_video2);
		videoTitle2 = (TextView) findViewById(R.id.text_video_title2);
		videoContent2 = (TextView) findViewById(R.id.text_video_content2);
		videoRunningTime2 = (TextView) findViewById(R.id.text_video_running_time2);
		videoUpdateTime2 = (TextView) findViewById(R.id.text_video_update_time2);
		
		photoImage = (ImageView) findViewById(R.id.image_photo);
		// All six photo tiles, both video cards and both play icons share this activity as their
		// listener; onClick tells them apart by view id.
		photoImage.setOnClickListener(this);
		photoImage2 = (ImageView) findViewById(R.id.image_photo2);
		photoImage2.setOnClickListener(this);
		photoImage3 = (ImageView) findViewById(R.id.image_photo3);
		photoImage3.setOnClickListener(this);
		photoImage4 = (ImageView) findViewById(R.id.image_photo4);
		photoImage4.setOnClickListener(this);
		photoImage5 = (ImageView) findViewById(R.id.image_photo5);
		photoImage5.setOnClickListener(this);
		photoImage6 = (ImageView) findViewById(R.id.image_photo6);
		photoImage6.setOnClickListener(this);
		
		videoLayout = (LinearLayout) findViewById(R.id.video_layout);
		videoLayout.setOnClickListener(this);
		videoLayout2 = (LinearLayout) findViewById(R.id.video_layout2);
		videoLayout2.setOnClickListener(this);
		
		playIconLayout = (RelativeLayout) findViewById(R.id.play_icon_layout);
		playIconLayout.setOnClickListener(this);
		playIconLayout2 = (RelativeLayout) findViewById(R.id.play_icon_layout2);
		playIconLayout2.setOnClickListener(this);
	}

	@Override
	protected void onInit() {
		// Starts the first load; onSignInStatusChanged later uses the no-argument overload to
		// request again.
		super.onRequestData( true );
		EasyTracker.getInstance().setContext(this);
		// Reports the home screen view to analytics when the screen is set up.
		EasyTracker.getTracker().sendView("home");
	}
	@Override
    protected ScrollMenuLayout getScrollLayout() {
        return (ScrollMenuLayout) findViewById( R.id.layout_scroll );
    }
	@Override
	protected VerticalMainMenu getMenuLayout() {
		return (VerticalMainMenu) findViewById(R.id.layout_vertical_menu);
	}
	
	@Override
    protected TitleBar getTitleBar() {
        return (TitleBar) findViewById( R.id.title_bar );
    }
	@Override
	public int onGetDataAsyncTaskRequestMethod() {
		return 2;
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		SharedPrefManager prefManager = SharedPrefManager.getInstance();
		// The news language comes from the saved preferences, so the reply follows the user's
		// language setting.
		String lang = prefManager.getNewsLanguage(MwaveMainActivity.this);
		// The URL is built twice with the same arguments, once for the log and once to return.
		Log.i("mainurl =", CNApiSetEx.getInstance().getMwaveMainURl(15, 2, 6, lang));
		return CNApiSetEx.getInstance().getMwaveMainURl(15, 2, 6, lang);
	}


	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject) {
		// A null reply is ignored, so the screen keeps whatever the previous response showed.
		if (jsonObject != null) {
			MwaveMainDataParser parser = new MwaveMainDataParser();
			try {
				mainDataSet = (MwaveMainDataSet) parser.parse(this, jsonObject);

				// The news list from each response feeds a new pager adapter.
				kpopNewsList = mainDataSet.getNewsDataSetArray();
		        // Each completed response replaces the previous pager in kpopContainer. The page control is
		        // created once and shared by every pager.
		        if(kpopPager != null) {
		        	kpopPager.removeView(pageControl);
		        	kpopContainer.removeView(kpopPager);
		        }
		        MwaveViewPager pager = new MwaveViewPager(this);
		        if(pageControl == null)
		        	pageControl = new ViewPageControl(this);
		        pager.setPageControl(pageControl);
		        pager.setAdapter(new MwaveMainViewPagerAdapter(this, kpopNewsList));
		        kpopContainer.addView(pager);
		        kpopPager = pager;
		        
				
		        videoList = mainDataSet.getVideoDataSetArray();
		        // Only the first two entries of the video list are shown, in the first and second
		        // video cards.
		        MwaveMainVideoDataSet vodData = videoList.get(0);
		        
		        String imgUrl = vodData.getClipImg();
		        // A downloader is created for every response, so the second video image and the
		        // photos are fetched even when the first clip has no image URL.
		        mImageDownloader = new CNImageDownloader(this);
		        if(imgUrl != null) {
		        	mImageDownloader.download(imgUrl, videoImage);
		        }
		        
		        videoTitle.setText(vodData.getClipTitle());
		        videoContent.setText(vodData.getClipIntro());
		        videoRunningTime.setText(vodData.getRunninTime());
		        // The broadcast date is formatted for display by Util before it is shown.
		        videoUpdateTime.setText(Util.toDisplayDateTime(this, vodData.getBroadYmd()));
		        
		        MwaveMainVideoDataSet vodData2 = videoList.get(1);
		        
		        String imgUrl2 = vodData2.getClipImg();
		        if(imgUrl2 != null && mImageDownloader != null) {
		        	mImageDownloader.download(imgUrl2, videoImage2);
		        }
		        
		        videoTitle2.setText(vodData2.getClipTitle());
		        videoContent2.setText(vodData2.getClipIntro());
		        videoRunningTime2.setText(vodData2.getRunninTime());
		        videoUpdateTime2.setText(Util.toDisplayDateTime(this, vodData2.getBroadYmd()));
		        
		        // Photos are taken only from the first response. Later requests, such as after a
		        // sign-in change, keep the first list and images. Up to six photos are shown;
		        // slots past the end of the list stay empty.
		        if(photoList == null) {
		        	photoList = mainDataSet.getPhotoDatasetArray();
		        	
		        	if(mImageDownloader != null) {
		        		ImageView[] photoImages = {photoImage, photoImage2, photoImage3, photoImage4, photoImage5, photoImage6};
		        		for(int i = 0; i < photoList.size(); i++)
		        			mImageDownloader.download(photoList.get(i).getArtistImgUrl(), photoImages[i]);
		        	}
		        }
			} catch (JSONException e) {
				// A parse failure is only printed; fields already set from this reply keep their
				// new values and the rest keep their old ones.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void menuClick() {
		super.menuClick();
		// Menu index 0 is the entry re-selected whenever this screen is shown, here and in
		// onResume.
		mVerticalMenu.setSelectMenu(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		int artist_id;
		String artist_name;
		// Guards clicks that arrive before the first response has filled both lists.
		if(videoList == null || photoList == null)
			return;
		
		switch(id) {
			case R.id.image_photo:
				// Each tile checks the list size before reading its entry, so a tile with no photo
				// does nothing; for example, with four photos, tapping the fifth tile hits size <=
				// 4 and breaks.
				if(photoList.size() <= 0)
					break;
				MwaveMainPhotoDataSet photoData = photoList.get(0);
				artist_id = photoData.getArtistId();
				artist_name = photoData.getArtistEnm();
				// Navigation happens only for a positive artist id with a non-null name; every
				// photo tile passes the same 6 and "M" arguments.
				if(artist_id > 0 && artist_name != null)
					NavigationUtil.gotoPhotoDetailListActivity(this, artist_id, artist_name, 6, "M");
				break;
			case R.id.video_layout:
			case R.id.play_icon_layout:	
				// A video card or its play icon opens the clip in a web view only when the clip
				// has a URL, and only then is the video view reported to analytics.
				if(videoList.get(0).getClipUrl() != null) {
					NavigationUtil.gotoMwaveWebViewActivity(this, videoList.get(0).getClipUrl(), getResources().getString(R.string.video));
					EasyTracker.getTracker().sendView("home/video");
				}
				break;
			case R.id.video_layout2:
			case R.id.play_icon_layout2:	
				// Same as the first card but for the second video entry.
				if(videoList.get(1).getClipUrl() != null) {
					NavigationUtil.gotoMwaveWebViewActivity(this, videoList.get(1).getClipUrl(), getResources().getString(R.string.video));
					EasyTracker.getTracker().sendView("home/video");
				}
				break;
			case R.id.image_photo2:
				if(photoList.size() <= 1)
					break;
				MwaveMainPhotoDataSet photoData2 = photoList.get(1);
				artist_id = photoData2.getArtistId();
				artist_name = photoData2.getArtistEnm();
				if(artist_id > 0 && artist_name != null)
					NavigationUtil.gotoPhotoDetailListActivity(this, artist_id, artist_name, 6, "M");
				break;
			case R.id.image_photo3:
				if(photoList.size() <= 2)
					break;
				MwaveMainPhotoDataSet photoData3 = photoList.get(2);
				artist_id = photoData3.getArtistId();
				artist_name = photoData3.getArtistEnm();
				if(artist_id > 0 && artist_name != null)
					NavigationUtil.gotoPhotoDetailListActivity(this, artist_id, artist_name, 6, "M");
				break;
			case R.id.image_photo4:
				if(photoList.size() <= 3)
					break;
				MwaveMainPhotoDataSet photoData4 = photoList.get(3);
				artist_id = photoData4.getArtistId();
				artist_name = photoData4.getArtistEnm();
				if(artist_id > 0 && artist_name != null)
					NavigationUtil.gotoPhotoDetailListActivity(this, artist_id, artist_name, 6, "M");
				break;
			case R.id.image_photo5:
				if(photoList.size() <= 4)
					break;
				MwaveMainPhotoDataSet photoData5 = photoList.get(4);
				artist_id = photoData5.getArtistId();
				artist_name = photoData5.getArtistEnm();
				if(artist_id > 0 && artist_name != null)
					NavigationUtil.gotoPhotoDetailListActivity(this, artist_id, artist_name, 6, "M");
				break;
			case R.id.image_photo6:
				if(photoList.size() <= 5)
					break;
				MwaveMainPhotoDataSet photoData6 = photoList.get(5);
				artist_id = photoData6.getArtistId();
				artist_name = photoData6.getArtistEnm();
				if(artist_id > 0 && artist_name != null)
					NavigationUtil.gotoPhotoDetailListActivity(this, artist_id, artist_name, 6, "M");
				break;
		}
	}

	@Override
	protected void onRefresh() {
	}
	@Override
	protected void onSignInStatusChanged( boolean isSignedIn ) {
		// The new request runs the response handler again, which rebuilds the news pager and video
		// cards while the photo tiles keep the first list.
		this.signInChanged = true;
		super.onRequestData();
	}
	@Override
	protected void onResume() {
		// Re-selects the home menu entry each time the activity returns to the foreground.
		super.onResume();
		mVerticalMenu.setSelectMenu(0);
	}
	@Override
	public void onBackPressed() {
		// state 1: the side menu is open
		if( mScrollLayout.getCurrentState() == 1 ) {
			onScrollChange();
		} else {
			// Exit needs confirmation; cancel only dismisses the dialog and the activity stays
			// open.
			SimpleAlertDialog.showDialog( this, R.string.alert, getString( R.string.main_confirm_exit_app, getString( R.string.app_name ) ), R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Shared state is discarded before finish, so the next launch starts with
					// fresh managers.
					clearSession();
					finish();
				}
			}, R.string.cancel, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			} );
		}
	}
	/**
	 * Destroys the sign-in manager and purges the tracking, preference, app list and notification
	 * config singletons.
	 */
	private void clearSession() {
		SignInManager.destroy();
		SharedTrackingManager.purgeInstance();
		SharedPrefManager.purgeInstance();
		SharedAppListManager.purgeInstance();
		SharedNotiConfigDataManager.purgeInstance();
	}
}
