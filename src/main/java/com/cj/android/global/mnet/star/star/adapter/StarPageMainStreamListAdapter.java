/*
 * Binds a mixed feed of stream items to list rows: music videos, clips, episodes, albums, news,
 * photos, Twitter and Facebook posts. Each title gets a bracketed category label. A row's child
 * views are looked up once, cached in a ViewHolder stored as the row's tag, and refreshed on every
 * bind. Because rows are recycled, each optional widget is explicitly shown or hidden on each
 * bind. Items of type "mv", "clip" or "episode" get a play button whose tag holds the row
 * position. The adapter itself is that button's click listener and reads the position back in
 * onClick to open the video content screen.
 */
package com.cj.android.global.mnet.star.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNStreamDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;

public class StarPageMainStreamListAdapter extends BaseListAdapter implements View.OnClickListener {

	
	// holder
	protected class ViewHolder {
		public ImageView mImageThumb = null;
		public ImageView mImagePlayVideo = null;
		public TextView mTextTitle = null;
		public TextView mTextContent = null;
		public TextView mTextRunningTime = null;
		public TextView mTextDelimRunningTime = null;
		public TextView mTextCreateTime = null;
		public TextView mTextCommentCount = null;
		public TextView mTextDelim = null;
	}
	
	
	public StarPageMainStreamListAdapter(Context context) {
		super(context);
		
		// Replaces the inherited downloader with one that uses the video placeholder drawable as
		// both its loading image and its failure image.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_video_144x81);
		mImageDownloader.setLoadingImage(R.drawable.noimge_video_144x81);
	}
	
	
	@Override
    public View getItemView(int position, View itemView, ViewGroup parent) {
		ViewHolder viewHolder = null;
        // A null itemView means there is no recycled row, so the layout is inflated and its
        // children are looked up once into a new holder. Otherwise the holder saved on the
        // recycled row is reused.
        if (itemView == null) {
        	itemView = mInflater.inflate(R.layout.star_page_main_stream_list_item, null);
        	viewHolder = new ViewHolder();
        	viewHolder.mImageThumb = (ImageView) itemView.findViewById(R.id.image_thumb);
        	viewHolder.mImagePlayVideo = (ImageView) itemView.findViewById(R.id.image_play_video);
        	viewHolder.mTextTitle = (TextView) itemView.findViewById(R.id.text_title);
        	viewHolder.mTextContent = (TextView) itemView.findViewById(R.id.text_content);
        	viewHolder.mTextRunningTime = (TextView) itemView.findViewById(R.id.text_running_time);
        	viewHolder.mTextDelimRunningTime = (TextView) itemView.findViewById(R.id.text_delim_running_time);
        	viewHolder.mTextCreateTime = (TextView) itemView.findViewById(R.id.text_create_time);
        	viewHolder.mTextCommentCount = (TextView) itemView.findViewById(R.id.text_comment_count);
        	viewHolder.mTextDelim = (TextView) itemView.findViewById(R.id.text_delim);
        	
        	// listener
        	viewHolder.mImagePlayVideo.setOnClickListener(this);
        	
        	// style
        	Util.makeBoldText(viewHolder.mTextTitle);
        	Util.makeBoldText(viewHolder.mTextRunningTime);
        	Util.makeBoldText(viewHolder.mTextCreateTime);
        	Util.makeBoldText(viewHolder.mTextCommentCount);
            // The tag must be set before the row is returned, because the recycled path reads it
            // back and casts it to ViewHolder.
            itemView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) itemView.getTag();
        }
        // A null item skips all binding, so the row keeps whatever its previous binding left in
        // it.
        CNStreamDataSet dataSet = (CNStreamDataSet) super.getItem(position);
        if (dataSet != null) {
        	viewHolder.mTextTitle.setText(makeDisplayTitle(dataSet));
        	viewHolder.mTextContent.setText(dataSet.mContent);
        	viewHolder.mTextCreateTime.setText(Util.toDisplayDateTime(mContext, dataSet.mCreateDateTime));
        	
        	// Facebook and Twitter items hide the comment count and its delimiter. Every other
        	// type shows them, and the VISIBLE branch is needed to undo a hide left on a recycled
        	// row.
        	if ("facebook".equals(dataSet.mDataType) || "twitter".equals(dataSet.mDataType)) {
        		viewHolder.mTextDelim.setVisibility(View.GONE);
        		viewHolder.mTextCommentCount.setVisibility(View.GONE);
        	} else {
        		viewHolder.mTextDelim.setVisibility(View.VISIBLE);
        		viewHolder.mTextCommentCount.setVisibility(View.VISIBLE);
        		viewHolder.mTextCommentCount.setText(Util.toCommaForamt(dataSet.mCommentCount));
        	}
        	
        	// Only these three types get the play button. The position tag is rewritten on every
        	// bind so a recycled button points at its current row, and other types get a null tag
        	// so onClick ignores them.
        	if ("mv".equals(dataSet.mDataType) || "clip".equals(dataSet.mDataType)
    				|| "episode".equals(dataSet.mDataType)) {
    			viewHolder.mImagePlayVideo.setVisibility(View.VISIBLE);
    			viewHolder.mImagePlayVideo.setTag(new Integer(position));
    		} else {
    			viewHolder.mImagePlayVideo.setVisibility(View.GONE);
    			viewHolder.mImagePlayVideo.setTag(null);
    		}

        	// A null or empty running time hides both the value and the delimiter shown before it.
        	if (dataSet.mRunningTime != null && dataSet.mRunningTime.length() > 0) {
        		viewHolder.mTextRunningTime.setText(dataSet.mRunningTime);
        		viewHolder.mTextRunningTime.setVisibility(View.VISIBLE);
        		viewHolder.mTextDelimRunningTime.setVisibility(View.VISIBLE);
        	} else {
        		viewHolder.mTextRunningTime.setVisibility(View.GONE);
        		viewHolder.mTextDelimRunningTime.setVisibility(View.GONE);
        	}

        	// Thumbnails are scaled to fit inside the view rather than cropped, and rows without
        	// an image URL hide the thumbnail entirely.
        	if (dataSet.mImageUrl != null && dataSet.mImageUrl.length() > 0) {
            	if (mImageDownloader != null) {
            		viewHolder.mImageThumb.setVisibility(View.VISIBLE);
            		viewHolder.mImageThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
            		mImageDownloader.download(dataSet.mImageUrl, viewHolder.mImageThumb);
            	}
        	} else {
        		viewHolder.mImageThumb.setVisibility(View.GONE);
        	}
        }
		return itemView;
	}
	
	
	/**
	 * Maps the data type to a string resource and prefixes it in brackets. For example, type "mv"
	 * with title "Foo" yields "[" + the mv string + "] Foo". The literal is compared first, so a
	 * null type is safe.
	 */
	private String makeDisplayTitle(CNStreamDataSet dataSet) {
		int catTypeResId = -1;
		if ("mv".equals(dataSet.mDataType)) {
			catTypeResId = R.string.mv;
		} else if ("episode".equals(dataSet.mDataType)) {
			catTypeResId = R.string.program;
		} else if ("clip".equals(dataSet.mDataType)) {
			catTypeResId = R.string.clip;
		} else if ("album".equals(dataSet.mDataType)) {
			catTypeResId = R.string.album;
		} else if ("news".equals(dataSet.mDataType)) {
			catTypeResId = R.string.news;
		} else if ("photo".equals(dataSet.mDataType)) {
			catTypeResId = R.string.photo;
		} else if ("twitter".equals(dataSet.mDataType)) {
			catTypeResId = R.string.twitter;
		} else if ("facebook".equals(dataSet.mDataType)) {
			catTypeResId = R.string.facebook;
		}
		// Unmapped or null types keep -1 and fail the > 0 test, since resource ids are positive,
		// so the bare title is returned.
		return catTypeResId > 0 ? "[" + mContext.getString(catTypeResId) + "] " + dataSet.mTitle : dataSet.mTitle;
	}
	

	@Override
	public void onClick(View v) {
		// One adapter instance listens to every row's play button, so the view id selects the
		// action and the tag set in getItemView supplies the position.
		switch (v.getId()) {
			case R.id.image_play_video:
				Integer objInt = (Integer) v.getTag();
				// A null tag comes from a non-video row. Otherwise the Integer is unboxed to look
				// up the item at that position.
				if (objInt != null) {
					CNStreamDataSet dataSet = (CNStreamDataSet) getItem(objInt);
					if (dataSet != null) {
						// The item's data type, id and title go to the content screen, so a clip
						// opens as a clip and an episode as an episode.
						NavigationUtil.gotoVideoContentActivity(mContext, dataSet.mDataType, dataSet.mId, dataSet.mTitle, true);
					}
				}
				break;
			default:
				break;
		}
	}
}
