/*
 * Reads a search response: the constructor caches the root's "data" object once, and the getters
 * read paging fields and the item list from that cache. When "data" is missing, every getter falls
 * back to null or 0.
 */
package com.cj.android.cronos.youtube.resultset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.youtube.dataset.CNYoutubeItemDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNYoutubeSearchResultSet extends CNYoutubeResultSet {

    private JSONObject dataObject = null;
    
    public CNYoutubeSearchResultSet(JSONObject object) {
        super(object);
        // The constructor requires a non-null object, because loadData calls optJSONObject on
        // mResultObject without a null check.
        loadData();
    }
    
    private void loadData()
    {
        dataObject = mResultObject.optJSONObject("data");
    }
    
    public String getUpdated()
    {
        return dataObject != null?dataObject.optString("updated"):null;
    }
    
    public int getTotalItems()
    {
        // Returns 0 both when "data" is missing and when the key is absent, so the two cases
        // cannot be told apart.
        return dataObject != null?dataObject.optInt("totalItems"):0;
    }
    
    public int getStartIndex()
    {
        return dataObject != null?dataObject.optInt("startIndex"):0;
    }
    
    public int getItemsPerPage()
    {
        return dataObject != null?dataObject.optInt("itemsPerPage"):0;
    }
    
    /**
     * Builds a new list on every call and returns null when "data" or its "items" array is
     * missing.
     */
    public ArrayList<CNBaseDataSet> getItemsList()
    {
        if(dataObject == null)
        {
            return null;
        }
        JSONArray itemArray = dataObject.optJSONArray("items");
        if(itemArray != null)
        {
            int count = itemArray.length();
            ArrayList<CNBaseDataSet> dataList = new ArrayList<CNBaseDataSet>(count);
            for(int i=0 ; i<count ; i++)
            {
                try
                {
                    // An item that is not a JSON object throws here and is skipped, so the list
                    // can hold fewer entries than the array.
                    CNYoutubeItemDataSet item = new CNYoutubeItemDataSet(itemArray.getJSONObject(i));
                    dataList.add(item);
                }
                catch(Exception e){}
            }
            return dataList;
        }
        return null;
    }
}
