/*
 * Shows a paged, pull-to-refresh list of photos for one artist or news item and offers per-photo
 * actions: open the link, add to my album, save to the device, or share on Facebook or Twitter.
 * The intent extras set the id, title, stat code and content type, and the stat code picks which
 * detail URL is requested. Responses for page 1 replace the list, and later pages append to it.
 * Scrolling to the last row requests the next page, and a failed request rolls the page number
 * back. Saving downloads the bitmap on a background task, writes it to external storage and
 * registers it with the media store.
 */
package com.cj.android.global.mnet.star.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullToRefreshListView;
import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.download.CNImageFileCache;
import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.dataset.PhotoDetailDataSet;
import com.cj.android.cronos.kpop.photo.parser.PhotoDetailParser;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.facebook.asynctask.CNFacebookAsyncTask;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.photo.adapter.PhotoListAdapter;
import com.cj.android.global.mnet.star.photo.base.PhotoBaseActivity;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class photoDetailListActivity extends PhotoBaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
									CNPullRefreshHeader.OnCNPullRefreshHeaderListener, CNFacebookAsyncTask.CNFacebookAsyncTaskCallback, CNTwitterManager.OnCNTwitterManagerListener {
	/**
	 * One-based page number sent with each request. Scrolling raises it, a pull refresh resets it
	 * to 1, and a request error lowers it again.
	 */
	private int page = 1;
	private PhotoListAdapter adapter = null;
	/**
	 * Link of the photo chosen in the last item click, read by the action dialog when "open link"
	 * is picked.
	 */
	public String linkUrl = null;
	private int detailId = 0;
	private String photoName = null;
	
	/**
	 * Photo chosen in the last item click. The save, album and share actions all read from it, so
	 * they assume a click happened first.
	 */
	private PhotoDetailDataSet selectedItem = null;
	
	private CNPullToRefreshListView listView = null;
	/**
	 * Reused for repeated saves only because showResult sets it back to null once a save finishes.
	 */
	public PhotoSaveTask mDownloadTask = null;
	private MyAlbumRequester myAlbumRequester = null;
	/**
	 * Rows shown by the adapter. It is replaced on page 1 and appended to on later pages.
	 */
	private ArrayList<PhotoBaseDataSet> items = null;
	
	/**
	 * A value of 15 selects the news API and the news URL parsing; any other value uses the artist
	 * API. The intent extra overwrites this default.
	 */
	private int statCode = 6;
	private String contentType = "M";


	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		String url = ""; 
		
		// Each page asks for 20 rows, so page 3 covers rows 41 to 60 of the server's result.
		if(statCode == 15) {
			url = PhotoApiSetEx.getInstance().getEnewsDetailUrl(detailId, page, 20);
		} else {
			url = PhotoApiSetEx.getInstance().getArtistDetailUrl(detailId, page, 20);
		}

		return url;
	}
	
	
	@Override
	protected int onGetContentViewResource() {
		return 	R.layout.photo_detail_list;
	}
	
	
	@Override
	protected void onRegisterHandler() {
		// The tracker needs a context before the view is sent below, and before onDestroy
		// dispatches.
		EasyTracker.getInstance().setContext(this);
        
		Bundle extra = getIntent().getExtras();
		if(extra != null) {
			detailId = extra.getInt("id");
			photoName = extra.getString("name");
			statCode = extra.getInt("stat");
			contentType = extra.getString("content_type");
		} else {
			// finish() does not stop this method, so the list is still set up with the default id
			// and stat code.
			finish();
		}
		
		// 구글 Analytics 
		if(photoName != null) {
			EasyTracker.getTracker().sendView("photo/photos/detail");
		}
		
		if (mTitlebar != null) {
			mTitlebar.showBackButton();
			mTitlebar.setTitle(photoName);
		}
		
		listView = (CNPullToRefreshListView) findViewById(R.id.photo_detail_list);
		listView.setPullArrowImage(R.drawable.ic_pulltorefresh_arrow);
		listView.setProgressInterminateImage(R.drawable.loading_s, 22, 22);
		listView.setOnPullRefreshHeaderListener(this);
		listView.setHeaderBackgroundColorResource(R.color.list_pull_header_gb);
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		adapter = new PhotoListAdapter(this);
		listView.setAdapter(adapter);
	}
	
	
	@Override
	protected void onInit() {
		// The first load, with page still at 1.
		super.onRequestData(true);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
       
		// 구글 Analytics 
		EasyTracker.getInstance().dispatch();
	}
	
	
	@Override
	protected void onRefresh() {
		onRequestData();
	}
	
	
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
		return (TitleBar) findViewById(R.id.title_bar);
	}
	
	
	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject) {
		super.onDataAsyncTaskRequestCompleted(jsonObject);
		
		// A null response or a failed parse skips straight to the notify and refresh-complete
		// calls. This keeps the pull-to-refresh header from staying in its loading state.
		if(jsonObject != null) {
			PhotoDetailParser parser = new PhotoDetailParser();
			PhotoResultSet resultSet = parser.parse(jsonObject);
			if(resultSet != null) {
				// mTotalCount is the server-side total. onScroll compares it with the rows loaded
				// to decide whether more pages exist.
				mTotalCount = resultSet.getTotalCount();
				if(mTotalCount == 0) {
					listView.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.VISIBLE);
					// Later pages are appended to the list already passed to adapter.setData. Page
					// 1, or the first response, replaces the list and rebinds it.
					if(items != null && page != 1) {
						ArrayList<PhotoBaseDataSet> tempData = resultSet.getItemList();
						if(tempData != null) {
							items.addAll(tempData);
						}
					} else {
						items = resultSet.getItemList();
						adapter.setData(items);
					}
				}
			}
		}

		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}

	@Override
	public void onDataAsyncTaskRequestError(int errorNumber) {
		super.onDataAsyncTaskRequestError(errorNumber);
		// The failed page is requested again on the next scroll to the end.
		if(page > 1) {
			// Page 1 is never lowered, so a failed first load or pull refresh retries page 1.
			page--;
		}
	}


	private boolean isPhotoTaskRunning() {
		// Reports whether the inherited request task reference is set. onScroll uses this to avoid
		// starting a second page load while one is in flight.
		return (mPhotoAsyncTask != null ? true : false);
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int headerCnt = listView.getHeaderViewsCount();
		// Positions count the pull header rows, so the row index is position minus the header
		// count. With one header, position 3 maps to items index 2. Clicks on headers or past the
		// end are ignored.
		if(headerCnt > 0 && position >= headerCnt && items.size() > (position - headerCnt)) {
			selectedItem = (PhotoDetailDataSet)items.get(position - headerCnt);
			linkUrl = selectedItem.mLinkUrl;
			// A photo with no link gets no action dialog at all.
			if(linkUrl != null) {
				AlertDialog.Builder dlg = new AlertDialog.Builder(this);
				dlg.setItems(R.array.dialog_items, new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														// The index of the item picked in the dialog decides
														// the action: 0 opens the link in a viewer, 1 adds
														// to my album, 2 saves to the device, 3 shares on
														// Facebook, 4 shares on Twitter.
														switch (which) {
														case 0:
															if(linkUrl != null) {
																// 구글 Analytics
																EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "photo", "readarticle", null);
																Uri uri = Uri.parse(linkUrl);
																Intent intent = new Intent(Intent.ACTION_VIEW, uri);
																startActivity(intent);
															}
															break;
														case 1:
															saveToMyAlbum();
															break;
														case 2:
															// Saving is silently skipped unless external storage
															// is mounted.
															if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
																if(mDownloadTask == null) {
																	mDownloadTask = new PhotoSaveTask();
																}
																mDownloadTask.execute(new String[] {selectedItem.mPhotoUrl});
															}
															break;
														case 3:
															shareOnFacebook();
															break;
														case 4:
															shareOnTwitter();
															break;
														}
													}
												})
												.create();
				dlg.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															dialog.cancel();
														}
													});
				// Showing a dialog on a finishing activity is avoided by this check.
				if(!isFinishing()) {
					dlg.show();
				}
			}
		}
	}
	
	
	protected void saveToMyAlbum() {
		// Users who are not signed in are sent to sign-in with the stat code instead of adding.
		// The analytics event below is sent in both cases.
		if (SignInManager.isLoggedIn(photoDetailListActivity.this)) {
			if(myAlbumRequester == null) {
				myAlbumRequester = new MyAlbumRequester(photoDetailListActivity.this);
			}
			if(statCode == 15) { // news
				// News photos carry their ids only in the URL. The code assumes the last two path
				// segments are numeric. For ".../123/456.jpg", artistId is 123 and imgId is the
				// name before the first dot, 456.
				String[] splitUrl = selectedItem.mPhotoUrl.split("/");
				int length = splitUrl.length;	
				int artistId = Integer.parseInt(splitUrl[length - 2]);
				int imgId = Integer.parseInt(splitUrl[length - 1].split("\\.")[0]);
				myAlbumRequester.onMyAlbumnAddrequest(artistId, imgId, contentType);
			} else {
				myAlbumRequester.onMyAlbumnAddrequest(selectedItem.mArtistId, selectedItem.mArtistImgId, contentType);
			}
		} else {
			NavigationUtil.gotoSignInActivity(photoDetailListActivity.this, statCode);
		}

		// 구글 Analytics
		EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "photo", "savemyalbum", null);
	}
	
	
	private void shareOnFacebook() {
		if (CNFacebookManager.getInstance().isFacebookLogin(this)) {
			postToFacebook();
		} else {
			loginFacebook();
		}
	}
	
	
	private void loginFacebook() {
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}

		// The login callbacks go to this activity. A successful login reaches
		// onFacebookDataAsyncTaskRequestCompleted, which then posts.
		CNFacebookManager.getInstance().login(this, mLoadingDialog, this);
	}


	private void postToFacebook() {
		NavigationUtil.gotoFacebookPostActivity(this, photoName, null, selectedItem.mPhotoUrl, null);
		
		//GoogleAnalytics
		EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "detailpage", "share", null);
	}
	
	
	private void shareOnTwitter() {
		// The login check only runs above SDK level 7. Lower levels go straight to the post
		// screen.
		if (Build.VERSION.SDK_INT > 7) {
			if (CNTwitterManager.getInstance().isTwitterLogin(this)) {
				postToTwitter();
			} else {
				loginTwitter();
			}
		} else {
			postToTwitter();
		}
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!isPhotoTaskRunning()) {
			// Loading stops once the loaded row count reaches mTotalCount. An empty list never
			// triggers it.
			if((totalItemCount > 0) && (totalItemCount < mTotalCount)) { 
				// load the next page once the last row becomes visible
				if(firstVisibleItem + visibleItemCount >= totalItemCount) {
					CNCronosLog.d("Log", "Last Line");
					page++;
					super.onRequestData(true);
				}
			}
		}
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Refreshes the rows once scrolling settles.
			adapter.notifyDataSetChanged();
		}
	}

	
	@Override
	public void onPullRefreshRequest() {
		page = 1;
		super.onRequestData(false);
	}
	
	
	@Override
	public void onFacebookDataAsyncTaskPreRequest() {

	}
	
	
	@Override
	public void onFacebookDataAsyncTaskRequestCompleted(String result) {
		Toast.makeText(this, R.string.facebook_login_success, Toast.LENGTH_SHORT).show();
		postToFacebook();
	}	
	
	
	@Override
	public void onFacebookDataAsyncTaskCancelRequest() {
		
	}
	
	
	@Override
	public void onFacebookDataAsyncTaskRequestError(int errorNumber) {
		ErrorAlertDialog.showDialog(this, errorNumber);
	}
	
	
	@Override
	public void onFacebookDataAsyncTaskDataError(String message, String errorType) {
		SimpleAlertDialog.showDialog(this, R.string.alert, R.string.facebook_oauth_failed);
	}
	
	
	@Override
	public void onFacebookDataAsyncTaskUnauthorizedError(String message, String errorType) {
		// An unauthorized error clears the stored Facebook session, so the next share starts a
		// fresh login.
		CNFacebookManager.getInstance().cleanFacebookSharedInfo(this);
	}
	
	
	@Override
	public void onCNTwitterOAuthSuccess() {
		Toast.makeText(this, R.string.twitter_login_success, Toast.LENGTH_SHORT).show();
		postToTwitter();
	}
	
	
	@Override
	public void onCNTwitterOauthFailed() {
		SimpleAlertDialog.showDialog(this, R.string.alert, R.string.twitter_oauth_failed);
		// A failed OAuth also logs out, so the next share attempt starts a new login.
		CNTwitterManager.getInstance().onTwitterLogout(this);
	}
	
	
	private void loginTwitter() {
		CNTwitterManager.getInstance().onTwitterLogin(this, this);
	}
	
	
	private void postToTwitter() {
		NavigationUtil.gotoTwitterPostActivity(this, photoName, selectedItem.mPhotoUrl);
		
		//GoogleAnalytics
		EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "detailpage", "share", null);
	}
	
	
	@Override
	public void onFacebookPermissionRemovedError(String message) {
		
	}
	
	
	/**
	 * Downloads one photo URL off the UI thread. It shows the loading dialog before starting and
	 * reports success or failure when done. It returns the saved file, or null on any failure.
	 */
	class PhotoSaveTask extends AsyncTask<String, Integer, File> {
		@Override
		protected File doInBackground(String... params) {
			File savedFile = downloadImage(params);
			
			return savedFile;
		}
		
	
		@Override
		protected void onPostExecute(File result) {
			showResult(result);
		}
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoadingDialog();
		}
		
		
		protected File downloadImage(String ... params) {
			// Exactly one non-null URL is accepted. Anything else is reported as a failed save.
			if(params.length != 1 || params[0] == null) {
				return null;
			}
			
			String url = params[0];
			File savedFile = null;
			File bufferFileDir = new File(Environment.getExternalStorageDirectory() + getString(R.string.image_download_path));
			if(!bufferFileDir.exists()) {
				bufferFileDir.mkdirs();
			}

			String dispName = null;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS"); 
			// Names are timestamps down to milliseconds. Up to five attempts look for a name not
			// already in the folder, and if all five are taken the save fails.
			for(int attempt = 0 ; attempt < 5 ; attempt++) {
				Date today = new Date();
				dispName = sdf.format(today);
				File fileTemp = new File(bufferFileDir, dispName + ".jpg"); 
				if(!fileTemp.exists()) {
					savedFile = fileTemp;
					break;
				}
			}

			if(savedFile == null) {
				return null;
			}

			CNImageDownloader imageDownloader = new CNImageDownloader(photoDetailListActivity.this, CNImageDownloader.Mode.NO_ASYNC_TASK);
			Bitmap image = imageDownloader.downloadSync(url);
			// The bitmap is written to a temporary file first and renamed to the timestamp name
			// only after a complete write. This way a half-written file never carries the final
			// name.
			File bufferFile = new File(bufferFileDir, CNImageFileCache.getTmpFilename(url));
			
			FileOutputStream fos = null;
			boolean written = false;
			try {
				fos = new FileOutputStream(bufferFile);
				// A null bitmap makes compress throw. The generic catch absorbs that, and written
				// stays false.
				written = image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} catch (FileNotFoundException e) {
				if(CNCronosLog.isDebugLevel())
					CNCronosLog.e("ImageViewerActivity", "PhotoSaveTask: savedFile " + e.getMessage());
			} catch(Exception e) {
				if(CNCronosLog.isDebugLevel()) {
					CNCronosLog.e("ImageViewerActivity", e.getMessage(), e);
				}
			} finally {
				if(fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
						
					}
				}
			}
			
			if(written && bufferFile.renameTo(savedFile)) {
				// Only a successfully renamed file is registered with the media store, using its
				// timestamp name as the title.
				insertImageToMediaStore(getContentResolver(), dispName, savedFile.getAbsolutePath(), savedFile.length());
			} else {
				// A failed write or rename is reported as a failed save.
				savedFile = null;
			}
			
			return savedFile;
		}
		
	
		protected void showResult(File result) {
			// The loading dialog is hidden on both the failure and success paths.
			hideLoadingDialog();
	
			if (result == null) {
				try {
					AlertDialog.Builder alertDlg = new AlertDialog.Builder(photoDetailListActivity.this);
					alertDlg.setTitle("alert!!!");
					alertDlg.setMessage("fail to save T.T");
					alertDlg.show();
				} catch (Exception e) {
					if (CNCronosLog.isDebugLevel())
						CNCronosLog.e("ImageViewerActivity.PhotoSaveTask", e);
				}
			} else {
				SimpleAlertDialog.showDialog(photoDetailListActivity.this, R.string.saved, R.string.save_image_msg_success, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
						setResult(Activity.RESULT_CANCELED);
					}
				});
				
				//GoogleAnalytics
				EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "photo", "download", null);
			}
	
			// Clearing the task lets the next save create a fresh task, since an AsyncTask
			// instance can run only once.
			mDownloadTask = null;
		}
		
		
		/**
		 * Inserts a row into the external images table so gallery apps can find the saved JPEG. It
		 * stores the title, the display name with ".jpg", the current time as date taken, the file
		 * path and the byte size.
		 */
		public void insertImageToMediaStore(ContentResolver contentResolver, String title, String absolutePath, long size) {
			long dateTaken = System.currentTimeMillis();
			ContentValues contentValues = new ContentValues();
			contentValues.put(MediaStore.Images.ImageColumns.TITLE, title);
			contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title + ".jpg");
			contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
			contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			contentValues.put(MediaStore.Images.ImageColumns.DATA, absolutePath);
			contentValues.put(MediaStore.Images.ImageColumns.SIZE, size);
			contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
		}
	}
}
