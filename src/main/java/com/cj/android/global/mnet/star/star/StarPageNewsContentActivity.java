/*
 * News article screen. onInit reads the news id and title from the intent, sets up the title bar,
 * two text-size buttons and a WebView, then starts a request built from
 * onGetDataAsyncTaskRequestUrl. When a news data set arrives, showNews reveals the scroll view and
 * fills in the title, comment count, date, HTML body and comment/share bar. The size buttons
 * switch the WebView between two zoom steps.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNNewsDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.CommentShareBar;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseReqActivity;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * 뉴스 콘텐츠 화면<br>
 * 
 */
public class StarPageNewsContentActivity extends BaseReqActivity implements View.OnClickListener {
	/** 타이틀 바 */
	private TitleBar titleBar = null;
	/** 뉴스 아이디 */
	private String newsId = null;

	/** 작은글씨 버튼 */
	private ImageButton smallTextButton = null;
	/** 큰글씨 버튼 */
	private ImageButton largeTextButton = null;
	/** WebView */
	private WebView webView = null;

	/**
	 * 뉴스 콘텐츠 뷰어
	 */
	public StarPageNewsContentActivity() {
	}

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_news_content;
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("detailpage/news/body");
		String newsTitle = null;

		Intent it = super.getIntent();
		if(it != null) {
			this.newsId = it.getStringExtra("id");
			newsTitle = it.getStringExtra("title");
		}

		titleBar = (TitleBar)super.findViewById(R.id.title_bar);
		titleBar.setTitle(newsTitle);
		titleBar.showBackButton();

		smallTextButton = (ImageButton)findViewById(R.id.button_small_text);
		// The small button starts selected, matching the unzoomed page. onClick relies on exactly
		// one of the two being selected.
		smallTextButton.setSelected(true);
		smallTextButton.setOnClickListener(this);
		largeTextButton = (ImageButton)this.findViewById(R.id.button_large_text);
		largeTextButton.setSelected(false);
		largeTextButton.setOnClickListener(this);

		webView = (WebView)this.findViewById(R.id.web_view);
		WebSettings webSetting = webView.getSettings();
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSetting.setSupportZoom(false);
		webSetting.setBuiltInZoomControls(false);
		webSetting.setLoadsImagesAutomatically(true);
		webSetting.setUseWideViewPort(false);

		super.onRequestData();
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
		/* nop */
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		return CNApiSetEx.getInstance().getNewsInfoUrl(newsId, 480);
	}

	@Override
	public void onDataRequestCompleted(CNResultSet resultSet) {
		// With a null result or data set nothing is filled in, and the scroll view is not made
		// visible.
		if(resultSet != null) {
			CNNewsDataSet data = (CNNewsDataSet)resultSet.getDataSet();
			if(data != null) {
				showNews(data);
			}
		}
	}

	private void showNews(CNNewsDataSet data) {
		View scrollView = this.findViewById(R.id.scroll_view);
		scrollView.setVisibility(View.VISIBLE);

		titleBar.setTitle(data.mTitle);

		TextView titleTextView = (TextView)this.findViewById(R.id.text_title);
		titleTextView.setText(data.mTitle);
		Util.makeBoldText(titleTextView);

		//댓글수에 콤마 붙이기
		TextView commentCountTextView = (TextView)this.findViewById(R.id.text_comment_count);
		// Zero and one use the singular string, two and more the plural; a count of 1 gives the
		// comment form and 2 gives the comments form.
		if(data.mCommentCount <= 1) {
			commentCountTextView.setText(super.getString(R.string.detail_comment_count, Util.toCommaForamt(data.mCommentCount)));	 //comment
		} else {
			commentCountTextView.setText(super.getString(R.string.detail_comments_count, Util.toCommaForamt(data.mCommentCount))); //comments
		}
		Util.makeBoldText(commentCountTextView);

		TextView dateTextView = (TextView)this.findViewById(R.id.text_date);
		dateTextView.setText(Util.toDisplayDateTime(this, data.mCreateDateTime));
		Util.makeBoldText(dateTextView);

		// Each iframe in the body is replaced by a link to its src value wrapping a play-button
		// image from the app assets. This covers iframes ended by a closing tag or self-closed,
		// with optionally backslash-escaped slashes. The WebView then loads the result as UTF-8
		// HTML with no base URL.
		String result = data.mContent.replaceAll("<iframe.+?src=\\\\?(\\S+).+?(><\\\\?/iframe>|\\\\?/>)", "<a href=$1><img src=\"file:///android_asset/video_play_bt.png\"/></a>");
		webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);

		CommentShareBar commentShareBar = (CommentShareBar)this.findViewById(R.id.comment_share_bar);
		commentShareBar.set(data);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button_small_text:
		{
			// Zoom is applied only when the selection actually changes. Repeated taps on the
			// already selected button do nothing, so the WebView stays at most one step zoomed in.
			if(largeTextButton.isSelected()) {
				largeTextButton.setSelected(false);
				smallTextButton.setSelected(true);
				webView.zoomOut();
			}
		}
		break;
		case R.id.button_large_text:
		{
			if(smallTextButton.isSelected()) {
				largeTextButton.setSelected(true);
				smallTextButton.setSelected(false);
				webView.zoomIn();
			}
		}
		break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after the activity's own teardown, then queued analytics hits
		// are dispatched.
		webView.destroy();
		EasyTracker.getInstance().dispatch();
	}
}
