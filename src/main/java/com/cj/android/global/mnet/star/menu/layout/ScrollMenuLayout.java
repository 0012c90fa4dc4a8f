/*
 * A horizontal LinearLayout that slides its content to the right to open and back to close, using
 * a 500 ms Scroller animation. The open distance comes from an OnSizeCallback that is read after
 * every layout pass. The open or closed state is judged only from the scroller's current X.
 */
package com.cj.android.global.mnet.star.menu.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ScrollMenuLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
	private Context context = null;

	private Scroller scroller = null;
	private int scrollWidth = 0;
	
	public static final int SCROLL_STATE_OPEN = 1;
	public static final int SCROLL_STATE_CLOSE = 2;
	
	public interface OnSizeCallback{
		int getScrollWidth();
	}
	
	private OnSizeCallback sizeCallback = null;
	
	public ScrollMenuLayout(Context context) {
		super(context);
		
		this.context = context;

		initScroller();
	}

	public ScrollMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;

		initScroller();
	}
	
	public void setOnSizeCallback(OnSizeCallback callback){
		sizeCallback = callback;
	}

	private void initScroller() {
		scroller = new Scroller(context);
		
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}
	
	public void scroll() {
		toggleScroll();
	}
	
	@Override
	public void computeScroll() {
		// Called while drawing. Each step applies the scroller's position and schedules another
		// frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(),  scroller.getCurrY());
			postInvalidate();
		}
	}
	
	private void toggleScroll() {
		// A negative X means the layout is open, so it scrolls back by that amount to reach 0. For
		// example, with scrollWidth 300, opening moves X from 0 to -300, and closing from -300
		// adds 300.
		if (scroller.getCurrX() < 0) {
			//close
			scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), (scroller.getCurrX()*-1), 0, 500);
		} else {
			//open
			scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), -(scrollWidth), 0, 500);
		}
		invalidate();
	}

	@Override
	public void onGlobalLayout() {
		// Without a callback, scrollWidth stays 0 and opening moves nothing.
		if(sizeCallback!=null){
			this.scrollWidth = sizeCallback.getScrollWidth();
		}
	}
	
	public int getCurrentState(){
		if(scroller.getCurrX() < 0){
			return SCROLL_STATE_OPEN;
		}
		else{
			return SCROLL_STATE_CLOSE;
		}
	}
}
