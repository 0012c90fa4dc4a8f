/*
 * Wraps a ViewPager in a RelativeLayout and keeps an optional page indicator in sync with it. The
 * pager fills the layout above the view with id 1, which setPageControl gives to the indicator,
 * and every page change pushes the selected index to the indicator. setPageControl must be called
 * before setAdapter, which writes the page count to the indicator without a null check.
 */
package com.cj.android.global.mnet.star.main.mwave.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class MwaveViewPager extends RelativeLayout implements View.OnTouchListener {
	private ViewPager viewPager;
	private BaseViewPageControl pageControl;
	
	public MwaveViewPager(Context context) {
		super(context);
		initViews();
	}

	public MwaveViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MwaveViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private final void initViews(){
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// keep the pager above the page control (view id 1)
		params.addRule(RelativeLayout.ABOVE, 1);
		
		viewPager = new ViewPager(getContext());
		viewPager.setLayoutParams(params);
		viewPager.setOnTouchListener(this);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
				// The null check lets the pager run before any indicator is attached.
				if(pageControl != null){
					pageControl.setPageIndex(arg0);
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		addView(viewPager);		
	}
	
	public void setCurrentItem(int item){
		viewPager.setCurrentItem(item);
	}
	
	public ViewPager getViewPager(){
		return this.viewPager;
	}
	
	public void setAdapter(PagerAdapter adapter){
		pageControl.setPageSize(adapter.getCount());
		viewPager.setAdapter(adapter);
		// With zero pages no item is selected and the indicator draws no dots.
		if(adapter.getCount() > 0){
			viewPager.setCurrentItem(0);
		}
	}
	
	public void setPageControl(BaseViewPageControl vp){
		setPageControl(vp, RelativeLayout.ALIGN_PARENT_BOTTOM);
	}
	
	public void setPageControl(BaseViewPageControl vp, int position){
		pageControl = vp;
		
		// The indicator must be a View or this cast throws; its id becomes 1 so the pager's ABOVE
		// rule finds it.
		View inner = (View)vp;
		inner.setId(1);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 10;
		params.bottomMargin = 10;
		// position is a RelativeLayout rule constant such as ALIGN_PARENT_BOTTOM, which is the
		// default used by the one-argument overload.
		params.addRule(position);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		inner.setLayoutParams(params);
		
		super.addView(inner);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Stops the pager's parent from intercepting this gesture, so a scrolling ancestor does
		// not take the swipe; returning false still lets the pager handle the event.
		viewPager.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
