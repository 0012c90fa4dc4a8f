package com.cj.android.cronos.common.ui.pulltorefreshlistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cj.android.cronos.utils.CNDensityScaleUtil;

/**
 * Pull-to-refresh header with two stacked children: extraHeader takes any pull beyond
 * distanceMaxValue, and headerContainer holds the arrow or spinner plus the message. Modes go
 * DONE, PULLING, RELEASE, REFRESHING, then back to DONE. Adapted from the labelchannel header of
 * the same name to the API the app calls: images are given as resource ids, onRefreshHeader takes
 * no Context, the listener method is onPullRefreshRequest, and isRefreshMode exposes the state.
 * The list (CNPullToRefreshListView) or a subclass (CNPullRefreshGridHeader) feeds it the drags.
 */
public class CNPullRefreshHeader extends LinearLayout
{
	public static interface OnCNPullRefreshHeaderListener {
		void onPullRefreshRequest();
	} //Pull Refresh Header Listener

	public static final int PULL_MODE_DONE = 0x01;
	public static final int PULL_MODE_PULLING = 0x02;
	public static final int PULL_MODE_RELEASE = 0x03;
	public static final int PULL_MODE_REFRESHING = 0x04;
	
	private int distanceMaxValue = 80;
	private LinearLayout extraHeader = null; 
	private RelativeLayout headerContainer = null;
	private ProgressBar progressBar = null;
	private ImageView arrowImage = null;
	private TextView messageView = null;
	private Drawable progressDrawable = null;
	private int arrowImageResId = 0;
	
	private int pullMode = PULL_MODE_DONE;
	
	private RotateAnimation pullArrowAnimation;
	private RotateAnimation releaseArrowAnimation;
	private OnCNPullRefreshHeaderListener onRefreshListener  = null;
	
	private String pullMessage = "Pull to refresh...";
	private String releaseMessage = "Release to refresh...";
	private String loadingMessage = "Loading...";
	
	public CNPullRefreshHeader(Context context)
	{
		super(context);
		init(context);
	}

	public CNPullRefreshHeader(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	
	private void init(Context context)
	{
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER);
		// Replaces the field default of 80 with 54dp.
		distanceMaxValue = CNDensityScaleUtil.dipToPixel(context, 54);
		
		// Flips the arrow 180 degrees about its centre. setFillAfter keeps it flipped after the
		// 250ms run; pullArrowAnimation turns it back.
		releaseArrowAnimation = new RotateAnimation(0, -180,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		releaseArrowAnimation.setInterpolator(new LinearInterpolator());
		releaseArrowAnimation.setDuration(250);
		releaseArrowAnimation.setFillAfter(true);
		
		pullArrowAnimation = new RotateAnimation(-180, 0,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		pullArrowAnimation.setInterpolator(new LinearInterpolator());
		pullArrowAnimation.setDuration(250);
		pullArrowAnimation.setFillAfter(true);
		
		//Extra Header(adjust height)
		this.extraHeader = new LinearLayout(context);
		// Starts at zero height and GONE. It only grows once the pull passes distanceMaxValue.
		ViewGroup.LayoutParams eparam = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				0);
		
		this.extraHeader.setLayoutParams(eparam);
		this.extraHeader.setVisibility(View.GONE);
		super.addView(this.extraHeader);
		
		//Main Header Container
		this.headerContainer = new RelativeLayout(context);
		LayoutParams hparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				CNDensityScaleUtil.dipToPixel(context, 54));
		hparam.gravity = Gravity.CENTER;
		
		this.headerContainer.setLayoutParams(hparam);
		this.headerContainer.setPadding(20, 0, 20, 0);
		super.addView(this.headerContainer);
		
		//Header Item Layout
		RelativeLayout itemLayout = new RelativeLayout(context);
		// itemLayout is placed LEFT_OF id 0x1234, the messageView id set below. Both ids must stay
		// in step.
		itemLayout.setId(0x4321);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				CNDensityScaleUtil.dipToPixel(context, 54), CNDensityScaleUtil.dipToPixel(context, 54));
		lp.addRule(RelativeLayout.LEFT_OF, 0x1234);
		itemLayout.setLayoutParams(lp);
		
		//ProgressBar
		progressBar = new ProgressBar(context);
		
		RelativeLayout.LayoutParams rlparam = new RelativeLayout.LayoutParams(45, 45);
		rlparam.addRule(RelativeLayout.LEFT_OF);
		rlparam.addRule(RelativeLayout.CENTER_VERTICAL);
		this.progressBar.setLayoutParams(rlparam);
		this.progressBar.setVisibility(View.GONE);
		this.progressBar.setIndeterminate(true);
		itemLayout.addView(this.progressBar);
		
		arrowImage = new ImageView(context);
		RelativeLayout.LayoutParams aparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		aparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		aparam.addRule(RelativeLayout.CENTER_VERTICAL);
		
		this.arrowImage.setLayoutParams(aparam);
		this.arrowImage.setPadding(15, 0, 15, 0);
		this.arrowImage.setVisibility(View.GONE);
		itemLayout.addView(this.arrowImage);
		
		this.headerContainer.addView(itemLayout);
		
		//Text View
		this.messageView = new TextView(context);
		this.messageView.setId(0x1234);
		
		RelativeLayout.LayoutParams tparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tparam.addRule(RelativeLayout.CENTER_VERTICAL);
		tparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		messageView.setLayoutParams(tparam);
		messageView.setSingleLine(true);
		messageView.setEllipsize(TextUtils.TruncateAt.END);
		
