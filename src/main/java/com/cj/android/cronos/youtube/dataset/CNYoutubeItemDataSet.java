/*
 * Gives typed read access to one video entry of a search response. Plain fields are read by key
 * through the inherited getString, getInt and getDouble helpers. Nested objects are exposed
 * through four inner wrappers, Thumbnail, Player, Content and AccessControl, each holding one
 * child JSON object and reading its string fields with optString. Every accessor reads the JSON
 * again on each call, and no parsed value is cached.
 */
package com.cj.android.cronos.youtube.dataset;

import com.cj.android.cronos.common.dataset.CNJsonDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * Youtube Item Data Set
 *
 */
public class CNYoutubeItemDataSet extends CNJsonDataSet {

    //========================================================================== 
    //= CONSTRUCTOR
    //==========================================================================
    /**
     * Get Entry Data Set Constructor 
     * 
     * @param jsonObject
     */
    public CNYoutubeItemDataSet(JSONObject jsonObject)
    {
        // Passes the entry object to the common parent, whose mJsonObject field the accessors
        // below read.
        super(jsonObject);
    }

    //========================================================================== 
    //= Public Methods
    //==========================================================================
    
    
    public String getID()
    {
        // Each string accessor passes the literal JSON key to the inherited getString, so a
        // renamed key only needs this string changed.
        return getString("id");
    }
    
    public String getUploaded()
    {
        return getString("uploaded");
    }
    
    public String getupdated()
    {
        return getString("updated");
    }
    
    public String getUploader()
    {
        return getString("uploader");
    }
    
    public String getTitle()
    {
        return getString("title");
    }
    
    public String getDescription()
    {
        return getString("description");
    }
    
    /**
     * Numeric fields go through the inherited getInt, and their missing-key behavior is whatever
     * that helper defines.
     */
    public int getDuration()
    {
        return getInt("duration");
    }
    
    public String getAspectRatio()
    {
        return getString("aspectRatio");
    }
    
    public int getLinkCount()
    {
        return getInt("linkCount");
    }
    
    /**
     * The rating is read as a double through the inherited getDouble, unlike the integer counts
     * around it.
     */
    public double getRating()
    {
        return getDouble("rating");
    }
    
    public int getRatingCount()
    {
        return getInt("ratingCount");
    }
    
    public int getViewCount()
    {
        return getInt("viewCount");
    }
    
    public int getFavoriteCount()
    {
        return getInt("favoriteCount");
    }
    
    public int getCommentCount()
    {
        return getInt("commentCount");
    }
    
    /**
     * Returns null when "tags" is absent or not an array, and an empty list for an empty array.
     */
    public ArrayList<String> getTags()
    {
        ArrayList<String> tagList = null;
        JSONArray array = mJsonObject.optJSONArray("tags");
        if(array != null)
        {
            int count = array.length();
            tagList = new ArrayList<String>(count);
            for(int i=0 ; i<count ; i++)
            {
                try
                {
                    // An element that getString cannot read is skipped silently, so the list can
                    // be shorter than the JSON array.
                    tagList.add(array.getString(i));
                }
                catch(Exception e){}
            }
        }
        return tagList;
    }
    
    /**
     * Builds a new wrapper on every call, even when "thumbnail" is missing; the wrapper's getters
     * then return null.
     */
    public Thumbnail getThumbnail()
    {
        return mJsonObject!=null?new Thumbnail(mJsonObject.optJSONObject("thumbnail")):null;
    }
    
    public Player getPlayer()
    {
        return mJsonObject!=null?new Player(mJsonObject.optJSONObject("player")):null;
    }
    
    public Content getContent()
    {
        return mJsonObject!=null?new Content(mJsonObject.optJSONObject("content")):null;
    }
    
    public AccessControl getAccessControl()
    {
        return mJsonObject!=null?new AccessControl(mJsonObject.optJSONObject("accessControl")):null;
    }
    
    /**
     * A non-static inner class, so each instance also keeps a reference to the entry that created
     * it.
     */
    public class Thumbnail
    {
        private JSONObject thumbnailData = null;
        
        public Thumbnail(JSONObject data){
            
            thumbnailData = data;
        }
        
        public String getSqDefault()
        {
            // optString gives an empty string for a missing key, so null here means only that the
            // whole thumbnail object was absent.
            return thumbnailData != null?thumbnailData.optString("sqDefault"):null;
        }
        
        public String getHqDefault()
        {
            return thumbnailData != null?thumbnailData.optString("hqDefault"):null;
        }
    }
    
    public class Player
    {
        private JSONObject playerData = null;
        
        public Player(JSONObject data){
            
            playerData = data;
        }
        
        public String getDefault()
        {
            // Like the other wrappers, this returns an empty string for a missing key and null
            // only when "player" itself was absent.
            return playerData != null?playerData.optString("default"):null;
        }
        
        public String getMobile()
        {
            return playerData != null?playerData.optString("mobile"):null;
        }
    }
    
    /**
     * The getters read the literal keys "1", "5" and "6" of the "content" object, and their names
     * mirror those keys.
     */
    public class Content
    {
        private JSONObject contentData = null;
        
        public Content(JSONObject data){
            
            contentData = data;
        }
        
        public String get1()
        {
            return contentData != null?contentData.optString("1"):null;
        }
        
        public String get5()
        {
            return contentData != null?contentData.optString("5"):null;
        }
        
        public String get6()
        {
            return contentData != null?contentData.optString("6"):null;
        }
    }
    
    /**
     * Each getter returns the raw string stored under its key in "accessControl", without parsing
     * or checking the value.
     */
    public class AccessControl
    {
        private JSONObject accessControlData = null;
        
        public AccessControl(JSONObject data){
            
            accessControlData = data;
        }
        
        public String getSyndicate()
        {
            return accessControlData != null?accessControlData.optString("syndicate"):null;
        }
        
        public String getCommentVote()
        {
            return accessControlData != null?accessControlData.optString("commentVote"):null;
        }
        
        public String getRate()
        {
            return accessControlData != null?accessControlData.optString("rate"):null;
        }
        
        public String getList()
        {
            return accessControlData != null?accessControlData.optString("list"):null;
        }
        
        public String getComment()
        {
            return accessControlData != null?accessControlData.optString("comment"):null;
        }
        
        public String getEmbed()
        {
            return accessControlData != null?accessControlData.optString("embed"):null;
        }
        
        public String getVideoRespond()
        {
            return accessControlData != null?accessControlData.optString("videoRespond"):null;
        }
    }

}
