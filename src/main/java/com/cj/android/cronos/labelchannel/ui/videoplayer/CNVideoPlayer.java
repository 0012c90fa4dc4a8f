package com.cj.android.cronos.labelchannel.ui.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNVideoResizeUtil;

/**
 * 동영상 시청 플레이어에 대한 추상클래스이다.
 */
abstract public class CNVideoPlayer implements OnBufferingUpdateListener, OnCompletionListener, OnErrorListener,
        OnPreparedListener, OnVideoSizeChangedListener, SurfaceHolder.Callback, Runnable
{
    /**
     * 재생위치 업데이트 주기
     */
    protected final int UPDATE_INTERVAL = 500;
    
    /**
     * 5초 후 추출할 때 이벤트 전송시간 변화를 주기 위한 시간값
     */
    protected final int STAT_SEND_TIME = 5 * 1000;
    
    protected Context mContext = null;
    
    protected MediaPlayer mMediaPlayer = null; 
    
    protected SurfaceView mSurfaceView = null;
    
    protected SurfaceHolder mSurfaceHolder = null;
    
    protected FrameLayout mRootFrameLayout = null;
    
    protected LinearLayout mLoadingLayout = null;
    
    protected Animation mLoadingAnimation = null;
    
    protected ImageView mLoadingImageView = null;
    
    protected int mVideoWidth = 0;
    
    protected int mVideoHeight = 0;
    
    protected boolean mIsVideoReadyToPlay = false;
    
    protected int mVideoDuration = 0;
    
    protected int mLastPausedPosition = 0;
    
    protected String mStreamingUrl = null;
    
    /**
     * 전체 모드 여부
     */
    protected boolean mIsFullMode = true;
    
    /**
     * 5초 후 추출을 위한 채널 코드값
     */
    protected String mLabelCode = null;
    
    /**
     * 5초 후 추출을 위한 컨텐츠ID값
     */
    protected String mContentId = null;
    
    /**
     * 동영상 버퍼링, 플레이버 관련 이벤트 리스너
     */
    protected OnVideoPlayerEventListener mVideoPlayerEventListener = null;
    
    /**
     * 동영상 버퍼링, 플레이버 관련 이벤트 리스너
     */
    public interface OnVideoPlayerEventListener 
    {
        /**
         * 플레이화면을 초기 상태로 그리고자 할때 호출된다.
         */
        public void onVideoPlayerInitPlaying();
        
        /**
         * 실제 재생 전에 바로 호출된다.
         * @param totalTime 영상 전체시간
         */
        public void onVideoPlayerBeforePlayback(final int totalTime);
        
        /**
         * 재생 시작 이후 호출된다.
         */
        public void onVideoPlayerStartPlayback();
        
        /**
         * 버퍼링 update시 호출된다. (100이 되면 버퍼링 끝임)
         * @param percent 현재 버퍼링 진행률
         */
        public void onVideoPlayerBufferingUpdate(final int percent);
        
        /**
         * 동영상 전체 재생 완료 후 호출된다.
         * @param totoalTime 영상 전체시간
         */
        public void onVideoPlayerPlayingCompleted(final int totoalTime);
        
        /**
         * 동영상 재생 시간이 업데이트 되면 호출된다.
         * @param currentTime 현재 재생 위치
         * @param totalTime 영상 전체시간
         */
        public void onVideoPlayerTick(final int currentTime, final int totalTime);
    }
    
    /**
     * Flow: play(SurfaceView, FrameLayout) registers for surface events, surfaceCreated loads the
     * URL, and onPrepared starts playback and the 500 ms tick loop.
     */
    public CNVideoPlayer(final Context context) 
    {
        mContext = context;
    }
    
    /**
     * 재생하고자 하는 URL 설정
     * @param streamingUrl 재생하고자 하는 URL
     */
    public void setStreamingUrl(final String streamingUrl)
    {
        mStreamingUrl = streamingUrl;
    }
    
    /**
     * 전체 / 작은 화면 모드(View 기준)
     * @return 전체 / 작은 화면 모드
     */
    public boolean isFullMode() 
    {
        return mIsFullMode;
    }
    
    /**
     * 전체 / 작은 화면 모드 설정
     * @param isFullMode 전체 여부 화면 모드
     */
    public void setFullMode(final boolean isFullMode) 
    {
        mIsFullMode = isFullMode;
    }
    
    /**
     * OnVideoPlayerEventListener 재정의시 신규 설정하기
     * @param videoPlayerEventListener 재정의한 OnVideoPlayerEventListener
     */
    public void setOnVideoPlayerEventListener(final OnVideoPlayerEventListener videoPlayerEventListener) 
    {
        mVideoPlayerEventListener = videoPlayerEventListener;
    }
    
    /**
     * 영상 전체 시간(milliseconds) 설정 값
     * @return 비디오 전체 시간값
     */
    public int getDuration()
    {
        return mVideoDuration;
    }
 
    /**
     * 현재 재생 여부
     * @return 재생 여부
     */
    public boolean isPlaying()
    {
        return ((mMediaPlayer != null) && (mMediaPlayer.isPlaying()));
    }
    
    /**
     * 미디어 플레이어 객체 얻기
     * @return 미디어 플레이어 객체
     */
    public MediaPlayer getMediaPlayer()
    {
        return mMediaPlayer;
    }
    
    /**
     * 5초 후 추출을 위한 채널코드, 컨텐츠ID 값 설정
     * @param labelCode 채널 코드값
     * @param contentId 컨텐츠ID값
     */
    public void setStatInfo(final String labelCode, final String contentId)
    {
        mLabelCode = labelCode;
        mContentId = contentId;
    }
    
    /**
     * 동영상 화면을 그릴 SurfaceView 객체, 동영상 화면을 포함하고 있는 상위 컴포넌트를 참조한다.
     * @param sufaceView 대상 SurfaceView
     * @param rootLayout 상위 컴포넌트
     */
    public void play(final SurfaceView sufaceView, final FrameLayout rootLayout)
    {
        mSurfaceView = sufaceView;
        
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(View.VISIBLE);
            mRootFrameLayout = rootLayout;
            mSurfaceHolder = mSurfaceView.getHolder();
            
            if (mSurfaceHolder != null) {
                // Registering the callback makes surfaceCreated load mStreamingUrl, so
                // setStreamingUrl must be called before the surface is created.
                mSurfaceHolder.addCallback(this);
                mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }
    }
    
    /**
     * 화면을 그리지 않아도 될 때 호출, 일시 정지 시 호출<br/>
     * true : 화면을 그려야 될 때, 재생<br/>
     * false : 화면을 그리지 않아도 될 때, 일시 정지
     * @param isVisible visible 여부
     */
    public void setVisibility(boolean isVisible)
    {
        if (mSurfaceView != null) {
            // INVISIBLE keeps the view's place in the layout, unlike GONE.
            mSurfaceView.setVisibility((isVisible ? View.VISIBLE : View.INVISIBLE));
        }
    }
    
    /**
     * 동영상이 재생 준비된 여부가 완료되었는지 여부값을 반환한다.
     * @return 재생 준비 여부값
     */
    public boolean isVideoReadyToPlay()
    {
        return mIsVideoReadyToPlay;
    }
    
    /**
     * 액티비티 일시 정지
     */
    public void onActivityPause()
    {
        if (mMediaPlayer != null) {
            // The position is read before release so that a later reload can seek back to it. The
            // player is nulled so every other method sees that no player exists.
            mLastPausedPosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }        
        
        cancelUpdateTickInterval();
    }
    
    /**
     * 동영상 인터럽트
     */
    public void pause()
    {
    	// Pause requests that arrive before preparation are ignored, including saving the
    	// position.
    	if((mIsVideoReadyToPlay == true)){
	        if (mMediaPlayer != null) {
	        	if(mMediaPlayer.isPlaying()) mMediaPlayer.pause();
	        	
	            mLastPausedPosition = mMediaPlayer.getCurrentPosition();
	        }
	        
	        cancelUpdateTickInterval();
    	}
    }
    
    /**
     * 현재 플레이가 완료되었는지 검사 한다.
     * @return 현재 플레이가 완료되었는지 여부
     */
    public boolean isPlayCompleted()
    {
        // This needs a non-null player. resume() calls it only after its own null check.
        return (mMediaPlayer.getCurrentPosition() >= mMediaPlayer.getDuration());
    }

    /**
     * 스트리밍 프로토콜이 http 프로토콜인지 rtsp 프로토콜인지 담고 있는 변수 플래그 값
     * @return result true : rtsp, false : not rtsp
     */
    private boolean isRtspStream()
    {
        boolean result = (mStreamingUrl != null) && (mStreamingUrl.length() > 4);
        
        if (result) {
            final String strProtocol = mStreamingUrl.substring(0, 4);
            result = "rtsp".equalsIgnoreCase(strProtocol);
        } 
        
        return result;
    }
    
    /**
     * 동영상 보기를 다시 시작한다.
     */
    public void resume()
    {
    	if((mIsVideoReadyToPlay == true)){
	        if (mMediaPlayer != null) {
	            if (mMediaPlayer.isPlaying() == false) {
	                // A finished RTSP stream is reloaded rather than restarted with start(). The
	                // ready flag is cleared first, so pause() and resume() are ignored until
	                // onPrepared runs again.
	                if (isPlayCompleted() && isRtspStream()) {
	                    try {
	                        mIsVideoReadyToPlay = false;
	                        showLoadingDialog();
	                        play(mStreamingUrl);
	                    } catch (Exception e) {
	                        if (CNCronosLog.isErrorLevel()) {
	                            CNCronosLog.e(getClass().getName(), "Play Exception", e);
	                        }
	                    }
	                } else {
	                    mMediaPlayer.start();
	                    updateTickInterval();
	                }
	            }
	        } else {
	            // After onActivityPause the player is null but the ready flag is still true, so
	            // resume() lands here and reloads the URL. onPrepared then seeks to
	            // mLastPausedPosition.
	            play(mStreamingUrl);
	        }
    	}
    }
    
    /**
     * 로딩 다이얼로그를 감추는 함수
     */
    protected void hideLoadingDialog()
    {
        if (mLoadingLayout != null) {
            // A subclass that sets mLoadingLayout must also set mLoadingImageView.
            mLoadingImageView.clearAnimation();
            mLoadingLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * 재생 위치 업데이트를 예약하는 함수
     */
    protected void updateTickInterval()
    {
        if ((mMediaPlayer != null) && (mMediaPlayer.isPlaying()) && (mSurfaceView != null)) {
            // The tick is posted to the view's message queue, so run() executes on the UI thread.
            // run() posts the next tick itself, which makes a 500 ms loop that ends once the
            // player is not playing.
            mSurfaceView.postDelayed(this, UPDATE_INTERVAL);
        }
    }
    
    /**
     * 예약된 재생 위치 업데이트를 취소하는 함수
     */
    protected void cancelUpdateTickInterval()
    {
        if (mSurfaceView != null) {
            // This removes every pending tick for this Runnable, so the loop stops until
            // updateTickInterval is called again.
            mSurfaceView.removeCallbacks(this);
        }
    }
    
    /**
     * 재생 시작 이전에 초기화 하는 함수
     */
    protected void cleanUp()
    {
        mVideoWidth = 0;
        mVideoHeight = 0;
        // The duration stays 0 until onPrepared, so progress-to-time conversion returns 0 while
        // loading.
        mVideoDuration = 0;
        mIsVideoReadyToPlay = false;
        
        if (mVideoPlayerEventListener != null) {
            mVideoPlayerEventListener.onVideoPlayerInitPlaying();
        }
    }
    
    /**
     * Media Player 자원을 해제하는 함수, 사용하는 미디어 플레이어 변수를 null 처리하여 GC가 사용할수 있도록 한다.
     */
    public void release()
    {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
    
    /**
     * 동영상 보기를 중지한다.
     */
    public void stop()
    {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }
    
    /**
     * 인자값으로 URL을 설정하여 재생한다. 스트리밍을 실행하는 함수
     * @param streamingUrl 재생하고자 하는 URL
     */
    protected void play(final String streamingUrl)
    {
        try {
            // Sizes and the ready flag are reset before loading, so callbacks from the previous
            // source cannot start playback early, and the listener can redraw its initial state.
            cleanUp();
            
            if ((streamingUrl != null) && (streamingUrl.length() > 0)) { 
                if (mMediaPlayer == null) {
                    // The player is created once and reused across reloads. Screen-on is set only
                    // at creation because the setting stays on the same player.
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setScreenOnWhilePlaying(true);
                } else {
                    // A reused player must be stopped and reset to the idle state, because
                    // MediaPlayer accepts setDataSource only there.
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                }
                mMediaPlayer.setDataSource(streamingUrl);
                mMediaPlayer.setDisplay(mSurfaceHolder);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation runs asynchronously. Playback starts in onPrepared, not here, and
                // until then mIsVideoReadyToPlay stays false from cleanUp, so pause() and resume()
                // do nothing.
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnVideoSizeChangedListener(this);
                mMediaPlayer.setOnCompletionListener(this);  
                mMediaPlayer.setOnBufferingUpdateListener(this);
                mMediaPlayer.setOnErrorListener(this);
            }
        } catch (Exception e) {
            if (CNCronosLog.isErrorLevel()) {
                CNCronosLog.e(getClass().getName(), "Play Exception", e);
            }
            
            hideLoadingDialog();
            showErrorPopupDialog();
        }
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) 
    {
        // Clearing the position keeps the next prepare from seeking straight to the end of the
        // video.
        mLastPausedPosition = 0;
        
        if (mVideoPlayerEventListener != null) {
            mVideoPlayerEventListener.onVideoPlayerPlayingCompleted(mVideoDuration);
        }
    }
    
    @Override
    public void onPrepared(MediaPlayer mp) 
    {
        hideLoadingDialog();
        mIsVideoReadyToPlay = true;
        // The duration is stored in milliseconds and is what every listener callback reports as
        // the total time.
        mVideoDuration = mp.getDuration();
        
        if (mVideoPlayerEventListener != null) {
            mVideoPlayerEventListener.onVideoPlayerBeforePlayback(mVideoDuration);
        }
        
        // start() runs before the seek, so playback begins even when there is no saved position.
        startPlayback();
        
        // The seek happens after start() so the reloaded stream resumes where it was left. A
        // position of 0, which is set by onCompletion, plays from the beginning.
        if (mLastPausedPosition > 0) {
            mMediaPlayer.seekTo(mLastPausedPosition);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) 
    {
        if (mVideoPlayerEventListener != null) {
            mVideoPlayerEventListener.onVideoPlayerBufferingUpdate(percent);
        }
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
    {
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) 
    {
        
        // The loading view stays up until onPrepared or onError hides it.
        showLoadingDialog();
        
        // With a null or empty URL, the loading view is shown but nothing is loaded.
        if ((mStreamingUrl != null) && (mStreamingUrl.length() > 0)) {
            play(mStreamingUrl);
        }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) 
    {
    }
    
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) 
    {
        // 동영상 화면 크기를 부모 레이아웃 영역과 영상 비율에 맞게 조정한다.
        
        mVideoWidth = width;
        mVideoHeight = height;
        int nViewWidth = mSurfaceView.getWidth();
        int nViewHeight = mSurfaceView.getHeight();
        
        if (mIsFullMode == false) {
            if (mSurfaceView != null) {
                // In small mode the video is fitted inside the view while keeping its ratio. The
                // height decides when the view is no larger than the video on either side.
                if (nViewWidth <= mVideoWidth) {
                    if (nViewHeight <= mVideoHeight) {
                        int videoWidth = CNVideoResizeUtil.videoResizeFromHeightToWidth(mVideoWidth, mVideoHeight, nViewHeight);
                        mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, nViewHeight, Gravity.CENTER));
                    } else {
                        int videoHeight = CNVideoResizeUtil.videoResizeFromWidthToHeight(mVideoWidth, mVideoHeight, nViewWidth);
                        mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(nViewWidth, videoHeight, Gravity.CENTER));
                    }
                } else {
                    if (nViewHeight <= mVideoHeight) {
                        if (nViewWidth <= mVideoWidth) {
                            int videoHeight = CNVideoResizeUtil.videoResizeFromWidthToHeight(mVideoWidth, mVideoHeight, nViewWidth);
                            mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(nViewWidth, videoHeight, Gravity.CENTER));
                        } else {
                            int videoWidth = CNVideoResizeUtil.videoResizeFromHeightToWidth(mVideoWidth, mVideoHeight, nViewHeight);
                            mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, nViewHeight, Gravity.CENTER));
                        }                        
                    } else {
                        scaleVideoToView(nViewWidth , nViewHeight);
                    }
                }
            }
        } else {
            // In full mode the width is fitted first. The height is fitted only when the view is
            // wider than the video.
            if (nViewWidth <= mVideoWidth) {
                int videoHeight = CNVideoResizeUtil.videoResizeFromWidthToHeight(mVideoWidth, mVideoHeight, nViewWidth);
                mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(nViewWidth, videoHeight, Gravity.CENTER));
            } else {
                if (nViewHeight <= mVideoHeight) {
                    int videoWidth = CNVideoResizeUtil.videoResizeFromHeightToWidth(mVideoWidth, mVideoHeight, nViewHeight);
                    mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, nViewHeight, Gravity.CENTER));
                } else {
                    scaleVideoToView(nViewWidth , nViewHeight);
                }
            }
        }
        
        // Size events can arrive after onPrepared. The surface size is updated here only when the
        // player is prepared and a real width is known; playback itself is started by onPrepared.
        if ((mIsVideoReadyToPlay == true) && (mVideoWidth > 0) && (mSurfaceHolder != null)) {
            if (mIsFullMode == true) {
                mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
            } else {
                mSurfaceHolder.setSizeFromLayout();
            }
        }
    }
    
    /**
     * 재생을 시작하는 함수
     */
    private void startPlayback()
    {
        if ((mSurfaceHolder != null) && (mMediaPlayer != null)) {
            
            // 전체 화면 모드에서는 화면 크기를 영상 크기로 고정한다.
            if (mIsFullMode == true) {
                mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                
            // 작은 화면 모드에서는 부모(Parent) 레이아웃의 크기에 따른다.
            } else {
                mSurfaceHolder.setSizeFromLayout();
            }
            
            mMediaPlayer.start();
            updateTickInterval();
            
            if (mVideoPlayerEventListener != null) {
                mVideoPlayerEventListener.onVideoPlayerStartPlayback();
            }
        }
    }
    
    /**
     * 미디어 플레이어의 현재 재생 시간값을 얻는다.<br/>
     * 0.5초 마다 1회 수행
     */
    @Override
    public void run() 
    {
        if ((mMediaPlayer != null) && (mMediaPlayer.isPlaying())) {
            final int currentTime = mMediaPlayer.getCurrentPosition();
            
            if (mVideoPlayerEventListener != null) {
                mVideoPlayerEventListener.onVideoPlayerTick(currentTime, mVideoDuration);
            }
            
            // The next tick is scheduled before the stat check, so clearing the stat fields never
            // stops the loop.
            updateTickInterval();
            
            // 5초 이상 재생되면 통계 정보를 1회만 사용하도록 초기화한다.
            if ((mLabelCode != null) && (mContentId != null) && (currentTime >= STAT_SEND_TIME)) {
                mLabelCode = null;
                mContentId = null;
            }
        }
    }
    
    /**
     * 로딩 다이얼로그를 보여주는 함수, 하위 클래스에서 구현한다.
     */
    abstract protected void showLoadingDialog();
    
    /**
     * 재생중 에러가 발생하면 보여줄 팝업 다이얼로그 함수, 하위 클래스에서 구현한다.
     */
    abstract protected void showErrorPopupDialog();

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) 
    {
        if (CNCronosLog.isErrorLevel()) {
            CNCronosLog.e(getClass().getName(), "what: " + what + " extra: " + extra);
        }

        hideLoadingDialog();
        
        showErrorPopupDialog();
        
        // Returning false makes MediaPlayer also call onCompletion, so an error resets the saved
        // position to 0 and reports completion after the error popup.
        return false;
    }
    
    /**
     * progress값을 영상 시간값으로 변환하여 반환한다.
     * @param progress 0~100%의 값 
     * @return 변환된 시간값(milliseconds)
     */
    public int getProgressValueToTime(final int progress)
    {
        // Progress is a percentage of the duration; for example, 25 of a 200000 ms video gives
        // 50000 ms. Zero or negative progress, or a duration not yet known, returns 0.
        return ((progress > 0) && (mVideoDuration > 0)) ? ((mVideoDuration * progress) / 100) : 0;
    }
    
    /**
     * position 위치로 이동 요청한다.
     * @param msec 이동할 위치(milliseconds)
     */
    public void seekTo(final int msec)
    {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(msec);
        }
    }
    
    /**
     * 동영상이 출력되는 전체 뷰의 사이즈가 변경되었을 때 출력 동영상의 크기를 재 계산하여 resize한다.
     * @param nViewWidth 부모 레이아웃에 대한 가로 크기
     * @param nViewHeight 부모 레이아웃에 대한 세로 크기
     */
    public void onVideoResizeView(final int nViewWidth, final int nViewHeight)
    {
        // Nothing is resized until the video size has been reported by onVideoSizeChanged.
        if ((mVideoWidth > 0) && (mVideoHeight > 0)) {
            if (mIsFullMode == false) {
                if (mSurfaceView != null) {
                    // When the view is no wider than the video, the width is fitted and the height
                    // is derived from the video ratio. Otherwise the height is fitted, or the
                    // video is scaled up when the view exceeds it on both sides.
                    if (nViewWidth <= mVideoWidth) {
                        final int videoHeight = CNVideoResizeUtil.videoResizeFromWidthToHeight(mVideoWidth, mVideoHeight, nViewWidth);
                        mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(nViewWidth, videoHeight, Gravity.CENTER));
                    } else { 
                        if (nViewHeight <= mVideoHeight) {
                            final int videoWidth = CNVideoResizeUtil.videoResizeFromHeightToWidth(mVideoWidth, mVideoHeight, nViewHeight);
                            mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, nViewHeight, Gravity.CENTER));
                        } else {
                            scaleVideoToView(nViewWidth , nViewHeight);
                        }
                    }
                }
            } else {
                if (nViewWidth <= mVideoWidth) {
                    final int videoHeight = CNVideoResizeUtil.videoResizeFromWidthToHeight(mVideoWidth, mVideoHeight, nViewWidth);
                    mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(nViewWidth, videoHeight, Gravity.CENTER));
                } else {
                    if (nViewHeight <= mVideoHeight) {
                        final int videoWidth = CNVideoResizeUtil.videoResizeFromHeightToWidth(mVideoWidth, mVideoHeight, nViewHeight);
                        mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, nViewHeight, Gravity.CENTER));
                    } else {
                        scaleVideoToView(nViewWidth , nViewHeight);
                    }
                }
            }
        }
    }
    
    /**
     * 원본 비디오 사이즈가 보는 창의 가로 or 세로 사이즈보다 절반 작다면 원본보다 2배 확대된다.
     * @param viewWidth 현재 화면에 대한 가로 크기
     * @param viewHeight 현재 화면에 대한 세로 크기
     */
    private void scaleVideoToView(final int viewWidth, final int viewHeight)
    {
        int videoWidth = 0;
        int videoHeight = 0;
        
        // When doubling fits on both sides, the video is shown at twice its size. For example,
        // 320x240 in an 800x600 view becomes 640x480.
        if ((mVideoWidth * 2 <= viewWidth) && ((mVideoHeight * 2 <= viewHeight))) {
            videoWidth = mVideoWidth * 2;
            videoHeight = mVideoHeight * 2;
        } else if ((mVideoWidth * 2 < viewWidth) && ((mVideoHeight * 2 > viewHeight))) {
            videoWidth = CNVideoResizeUtil.videoResizeFromHeightToWidth(mVideoWidth * 2, mVideoHeight * 2, viewHeight);
            videoHeight = viewHeight;
        } else if ((mVideoWidth * 2 > viewWidth) && ((mVideoHeight * 2 < viewHeight))) {
            videoWidth = viewWidth;
            videoHeight = CNVideoResizeUtil.videoResizeFromWidthToHeight(mVideoWidth * 2, mVideoHeight * 2, viewWidth);
        } else {
            videoWidth = mVideoWidth;
            videoHeight = mVideoHeight;
        }
        
        mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, videoHeight, Gravity.CENTER));
    }
}
