/*
 * Draws a row of dots, one per page, filling the dot at the current index in a highlight colour
 * and the rest dark grey. MwaveViewPager sets the count and index through BaseViewPageControl, and
 * each setter triggers a redraw.
 */
package com.cj.android.global.mnet.star.main.mwave.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewPageControl extends View implements BaseViewPageControl {
	private int pageSize;
	private int pageIndex;
	private Paint normalPaint;
	private Paint selectedPaint;
	
	public ViewPageControl(Context context) {
		super(context);
		initPaints();
	}

	public ViewPageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Fits n dots and n-1 gaps of 10 px: 3 pages give (3+2)*10 = 50 px wide by 10 px high,
		// whatever the parent's specs.
		setMeasuredDimension((pageSize + (pageSize - 1)) * 10, 10);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	private final void initPaints(){
		normalPaint = new Paint();
		normalPaint.setAntiAlias(true);
		normalPaint.setColor(Color.DKGRAY);
		
		selectedPaint = new Paint();
		selectedPaint.setAntiAlias(true);
		selectedPaint.setColor(Color.rgb(255,60,141));
	}
	
	public int getCurrentPageIndex(){
		return this.pageIndex;
	}
	
	public void setPageSize(int size){
		this.pageSize = size;
		// The measured width follows the page count.
		requestLayout();
		invalidate();
	}
	
	public int getPageSize(){
		return this.pageSize;
	}
	
	public void setPageIndex(int idx){
		this.pageIndex = idx;
		// A redraw suffices because the size does not depend on the index.
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		float x = 5;
		float y = 5;
		float r = 5;
		for(int i = 0 ; i < pageSize ; i++){
			if(pageIndex == i){
				canvas.drawCircle(x, y, r, selectedPaint);
			}else{
				canvas.drawCircle(x, y, r, normalPaint);
			}
			// Dots sit 20 px apart with radius 5, so with 3 pages the centres are 5, 25 and 45,
			// and the last edge lands at the measured 50.
			x += 20F;
		}
	}
}
