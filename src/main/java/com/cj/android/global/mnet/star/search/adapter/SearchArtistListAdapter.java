/*
 * Binds artist search results to list rows: name, active period, debut date, type and genre as
 * text, plus an artist photo loaded by the image downloader. A new row is inflated only when the
 * list has none to recycle, and its child views are cached in a ViewHolder kept as the row's tag.
 * Each call then writes the item at the given position into those cached views. The layout
 * inflater and the downloader field come from BaseListAdapter, and the constructor sets up the
 * downloader before any row is bound.
 */
package com.cj.android.global.mnet.star.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

public class SearchArtistListAdapter extends BaseListAdapter
{	
	//==============================================================================================
	// Constructor / Override / Clean-up
	//==============================================================================================
	public SearchArtistListAdapter( Context context )
	{
		super( context );
		
		// Both placeholders point to the artist no-image drawable, so the photo slot looks the
		// same while loading and after a failure.
		mImageDownloader = new CNImageDownloader( context );
		mImageDownloader.setFailImage( R.drawable.noimge_artist_120x120 );
		mImageDownloader.setLoadingImage( R.drawable.noimge_artist_120x120 );
	}
	
	//==============================================================================================
	// Abstract / OverrideMethods
	//==============================================================================================
	@Override
	public View getItemView( int position, View convertView, ViewGroup parent )
	{
		ViewHolder viewholder = null;

		// Inflating and the findViewById calls run only for brand-new rows. A recycled row brings
		// its holder back through getTag, so the holder must be set as the tag before the row is
		// returned.
		if( convertView == null )
		{
			convertView = mInflater.inflate( R.layout.search_artist_list_item, null );

			viewholder = new ViewHolder();

			viewholder.mArtistImage = (ImageView)convertView.findViewById( R.id.image_artist );
			
			viewholder.mTextArtistName = (TextView)convertView.findViewById( R.id.text_artist_name );
			viewholder.mTextActivePeriod = (TextView)convertView.findViewById( R.id.text_artist_active_period );
			viewholder.mTextDebut = (TextView)convertView.findViewById( R.id.text_artist_debut );
			viewholder.mTextType = (TextView)convertView.findViewById( R.id.text_artist_type );
			viewholder.mTextGenre = (TextView)convertView.findViewById( R.id.text_artist_genre );
			
			// The name stays bold across recycles because the styled TextView is the one the
			// holder keeps.
			Util.makeBoldText( viewholder.mTextArtistName );
			
			convertView.setTag( viewholder );
		}
		else
		{
			viewholder = (ViewHolder)convertView.getTag();
		}

		// A null item leaves the row as it was. Any item that is not a CNArtistDataSet fails this
		// cast.
		CNArtistDataSet dataSet = (CNArtistDataSet)super.getItem( position );

		if( dataSet != null )
		{
			viewholder.mTextArtistName.setText( dataSet.mName );
			viewholder.mTextActivePeriod.setText( dataSet.mActivePeriod );
			viewholder.mTextDebut.setText( dataSet.mDebutDate );
			viewholder.mTextType.setText( dataSet.mType );
			viewholder.mTextGenre.setText( dataSet.mGenre );

			// Every field is rewritten on each bind, so a recycled row never keeps the previous
			// artist's text when the item is not null.
			if( mImageDownloader != null )
			{
				// CENTER_CROP fills the photo slot and trims whatever falls outside it, whatever
				// the image's aspect ratio.
				viewholder.mArtistImage.setScaleType( ScaleType.CENTER_CROP );
				mImageDownloader.download( dataSet.mImageUrl, viewholder.mArtistImage );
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
		 * Holds the looked-up child views of one row, so a bind costs no view searches.
		 */
		public ImageView mArtistImage						= null;
		
		public TextView mTextArtistName						= null;
		public TextView mTextActivePeriod					= null;
		public TextView mTextDebut							= null;
		public TextView mTextType							= null;
		public TextView mTextGenre							= null;
	}
}
