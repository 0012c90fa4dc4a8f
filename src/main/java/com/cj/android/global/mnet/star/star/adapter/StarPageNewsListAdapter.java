/*
 * Binds news items to list rows showing a title, content text, creation time, comment count and an
 * optional center-cropped thumbnail. Child views are looked up once per inflated row, cached in a
 * ViewHolder kept as the row's tag, and refreshed on each bind. The constructor sets a news
 * placeholder drawable as the downloader's loading and failure image.
 */
package com.cj.android.global.mnet.star.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNNewsDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

public class StarPageNewsListAdapter extends BaseListAdapter {
	
	// holder
	protected class ViewHolder {
		public ImageView mNewsImage = null;
		public TextView mTextNewsTitle = null;
		public TextView mTextNewsContent = null;
		public TextView mTextUpdateTime = null;
		public TextView mTextCommentCount = null;
	}

	
	public StarPageNewsListAdapter(Context context) {
		super(context);
		
		// Replaces the inherited downloader with one that uses the news placeholder drawable for
		// both loading and failure.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_news_144x81);
		mImageDownloader.setLoadingImage(R.drawable.noimge_news_144x81);
	}
	
	
	@Override
    public View getItemView(int position, View itemView, ViewGroup parent) {
		ViewHolder viewHolder = null;
        // Without a recycled row, the layout is inflated and its children are cached in a new
        // holder. With one, the holder stored in its tag is reused.
        if (itemView == null) {
        	itemView = mInflater.inflate(R.layout.star_page_news_list_item, null);
        	viewHolder = new ViewHolder();
        	viewHolder.mNewsImage = (ImageView) itemView.findViewById(R.id.image_news);
        	viewHolder.mTextNewsTitle = (TextView) itemView.findViewById(R.id.text_news_title);
        	viewHolder.mTextNewsContent = (TextView) itemView.findViewById(R.id.text_news_content);
        	viewHolder.mTextUpdateTime = (TextView) itemView.findViewById(R.id.text_news_update_time);
        	viewHolder.mTextCommentCount = (TextView) itemView.findViewById(R.id.text_news_comment_count);
        	// style
        	Util.makeBoldText(viewHolder.mTextNewsTitle);
        	Util.makeBoldText(viewHolder.mTextUpdateTime);
        	Util.makeBoldText(viewHolder.mTextCommentCount);
            // The recycled path depends on this tag being a ViewHolder.
            itemView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) itemView.getTag();
        }
        CNNewsDataSet dataSet = (CNNewsDataSet) super.getItem(position);
        if (dataSet != null) {
        	viewHolder.mTextNewsTitle.setText(dataSet.mTitle);
        	// When mContent is null the content line is cleared rather than left alone, so a
        	// recycled row does not keep the previous item's text.
        	if (dataSet.mContent != null) {
        		viewHolder.mTextNewsContent.setText(dataSet.mContentNoTag);
        	} else {
        		viewHolder.mTextNewsContent.setText("");
        	}
        	viewHolder.mTextUpdateTime.setText(Util.toDisplayDateTime(mContext, dataSet.mCreateDateTime));
        	viewHolder.mTextCommentCount.setText(Util.toCommaForamt(dataSet.mCommentCount));

        	// Thumbnails are center-cropped, and an item with a null or empty image URL hides the
        	// image view.
        	if (dataSet.mImageUrl != null && dataSet.mImageUrl.length() > 0) {
            	if (mImageDownloader != null) {
            		viewHolder.mNewsImage.setVisibility(View.VISIBLE);
            		viewHolder.mNewsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            		mImageDownloader.download(dataSet.mImageUrl, viewHolder.mNewsImage);
            	}
        	} else {
        		viewHolder.mNewsImage.setVisibility(View.GONE);
        	}
        }
		return itemView;
	}
}
