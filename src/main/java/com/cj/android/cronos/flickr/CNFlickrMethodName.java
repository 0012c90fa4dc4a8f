/*
 * Holds the Flickr method name that getPhotoSearch sends in its method parameter.
 */
package com.cj.android.cronos.flickr;

public class CNFlickrMethodName
{
    public static final String FlickerPhotoSearch = "flickr.photos.search";
}
