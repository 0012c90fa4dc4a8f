package com.cj.android.cronos.common.ui.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cj.android.cronos.utils.CNDensityScaleUtil;

/**
 * The labelchannel pull-to-refresh header (its modes, arrow, spinner and threshold) with the API
 * the app calls: images are given as resource ids, onRefreshHeader takes no Context, the listener
 * method is onPullRefreshRequest, and isRefreshMode exposes the state. The list
 * (CNPullToRefreshListView) or a subclass (CNPullRefreshGridHeader) feeds it the drags.
 */
public class CNPullRefreshHeader extends com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullRefreshHeader
{
	public static interface OnCNPullRefreshHeaderListener {
		void onPullRefreshRequest();
	} //Pull Refresh Header Listener

	private OnCNPullRefreshHeaderListener listener = null;
	private boolean refreshing = false;

	public CNPullRefreshHeader(Context context)
	{
		super(context);
		init();
	}

	public CNPullRefreshHeader(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		// The base header calls this once per release that starts a refresh.
		super.setOnPullRefreshHeaderListener(new com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullRefreshHeader.OnCNPullRefreshHeaderListener() {
			@Override
			public void onRefresh() {
				refreshing = true;
				if (listener != null)
					listener.onPullRefreshRequest();
			}
		});
	}

	public void onRefreshHeader()
	{
		super.onRefreshHeader(getContext());
	}

	@Override
	public void onRefreshComplete()
	{
		refreshing = false;
		super.onRefreshComplete();
	}

	/**
	 * True from the moment a release starts the refresh (already inside onPullRefreshRequest)
	 * until onRefreshComplete.
	 */
	public boolean isRefreshMode()
	{
		return refreshing;
	}

	public void setOnPullRefreshHeaderListener(OnCNPullRefreshHeaderListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Spinner drawable from a resource, drawn at width x height dip, e.g. (R.drawable.loading_s,
	 * 22, 22).
	 */
	public void setProgressInterminateImage(int drawableResId, int width, int height)
	{
		if (drawableResId != 0)
			super.setProgressInterminateImageDrawable(getResources().getDrawable(drawableResId));

		// The base header keeps its spinner first in the item layout it gives id 0x4321.
		ProgressBar progressBar = (ProgressBar) ((ViewGroup) findViewById(0x4321)).getChildAt(0);
		if (width > 0 && height > 0)
		{
			ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
			lp.width = CNDensityScaleUtil.dipToPixel(getContext(), width);
			lp.height = CNDensityScaleUtil.dipToPixel(getContext(), height);
			progressBar.setLayoutParams(lp);
		}
	}

	public void setPullArrowImage(int drawableResId)
	{
		super.setPullArrowImgDrawable(getResources().getDrawable(drawableResId));
	}
}
