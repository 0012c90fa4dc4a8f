/*
 * Rewrites image URLs so they name a requested size variant, and chooses between two screen-fit
 * sizes from the device's display dimensions. getUrl replaces a size token inside the last path
 * segment, and getENewsUrl inserts one before the extension. The getScreenFit methods pick the
 * size through isLargeScreen, which stores its answer in a static field for the life of the
 * process.
 */
package com.cj.android.cronos.labelchannel;

import android.content.Context;

/**
 * <pre>
 * 스크린 해상도 및 이미지 사이즈에 따라 적당한 URL을 리턴한다.
 * </pre>
 * 
 */

public class CNImageUrlGen {

    public static final String IMAGE_SIZE_266x150 = "266x150";
    public static final String IMAGE_SIZE_172x97  = "172x97";
    public static final String IMAGE_SIZE_150x150 = "150x150";
    public static final String IMAGE_SIZE_97x97   = "97x97";
    public static final String IMAGE_SIZE_800x480 = "800x480";
    public static final String IMAGE_SIZE_1280x768 = "1280x768";

    /**
     * Cached screen class: -1 means not yet measured, 1 means large and 0 means not large. The
     * first isLargeScreen call sets it.
     */
    private static int         largeScreen        = -1;

    /**
     * 이미지 URL을 리턴한다.
     * 
     * @param contentsId
     *            고유번호
     * @param url
     *            원본 이미지 URL
     * @param size
     *            가져오고자하는 이미지 사이즈
     * @return 가져오고자하는 이미지 사이즈의 URL
     */
    public static String getUrl(String contentsId, String url, String size) {
        if (url != null && url.length() > 0 && contentsId != null && contentsId.length() > 0) {
            try {
                // Only URLs that contain contentsId/contentsId are rewritten. Any other URL, or
                // one whose shape fails the index checks below, is returned unchanged.
                if(url.contains(contentsId + "/" + contentsId)) {
                    int ePos = url.lastIndexOf('/');
                    if (ePos > 0) {
                        int suPos = url.indexOf('_', ePos);
                        if (suPos > 0) {
                            // The replaced token runs from the first underscore after the last
                            // slash up to the next underscore or, if there is none, the next dot.
                            // With contentsId 123 and size 800x480, .../123/123_abc.jpg becomes
                            // .../123/123_800x480.jpg, and .../123/123_a_b.jpg becomes
                            // .../123/123_800x480_b.jpg.
                            int euPos = url.indexOf('_', suPos + 1);
                            if (euPos <= 0) {
                                euPos = url.indexOf('.', suPos + 1);
                            }

                            if (euPos > 0) {
                                return url.substring(0, suPos + 1) + size + url.substring(euPos);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return url;
    }
    
    /**
     * 이미지 URL을 리턴한다.
     * 
     * @param url
     *            원본 이미지 URL
     * @param size
     *            가져오고자하는 이미지 사이즈
     * @return 가져오고자하는 이미지 사이즈의 URL
     */
    public static String getENewsUrl(String url, String size) {
        if (url != null && url.length() > 0) {
            try {
                // Inserts _size before the last dot, so img/a.jpg with 800x480 gives
                // img/a_800x480.jpg. Unlike getUrl, a null, empty or dot-less URL yields null
                // instead of the input.
                int ePos = url.lastIndexOf('.');
                if (ePos > 0) {
                    return url.substring(0, ePos) + "_" + size + url.substring(ePos);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }
    
    /**
     * Builds the address by plain concatenation, inserting videoId as given without encoding.
     */
    public static String getYoutubeThumbnail(String videoId) {
    	return "http://img.youtube.com/vi/" + videoId + "/1.jpg";
    }
    
    public static boolean isLargeScreen(Context context) {
    	// Measures only once. Later calls reuse the cached value and ignore the context passed in,
    	// so a change in display size is not picked up.
    	if(largeScreen == -1) {
	    	int width = context.getResources().getDisplayMetrics().widthPixels;
	    	int height = context.getResources().getDisplayMetrics().heightPixels;
	    	
	    	// Tests the longer side regardless of orientation, so 1080x1920 and 1920x1080 both
	    	// count as large while 720x960 does not.
	    	if(height > width) {
	    		largeScreen = (height >= 1000) ? 1 : 0; 
	    	} else {
	    		largeScreen = (width >= 1000) ? 1 : 0;
	    	}
    	}
    	
    	return (largeScreen == 1);
    }
    
    /**
     * Large screens get 1280x768 and others get 800x480, both through getUrl, so a URL that getUrl
     * cannot rewrite is returned as given.
     */
    public static String getScreenFitUrl(String contentsId, Context context, String imgUrl) {
    	if(isLargeScreen(context)) {
    		return getUrl(contentsId, imgUrl, "1280x768");
    	} else {
    		return getUrl(contentsId, imgUrl, "800x480");
    	}
    }
    
    /**
     * Uses the same size choice as getScreenFitUrl but goes through getENewsUrl, so a null or
     * dot-less URL yields null.
     */
    public static String getScreenFitENewsUrl(Context context, String imgUrl) {
    	if(isLargeScreen(context)) {
    		return getENewsUrl(imgUrl, "1280x768");
    	} else {
    		return getENewsUrl(imgUrl, "800x480");
    	}
    }
}
