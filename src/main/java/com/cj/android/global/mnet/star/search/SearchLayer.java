/*
 * Contract that lets SearchActivity drive grid and list result layers alike; the TYPE values 0 to
 * 4 follow its tab order and decide each layer's adapter and request URL.
 */
package com.cj.android.global.mnet.star.search;

import android.content.res.Configuration;

public interface SearchLayer {
	
	public final static int TYPE_STAR = 0;
	public final static int TYPE_VIDEO = 1;
	public final static int TYPE_ALBUM = 2;
	public final static int TYPE_NEWS = 3;
	public final static int TYPE_PHOTO = 4;
	
	public void setType( int type );
	public void onConfigurationChanged( Configuration newConfig );
	public void request(String text);
	public void show( boolean visible );
	public void showMessage( int resId );
	public void hideMessage();
}
