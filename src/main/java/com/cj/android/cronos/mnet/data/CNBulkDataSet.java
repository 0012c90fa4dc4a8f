package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre>
 * com.cj.android.cronos.mnet.data
 * CNBulkDataSet.java
 * 
 * list 등에서 bulk 데이터를 사용할 경우, 그 데이터를 담기 위한 형식이 제공한다.
 * 여러개의 ID 키 값으로 여러개의 CNBaseDataSet 리스트를 가진다.
 * </pre>
 */
public class CNBulkDataSet implements CNBaseDataSet
{
    /** The m id list. */
    protected ArrayList<String> mIdList = null;

    /** The m data set list. */
    protected ArrayList<ArrayList<CNBaseDataSet>> mDataSetList = null;

    /** The m extra data set map. */
    protected HashMap<String, CNBaseDataSet> mExtraDataSetMap = null;

    /**
     * Gets the count.
     * 
     * @return the count
     */
    public int getCount()
    {
        // This is the number of groups added, not the number of children. Use getChildTotalCount
        // for the sum. It returns 0 before the first add.
        return mDataSetList != null ? mDataSetList.size() : 0;
    }

    /**
     * Gets the childCount.
     * 
     * @param index
     *            the index
     * @return the child count
     */
    public int getChildCount(int index)
    {
        // An out-of-range index makes get return null, so this yields 0 rather than throwing.
        ArrayList<CNBaseDataSet> dataSetList = get(index);
        return (dataSetList != null) ? dataSetList.size() : 0;
    }

    /**
     * Adds the.
     * 
     * @param dataSetList
     *            the data set list
     * @param id
     *            the id
     */
    public void add(ArrayList<CNBaseDataSet> dataSetList, String id)
    {
        // The lists are created on first add, so a fresh set has null lists and every reader
        // guards for that.
        if (mDataSetList == null)
        {
            mDataSetList = new ArrayList<ArrayList<CNBaseDataSet>>();
        }
        // A null list is accepted and still counts as a group. The child counters treat it as
        // empty.
        mDataSetList.add(dataSetList);

        if (mIdList == null)
        {
            mIdList = new ArrayList<String>();
        }
        // Ids are appended in step with the lists, so index i in both refers to the same group.
        // Duplicate ids are kept, not merged.
        mIdList.add(id);
    }

    /**
     * Adds the new.
     * 
     * @param id
     *            the id
     * @return the array list
     */
    public ArrayList<CNBaseDataSet> addNew(String id)
    {
        // Returns the very list it registered, so children added to it later show up here without
        // another add.
        ArrayList<CNBaseDataSet> dataSetList = new ArrayList<CNBaseDataSet>();
        add(dataSetList, id);
        return dataSetList;
    }

    /**
     * Gets the id.
     * 
     * @param index
     *            the index
     * @return the id
     */
    public String getId(int index)
    {
        String id = null;
        // An index that is negative or past the end gives null instead of an exception.
        if (mIdList != null && index >= 0 && index < mIdList.size())
            id = mIdList.get(index);
        return id;
    }

    /**
     * Gets the ID count.
     * 
     * @return ID count
     */
    public int getIdCount()
    {
        return mIdList != null ? mIdList.size() : 0;
    }

    /**
     * Gets the.
     * 
     * @param index
     *            the index
     * @return the array list
     */
    public ArrayList<CNBaseDataSet> get(int index)
    {
        ArrayList<CNBaseDataSet> dataSetList = null;
        // Out-of-range indexes give null, the same as getId.
        if (mDataSetList != null && index >= 0 && index < mDataSetList.size())
            dataSetList = mDataSetList.get(index);
        return dataSetList;
    }

    /**
     * Gets the child.
     * 
     * @param index
     *            the index
     * @param childIndex
     *            the child index
     * @return the child
     */
    public CNBaseDataSet getChild(int index, int childIndex)
    {
        CNBaseDataSet dataSet = null;
        if (mDataSetList != null && index >= 0 && index < mDataSetList.size())
        {
            ArrayList<CNBaseDataSet> dataSetList = mDataSetList.get(index);
            // A null group or a bad child index also yields null.
            if (dataSetList != null && childIndex >= 0 && childIndex < dataSetList.size())
                dataSet = dataSetList.get(childIndex);
        }
        return dataSet;

    }

    /**
     * Gets the Child total count.
     * 
     * @return Child total count
     */
    public int getChildTotalCount()
    {
        // Sums the sizes of all groups and skips null ones. For example, groups of 2, null and 3
        // give 5.
        int count = 0;
        if (mDataSetList != null)
        {
            int listCount = mDataSetList.size();

            for (int i = 0; i < listCount; i++)
            {
                ArrayList<CNBaseDataSet> dataSetList = mDataSetList.get(i);
                if (dataSetList != null)
                    count += dataSetList.size();
            }
        }
        return count;
    }

    /**
     * Clear all.
     */
    public void clearAll()
    {
        // The data lists and ids are dropped. Extra data sets remain.
        if (mDataSetList != null)
        {
            mDataSetList.clear();
            mDataSetList = null;
        }
        if (mIdList != null)
        {
            mIdList.clear();
            mIdList = null;
        }
    }

    /**
     * Put a additional information dataset.
     * 
     * @param key
     *            the key
     * @param dataSet
     *            the data set
     */
    public void putExtraDataSet(String key, CNBaseDataSet dataSet)
    {
        // A null key or a null data set is ignored silently. An existing key is overwritten.
        if (key != null && dataSet != null)
        {
            if (mExtraDataSetMap == null)
                mExtraDataSetMap = new HashMap<String, CNBaseDataSet>();
            mExtraDataSetMap.put(key, dataSet);
        }
    }

    /**
     * Get the extra DataSet.
     * 
     * @param key
     *            the key
     * @return the extra data set
     */
    public CNBaseDataSet getExtraDataSet(String key)
    {
        // Null means either that nothing was ever put or that the key is absent. The two cases
        // cannot be told apart here.
        if (mExtraDataSetMap != null)
            return mExtraDataSetMap.get(key);

        return null;
    }
}
