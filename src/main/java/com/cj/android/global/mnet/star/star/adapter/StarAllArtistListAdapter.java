/*
 * Lists artists and splits the rows into sections by the first character of each name. Each
 * setData or addData call rebuilds sectionLabels, a map from list position to label, and sends the
 * same positions and labels to an optional IndexerBar, committing it once at the end. getItemView
 * shows a section header only on rows whose position is in that map. init clears the map and the
 * bar together with the base adapter's data.
 */
package com.cj.android.global.mnet.star.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.IndexerBar;
import com.cj.android.global.mnet.star.common.util.HangulUtil;
import com.cj.android.global.mnet.star.common.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

//=====================================================================================================
//
//  Artist 페이지 - TAB - All 항목 List Adapter
//
//=====================================================================================================
public class StarAllArtistListAdapter extends BaseListAdapter
{
	//____________________________________________________________________
	// Variable
	//
	private HashMap<Integer, String> sectionLabels = null;
	/**
	 * Optional and may be null; every use checks for that. setIndexerBar can set it later, but it
	 * receives sections only on the next rebuild.
	 */
	private IndexerBar               indexerBar    = null;

	public StarAllArtistListAdapter(Context context, IndexerBar indexerBar)
	{
	    super(context);
		
		// The same placeholder image is shown while loading and when a download fails.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
		mImageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);
		
		this.indexerBar = indexerBar;
	}

	public StarAllArtistListAdapter(Context context) 
	{
		this(context, null);
	}
	
	@Override
	public void init() 
	{
		super.init();
		
		if(sectionLabels != null)
			sectionLabels.clear();
		
		if(indexerBar != null)
			indexerBar.clear();
	}
	
	public void setIndexerBar(IndexerBar indexerBar)
	{
	    this.indexerBar = indexerBar;
	}
	
	@Override
	public void setData(ArrayList<CNBaseDataSet> dataSetList) 
	{
		super.setData(dataSetList);
		
		buildSectionIndex();
	}
	
	@Override
	public void addData(ArrayList<CNBaseDataSet> dataSetList)
	{
	    super.addData(dataSetList);
	    
	    buildSectionIndex();
	}
	
	private void buildSectionIndex()
	{
		// With no list or an empty list, the method returns before clearing, so the previous
		// labels stay as they were.
		if(mDataSetList == null)
			return;
		
		int  count = mDataSetList.size();
		if(count <= 0)
			return;

		CNArtistDataSet	 ArtistItem;
		char			 firstChar = 0;
		int				 index;

		if(sectionLabels == null)
			sectionLabels = new HashMap<Integer, String>();
		else
			sectionLabels.clear();
		
		if(indexerBar != null)
		    indexerBar.clear();
		
		// 이름이 있는 첫 항목의 첫 글자
		for(index = 0; index < count; ++index)
		{
			// Null entries, null names and empty names are skipped. index is bumped before the
			// break, so the second loop resumes after the first named item, while the label is
			// stored at index - 1, that item's real position. Example: items null, "Apink", "Bts"
			// give 1 → "A", and the loop stops with index at 2.
			ArtistItem = (CNArtistDataSet)mDataSetList.get(index);
			if(ArtistItem != null && ArtistItem.mName != null)
			{
				if(ArtistItem.mName.length() > 0)
				{
					index++;
					// The upper-cased name is reduced to one char by HangulUtil.getFirstElement,
					// and that char is the section key.
					firstChar = HangulUtil.getFirstElement(ArtistItem.mName.toUpperCase());
					
					sectionLabels.put(index - 1, String.valueOf(firstChar));
					
					if(indexerBar != null)
					    indexerBar.add(index - 1, String.valueOf(firstChar));
					break;
				}
			}
		}
		// 첫 글자가 바뀌는 위치마다 섹션 추가
		for(int subIndex = index; subIndex < count; subIndex++)
		{
			// A label is added only when the key differs from the last named item's key. The list
			// must therefore already be sorted by that key to get one section per key. An unsorted
			// run such as A, B, A produces two A sections.
			ArtistItem = (CNArtistDataSet)mDataSetList.get(subIndex);

			if(ArtistItem == null || ArtistItem.mName == null)
				continue;
			if(ArtistItem.mName.length() <= 0)
				continue;

			char	c = HangulUtil.getFirstElement(ArtistItem.mName.toUpperCase());

			if(firstChar != c)
			{
                firstChar = c;
                sectionLabels.put(subIndex, String.valueOf(firstChar));
                
                if(indexerBar != null)
                    indexerBar.add(subIndex, String.valueOf(firstChar));
			}
		}
        
        // Committed once, after all the adds, so the bar gets the whole set of sections together.
        if(indexerBar != null)
            indexerBar.commit();
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder         viewHolder = null;

		if(convertView == null)
		{
			// Inflated with no parent. The holder caches the three views, so binding a recycled
			// row skips findViewById.
			convertView = mInflater.inflate(R.layout.star_all_artist_list_item, null);

			viewHolder                   = new ViewHolder();
			viewHolder.mSectionBar       = (TextView)convertView.findViewById(R.id.text_section_bar);
			viewHolder.mArtistImage      = (ImageView)convertView.findViewById(R.id.image_artist);
			viewHolder.mArtistName       = (TextView)convertView.findViewById(R.id.text_artist_name);
			
			Util.makeBoldText(viewHolder.mArtistName);
			Util.makeBoldText(viewHolder.mSectionBar);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder)convertView.getTag();

		CNArtistDataSet  dataSet = (CNArtistDataSet)super.getItem(position);

		if(dataSet != null)
		{
			// The else branch matters for recycled rows, which could otherwise keep a header from
			// their previous position.
			String  firstChar = sectionLabels.get(position);

			if(firstChar != null)
			{
				viewHolder.mSectionBar.setVisibility(View.VISIBLE);
				viewHolder.mSectionBar.setText(firstChar);
			}
			else
				viewHolder.mSectionBar.setVisibility(View.GONE);
			
			viewHolder.mArtistName.setText(dataSet.mName);
			if(mImageDownloader != null)
			{
				viewHolder.mArtistImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The image is requested on every bind, with the target view handed to the
				// downloader.
				mImageDownloader.download(dataSet.mImageUrl, viewHolder.mArtistImage);
			}
		}
		return convertView;
	}

	protected class ViewHolder
	{
		public TextView   mSectionBar  = null;
		public ImageView  mArtistImage = null;
		public TextView   mArtistName  = null;
	}

}
