/*
 * Shows one photo from the user's album: the base activity's data request returns JSON, whose
 * parsed items are keyed by selection type, the "OG" item is drawn into the image view, and the
 * "BF" and "AT" items are the targets of horizontal swipes. Tapping the image opens a dialog to
 * save the picture (ImageSaveTask downloads it, writes a JPEG and registers it with MediaStore),
 * share it to Facebook or Twitter (logging in first when needed), or delete it through
 * MyAlbumRequester. Touches go through gestureDetector first, and a fling sets swipeInProgress,
 * which blocks the tap dialog until a single tap clears it. Saving and sharing read
 * dataSets.get(1), so they need at least two parsed items.
 */
package com.cj.android.global.mnet.star.photo;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.download.CNImageFileCache;
import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.dataset.PhotoMyAlbumDataSet;
import com.cj.android.cronos.kpop.photo.parser.PhotoMyAlbumListParser;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.facebook.asynctask.CNFacebookAsyncTask;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.photo.base.PhotoBaseActivity;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class PhotoMyAlbumImageView extends PhotoBaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener, 
	CNFacebookAsyncTask.CNFacebookAsyncTaskCallback, CNTwitterManager.OnCNTwitterManagerListener,MyAlbumRequester.OnMyAlbumRequesterListener
{
    /**
     * Target of the downloaded "OG" image; it is also the view whose click opens the action dialog
     * and whose touches feed gestureDetector.
     */
    private ImageView photoImageView	= null;
    private int artistId;

    private String artistName			= null;
	private int photoId;
	/**
	 * Defaults to "M", but it is replaced by the "content_type" extra whenever the intent carries
	 * extras.
	 */
	private String contentType			= "M";
	/**
	 * Kept only while a save runs; showSaveResult nulls it, so the next save builds a fresh task,
	 * since an AsyncTask instance can execute only once.
	 */
	private ImageSaveTask imageSaveTask = null;
	/**
	 * Item list from the parser; save and share use the item at index 1, not the "OG" entry in
	 * dataSetMap.
	 */
	private ArrayList<PhotoBaseDataSet> dataSets = null;
	/**
	 * Created lazily on the first confirmed delete and reused afterwards.
	 */
	private MyAlbumRequester myAlbumRequester = null;
	
	@Override
	protected int onGetContentViewResource() {
		return R.layout.photo_myalbum_view;
	}

	@Override
	protected void onRegisterHandler() {
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			artistName = bundle.getString("artist_name");
			artistId = bundle.getInt("artist_id");
			photoId = bundle.getInt("photo_id");
			contentType = bundle.getString("content_type");
		}
		// This activity is its own gesture listener, so onFling and onSingleTapUp below receive
		// the events passed in by onTouch.
		gestureDetector = new GestureDetector(this);
		
		photoImageView = (ImageView) findViewById(R.id.myalbum_image_view_photo);
		photoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		photoImageView.setOnClickListener(this);
		photoImageView.setOnTouchListener(this);
		
		// The downloader may already exist; one is created here only when it does not.
		if(mImageDownloader == null) {
			mImageDownloader = new CNImageDownloader(this);	
		}
		
		mImageDownloader.setFailImage(R.drawable.kpopphoto_blankimg);
		mImageDownloader.setFailImage(R.drawable.kpopphoto_blankimg2);
		
        // Reports a page view for the album detail screen.
        EasyTracker.getInstance().setContext(this);
        EasyTracker.getTracker().sendView("photo/myalbum/detail");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	@Override
	protected void onInit() {
		// Starts the base class's data request; its URL comes from onGetDataAsyncTaskRequestUrl
		// and the JSON comes back in onDataAsyncTaskRequestCompleted.
		super.onRequestData(true);
	}

	@Override
	protected void onRefresh() {
		
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		// The URL depends on photoId and contentType, so both must be read from the extras before
		// the request starts.
		return PhotoApiSetEx.getInstance().getMyAlbumDetailPhoto(photoId,contentType);
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject) {
		super.onDataAsyncTaskRequestCompleted(jsonObject);
		if(jsonObject != null) {
			PhotoMyAlbumListParser parser = new PhotoMyAlbumListParser();
			PhotoResultSet resultSet = parser.parse(jsonObject);
			if(resultSet != null) {
				// Items are indexed by mSelType; if two items share a type, the later one replaces
				// the earlier. The map stays null until a parsed response arrives, and fling
				// handling ignores gestures until then.
				dataSetMap = new HashMap<String,PhotoBaseDataSet>(3);
				dataSets = resultSet.getItemList();
				PhotoMyAlbumDataSet data = null;
				final int size = dataSets.size();
				for(int i=0;i<size;i++) {
					data = (PhotoMyAlbumDataSet) dataSets.get(i);
					dataSetMap.put(data.mSelType, data);
				}
				// Only the "OG" item is displayed; without it the image view keeps whatever it
				// showed before.
				if(dataSetMap.containsKey("OG")) {
					data = (PhotoMyAlbumDataSet) dataSetMap.get("OG");
					mImageDownloader.download(data.mPhotoUrl, photoImageView);
				}
			}
		}
	}
	
	/**
	 * Returning null for the scroll menu, main menu and title bar means this screen supplies none
	 * of them to the base activity.
	 */
	@Override
	protected ScrollMenuLayout getScrollLayout() {
		return null;
	}

	@Override
	protected VerticalMainMenu getMenuLayout() {
		return null;
	}

	@Override
	protected TitleBar getTitleBar() {
		return null;
	}
	
	/**
	 * Registers an image file that has already been written, rather than writing one. Title and
	 * display name differ only by the ".jpg" suffix, e.g. saveFileName "a" gives title "a" and
	 * display name "a.jpg". DATE_TAKEN is the moment of registration.
	 */
	public static void saveToPhone(ContentResolver mContentResolver,String saveFileName,String filePath,long fileSize){
		long timeSinceEpoch = System.currentTimeMillis();
	    ContentValues image = new ContentValues();
	    image.put(MediaStore.Images.Media.TITLE, saveFileName);
	    image.put(MediaStore.Images.Media.DISPLAY_NAME, saveFileName + ".jpg"); // name of the file
	    image.put(MediaStore.Images.Media.DATE_TAKEN, timeSinceEpoch); // date
	    image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg"); // type
	    image.put(MediaStore.Images.Media.DATA, filePath); // real path
	    image.put(MediaStore.Images.Media.SIZE, fileSize); // size in bytes
	    mContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
	}
	
	private HashMap<String, PhotoBaseDataSet> dataSetMap = null;
	/**
	 * Set by onFling and cleared by onSingleTapUp; while true, a click on the image shows no
	 * dialog.
	 */
	private boolean swipeInProgress = false;
	private GestureDetector gestureDetector = null;
	
	/**
	 * Distances are in pixels and the velocity in pixels per second. Example: a 130 px leftward
	 * move with 40 px vertical drift at 300 px/s passes all three checks, while a 100 px move does
	 * not.
	 */
	protected static final int SWIPE_MIN_DISTANCE = 120;
	protected static final int SWIPE_MAX_OFF_PATH = 250;
	protected static final int SWIPE_THRESHOLD_VELOCITY = 200;
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		
		// The detector can deliver a fling without a start event, so both must be present before
		// any coordinates are read.
		if(e1 == null || e2 == null) {
			return false;
		}
		// The flag is set before the checks below, so even a rejected fling, such as one that is
		// too vertical, suppresses the next click dialog.
		swipeInProgress = true;
		// More than 250 px of vertical travel means the gesture is not treated as a horizontal
		// swipe.
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
			return false;
		}
		if(dataSetMap == null) {
			return false;
		}
		// right to left swipe
		if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE 
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			
		    // A finger moving right to left opens the "BF" photo; entries whose mArtistId is not
		    // positive are skipped.
		    if(dataSetMap.containsKey("BF")) {
		    	PhotoMyAlbumDataSet data = (PhotoMyAlbumDataSet) dataSetMap.get("BF");
		    	if(data.mArtistId > 0) {
		    		NavigationUtil.gotoPhotoMyAlbumImageViewDetailFling(this,
		    				data.mNameEn, data.mArtistId, data.mArtistImageID, data.mContentType, data.mSelType);
		    	}
		    }
			
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE 
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) { // left to right swipe
		    
		    // A finger moving left to right opens the "AT" photo, under the same artist id check.
		    if(dataSetMap.containsKey("AT")) {
		    	PhotoMyAlbumDataSet data = (PhotoMyAlbumDataSet) dataSetMap.get("AT");
		    	if(data.mArtistId > 0) {
		    		NavigationUtil.gotoPhotoMyAlbumImageViewDetailFling(this,
		    				data.mNameEn, data.mArtistId, data.mArtistImageID, data.mContentType, data.mSelType);
		    	}
		    }
		    
		}
		// Returns false in every case, so the view's own touch handling still runs.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// A plain tap clears the swipe flag. The touch listener runs before the view handles the
		// click, so the flag is already false when onClick checks it.
		swipeInProgress = false;
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Hands every touch to the detector and returns its result; the callbacks here return
		// false, so the view still receives the event and can fire onClick.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		case R.id.myalbum_image_view_photo:
			if(!swipeInProgress) {
				AlertDialog.Builder dlg = new AlertDialog.Builder(this);
				dlg.setItems(R.array.album_dialog_items, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Save and share read index 1, so with fewer than two items the dialog
						// just closes.
						if(dataSets == null || dataSets.size() < 2) {
							dialog.dismiss();
							return;
						}
						switch(which) {
						case 0:
							dialog.dismiss();
							// Saving needs mounted external storage; otherwise the choice does
							// nothing.
							if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
								if(imageSaveTask == null) {
									imageSaveTask = new ImageSaveTask();
								}
								imageSaveTask.execute(new String[]{dataSets.get(1).mPhotoUrl});
							}
							break;
						case 1:
							dialog.dismiss();
							shareToFacebook();
							break;
						case 2:
							dialog.dismiss();
							shareToTwitter();
							break;
						}
					}
				});
				// Delete asks for confirmation first; confirming sends the request, and
				// onMyAlbumRequestComplete handles the reply.
				dlg.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SimpleAlertDialog.showDialog(PhotoMyAlbumImageView.this, R.string.delete, R.string.delete_message, R.string.delete, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(myAlbumRequester == null) {
									myAlbumRequester = new MyAlbumRequester(PhotoMyAlbumImageView.this);
								}
								myAlbumRequester.onMyAlbumDelRequest(artistId, photoId, contentType, PhotoMyAlbumImageView.this);
							}
						}, R.string.cancel, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
					}
				});
				dlg.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		        // Showing a dialog on an activity that is finishing would fail, so the dialog is
		        // shown only while the activity stays alive.
		        if(!isFinishing())dlg.show();
			}
			break;
		}
	}
	
	private void shareToFacebook() {
		// When the user is not logged in, only the login runs; a successful login shows a message
		// and does not post, so the user must choose share again.
		if(CNFacebookManager.getInstance().isFacebookLogin(this)) {
			postToFacebook();
		} else {
			loginFacebook();
		}
	}

	private void loginFacebook() {
		// The loading dialog is created once and handed to the login flow.
		if(mLoadingDialog == null){
			mLoadingDialog = new LoadingDialog(this);
		}	
		CNFacebookManager.getInstance().login(this, this.mLoadingDialog, this);
	}
	
	private void postToFacebook() {
		PhotoBaseDataSet data = dataSets.get(1);
		NavigationUtil.gotoFacebookPostActivity(this, getResources().getString(R.string.mwave), null, data.mPhotoUrl, null);
		EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "detailpage", "share", null);
	}
	
	private void shareToTwitter() {
		// The login check runs only on API levels above 7; older devices go straight to the post
		// screen.
		if(Build.VERSION.SDK_INT > 7) {
			if(CNTwitterManager.getInstance().isTwitterLogin(this)) {
				postToTwitter();
			} else {
				loginTwitter();
			}
		} else {
			postToTwitter();
		}
	}
	
	private void loginTwitter() {
		// The result arrives in onCNTwitterOAuthSuccess or onCNTwitterOauthFailed.
		CNTwitterManager.getInstance().onTwitterLogin(this, this);
	}

	private void postToTwitter() {
		PhotoBaseDataSet data = dataSets.get(1);
		NavigationUtil.gotoTwitterPostActivity(this, getResources().getString(R.string.mwave), data.mPhotoUrl);
		EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "detailpage", "share", null);
	}	
	
	@Override
	public void onFacebookDataAsyncTaskPreRequest() {

	}

	@Override
	public void onFacebookDataAsyncTaskRequestCompleted(String resultData) {
		// Login success only confirms with a dialog and sets the result to RESULT_CANCELED; it
		// posts nothing.
		SimpleAlertDialog.showDialog(PhotoMyAlbumImageView.this, R.string.alert, R.string.facebook_login_success, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				setResult(RESULT_CANCELED);
			}
		});
		
	}

	@Override
	public void onFacebookDataAsyncTaskRequestError(int errorType) {

	}

	@Override
	public void onFacebookDataAsyncTaskUnauthorizedError(String title, String message) {

	}

	@Override
	public void onFacebookDataAsyncTaskDataError(String title, String message) {
		SimpleAlertDialog.showDialog(PhotoMyAlbumImageView.this, R.string.alert, R.string.facebook_oauth_failed);
	}

	@Override
	public void onFacebookDataAsyncTaskCancelRequest() {
		// Cancelling the Facebook login closes this screen after the alert is dismissed.
		SimpleAlertDialog.showDialog(PhotoMyAlbumImageView.this, R.string.alert, R.string.facebook_oauth_failed, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
	
	@Override
	public void onFacebookPermissionRemovedError(String error) { }


	/**
	 * Shows the loading dialog, downloads and writes the image on a background thread, then
	 * reports the resulting File (null on any failure) on the UI thread.
	 */
	class ImageSaveTask extends AsyncTask{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoadingDialog();
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			return downloadImage((String[])params);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			showSaveResult((File)result);
		}
		
		protected File downloadImage(String... imageUrls) {
			String imageUrl = null;
			// Exactly one non-null URL is accepted; anything else yields null and the failure
			// toast.
			if(imageUrls.length == 1 && imageUrls[0] != null) {
				imageUrl = imageUrls[0];
			} else {
				return null;
			}
			
			// The target folder is the external storage root plus a path from resources, created
			// if it is missing.
			File extDir = new File(Environment.getExternalStorageDirectory()+getString(R.string.image_download_path));
			if(!extDir.exists()) {
				extDir.mkdirs();
			}
			File savedFile  = null;
			String savedFileName = null;
			// Names use the current time down to milliseconds; up to five names are tried, and if
			// each already exists the save fails with null.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
			for(int i=0; i<5; i++) {
				Date today = new Date();
				String fileName = format.format(today);
				File file = new File(extDir, fileName + ".jpg");
				if(!file.exists()) {
					savedFile =file;
					savedFileName = fileName;
					break;
				}
			}
			if(savedFile == null) {
				return null;
			}
			
			// The download is synchronous because this code already runs off the UI thread.
			Bitmap bitmap = new CNImageDownloader(PhotoMyAlbumImageView.this, CNImageDownloader.Mode.NO_ASYNC_TASK).downloadSync(imageUrl);
			FileOutputStream fos = null;
			boolean written = false;
			// The image is written to a temporary file and renamed to the timestamp name only
			// after compression succeeds.
			File tempFile = new File(extDir, CNImageFileCache.getTmpFilename(imageUrl));
			try {
				fos = new FileOutputStream(tempFile);
				// Quality 100 keeps the maximum JPEG quality. A null bitmap raises an exception
				// that the general catch absorbs, leaving written false.
				written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} catch(FileNotFoundException e) {
				if (CNCronosLog.isDebugLevel()) {
					CNCronosLog.e("ImageViewerActivity", "PhotoSaveTask: savedFile " + e.getMessage());
				}
			} catch(Exception e) {
				if (CNCronosLog.isDebugLevel()) {
					CNCronosLog.e("ImageViewerActivity", e.getMessage(), e);
				}
			} finally {
				if(fos != null) {
					try {
						fos.close();
					} catch(Exception e) {
						// nothing
					}
				}
			}
			// Both the compression and the rename must succeed before the file is registered with
			// MediaStore and returned.
			if(written && tempFile.renameTo(savedFile)) {
				saveToPhone(getContentResolver(), savedFileName,savedFile.getAbsolutePath(), savedFile.length());
				return savedFile;
			} else {
				return null;
			}
		}
		
		protected void showSaveResult(File result) {
			// Runs on the UI thread: it hides the loading dialog, then shows a toast on failure or
			// an alert on success.
			hideLoadingDialog();
			if(result == null) {
				try {
					Toast.makeText(PhotoMyAlbumImageView.this, R.string.save_image_msg_failed, Toast.LENGTH_SHORT).show();
				} catch(Exception e) {
					if (CNCronosLog.isDebugLevel()) {
						CNCronosLog.e("ImageViewerActivity.PhotoSaveTask", e);
					}
				}
			} else {
				SimpleAlertDialog.showDialog(PhotoMyAlbumImageView.this, R.string.saved, R.string.save_image_msg_success, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						setResult(RESULT_CANCELED);
					}
				});
			}
			// Clears the reference so a later save creates a new task.
			imageSaveTask = null;
		}
	}

	@Override
	public void onMyAlbumRequestComplete() {
		// After a delete the user sees a notice; dismissing it opens the photo screen with 11 and
		// finishes this one.
		SimpleAlertDialog.showDialog(PhotoMyAlbumImageView.this, R.string.delete, R.string.delete_notice, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				NavigationUtil.gotoPhotoActivity(PhotoMyAlbumImageView.this, 11);
				finish();
				
			}
		});
				
	}

	@Override
	public void onCNTwitterOAuthSuccess() {
		// Twitter login success posts right away, unlike the Facebook path.
		Toast.makeText(this, R.string.twitter_login_success, Toast.LENGTH_SHORT).show();
		postToTwitter();
	}

	@Override
	public void onCNTwitterOauthFailed() {
		// On failure the alert is shown and the login is cleared through logout.
		SimpleAlertDialog.showDialog(this, R.string.alert, R.string.twitter_oauth_failed);
		CNTwitterManager.getInstance().onTwitterLogout(this);
	}
}
