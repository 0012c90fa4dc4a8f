package com.cj.android.global.mnet.star.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.util.Util;

/**
 * 기본 리스트 푸터 레이아웃 클래스
 */
public class ListFooter extends LinearLayout implements View.OnClickListener {
	// **************************************************
	//
	// Interface
	//
	// **************************************************
	public interface OnListFooterEventListener {
		/**
		 * Fired on a tap. The footer starts its spinner first and stays disabled until
		 * showLoading(false) or show(false).
		 */
		public abstract void onListFooterClick();
	}
	
	// **************************************************
	//
	// Member variable
	//
	// **************************************************
	private ImageView loadingImage = null;
	private Animation loadingAnimation = null;
	
	private View footerLayout = null;
	private View divider = null;
	
	private OnListFooterEventListener eventListener = null;
	
	// **************************************************
	//
	// Override method
	//
	// **************************************************
	/**
	 * 생성자
	 * 
	 * @param context 컨텍스트
	 */
	public ListFooter(Context context) {
		// Both constructors inflate list_footer into this view before initViews looks up its ids.
		super(context);
		
		// 레이아웃 생성
		LayoutInflater.from(context).inflate(R.layout.list_footer, this, true);
		
		// 뷰 초기화
		initViews();
	};
	
	/**
	 * 생성자
	 * 
	 * @param context 컨텍스트
	 * @param attrs 뷰 속성 정보
	 */
	public ListFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// 레이아웃 생성
		LayoutInflater.from(context).inflate(R.layout.list_footer, this, true);
		
		// 뷰 초기화
		initViews();
	};
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.list_footer_layout:
				// Without a listener, a tap does nothing and no spinner starts.
				if (this.eventListener != null) {
					// Disabling the layout here blocks repeat taps while loading.
					showLoading(true);
					this.eventListener.onListFooterClick();
				}
				break;
		}
	}
	
	// **************************************************
	//
	// Initialize
	//
	// **************************************************
	/**
	 * 뷰 초기화
	 */
	private void initViews() {
		this.loadingAnimation = AnimationUtils.loadAnimation(super.getContext(), R.anim.rotate_loading);
		
		this.loadingImage = (ImageView) findViewById(R.id.list_footer_image_loading);
		// Starts hidden. isLoading treats this visibility as the loading state.
		this.loadingImage.setVisibility(View.GONE);
		
		TextView textView = (TextView) findViewById(R.id.list_footer_text);
		Util.makeBoldText(textView);
		
		this.divider = findViewById(R.id.list_divider);
		this.footerLayout = findViewById(R.id.list_footer_layout);
		this.footerLayout.setOnClickListener(this);
	}
	
	// **************************************************
	//
	// Getter/Setter
	//
	// **************************************************
	/**
	 * setOnListFooterEventListener
	 * 
	 * @param listener the OnListFooterEventListener to set
	 */
	public void setOnListFooterEventListener(OnListFooterEventListener listener) {
		this.eventListener = listener;
	}
	
	/**
	 * 푸터 표시 유무 설정
	 * 
	 * @param show true: 풋터 표시, false: 구분선 표시
	 */
	public void show(boolean show) {
		// The footer and the divider replace each other.
		if (show) {
			this.divider.setVisibility(View.GONE);
			this.footerLayout.setVisibility(View.VISIBLE);
		} else {
			// Hiding the footer also stops the spinner and re-enables the layout, so a later
			// show(true) starts clickable.
			showLoading(false);
			this.divider.setVisibility(View.VISIBLE);
			this.footerLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 구분선 표시 유무 설정
	 * 
	 * @param show true: 구분선 표시, false: 구분선 감춤
	 */
	public void showDivider(boolean show) {
		// Touches only the divider, so the divider and the footer can both end up visible.
		divider.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 푸터 표시중 여부 반환
	 * 
	 * @return true: 풋터 표시 중, false: 풋터 감춤 중
	 */
	public boolean isVisible() {
		// Reports the footer layout, not this view's own visibility.
		return (this.footerLayout.getVisibility() == View.VISIBLE);
	}
	
	/**
	 * 푸터 로딩 표시 중 여부 반환
	 * 
	 * @return true: 로딩 표시 중, false: 로딩 감춤 중
	 */
	public boolean isLoading() {
		return (this.loadingImage.getVisibility() == View.VISIBLE);
	}
	
	/**
	 * 푸터 로딩 표시 유무 설정
	 * 
	 * @param show true: 로딩 표시, false: 로딩 감춤
	 */
	public void showLoading(boolean show) {
		if (show) {
			this.loadingImage.setVisibility(View.VISIBLE);
			this.loadingImage.startAnimation(loadingAnimation);
			this.footerLayout.setEnabled(false);
		} else {
			// Stops the rotation started by showLoading(true).
			this.loadingImage.clearAnimation();
			this.loadingImage.setVisibility(View.GONE);
			this.footerLayout.setEnabled(true);
		}
	}
}
