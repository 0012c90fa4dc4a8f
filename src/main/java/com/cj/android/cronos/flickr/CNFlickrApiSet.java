/*
 * Builds request URLs for Flickr's REST photo search, using a base URL and API key held in static
 * fields shared by every caller. Call setFlickerApiKey before building requests; until then the
 * FLICKR_TEST_API_KEY value is sent. getPhotoSearch writes the base URL, then the key and JSON
 * format flags, the method name, the optional encoded text and tags, the paging values and an
 * optional sort. The FLICKR_ORDER constants are the accepted values for that sort argument.
 */
package com.cj.android.cronos.flickr;

import java.net.URLEncoder;

public class CNFlickrApiSet
{
    /**
     * Sent as api_key whenever mFlickrApiKey is still null.
     */
    public static final String FLICKR_TEST_API_KEY = "YOUR_FLICKR_API_KEY";
    protected static String mFlickrApiUrl = "http://api.flickr.com/services/rest/";
    /**
     * Null until setFlickerApiKey runs; static, so one key serves every request in the process.
     */
    protected static String mFlickrApiKey = null;
    
    public static final String FLICKR_ORDER_RELEVANCE = "relevance";
    public static final String FLICKR_ORDER_DATE_POSTED_DESC = "date-posted-desc";
    public static final String FLICKR_ORDER_DATE_POSTED_ASC = "date-posted-asc";
    public static final String FLICKR_ORDER_DATE_TAKEN_ASC = "date-taken-asc";
    public static final String FLICKR_ORDER_DATE_TAKEN_DESC = "date-taken-desc";
    public static final String FLICKR_ORDER_INTERESTINGNESS_DESC = "interestingness-desc";
    public static final String FLICKR_ORDER_INTERESTINGNESS_ASC = "interestingness-asc";
    
    public static void setFlickerApiKey(String apiKey)
    {
        mFlickrApiKey = apiKey;
    }
    
    /**
     * Must run right after the "?" so api_key is the first query parameter and every later
     * parameter can start with "&".
     */
    private static void appendApiKey(StringBuilder sBuilder)
    {
        if(mFlickrApiKey != null)
        {
            sBuilder.append("api_key=").append(mFlickrApiKey);
        }
        else
        {
            sBuilder.append("api_key=").append(FLICKR_TEST_API_KEY);
        }
        // Asks for a bare JSON body, which CNFlickrDataAsyncTask parses directly with JSONObject.
        sBuilder.append("&format=json&nojsoncallback=1");
    }
    
    private static String getApiUrl()
    {
        return mFlickrApiUrl;
    }
    
    public static String getPhotoSearch(String text, String tags, int perPage, int pageNum)
    {
        return getPhotoSearch(text, tags, perPage, pageNum, null);
    }
    
    /**
     * Example: text "red car", tags null, perPage 20, pageNum 1, sortType null gives
     * base?api_key=KEY&format=json&nojsoncallback=1&method=flickr.photos.search&text=red+car&per_page=20&page=1.
     * Returns null if any step throws, because the exception is only printed.
     */
    public static String getPhotoSearch(String text, String tags, int perPage, int pageNum, String sortType)
    {
        String reqestUrl = null;
        try
        {
            StringBuilder sBuilder = new StringBuilder();
            
            sBuilder.append(getApiUrl()).append("?");
            appendApiKey(sBuilder);
            
            sBuilder.append("&method=").append(CNFlickrMethodName.FlickerPhotoSearch);
            
            // Null or empty text and tags are left out of the URL entirely.
            if(text != null && text.length() > 0)
            {
                sBuilder.append("&text=").append(URLEncoder.encode(text, "UTF-8"));
            }
            
            if(tags != null && tags.length() > 0)
            {
                sBuilder.append("&tags=").append(URLEncoder.encode(tags, "UTF-8"));
            }
            sBuilder.append("&per_page=").append(perPage);
            sBuilder.append("&page=").append(pageNum);
            
            if(sortType != null && sortType.length() > 0)
            {
                // Appended without encoding, so pass one of the FLICKR_ORDER constants.
                sBuilder.append("&sort=").append(sortType);
            }
            
            reqestUrl = sBuilder.toString();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return reqestUrl; 
    }
}
