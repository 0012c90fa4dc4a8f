/*
 * A ListView that adds a CNPullRefreshHeader as its first header view and drives it from its own
 * touch events. Move events resize the header only while the caller-set firstItemVisible flag is
 * true and the finger is below its start point. Lift, cancel and outside events pass control to
 * the header's release logic. onTouch always returns false, so the list still scrolls on every
 * event.
 */
package com.cj.android.cronos.labelchannel.ui.pullrefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class CNPullToRefreshListView extends ListView implements View.OnTouchListener
{
	private Context context = null;
	private CNPullRefreshHeader header = null;
	private float touchStartY = 0;
	/**
	 * Only setFirstItemVisible changes this, so the header never resizes until the caller sets it
	 * to true.
	 */
	private boolean firstItemVisible = false;
	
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
		this.context = context;
		
		header = new CNPullRefreshHeader(context);
		// Added during construction, so the header is in place before any adapter is set.
		this.addHeaderView(header);
		this.setOnTouchListener(this);
	}

	/**
	 * resize the header, when touchMove is called.
	 * @param distance
	 */
	public void setHeaderResize(float distance)
	{
		header.setHeaderResize(distance);
	}

	//header refresh when PULL_MODE_RELEASE
	public void onRefreshHeader()
	{
	    // Goes through a visibility check that the touch handler's own lift path does not use.
	    if(context != null && this.header.getVisibility() == View.VISIBLE)
	    	this.header.onRefreshHeader(context);
	}
	
	//header refresh finished.
	public void onRefreshComplete()
	{
		this.header.onRefreshComplete();
	}
	
	public void setOnPullRefreshHeaderListener(CNPullRefreshHeader.OnCNPullRefreshHeaderListener listener)
	{
	    this.header.setOnPullRefreshHeaderListener(listener);
	}

	public boolean isFirstItemVisible()
	{
		return firstItemVisible;
	}

	public void setFirstItemVisible(boolean isFirstItemVisible)
	{
		this.firstItemVisible = isFirstItemVisible;
	}

	/**
	 * Example: a press at y=100 and a move to y=160 with the first item visible resize the header
	 * to 60. While the item is hidden, each move resets the start point, so the distance counts
	 * from the last move before the item appeared.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent ev)
	{
		int action = ev.getAction();
		
		switch(action)
		{
			case MotionEvent.ACTION_DOWN:
				this.touchStartY = ev.getY();
				break;
				
			case MotionEvent.ACTION_MOVE:
				float moveY = ev.getY();
				
				// The distance is measured from the ACTION_DOWN point, or from the last move while the
				// first item was hidden. Only downward drags with the first item showing resize the header.
				if(!firstItemVisible)
					touchStartY = moveY;
				if(moveY - touchStartY > 0 && firstItemVisible)
				{
					header.setHeaderResize(moveY - touchStartY);
				}
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				touchStartY = 0;
				// Calls the header directly, which either starts a refresh or collapses it.
				header.onRefreshHeader(context);
				break;
		}
		
		// Returning false leaves each event to the ListView's normal scrolling.
		return false;
	}

	public void setPullArrowImageDrawable(Drawable d)
	{
		if(this.header != null && d != null)
			this.header.setPullArrowImgDrawable(d);
	}
	
	public void setProgressInterminateImageDrawable(Drawable d)
	{
		if(this.header != null && d != null)
			this.header.setProgressInterminateImageDrawable(d);
	}
	
	public void setDistanceMaxValue(int value)
	{
		// Ignores zero and negative values, and the header keeps its current threshold.
		if(this.header != null && value > 0)
			this.header.setDistanceMaxValue(value);
	}
}
