/*
 * News photo entry that adds a link URL and a separate mobile link URL.
 */
package com.cj.android.cronos.kpop.photo.dataset;

public class PhotoENewsDataSet extends PhotoBaseDataSet {

	public String mLinkUrl = null;
	public String mLinkUrlMobile = null;
	
}
