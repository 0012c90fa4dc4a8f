package com.cj.android.cronos.common.ui.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView whose first header view is the pull header. Adapted from the labelchannel list of the
 * same name: it reads drags in onTouchEvent, so a touch or scroll listener set by the caller
 * does not replace it, and it finds the top of the list itself (the header row is the first
 * visible row) instead of waiting for setFirstItemVisible.
 */
public class CNPullToRefreshListView extends ListView
{
	private CNPullRefreshHeader header = null;
	/**
	 * Y of the touch where the drag began at the top of the list; -1 while not at the top.
	 */
	private float touchStartY = -1;
	
	public CNPullToRefreshListView(Context context)
	{
		super(context);
		init(context);
	}

	public CNPullToRefreshListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public CNPullToRefreshListView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context)
	{
		header = new CNPullRefreshHeader(context);
		// Starts collapsed.
		header.onRefreshComplete();
		// Runs in the constructor, so the header is added before any adapter is set. Not
		// selectable, so clicks on it reach no item listener.
		this.addHeaderView(header, null, false);
	}

	/**
	 * The header row is showing with nothing scrolled past it.
	 */
	private boolean isAtListTop()
	{
		if (getFirstVisiblePosition() != 0)
			return false;
		
		return getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop();
	}

	//header refresh finished.
	public void onRefreshComplete()
	{
		this.header.onRefreshComplete();
	}
	
	public boolean isRefreshMode()
	{
		return this.header.isRefreshMode();
	}
	
	public void setOnPullRefreshHeaderListener(CNPullRefreshHeader.OnCNPullRefreshHeaderListener listener)
	{
	    this.header.setOnPullRefreshHeaderListener(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Pointer-indexed multi-touch actions match no case below and are ignored.
		int action = ev.getAction();
		
		switch(action)
		{
			case MotionEvent.ACTION_DOWN:
				this.touchStartY = isAtListTop() ? ev.getY() : -1;
				break;
				
			case MotionEvent.ACTION_MOVE:
				float moveY = ev.getY();
				
				// A drag that scrolls the list back to the top starts measuring from there.
				if(touchStartY < 0 && isAtListTop())
					touchStartY = moveY;
				
				// Only downward drags with the first item showing resize the header.
				if(touchStartY >= 0 && moveY - touchStartY > 0 && isAtListTop())
				{
					header.setHeaderResize(moveY - touchStartY);
				}
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				touchStartY = -1;
				// Lets the header decide between starting a refresh and collapsing.
				header.onRefreshHeader();
				break;
		}
		
		// ListView still gets every event, so normal scrolling still happens.
		return super.onTouchEvent(ev);
	}

	public void setPullArrowImage(int drawableResId)
	{
		if(this.header != null && drawableResId != 0)
			this.header.setPullArrowImage(drawableResId);
	}
	
	public void setProgressInterminateImage(int drawableResId, int width, int height)
	{
		if(this.header != null && drawableResId != 0)
			this.header.setProgressInterminateImage(drawableResId, width, height);
	}
	
	public void setHeaderBackgroundColorResource(int colorResId)
	{
		if(this.header != null)
			this.header.setBackgroundResource(colorResId);
	}
}
