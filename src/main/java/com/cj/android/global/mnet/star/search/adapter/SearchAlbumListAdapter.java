/*
 * Binds album search results to list rows, one album per row, showing its title, title song,
 * artist names and release date as text plus a cover image. Rows use the view-holder pattern:
 * child views are looked up once when a row is inflated, and a recycled row reuses them. The
 * inflater, the item lookup and the image downloader field are inherited from BaseListAdapter, and
 * the constructor fills that field with a downloader that getItemView then uses for every row.
 */
package com.cj.android.global.mnet.star.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNAlbumDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

public class SearchAlbumListAdapter extends BaseListAdapter
{	
	//==============================================================================================
	// Constructor / Override / Clean-up
	//==============================================================================================
	public SearchAlbumListAdapter( Context context )
	{
		super( context );
		
		// The loading image and the failure image are the same album no-image drawable, so the
		// cover slot shows one placeholder while fetching and after a failed fetch.
		mImageDownloader = new CNImageDownloader( context );
		mImageDownloader.setFailImage( R.drawable.noimge_album_120x120 );
		mImageDownloader.setLoadingImage( R.drawable.noimge_album_120x120 );
	}
	
	//==============================================================================================
	// Abstract / OverrideMethods
	//==============================================================================================
	@Override
	public View getItemView( int position, View convertView, ViewGroup parent )
	{
		ViewHolder viewholder = null;

		// With no row to reuse, inflate a new one, cache its children in a holder and store the
		// holder as the view's tag so a later reuse can skip the findViewById lookups.
		if( convertView == null )
		{
			convertView = mInflater.inflate( R.layout.search_album_list_item, null );

			viewholder = new ViewHolder();

			viewholder.mAlbumImage = (ImageView)convertView.findViewById( R.id.image_album );
			
			viewholder.mTextAlbumTitle = (TextView)convertView.findViewById( R.id.text_album_title );
			viewholder.mTextAlbumTitleSong = (TextView)convertView.findViewById( R.id.text_album_title_song );
			viewholder.mTextAlbumArtist = (TextView)convertView.findViewById( R.id.text_album_artist );
			viewholder.mTextAlbumDate = (TextView)convertView.findViewById( R.id.text_album_date );

			// Bolding is done only at inflate time, because the holder keeps the same TextView for
			// every later reuse of this row.
			Util.makeBoldText( viewholder.mTextAlbumTitle );


			convertView.setTag( viewholder );
		}
		else
		{
			viewholder = (ViewHolder)convertView.getTag();
		}

		// The cast assumes the list holds only CNAlbumDataSet items; any other type throws
		// ClassCastException. A null item skips binding and returns the row unchanged.
		CNAlbumDataSet dataSet = (CNAlbumDataSet)super.getItem( position );

		if( dataSet != null )
		{
			viewholder.mTextAlbumTitle.setText( dataSet.mTitle );
			viewholder.mTextAlbumTitleSong.setText( dataSet.mTitleSong );
			viewholder.mTextAlbumArtist.setText( dataSet.mAritstNames );
			viewholder.mTextAlbumDate.setText( dataSet.mReleaseDate );

			if( mImageDownloader != null )
			{
				// The scale type is set before the download starts, so the cover fills the square
				// slot, cropped around its centre.
				viewholder.mAlbumImage.setScaleType( ScaleType.CENTER_CROP );
				mImageDownloader.download( dataSet.mImageUrl, viewholder.mAlbumImage );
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
		 * Filled once when the row is inflated, then read on every bind through the row's tag.
		 */
		public ImageView mAlbumImage						= null;
		
		public TextView mTextAlbumTitle						= null;
		public TextView mTextAlbumTitleSong					= null;
		public TextView mTextAlbumArtist					= null;
		public TextView mTextAlbumDate						= null;
	}
}
