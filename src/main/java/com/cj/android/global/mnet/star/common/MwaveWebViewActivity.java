package com.cj.android.global.mnet.star.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 엠웨이브 웹 View Activity
 */
public class MwaveWebViewActivity extends BaseActivity implements TitleBar.OnBackButtonListener {
    // **************************************************
    //
    // Member variable
    //
    // **************************************************
    private WebView webView = null;

    private ProgressBar progressBar = null;

    private TitleBar titleBar = null;
    
    private LinearLayout buttonsLayout = null;




    // **************************************************
    //
    // Override method
    //
    // **************************************************

    @Override
    protected int onGetContentViewResource() {
        return R.layout.web_view;
    }

    @Override
    protected void onInit() {
        // Both stay null when there is no intent; openUrl then does nothing, because isValidUrl
        // rejects null.
        String url = null;
        String title = null;

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }

        // 타이틀 설정
        this.titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.titleBar.setTitle(title);
        this.titleBar.showBackButton(); // 백버튼
        this.titleBar.showSearchButton();

        // 프로그레스 설정
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        // Hidden until openUrl starts a load.
        this.progressBar.setVisibility(View.GONE);

        // 버튼 영역 감춤
        this.buttonsLayout = (LinearLayout) findViewById(R.id.layout_buttons);
        this.buttonsLayout.setVisibility(View.GONE);
        
        // 웹뷰 초기화
        initWebView();

        // 페이지 연결
        openUrl(url);
    }

    @Override
    protected void onRefresh() {

    }

    /**
     * 웹뷰를 초기화한다.
     */
    private void initWebView() {
        // 웹뷰
        this.webView = (WebView) findViewById(R.id.web_view);
        // Cache and history are cleared on each init, so canGoBack starts out false.
        this.webView.clearCache(true);
        this.webView.clearHistory();
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setWebChromeClient(new WebChromeClient() {
            /*
             * (non-Javadoc)
             * @see android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView, int)
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. Only at 100 is the back button refreshed, since
                // history reflects the new page once the load ends.
                progressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    updateBackButton();
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        this.webView.setWebViewClient(new WebViewClient() {
            /*
             * (non-Javadoc)
             * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself, so in-page links
                // also get the YouTube check and the progress reset.
                openUrl(url);
                return true;
            }

        });

        WebSettings webSetting = this.webView.getSettings();
        // 확대/축소 버튼 사용 안 함
        webSetting.setBuiltInZoomControls(false);
        // 자바스크립트 실행 허용
        webSetting.setJavaScriptEnabled(true);
        // No Zoom 사용
        webSetting.setSupportZoom(false);
        // 이미지 항시 Load
        webSetting.setLoadsImagesAutomatically(true);
    }

    /**
     * 백버튼 화살표 변경
     */
    private void updateBackButton() {
        if (this.webView.canGoBack()) {
            // Passing this makes backClick the handler, and only while the WebView has somewhere
            // to go back to.
            this.titleBar.showWebBackButton(this);
        } else {
            this.titleBar.showBackButton();
        }
    }

    @Override
    public void backClick() {
        this.webView.goBack();
    }

    /**
     * 지정된 URL 을 연결한다.
     * 
     * @param url 연결할 url
     */
    private void openUrl(String url) {
        // Null, empty or otherwise invalid URLs are dropped without any message.
        if (URLUtil.isValidUrl(url)) {
        	
        	// YouTube 일 경우 외부 링크를 통해서 보여준다.
        	String pattern_str = "www.youtube.com";
        	String video_url = null;
        	Pattern pattern = Pattern.compile(pattern_str, Pattern.CASE_INSENSITIVE);
        	Matcher match = pattern.matcher(url);
        	// The loop only sets video_url to the whole URL, so a single match is enough to send
        	// it out.
        	while(match.find()){
        		video_url = url;
        	}
        	
        	if(video_url != null){
        		Intent intent = new Intent(Intent.ACTION_VIEW);
        		intent.setData(Uri.parse(video_url));
        		// Opened by whatever app handles ACTION_VIEW, while the WebView stays on its
        		// current page.
        		startActivity(intent);
        	}else{
                this.progressBar.setVisibility(View.VISIBLE);
                // Reset to 0 before each load so onProgressChanged can carry it to 100 and hide it
                // again.
                this.progressBar.setProgress(0);

                this.webView.loadUrl(url);
        	}
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 구글 애널리틱스 데이터 전송
        EasyTracker.getInstance().dispatch();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with a non-OK result counts as a player failure; every other result
        // is ignored.
        if (requestCode == 1 && resultCode != RESULT_OK) {
            // 에러 발생
            YouTubeInitializationResult errorReason = YouTubeStandalonePlayer.getReturnedInitializationResult(data);
            // A recoverable error gets the library's own dialog; any other error shows a toast
            // with the error's text.
            if (errorReason.isUserRecoverableError()) {
                // 회복 가능한 상황이면 에러 다이얼로그 표시
                errorReason.getErrorDialog(this, 0).show();
            } else {
                // 회복 불가능이면 메시지 표시
                String msg = String.format(getString(R.string.error_player), errorReason.toString());
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
