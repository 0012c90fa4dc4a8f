/*
 * Shows a single photo with its title, comment count, date and description, fetched as a one-item
 * page at photoIndex from a source picked by the intent's "type" extra. The result's total count
 * becomes photoCount, and it enables prev and next navigation, treating the index as 1-based. The
 * buttons are hidden until a single tap shows them. A horizontal fling also navigates. Either way
 * a new instance of this activity starts at index ±1 and the current one finishes. Long-pressing
 * the photo opens a context menu that saves the image at imageUrl.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.text.Html;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.flickr.CNFlickrApiSet;
import com.cj.android.cronos.flickr.CNFlickrUrlMaker;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNPhotoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.ImageSaveManager;
import com.cj.android.global.mnet.star.common.bar.CommentShareBar;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseReqActivity;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class StarPagePhotoContentActivity extends BaseReqActivity implements GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener {
	public final static int TYPE_NONE = 0;
	public final static int TYPE_ARTIST = 1;
	public final static int TYPE_SEARCH = 2;
	public final static int TYPE_FLICKR = 3;

	/**
	 * The distances are in MotionEvent pixels. The velocity is in pixels per second, as onFling
	 * reports it.
	 */
	private final float SWIPE_MIN_DISTANCE = 120;
	private final float SWIPE_MAX_VERTICAL_OFFSET = 250;
	private final float SWIPE_MIN_VELOCITY = 200;

	private int contentType = TYPE_NONE;
	/**
	 * photoCount comes from the result's total count. photoIndex is the position from the intent,
	 * and 0 leaves navigation unset.
	 */
	private int photoCount = 0;
	private int photoIndex = 0;
	private String searchKeyword = null;
	private int order = 0;
	private String artistId = null;
	private String artistName = null;
	/**
	 * The URL of the image on screen. It is set by loadImage and read when saving from the context
	 * menu.
	 */
	private String imageUrl = null;

	private View buttonsLayout = null;
	private Button prevButton = null;
	private Button nextButton = null;
	/**
	 * Created only in setupNavigationButtons. While it is null, onTouch never consumes an event.
	 */
	private GestureDetector gestureDetector = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_photo_content;
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("detailpage/photo/body");
		Intent intent = this.getIntent();
		if (intent != null) {
			this.contentType = intent.getIntExtra("type", TYPE_NONE);
			this.photoIndex = intent.getIntExtra("index", 0);
			this.order = intent.getIntExtra("order", 0);
			this.searchKeyword = intent.getStringExtra("keyword");
			this.artistId = intent.getStringExtra("id");
			this.artistName = intent.getStringExtra("name");
		}
		this.setupTitleBar();
		super.onRequestData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	private void setupTitleBar() {
		TitleBar titleBar = (TitleBar) this.findViewById(R.id.title_bar);
		titleBar.showBackButton();
		if (this.artistName != null && this.artistName.length() > 0) {
			titleBar.setTitle(super.getString(R.string.whos_photo, this.artistName));
		} else {
			titleBar.setTitle(R.string.photo);
		}
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	/**
	 * List sources ask for one item at photoIndex. For Flickr, order 0 sorts by date posted and
	 * any other value by date taken. TYPE_NONE, or any unknown type, falls back to a single
	 * photo-info request that passes the "id" extra.
	 */
	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		String url = null;
		if (this.contentType == TYPE_ARTIST) {
			url = CNApiSetEx.getInstance().getArtistPhotoListUrl(this.artistId, this.photoIndex, 1, this.order, 610);
		} else if (this.contentType == TYPE_SEARCH) {
			url = CNApiSetEx.getInstance().getSearchPhotoListUrl(this.searchKeyword, this.photoIndex, 1, 610);
		} else if (this.contentType == TYPE_FLICKR) {
			String order = this.order == 0 ? "date-posted-desc" : "date-taken-desc";
			url = CNFlickrApiSet.getPhotoSearch(null, this.searchKeyword, 1, this.photoIndex, order);
		} else {
			url = CNApiSetEx.getInstance().getPhotoInfoUrl(this.artistId, 610);
		}
		return url;
	}

	@Override
	public void onDataRequestCompleted(CNResultSet resultSet) {
		if (resultSet != null) {
			this.photoCount = resultSet.getTotalCount();
			CNPhotoDataSet dataSet = (CNPhotoDataSet) resultSet.getDataSet();
			if (dataSet != null) {
				this.bindDataSet(dataSet);
			}
			// Navigation is set up only for a positioned photo in a set larger than one. For
			// example, index 3 of 5 gets both buttons, while index 0 or a count of 1 gets none.
			if (this.photoIndex > 0 && this.photoCount > 1) {
				this.setupNavigationButtons();
			}
		}
	}

	private void bindDataSet(final CNPhotoDataSet dataSet) {
		View v = this.findViewById(R.id.scroll_view);
		v.setVisibility(View.VISIBLE);
		TextView titleText = (TextView) this.findViewById(R.id.text_title);
		TextView commentCountText = (TextView) this.findViewById(R.id.text_comment_count);
		TextView dateText = (TextView) this.findViewById(R.id.text_date);
		TextView contentText = (TextView) this.findViewById(R.id.text_content);
		ImageView photoImage = (ImageView) this.findViewById(R.id.image_photo);

		if (dataSet.mTitle != null && dataSet.mTitle.length() > 0) {
			titleText.setText(dataSet.mTitle);
			Util.makeBoldText(titleText);
		} else {
			titleText.setVisibility(View.GONE);
		}
		
		// type 1 is a Flickr photo
		if (dataSet.mType == 1) {
			commentCountText.setVisibility(View.GONE);
			dateText.setVisibility(View.GONE);
			contentText.setVisibility(View.GONE);
			// Flickr items carry no direct URL, so the image URL is assembled from the farm,
			// server, id and secret fields.
			String imageUrl2 = CNFlickrUrlMaker.makeImageUrl(dataSet.mFlickrFarmId, dataSet.mFlickrServerId, dataSet.mFlickrId, dataSet.mFlickrSecret, 
			"z");
			CNImageDownloader d = new CNImageDownloader(this);
			d.download(imageUrl2, photoImage);
			// After the download starts, loadImage records the URL and enables the context menu
			// and the gestures on the image.
			this.loadImage(photoImage, imageUrl2);
		} 
		else {
			// A count of 0 or 1 uses the singular string and 2 or more the plural. For example, 0
			// shows as a "comment" and 12 as "comments".
			if (dataSet.mCommentCount <= 1) {
				commentCountText.setText(super.getString(R.string.detail_comment_count, Util.toCommaForamt(dataSet.mCommentCount)));
			} else {
				commentCountText.setText(super.getString(R.string.detail_comments_count, Util.toCommaForamt(dataSet.mCommentCount)));
			}
			Util.makeBoldText(commentCountText);
			
			if (dataSet.mCreateDateTime != null) {
				dateText.setText(Util.toDisplayDateTime(this, dataSet.mCreateDateTime));
				Util.makeBoldText(dateText);
			} else {
				dateText.setVisibility(View.GONE);
			}
			if (dataSet.mDescription != null && dataSet.mDescription.length() > 0) {
				// The description is rendered as HTML markup, not plain text.
				contentText.setText(Html.fromHtml(dataSet.mDescription));
			} else {
				contentText.setVisibility(View.GONE);
			}
			if (dataSet.mImageUrl != null && dataSet.mImageUrl.length() > 0) {
				CNImageDownloader d = new CNImageDownloader(this);
				d.download(dataSet.mImageUrl, photoImage);
				this.loadImage(photoImage, dataSet.mImageUrl);
			}
		}

		// Set for both branches. The share title uses the artist's name when one came in the
		// intent, and otherwise a generic photo title.
		CommentShareBar commentShareBar = (CommentShareBar) this.findViewById(R.id.comment_share_bar);
		commentShareBar.set(dataSet);
		if (this.artistName != null && this.artistName.length() > 0) {
			commentShareBar.setAlternativeTitle(super.getString(R.string.whos_photo, this.artistName));
		} else {
			commentShareBar.setAlternativeTitle(super.getString(R.string.photo));
		}
	}

	/**
	 * The touch listener routes gestures on the image to gestureDetector, so a tap or fling on the
	 * photo itself also navigates.
	 */
	private void loadImage(final ImageView photoImage, final String imageUrl) {
		this.imageUrl = imageUrl;
		this.registerForContextMenu(photoImage);
		photoImage.setOnTouchListener(this);
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuinfo) {
		switch (v.getId()) {
		case R.id.image_photo:
			this.getMenuInflater().inflate(R.menu.menu_download_image, menu);
			menu.setHeaderTitle(R.string.save_gallery);
			break;
		}
	}
	@Override
	public boolean onContextItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case R.id.menu_download:
			ImageSaveManager imageSaveManager = new ImageSaveManager();
			imageSaveManager.save(this, this.imageUrl);
			break;
		}
		// Reports every item as handled, including ids other than download.
		return true;
	}

	/**
	 * The buttons start hidden. At the first photo, prev loses its drawable and gets no listener,
	 * and at the last photo next does the same. For example, index 1 of 5 makes only next
	 * clickable, and 5 of 5 only prev.
	 */
	private void setupNavigationButtons() {
		View contentView = this.findViewById(R.id.scroll_view);
		contentView.setOnTouchListener(this);
		this.buttonsLayout = this.findViewById(R.id.layout_buttons);
		this.buttonsLayout.setVisibility(View.GONE);
		this.prevButton = (Button) this.findViewById(R.id.button_prev);
		this.nextButton = (Button) this.findViewById(R.id.button_next);
		if (this.photoIndex <= 1) {
			this.prevButton.setCompoundDrawables(null, null, null, null);
			this.nextButton.setOnClickListener(this);
		} else if (this.photoIndex >= this.photoCount) {
			this.prevButton.setOnClickListener(this);
			this.nextButton.setCompoundDrawables(null, null, null, null);
		} else {
			this.prevButton.setOnClickListener(this);
			this.nextButton.setOnClickListener(this);
		}
		// Created last, so onTouch starts handling gestures only once buttonsLayout exists for
		// toggleButtonsVisibility.
		this.gestureDetector = new GestureDetector(this);
	}
	private void toggleButtonsVisibility() {
		if (this.buttonsLayout.getVisibility() == View.VISIBLE) {
			this.buttonsLayout.setVisibility(View.GONE);
		} else {
			this.buttonsLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_prev:
			this.goToPrevPhoto();
			break;
		case R.id.button_next:
			this.goToNextPhoto();
			break;
		}
	}
	/**
	 * Only the three list sources can navigate; other types do nothing here.
	 */
	private void navigateToPhoto(int index) {
		if(this.contentType == TYPE_ARTIST) {
			NavigationUtil.gotoArtistPhotoContentActivity(this, this.artistId, index, this.order, this.artistName);
		} else if(this.contentType == TYPE_SEARCH) {
			NavigationUtil.gotoSearchPhotoContentActivity(this, index, this.searchKeyword);
		} else if(this.contentType == TYPE_FLICKR) {
			NavigationUtil.gotoFlickrPhotoContentActivity(this, index, this.order, this.searchKeyword);
		}
	}
	private void goToPrevPhoto(){
		// The next activity starts before this one finishes. overridePendingTransition must follow
		// finish for the slide to apply.
		if (this.photoIndex > 1) {
			this.navigateToPhoto(this.photoIndex - 1);
			this.finish();
			super.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
		}
	}
	private void goToNextPhoto(){
		if (this.photoIndex < this.photoCount) {
			this.navigateToPhoto(this.photoIndex + 1);
			this.finish();
			super.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (this.gestureDetector != null && this.gestureDetector.onTouchEvent(event)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		// Each tap flips the button bar. Returning false leaves the tap unconsumed.
		this.toggleButtonsVisibility();
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean swipe = false;
		if (e1 != null && e2 != null) {
			// A fling counts only if vertical drift is at most 250 px, horizontal travel exceeds
			// 120 px and horizontal speed exceeds 200 px/s. For example, moving from x=400 to
			// x=200 with 30 px of drift at -900 px/s goes to the next photo. At either end of the
			// set a toast replaces navigation, but the fling is still reported as consumed.
			if (Math.abs(e1.getY() - e2.getY()) <= SWIPE_MAX_VERTICAL_OFFSET) {
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {

					if (this.photoIndex < this.photoCount) {
						this.goToNextPhoto();
						swipe = true;
				
					} else {
						super.showToast(R.string.no_next_photo);
						swipe = true;
					}

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
					if (this.photoIndex > 1) {
						this.goToPrevPhoto();
						swipe = true;
					} else {
						super.showToast(R.string.no_prev_photo);
						swipe = true;
					}

				}
			}
		}
		return swipe;
	}
}
