/*
 * Shows one video in two phases that share a single request hook: first it fetches the video's
 * details for display, then, on play, it fetches streaming info. isStreamingMode chooses which URL
 * onGetDataAsyncTaskRequestUrl builds and how onDataRequestCompleted treats the result. The
 * streaming result's type picks the player: 2 opens a YouTube player, 0 opens a web view screen,
 * and any other value plays in the embedded VideoView. Full-screen launches skip the details
 * phase, lock to landscape and hide the play button. The layout switches between a full-screen
 * player in landscape and a 16:9 player above the scrollable details in portrait, and the playback
 * position is saved on pause and restored on the next start.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.CommentShareBar;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseReqActivity;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class StarPageVideoContentActivity extends BaseReqActivity implements
		MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener,
		SurfaceHolder.Callback,
		View.OnClickListener {
	/** 비디오 ID */
	private String videoId = null;
	/** 비디오 타입(clip, episode, mv) */
	private String videoType = null;
	/** Streaming Mode 여부 */
	private boolean isStreamingMode = false;
	/** Full Screen Mode 여부 */
	private boolean isFullScreen = false;
	
	/** 플레이어 레이아웃 */
	private ViewGroup playerLayout = null;
	/** 스크롤 뷰 */
	private View scrollView = null;
	/** 타이틀 바 */
	private TitleBar titleBar = null;
	/** 로딩 이미지 */
	private ImageView loadingImage = null;
	/** 썸네일 이미지 */
	private ImageView thumbImage = null;
	/** 플레이 버튼 */
	private ImageButton playButton = null;
	/** 비디오뷰 객체 */
	private VideoView videoView = null;
	/** 미디어 콘트롤러 객체 */
	private MediaController mediaController = null;
	
	/** 디스플레이 객체 */
	private Display display = null;
	/** 스트리밍 타입(0:웹뷰, 2:유튜브, 그 외:비디오뷰) */
	private int streamingType = 1;
	/** 스트리밍 URL */
	private String streamingUrl = null;
	/** Streaming ID */
	private String streamingId = null;
	/** Playback 포지션 */
	private int playbackPosition = 0;
	
	
	/**
	 * Content View ID을 반환한다.
	 */
	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_video_content;
	}

	/**
	 * 초기화 작업을 수행한다.
	 */
	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		// setContext must come before getTracker is used.
		EasyTracker.getTracker().sendView("detailpage/video/body");
		
		String title = null;
		
		Intent intent = this.getIntent();
		if (intent != null) {
			this.videoType = intent.getStringExtra("type");
			this.videoId = intent.getStringExtra("id");
			this.isFullScreen = intent.getBooleanExtra("is_full", false);
			title = intent.getStringExtra("title");
		}
		
		WindowManager wm = (WindowManager)this.getSystemService(WINDOW_SERVICE);
		this.display = wm.getDefaultDisplay();
		this.playerLayout = (ViewGroup)this.findViewById(R.id.layout_player);
		this.scrollView = (View)this.findViewById(R.id.scroll_view);
		this.loadingImage = (ImageView)this.findViewById(R.id.image_loading);
		this.thumbImage = (ImageView)this.findViewById(R.id.image_thumb);
		this.playButton = (ImageButton)this.findViewById(R.id.button_play);
		this.playButton.setOnClickListener(this);
		this.videoView = (VideoView)this.findViewById(R.id.video_view);
		this.videoView.getHolder().addCallback(this);
		
		this.titleBar = (TitleBar)this.findViewById(R.id.title_bar);
		this.titleBar.setTitle(title);
		this.titleBar.showBackButton();
		
		// Starting in streaming mode makes the request below fetch streaming info directly, so
		// full screen goes straight to playback.
		if (this.isFullScreen) {
			// 전체 화면 모드일 경우.
			this.isStreamingMode = true;
			this.playButton.setVisibility(View.GONE);
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.isStreamingMode = false;
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		
		// Run before any data arrives; in portrait outside streaming mode it leaves the player and
		// details visibility as the layout sets them until showVideoInfo.
		this.updateLayout();
		
		// Without both an ID and a type no request is made and the screen keeps only the intent
		// title.
		if (this.videoId != null && this.videoType != null) {
			super.onRequestData();
		}
	}
	
	/**
	 * 화면 방향 변경 시 레이아웃을 갱신한다.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The 16:9 height depends on the current display width, so the player is resized on each
		// configuration change.
		this.updateLayout();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Only embedded VideoView playback resumes; types 2 and 0 are excluded so returning from
		// the YouTube or web view screen does not open it again. On the first resume there is no
		// URL yet, so nothing starts.
		if (this.hasStreamingUrl() &&
				this.streamingType != 2 &&
				this.streamingType != 0) {
			// - Start Playback
			this.onPlayClicked();
		}
	}
	
	/**
	 * 재생 위치를 저장하고 재생을 멈춘다.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		if (this.hasStreamingUrl()) {
			// The position is saved only for seekable streams; startVideoView seeks back to it.
			if (this.videoView.canSeekForward()) {
				this.playbackPosition = this.videoView.getCurrentPosition();
			}
			this.videoView.stopPlayback();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (this.videoView != null) {
			this.videoView.stopPlayback();
		}
		
		EasyTracker.getInstance().dispatch();
	}
	
	/**
	 * 16:9 비율의 플레이어 높이를 반환한다.
	 * @return
	 */
	private int getPlayerHeight() {
		int width = this.display.getWidth();
		// Integer math, e.g. width 1280 gives 720 and width 1000 gives 9000 / 16 = 562.
		return (width * 9 / 16);
	}
	
	/**
	 * 화면이 90도 또는 270도 회전된 가로 모드인지 확인한다.
	 * @return
	 */
	private boolean isLandscape() {
		// Treats the display as landscape when it is rotated a quarter turn either way from its
		// natural orientation.
		int rotation = this.display.getOrientation();
		return (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270);
	}
	
	/**
	 * 화면 방향에 따라 플레이어 레이아웃을 갱신한다.
	 */
	private void updateLayout() {
		// Landscape gives the player the whole screen and hides the title bar and details.
		if (this.isLandscape()) {
			LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			
			this.titleBar.show(false);
			this.scrollView.setVisibility(View.GONE);
			this.playerLayout.setVisibility(View.VISIBLE);
			this.playerLayout.setLayoutParams(playerParams);
		} else {
			LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, this.getPlayerHeight());
			
			this.titleBar.show(true);
			this.playerLayout.setLayoutParams(playerParams);
			// In portrait the player and details only become visible once streaming mode is on,
			// i.e. after the details load or in full screen.
			if (this.isStreamingMode) {
				this.playerLayout.setVisibility(View.VISIBLE);
				this.scrollView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 비디오 정보를 화면에 표시한다.
	 * @param dataSet
	 */
	private void showVideoInfo(CNVideoDataSet dataSet) {
		this.playerLayout.setVisibility(View.VISIBLE);
		this.scrollView.setVisibility(View.VISIBLE);
		
		this.titleBar.setTitle(dataSet.mTitle);
		
		TextView title = (TextView)this.findViewById(R.id.text_title);
		title.setText(dataSet.mTitle);
		Util.makeBoldText(title);
		
		TextView commentCount = (TextView)this.findViewById(R.id.text_comment_count);
		// Zero or one comment uses the singular string, e.g. 1 gives detail_comment_count and 5
		// gives detail_comments_count.
		if (dataSet.mCommentCount <= 1) {
			commentCount.setText(this.getString(R.string.detail_comment_count,
					Util.toCommaForamt(dataSet.mCommentCount)));
		} else {
			commentCount.setText(this.getString(R.string.detail_comments_count,
					Util.toCommaForamt(dataSet.mCommentCount)));
		}
		Util.makeBoldText(commentCount);
		
		TextView date = (TextView)this.findViewById(R.id.text_date);
		date.setText(Util.toDisplayDateTime(this, dataSet.mCreateDateTime));
		Util.makeBoldText(date);
		
		TextView content = (TextView)this.findViewById(R.id.text_content);
		content.setText(dataSet.mDescription);
		
		// The thumbnail is only downloaded for a non-empty URL; otherwise the image view keeps
		// what the layout gives it.
		if (dataSet.mImageUrl != null && dataSet.mImageUrl.length() > 0) {
			CNImageDownloader imageDownloader = new CNImageDownloader(this);
			imageDownloader.download(dataSet.mImageUrl, this.thumbImage);
		}
		
		CommentShareBar commentShareBar = (CommentShareBar)
				this.findViewById(R.id.comment_share_bar);
		commentShareBar.set(dataSet);
		
		// From here on the next request, made by a play tap, fetches streaming info instead of
		// details.
		this.isStreamingMode = true;
	}
	
	/**
	 * 데이터 조회를 요청하기 이전에 호출된다.
	 */
	@Override
	public void onDataAsyncTaskPreRequest() {
	}
	
	/**
	 * URL 요청 시 필요한 URL을 반환한다.
	 */
	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		// Returns null for an unknown type; 327 is passed through as it stands.
		if (this.isStreamingMode == false) {
			if ("mv".equals(this.videoType)) {
				return CNApiSetEx.getInstance().getMusicVideoInfoUrl(this.videoId, 327);
			} else if ("episode".equals(this.videoType)) {
				return CNApiSetEx.getInstance().getEpisodeVideoInfoUrl(this.videoId, 327);
			} else if ("clip".equals(this.videoType)) {
				return CNApiSetEx.getInstance().getVideoClipInfoUrl(this.videoId, 327);
			}
		} else {
			if ("mv".equals(this.videoType)) {
				return CNApiSetEx.getInstance().getMusicVideoStreamingInfoUrl(this.videoId);
			} else if ("episode".equals(this.videoType)) {
				return CNApiSetEx.getInstance().getEpisodeVideoStreamingInfoUrl(this.videoId);
			} else if ("clip".equals(this.videoType)) {
				return CNApiSetEx.getInstance().getVideoClipStreamingInfoUrl(this.videoId);
			}
		}
		
		return null;
	}
	
	/**
	 * 조회할때마다 출력 할 내용들을 갱신한다.
	 */
	@Override
	public void onDataRequestCompleted(CNResultSet resultSet) {
		if (resultSet != null) {
			CNVideoDataSet dataSet = (CNVideoDataSet)resultSet.getDataSet();
			if (dataSet != null) {
				// The mode at completion time decides whether the result is read as details or as
				// streaming info.
				if (this.isStreamingMode == false) {
					this.showVideoInfo(dataSet);
				} else {
					// These are kept so later play taps and onResume can reopen playback without
					// another request.
					this.streamingType = dataSet.mType;
					this.streamingId = dataSet.mStreamingId;
					this.streamingUrl = dataSet.mStreamingUrl;
					this.openPlayback();
				}
			}
		}
	}
	
	/**
	 * 클릭 리스너 처리
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_play:
			this.onPlayClicked();
			break;
		}
	}
	
	/**
	 * Play 버튼 클릭시
	 */
	private void onPlayClicked() {
		// Before the details have loaded, a play tap does nothing.
		if (this.isStreamingMode) {
			if (this.hasStreamingUrl()) {
				this.openPlayback();
			} else {
				// No URL yet: show loading and fetch streaming info; completion then calls
				// openPlayback.
				this.setLoadingVisible(true);
				super.onRequestData(false);
			}
		}
	}
	
	/**
	 * 스트리밍 타입에 따라 유튜브, 웹뷰 또는 비디오뷰로 재생한다.
	 */
	private void openPlayback() {
		if (this.hasStreamingUrl()) {
			if (this.streamingType == 2) {
				NavigationUtil.gotoYoutubeVideoPlayer(this, this.streamingId);
				this.setLoadingVisible(false);
				// A full-screen launch has nothing else to show, so it closes once playback is
				// handed to another screen.
				if (this.isFullScreen) {
					this.finish();
				}
			} else if (this.streamingType == 0) {
				NavigationUtil.gotoWebViewActivity(this, this.streamingUrl, this.titleBar.getTitle());
				this.setLoadingVisible(false);
				if (this.isFullScreen) {
					this.finish();
				}
			} else {
				this.startVideoView();
			}
		} else {
			// An empty or missing streaming URL just drops the loading state.
			this.setLoadingVisible(false);
		}
	}
	
	/**
	 * 비디오뷰에서 스트리밍 URL을 재생한다.
	 */
	private void startVideoView() {
		// This also makes the VideoView visible and hides the thumbnail and play button; the
		// spinner is removed in onPrepared.
		this.setLoadingVisible(true);
		this.videoView.setVideoURI(Uri.parse(this.streamingUrl));
		this.videoView.setOnPreparedListener(this);
		this.videoView.setOnErrorListener(this);
		
		// One controller is created and reused across restarts.
		if (this.mediaController == null) {
			this.mediaController = new MediaController(this);
			this.videoView.setMediaController(this.mediaController);
		}
		
		// Zero means start from the beginning; a nonzero value only comes from onPause.
		if (this.playbackPosition > 0) {
			this.videoView.seekTo(this.playbackPosition);
		}

		this.videoView.start();
	}
	
	/**
	 * 스트리밍 URL이 있는지 확인한다.
	 * @return
	 */
	private boolean hasStreamingUrl() {
		return (this.streamingUrl != null && this.streamingUrl.length() > 0);
	}
	
	/**
	 * 로딩 표시 여부에 따라 비디오뷰, 플레이 버튼, 썸네일을 전환한다.
	 * @param visible
	 */
	private void setLoadingVisible(boolean visible) {
		if (visible) {
			this.videoView.setVisibility(View.VISIBLE);
			this.playButton.setVisibility(View.GONE);
			this.thumbImage.setVisibility(View.GONE);
			this.loadingImage.setVisibility(View.VISIBLE);
			this.loadingImage.startAnimation(
					AnimationUtils.loadAnimation(this, R.anim.rotate_loading));
		} else {
			this.playButton.setVisibility(View.VISIBLE);
			this.thumbImage.setVisibility(View.VISIBLE);
			this.videoView.setVisibility(View.GONE);
			this.loadingImage.clearAnimation();
			this.loadingImage.setVisibility(View.GONE);
		}
	}

	/**
	 * 재생 에러 발생 시 호출된다.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		this.setLoadingVisible(false);
		
		// Returning false leaves the error unhandled, so VideoView goes on with its default error
		// handling.
		return false;
	}
	
	/**
	 * 데이터 에러 발생 시 호출된다. 스트리밍 모드에서는 재생 불가 알림을 표시한다.
	 */
	@Override
	public void onDataAsyncTaskDataError(String resultCode,
			String errorMessage) {
		// In streaming mode any data error is reported as the video being unavailable in the
		// user's country; detail errors use the base handler.
		if (this.isStreamingMode) {
			SimpleAlertDialog.showDialog(this, R.string.alert,
					R.string.player_video_not_available_your_contry);
		} else {
			super.onDataAsyncTaskDataError(resultCode, errorMessage);
		}
		
		this.setLoadingVisible(false);
	}
	
	/**
	 * 데이터 요청 에러가 발생한 경우 호출된다.
	 */
	@Override
	public void onDataAsyncTaskRequestError(int errorNumber) {
		super.onDataAsyncTaskRequestError(errorNumber);
		this.setLoadingVisible(false);
	}
	
	/**
	 * Playback 준비가 완료되면 호출된다.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		// Only the spinner goes; the VideoView was already made visible by
		// setLoadingVisible(true).
		this.loadingImage.clearAnimation();
		this.loadingImage.setVisibility(View.GONE);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	/**
	 * SurfaceHolder 상태가 변경되면 호출된다.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Hides the controller whenever the surface changes, for example on rotation.
		if (this.mediaController != null) {
			this.mediaController.hide();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Refresh 되었을 때 수행하여야 할 동작을 수행한다.
	 */
	@Override
	protected void onRefresh() {
		// Outside full screen a refresh returns to the details phase and reloads them; in full
		// screen it fetches streaming info again.
		if (this.isFullScreen == false) {
			this.isStreamingMode = false;
		}
		super.onRequestData();
	}
}
