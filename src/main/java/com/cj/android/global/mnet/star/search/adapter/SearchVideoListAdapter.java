/*
 * Binds video search results to list rows and opens the video screen when a row's play icon is
 * tapped. Each row shows a title, a description, a formatted creation time, the running time, a
 * formatted comment count and a thumbnail fetched by the downloader. The adapter is itself the
 * click listener for every play icon. A listener is attached once per inflated row, and each bind
 * stores the current position in the icon's tag. onClick reads that tag back to find the item, so
 * the same listener serves any row, including recycled ones.
 */
package com.cj.android.global.mnet.star.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;

public class SearchVideoListAdapter extends BaseListAdapter implements OnClickListener
{	
	//==============================================================================================
	// Constructor / Override / Clean-up
	//==============================================================================================
	public SearchVideoListAdapter( Context context )
	{
		super( context );
		
		// The 144x81 video no-image drawable stands in for the thumbnail while it loads and when
		// loading fails.
		mImageDownloader = new CNImageDownloader( context );
		mImageDownloader.setFailImage( R.drawable.noimge_video_144x81 );
		mImageDownloader.setLoadingImage( R.drawable.noimge_video_144x81 );
	}
	
	//==============================================================================================
	// Abstract / OverrideMethods
	//==============================================================================================
	@Override
	public View getItemView( int position, View convertView, ViewGroup parent )
	{
		ViewHolder viewholder = null;

		// Only a new row pays for inflating and findViewById. Recycled rows recover the same
		// holder from their tag.
		if( convertView == null )
		{
			convertView = mInflater.inflate( R.layout.search_video_list_item, null );

			viewholder = new ViewHolder();

			viewholder.mVideoImage = (ImageView)convertView.findViewById( R.id.image_video );
			
			viewholder.mTextVideoTitle = (TextView)convertView.findViewById( R.id.text_video_title );
			viewholder.mTextVideoContent = (TextView)convertView.findViewById( R.id.text_video_content );
			viewholder.mTextUpdateTime = (TextView)convertView.findViewById( R.id.text_video_update_time );
			viewholder.mTextRunningTime = (TextView)convertView.findViewById( R.id.text_video_running_time );
			viewholder.mTextCommentCount = (TextView)convertView.findViewById( R.id.text_video_comment_count );

			viewholder.mImagePlay = (ImageView)convertView.findViewById( R.id.image_play_video );
			// The listener is attached once per inflated row, not per bind. The row's identity
			// lives only in the tag set below, so the listener itself never needs to change.
			viewholder.mImagePlay.setOnClickListener( this );

			// Four labels are bolded at creation and keep that style through every reuse of the
			// row.
			Util.makeBoldText( viewholder.mTextVideoTitle );
			Util.makeBoldText( viewholder.mTextRunningTime );
			Util.makeBoldText( viewholder.mTextUpdateTime );
			Util.makeBoldText( viewholder.mTextCommentCount );

			convertView.setTag( viewholder );
		}
		else
		{
			viewholder = (ViewHolder)convertView.getTag();
		}

		// A null item skips binding entirely, including the position tag, so the play icon keeps
		// its previous tag. The cast requires every item to be a CNVideoDataSet.
		CNVideoDataSet dataSet = (CNVideoDataSet)super.getItem( position );

		if( dataSet != null )
		{
			viewholder.mTextVideoTitle.setText( dataSet.mTitle );
			viewholder.mTextVideoContent.setText( dataSet.mDescription );
			// The creation time is passed through Util.toDisplayDateTime and the comment count
			// through Util.toCommaForamt. The running time is shown exactly as stored.
			viewholder.mTextUpdateTime.setText( Util.toDisplayDateTime( mContext, dataSet.mCreateDateTime ) );
			viewholder.mTextRunningTime.setText( dataSet.mRunningTime );
			viewholder.mTextCommentCount.setText( Util.toCommaForamt( dataSet.mCommentCount ) );
			
			// The tag must be refreshed on every bind: if a row first shown at position 2 is
			// recycled for position 9, the tag becomes 9 and a tap opens item 9.
			viewholder.mImagePlay.setTag( new Integer( position ) );


			if( mImageDownloader != null )
			{
				viewholder.mVideoImage.setScaleType( ScaleType.CENTER_CROP );
				mImageDownloader.download( dataSet.mImageUrl, viewholder.mVideoImage );
			}
		}

		return convertView;
	}

	//==============================================================================================
	// OnClickListener Override Methods
	//==============================================================================================
	@Override
	public void onClick( View v )
	{
		// Only the play icon's id is handled here; a click from any other view falls through the
		// switch and does nothing.
		switch( v.getId() )
		{
		case R.id.image_play_video:
			{
				// The tag is null only if the icon was never bound to an item, and then nothing
				// happens.
				Integer objInt = (Integer)v.getTag();
				
				if( objInt != null )
				{
					// The Integer is auto-unboxed to the position the icon was last bound to.
					CNVideoDataSet dataSet = (CNVideoDataSet)getItem( objInt );
					
					if( dataSet != null )
					{
						// The item's data type, id and title are handed to NavigationUtil to open
						// the video content screen; the final argument is passed as true.
						NavigationUtil.gotoVideoContentActivity( mContext, dataSet.mDataType, dataSet.mId, dataSet.mTitle, true );
					}
				}
			}
			break;
		}
	}
	
	//==============================================================================================
	// Inner Classes
	//==============================================================================================
	protected class ViewHolder
	{
		/**
		 * Cached views for one video row; mImagePlay also carries that row's current position as
		 * its tag.
		 */
		public ImageView mVideoImage						= null;
		
		public TextView mTextVideoTitle						= null;
		public TextView mTextVideoContent					= null;
		public TextView mTextUpdateTime						= null;
		public TextView mTextRunningTime					= null;
		public TextView mTextCommentCount					= null;
		
		public ImageView mImagePlay							= null;
	}
}
