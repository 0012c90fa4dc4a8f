/*
 * Binds news search results to list rows: title, tag-free content text, a display-formatted
 * creation time, a formatted comment count and an optional thumbnail. A row is inflated and its
 * views cached in a ViewHolder only when there is none to recycle. Every bind rewrites the text,
 * then shows or hides the thumbnail depending on whether the item has an image URL. The context,
 * inflater and downloader field are inherited from BaseListAdapter.
 */
package com.cj.android.global.mnet.star.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNNewsDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

public class SearchNewsListAdapter extends BaseListAdapter
{	
	//==============================================================================================
	// Constructor / Override / Clean-up
	//==============================================================================================
	public SearchNewsListAdapter( Context context )
	{
		super( context );
		
		// The wide 144x81 news no-image drawable is the placeholder both while a thumbnail loads
		// and when it fails.
		mImageDownloader = new CNImageDownloader( context );
		mImageDownloader.setFailImage( R.drawable.noimge_news_144x81 );
		mImageDownloader.setLoadingImage( R.drawable.noimge_news_144x81 );
	}
	
	//==============================================================================================
	// Abstract / OverrideMethods
	//==============================================================================================
	@Override
	public View getItemView( int position, View convertView, ViewGroup parent )
	{
		ViewHolder viewholder = null;

		// A null convertView means a fresh row. The holder is built once here and attached as the
		// tag, and the else branch takes it back for reuse.
		if( convertView == null )
		{
			convertView = mInflater.inflate( R.layout.search_news_list_item, null );

			viewholder = new ViewHolder();

			viewholder.mNewsImage = (ImageView)convertView.findViewById( R.id.image_news );
			
			viewholder.mTextNewsTitle = (TextView)convertView.findViewById( R.id.text_news_title );
			viewholder.mTextNewsContent = (TextView)convertView.findViewById( R.id.text_news_content );
			viewholder.mTextUpdateTime = (TextView)convertView.findViewById( R.id.text_news_update_time );
			viewholder.mTextCommentCount = (TextView)convertView.findViewById( R.id.text_news_comment_count );

			// Title and comment count are bolded once, on the views the holder keeps for every
			// later bind.
			Util.makeBoldText( viewholder.mTextNewsTitle );
			Util.makeBoldText( viewholder.mTextCommentCount );

			convertView.setTag( viewholder );
		}
		else
		{
			viewholder = (ViewHolder)convertView.getTag();
		}

		CNNewsDataSet dataSet = (CNNewsDataSet)super.getItem( position );

		if( dataSet != null )
		{
			viewholder.mTextNewsTitle.setText( dataSet.mTitle );
			viewholder.mTextNewsContent.setText( dataSet.mContentNoTag );
			// The raw creation time goes through Util.toDisplayDateTime with the adapter's
			// context, and the count through Util.toCommaForamt, before being shown.
			viewholder.mTextUpdateTime.setText( Util.toDisplayDateTime( mContext, dataSet.mCreateDateTime ) );
			viewholder.mTextCommentCount.setText( Util.toCommaForamt( dataSet.mCommentCount ) );

			// A null or zero-length URL counts as "no image". For example, an item with an empty
			// mImageUrl takes the else branch and the thumbnail is removed from the layout.
			if( dataSet.mImageUrl != null && dataSet.mImageUrl.length() > 0 )
			{
				if( mImageDownloader != null )
				{
					// Visibility is reset to VISIBLE because this row may be a recycled one whose
					// thumbnail an earlier item set to GONE.
					viewholder.mNewsImage.setVisibility( View.VISIBLE );
					viewholder.mNewsImage.setScaleType( ScaleType.CENTER_CROP );
					mImageDownloader.download( dataSet.mImageUrl, viewholder.mNewsImage );
				}
			}
			else
			{
				// GONE, not INVISIBLE, so the thumbnail also gives up its space and the text can
				// take the row's full width.
				viewholder.mNewsImage.setVisibility( View.GONE );
			}
		}

		return convertView;
	}
	
	//==============================================================================================
	// Inner Classes
	//==============================================================================================
	protected class ViewHolder
	{
		/**
		 * Cached child views of one news row, assigned once at inflate time.
		 */
		public ImageView mNewsImage							= null;
		
		public TextView mTextNewsTitle						= null;
		public TextView mTextNewsContent					= null;
		public TextView mTextUpdateTime						= null;
		public TextView mTextCommentCount					= null;
	}
}
