package com.cj.android.global.mnet.star.search.adapter;

import android.content.Context;

import com.cj.android.global.mnet.star.star.adapter.StarPagePhotoGridAdapter;

/**
 * Grid adapter for the photo search results. The cells are the artist photo grid's (one
 * center-cropped ImageView per search_photo_grid_item), so this only reuses that adapter.
 */
public class SearchPhotoGridAdapter extends StarPagePhotoGridAdapter {

	public SearchPhotoGridAdapter(Context context) {
		super(context);
	}
}
