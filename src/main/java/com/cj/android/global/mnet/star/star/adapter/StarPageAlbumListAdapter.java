/*
 * Adapts album items into rows: each row shows the title, artist names, release date, comment
 * count and a cover image from a CNAlbumDataSet. The row views are cached in a ViewHolder stored
 * as the row's tag, so a recycled row only needs its data rebound.
 */
package com.cj.android.global.mnet.star.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNAlbumDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

//=====================================================================================================
//
//  Star 페이지 TAB - Album 리스트 Adapter
//
//=====================================================================================================
public class StarPageAlbumListAdapter extends BaseListAdapter
{
	public StarPageAlbumListAdapter(Context context)
	{
		super(context);

		// One downloader per adapter. The album placeholder is shown both while loading and when a
		// download fails.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_album_100x100);
		mImageDownloader.setLoadingImage(R.drawable.noimge_album_100x100);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;

		// A null convertView means a new row is inflated. Otherwise the holder saved with setTag
		// is reused, which assumes every row comes from this same layout.
		if(convertView == null)
		{
			convertView = mInflater.inflate(R.layout.star_page_album_list_item, null);

			viewHolder = new ViewHolder();
			viewHolder.mImageAlbum            = (ImageView)convertView.findViewById(R.id.image_album);
			viewHolder.mTextAlbumName         = (TextView)convertView.findViewById(R.id.text_album_title);
			viewHolder.mTextAlbumArtist       = (TextView)convertView.findViewById(R.id.text_album_artist);
			viewHolder.mTextAlbumDate         = (TextView)convertView.findViewById(R.id.text_album_date);
			viewHolder.mTextAlbumCommentCount = (TextView)convertView.findViewById(R.id.text_album_comment_count);

			Util.makeBoldText(viewHolder.mTextAlbumName);
			Util.makeBoldText(viewHolder.mTextAlbumDate);
			Util.makeBoldText(viewHolder.mTextAlbumCommentCount);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder)convertView.getTag();

		CNAlbumDataSet  dataSet = (CNAlbumDataSet)super.getItem(position);

		// A null item leaves a recycled row showing whatever it displayed last.
		if(dataSet != null)
		{
			viewHolder.mTextAlbumName.setText(dataSet.mTitle);
			viewHolder.mTextAlbumArtist.setText(dataSet.mAritstNames);
			viewHolder.mTextAlbumDate.setText(dataSet.mReleaseDate);
			
			// The count goes through Util.toCommaForamt for display instead of being set as a raw
			// number.
			viewHolder.mTextAlbumCommentCount.setText(Util.toCommaForamt(dataSet.mCommentCount));

			if(mImageDownloader != null)
			{
				viewHolder.mImageAlbum.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// CENTER_CROP fills the image view, cropping cover art whose shape does not match
				// it.
				mImageDownloader.download(dataSet.mImageUrl, viewHolder.mImageAlbum);
			}
		}
		return convertView;
	}

	protected class ViewHolder
	{
		public ImageView  mImageAlbum            = null;
		public TextView   mTextAlbumName         = null;
		public TextView   mTextAlbumArtist       = null;
		public TextView   mTextAlbumDate         = null;
		public TextView   mTextAlbumCommentCount = null;
	}

}
