/*
 * Wraps one photo object from a Flickr JSON response and exposes its fields through typed getters
 * built on CNJsonDataSet's getString and getInt. getFarm, getServer, getID and getSecret supply
 * the arguments for CNFlickrUrlMaker.makeImageUrl. The two overrides return nested objects and
 * arrays as CNFlickrPhotoDataSet instances, so a caller can move from a response object to its
 * list of photos.
 */
package com.cj.android.cronos.flickr.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.common.dataset.CNJsonDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFlickrPhotoDataSet extends CNJsonDataSet
{
    public CNFlickrPhotoDataSet(JSONObject jObject)
    {
        super(jObject);
    }

    public String getID()
    {
        return getString("id");
    }
    
    public String getOwner()
    {
        return getString("owner");
    }

    public String getSecret()
    {
        return getString("secret");
    }

    public String getServer()
    {
        return getString("server");
    }

    public int getFarm()
    {
        return getInt("farm");
    }

    public String getTitle()
    {
        return getString("title");
    }

    public int getPublic()
    {
        return getInt("ispublic");
    }

    public int getFriend()
    {
        return getInt("isfriend");
    }

    public int getFamily()
    {
        return getInt("isfamily");
    }
    
    /**
     * Returns null when this set holds no object. Otherwise it wraps whatever optJSONObject
     * returns, which is null for a missing key or a non-object value.
     */
    @Override
    public CNBaseDataSet getDataSet(String fieldKey)
    {
        CNFlickrPhotoDataSet dataSet = null;
        if(mJsonObject != null)
        {
            dataSet = new CNFlickrPhotoDataSet(mJsonObject.optJSONObject(fieldKey));
        }
        
        return dataSet;
    }

    /**
     * Returns null when this set holds no object, or when the key is missing or not an array. An
     * empty array gives an empty list.
     */
    @Override
    public ArrayList<CNBaseDataSet> getDataSetList(String fieldKey)
    {
        ArrayList<CNBaseDataSet> dataList = null;
        if(mJsonObject != null)
        {
            JSONArray arrayData = mJsonObject.optJSONArray(fieldKey);

            if(arrayData != null)
            {
                int size = arrayData.length();
                dataList = new ArrayList<CNBaseDataSet>(size);

                for(int i = 0; i < size; i++)
                {
                    try
                    {
                        // Elements that are not objects make getJSONObject throw and are skipped,
                        // so [{...}, 5, {...}] yields a list of two.
                        dataList.add(new CNFlickrPhotoDataSet(arrayData.getJSONObject(i)));
                    }
                    catch(JSONException e)
                    {
                        ;
                    }
                }
            }
        }

        return dataList;
    }
}
