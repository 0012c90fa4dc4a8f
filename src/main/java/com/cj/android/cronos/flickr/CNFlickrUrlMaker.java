/*
 * Builds the static image URL for one Flickr photo from its farm, server, id and secret, as
 * returned by the CNFlickrPhotoDataSet getters. An optional size letter is added after the secret,
 * and an extension is chosen from the IMAGE_TYPE constants. The IMAGE_OPTION constants are the
 * size letters accepted as sizeOption.
 */
package com.cj.android.cronos.flickr;

public class CNFlickrUrlMaker
{
    public static final String IMAGE_TYPE_GIF = ".gif";
    public static final String IMAGE_TYPE_JPEG = ".jpg";
    public static final String IMAGE_TYPE_PNG = ".png";

    public static final String IMAGE_OPTION_LARGE_SQUARE = "q";
    public static final String IMAGE_OPTION_LARGE_1024 = "b";
    public static final String IMAGE_OPTION_MEDIUM_640 = "z";
    /**
     * An empty option adds no size suffix, because makeImageUrl skips empty options.
     */
    public static final String IMAGE_OPTION_MEDIUM_500 = "";
    public static final String IMAGE_OPTION_MEDIUM_800 = "c";
    public static final String IMAGE_OPTION_ORIGINAL = "o";
    public static final String IMAGE_OPTION_SMALL_SQUALRE = "s";
    public static final String IMAGE_OPTION_SMALL_240 = "m";
    public static final String IMAGE_OPTION_SMALL_320 = "n";
    public static final String IMAGE_OPTION_THUMBNAIL = "t";

    public static String makeImageUrl(int farm, String server, String id, String secret, String sizeOption)
    {
        return makeImageUrl(farm, server, id, secret, sizeOption, null);
    }

    public static String makeImageUrl(int farm, String server, String id, String secret, String sizeOption, String type)
    {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("http://farm").append(farm);
        sBuilder.append(".staticflickr.com/").append(server);
        sBuilder.append("/").append(id);
        sBuilder.append("_").append(secret);
        
        if(sizeOption != null && sizeOption.length() > 0)
        {
            sBuilder.append("_").append(sizeOption);
        }
        
        // Null or unrecognised types fall back to ".jpg". The comparison is exact and includes the
        // dot, so "png" also becomes ".jpg".
        if(type == null)
        {
            sBuilder.append(".jpg");
        }
        else if(IMAGE_TYPE_GIF.equals(type) || IMAGE_TYPE_JPEG.equals(type) || IMAGE_TYPE_PNG.equals(type) )
        {
            sBuilder.append(type);
        }
        else
        {
            sBuilder.append(".jpg");
        }
        
        return sBuilder.toString();
    }
}