		this.headerContainer.addView(this.messageView);
	}
	
	
	/**
	 * Below the threshold, the container height follows the pull and the mode is PULLING. At or
	 * above it, the container is capped and extraHeader takes the rest, e.g. threshold 54,
	 * distance 80 gives 54 + 26. A pull of zero or less resets to DONE. While REFRESHING, the
	 * distance is ignored.
	 */
	public void setHeaderResize(float distance)
	{
		int nDistance = (int)distance;

		if(pullMode == PULL_MODE_REFRESHING)
		{
			showProgress();
		}
		else
		{		
			if(nDistance > 0)
			{
				showArrow();
				LayoutParams param = null;
				
				if(distanceMaxValue > nDistance)
				{
					if(this.extraHeader != null)
					{
						if(this.extraHeader.getVisibility() == View.VISIBLE)
							this.extraHeader.setVisibility(View.GONE);
					}
					
					param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, nDistance);
					
					// Starts the animation only on a mode change, so repeated move events don't
					// restart it.
					if(pullMode != PULL_MODE_PULLING)
					{
						this.arrowImage.clearAnimation();
						this.arrowImage.startAnimation(pullArrowAnimation);
					}
					
					pullMode = PULL_MODE_PULLING;
					this.messageView.setText(this.pullMessage);
				}
				else
				{
					param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							distanceMaxValue);
					
					// Uses the untruncated float, e.g. 80.7 - 54 gives a height of 26.
					LayoutParams eparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									(int)(distance-distanceMaxValue));
					
					this.extraHeader.setVisibility(View.VISIBLE);
					this.extraHeader.setLayoutParams(eparam);
					if(pullMode != PULL_MODE_RELEASE)
					{
						this.arrowImage.clearAnimation();
						this.arrowImage.startAnimation(releaseArrowAnimation);
					}
					
					pullMode = PULL_MODE_RELEASE;
					this.messageView.setText(releaseMessage);
				}
				
				if(this.headerContainer.getVisibility() != View.VISIBLE)
					this.headerContainer.setVisibility(View.VISIBLE);
				
				headerContainer.setLayoutParams(param);
			}
			else
			{			
				onRefreshComplete();
			}
		}
	}
	
	private void showArrow()
	{
		this.arrowImage.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * clearAnimation drops the fill-after rotation. The arrow drawable is then set again, so the
	 * arrow is upright when it next shows.
	 */
	private void showProgress()
	{
		pullMode = PULL_MODE_REFRESHING;
		this.arrowImage.clearAnimation();
		
		if (this.arrowImageResId != 0) this.arrowImage.setImageResource(this.arrowImageResId);
		
		this.arrowImage.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Refresh starts only from RELEASE when the laid-out container height has reached the
	 * threshold. Every other case collapses the header.
	 */
	public void onRefreshHeader()
	{
		if (pullMode == PULL_MODE_REFRESHING)
		{
			showProgress();
		}
		else if(pullMode == PULL_MODE_RELEASE)
		{
			if(this.headerContainer.getHeight() >= distanceMaxValue)
			{
				if(this.extraHeader.getVisibility() == View.VISIBLE)
					this.extraHeader.setVisibility(View.GONE);
				
				this.showProgress();
				
				this.headerContainer.setVisibility(View.VISIBLE);
				
				this.messageView.setText(this.loadingMessage);
				
				// Fires once per release; later calls while REFRESHING only redraw the spinner.
				if(onRefreshListener != null)
					onRefreshListener.onPullRefreshRequest();
			}
			else
			{
				onRefreshComplete();
			}
		}
		else
		{
			onRefreshComplete();
		}
	}
	
	public void setOnPullRefreshHeaderListener(OnCNPullRefreshHeaderListener listener)
	{
		this.onRefreshListener = listener;
	}
	
	/**
	 * Hides every child, which collapses the header. The caller must call this when loading ends,
	 * or the header stays in REFRESHING.
	 */
	public void onRefreshComplete()
	{
		// The grid subclass calls this from its constructor, so every view must exist by then.
		pullMode = PULL_MODE_DONE;
		this.arrowImage.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.GONE);
		this.extraHeader.setVisibility(View.GONE);
		this.headerContainer.setVisibility(View.GONE);
		this.messageView.setText("");
	}
	
	/**
	 * True from the moment a release starts the refresh (already inside onPullRefreshRequest)
	 * until onRefreshComplete.
	 */
	public boolean isRefreshMode()
	{
		return pullMode == PULL_MODE_REFRESHING;
	}
	
	/**
	 * Spinner drawable from a resource, drawn at width x height dip, e.g. (R.drawable.loading_s,
	 * 22, 22).
	 */
	public void setProgressInterminateImage(int drawableResId, int width, int height)
	{
		if (drawableResId != 0)
		{
			this.progressDrawable = getResources().getDrawable(drawableResId);
			this.progressBar.setIndeterminateDrawable(this.progressDrawable);
		}
		
		if (width > 0 && height > 0)
		{
			ViewGroup.LayoutParams lp = this.progressBar.getLayoutParams();
			lp.width = CNDensityScaleUtil.dipToPixel(getContext(), width);
			lp.height = CNDensityScaleUtil.dipToPixel(getContext(), height);
			this.progressBar.setLayoutParams(lp);
		}
	}
	
	public void setPullArrowImage(int drawableResId)
	{
		this.arrowImageResId = drawableResId;
		this.arrowImage.setImageResource(drawableResId);
	}
}
