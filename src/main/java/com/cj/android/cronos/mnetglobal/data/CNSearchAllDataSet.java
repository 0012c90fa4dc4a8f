/*
 * Groups result lists into ordered sections, each tagged with an int id. mDataList and mIdList are
 * parallel lists that add always grows together, so the id at a position labels the group at that
 * position. Every getter checks for null lists and out-of-range indexes and returns 0, -1 or null
 * instead of throwing. clearAll drops both lists, and the next add recreates them.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNSearchAllDataSet implements CNBaseDataSet {
    /**
     * These ids are stored per group, not used as positions. Adding a news group and then an
     * artist group gives getId(0) == ID_NEWS and getId(1) == ID_ARTIST.
     */
    public final static int ID_ARTIST = 0;
    public final static int ID_VIDEO = 1;
    public final static int ID_NEWS = 2;
    public final static int ID_PHOTO = 3;
    public final static int ID_SONG = 4;
    public final static int ID_ALBUM = 5;

    /**
     * Both lists are null until the first add and null again after clearAll.
     */
    protected ArrayList<Integer> mIdList = null;
    protected ArrayList<ArrayList<CNBaseDataSet>> mDataList = null;

    public int getCount() {
        int count = 0;
        
        if(mDataList != null) {
            count = mDataList.size();
        }
        
        return count;
    }

    /**
     * Gives 0 for a bad index and also for a group stored as null.
     */
    public int getChildCount(int index) {
        int count = 0;
        if(mDataList != null && index >= 0 && index < mDataList.size()) {
            ArrayList<CNBaseDataSet> dataSet = mDataList.get(index);
            if(dataSet != null) {
                count = dataSet.size();
            }
        }
        
        return count;
    }
    
    /**
     * A null dataSet is still stored as a group and counts as zero children. The id is appended
     * right after the group, so both lists keep the same size.
     */
    public void add(ArrayList<CNBaseDataSet> dataSet, int id) {
        if(mDataList == null) {
            mDataList = new ArrayList<ArrayList<CNBaseDataSet>>();
        }
        mDataList.add(dataSet);
        
        if(mIdList == null) {
            mIdList = new ArrayList<Integer>();
        }
        mIdList.add(id);
    }

    /**
     * The new list is already registered when it is returned, so items the caller adds afterwards
     * show up in this object.
     */
    public ArrayList<CNBaseDataSet> addNew(int id) {
        ArrayList<CNBaseDataSet> dataSet = new ArrayList<CNBaseDataSet>();
        
        add(dataSet, id);
        
        return dataSet;
    }

    /**
     * Gives -1 before any add or for an out-of-range position, which no ID constant uses.
     */
    public int getId(int groupPosition) {
        int id = -1;
        
        if(mIdList != null && groupPosition >= 0 && groupPosition < mIdList.size()) {
            id = mIdList.get(groupPosition);
        }
        
        return id;
    }

    public int getIdCount() {
        int count = 0;
        
        if(mIdList != null) {
            count = mIdList.size();
        }
        
        return count;
    }

    public ArrayList<CNBaseDataSet> get(int index) {
        ArrayList<CNBaseDataSet> dataSet = null;

        if(mDataList != null && index >= 0 && index < mDataList.size()) {
            dataSet = mDataList.get(index);
        }
        
        return dataSet;
    }

    /**
     * Gives null if either index is out of range or the group itself is null.
     */
    public CNBaseDataSet getChild(int groupPosition, int childPosition) {
        CNBaseDataSet baseDataSet = null;
        if(mDataList != null && groupPosition >= 0 && groupPosition < mDataList.size()) {
            ArrayList<CNBaseDataSet> dataSet = mDataList.get(groupPosition);
            if(dataSet != null && childPosition >= 0 && childPosition < dataSet.size()) {
                baseDataSet = (CNBaseDataSet)dataSet.get(childPosition);
            }
        }
        
        return baseDataSet;
    }

    /**
     * Sums the sizes of every non-null group. For example, groups of sizes 3, null and 2 give 5.
     */
    public int getChildTotalCount() {
        int count = 0;
        
        if(mDataList != null) {
            int dataCount = mDataList.size();
            ArrayList<CNBaseDataSet> dataSet = null;
            
            for(int i = 0 ; i < dataCount ; i++) {
                dataSet = mDataList.get(i);
                if(dataSet != null) {
                    count += dataSet.size();
                }
            }
        }
        
        return count;
    }

    /**
     * Nulling the fields after clearing makes getCount and getIdCount return 0 until the next add.
     */
    public void clearAll() {
        if(mDataList != null) {
            mDataList.clear();
            mDataList = null;
        }

        if(mIdList != null) {
            mIdList.clear();
            mIdList = null;
        }
    }
}
