/*
 * Binds video items to list rows with a title, description, creation time, optional running time,
 * one count line and a center-cropped thumbnail. Items of type 2 show a view count and open in the
 * YouTube player when the play button is tapped. All other items show a comment count and open the
 * video content screen. Every row's play button carries its row position as a tag, rewritten on
 * every bind. The adapter itself is the shared click listener and reads that tag back in onClick.
 * Child views are cached in a ViewHolder stored as each row's tag.
 */
package com.cj.android.global.mnet.star.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;

public class StarPageVideoListAdapter extends BaseListAdapter implements View.OnClickListener {

	// holder
	protected class ViewHolder {
		public ImageView mVideoImage = null;
		public TextView mTextVideoTitle = null;
		public TextView mTextVideoContent = null;
		public TextView mTextUpdateTime = null;
		public TextView mTextRunningTime = null;
		public TextView mTextDelim = null;
		public TextView mTextCommentCount = null;
		public TextView mTextViewCount = null;
		public ImageView mImagePlay = null;
	}
	
	
	public StarPageVideoListAdapter(Context context) {
		super(context);
		
		// Replaces the inherited downloader with one that uses the video placeholder drawable for
		// both loading and failure.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_video_144x81);
		mImageDownloader.setLoadingImage(R.drawable.noimge_video_144x81);
	}
	
	
	@Override
    public View getItemView(int position, View itemView, ViewGroup parent) {
		ViewHolder viewHolder = null;
        // Inflation, lookups and listener registration happen only for new rows, so each button
        // gets the listener exactly once; recycled rows reuse the tagged holder.
        if (itemView == null) {
        	itemView = mInflater.inflate(R.layout.star_page_video_list_item, null);
        	viewHolder = new ViewHolder();
        	viewHolder.mVideoImage = (ImageView) itemView.findViewById(R.id.image_video);
        	viewHolder.mTextVideoTitle = (TextView) itemView.findViewById(R.id.text_video_title);
        	viewHolder.mTextVideoContent = (TextView) itemView.findViewById(R.id.text_video_content);
        	viewHolder.mTextUpdateTime = (TextView) itemView.findViewById(R.id.text_video_update_time);
        	viewHolder.mTextRunningTime = (TextView) itemView.findViewById(R.id.text_video_running_time);
        	viewHolder.mTextDelim = (TextView) itemView.findViewById(R.id.text_delim);
        	viewHolder.mTextCommentCount = (TextView) itemView.findViewById(R.id.text_video_comment_count);
        	viewHolder.mTextViewCount = (TextView) itemView.findViewById(R.id.text_video_view_count);
        	viewHolder.mImagePlay = (ImageView) itemView.findViewById(R.id.image_play_video);
        	
        	// listener
        	viewHolder.mImagePlay.setOnClickListener(this);
        	
        	// style
        	Util.makeBoldText(viewHolder.mTextVideoTitle);
        	Util.makeBoldText(viewHolder.mTextRunningTime);
        	Util.makeBoldText(viewHolder.mTextUpdateTime);
        	Util.makeBoldText(viewHolder.mTextCommentCount);
            // The recycled path casts this tag back to ViewHolder.
            itemView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) itemView.getTag();
        }
        CNVideoDataSet dataSet = (CNVideoDataSet) super.getItem(position);
        if (dataSet != null) {
        	viewHolder.mTextVideoTitle.setText(dataSet.mTitle);
        	viewHolder.mTextVideoContent.setText(dataSet.mDescription);
        	viewHolder.mTextUpdateTime.setText(Util.toDisplayDateTime(mContext, dataSet.mCreateDateTime));

        	// A null or empty running time hides both the value and its delimiter.
        	if (dataSet.mRunningTime != null && dataSet.mRunningTime.length() > 0) {
        		viewHolder.mTextDelim.setVisibility(View.VISIBLE);
        		viewHolder.mTextRunningTime.setVisibility(View.VISIBLE);
        		viewHolder.mTextRunningTime.setText(dataSet.mRunningTime);
        	} else {
        		viewHolder.mTextDelim.setVisibility(View.GONE);
        		viewHolder.mTextRunningTime.setVisibility(View.GONE);
        	}
        	
        	// Type 2 rows swap the comment count for a view count. The number is passed through
        	// Util.toCommaForamt and fills the star_video_view_count format string. Both branches
        	// set the visibility of both views, because a recycled row may have shown the other
        	// one.
        	if (dataSet.mType == 2) {
        		viewHolder.mTextCommentCount.setVisibility(View.GONE);
        		viewHolder.mTextViewCount.setVisibility(View.VISIBLE);
        		viewHolder.mTextViewCount.setText(mContext.getString(R.string.star_video_view_count, Util.toCommaForamt(dataSet.mViewCount)));
        	} else {
        		viewHolder.mTextViewCount.setVisibility(View.GONE);
        		viewHolder.mTextCommentCount.setVisibility(View.VISIBLE);
        		viewHolder.mTextCommentCount.setText(Util.toCommaForamt(dataSet.mCommentCount));
        	}

        	// Every video row has a play button, so the tag is always set. Rewriting it on each
        	// bind keeps a recycled button pointing at its current item.
        	viewHolder.mImagePlay.setTag(new Integer(position));

        	// image
        	if (mImageDownloader != null) {
        		viewHolder.mVideoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
	        	mImageDownloader.download(dataSet.mImageUrl, viewHolder.mVideoImage);
        	}
        }
		return itemView;
	}


	@Override
	public void onClick(View v) {
		// The view id selects the action, and the Integer tag set in getItemView is unboxed to
		// find the tapped item.
		switch (v.getId()) {
			case R.id.image_play_video:
				Integer objInt = (Integer) v.getTag();
				if (objInt != null) {
					CNVideoDataSet dataSet = (CNVideoDataSet) getItem(objInt);
					if (dataSet != null) {
						// This is the same type test used for the count line. Type 2 goes to the
						// YouTube player with only the id; other types go to the content screen
						// with data type, id, title and true.
						if (dataSet.mType == 2) {
							NavigationUtil.gotoYoutubeVideoPlayer(mContext, dataSet.mId);
						} else {
							NavigationUtil.gotoVideoContentActivity(mContext, dataSet.mDataType, dataSet.mId, dataSet.mTitle, true);
						}
					}
				}
				break;
			default:
				break;
		}
	}
}
