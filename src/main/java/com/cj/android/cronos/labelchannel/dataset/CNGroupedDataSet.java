/*
 * Stores data sets in ordered groups, each paired with a string id, plus a separate map of extra
 * data sets keyed by id. add keeps mIdList and mDataSetList in step, so index i in one matches
 * index i in the other. Every getter treats null storage or an out-of-range index as empty and
 * returns null or zero instead of throwing.
 */
package com.cj.android.cronos.labelchannel.dataset;

import java.util.ArrayList;
import java.util.HashMap;

public class CNGroupedDataSet implements CNBaseDataSet {
	/**
	 * Ids and groups are parallel lists created lazily on the first add; both stay null until
	 * then.
	 */
	protected ArrayList<String> mIdList = null;
	protected ArrayList<ArrayList<CNBaseDataSet>> mDataSetList = null;
	protected HashMap<String, CNBaseDataSet> mExtraDataSetMap = null;
	
	public CNGroupedDataSet() {
		super();
	}

	public int getCount() {
		return (mDataSetList != null) ? mDataSetList.size() : 0;
	}
	
	/**
	 * Out-of-range positions and null groups both count as zero, through the bounds check in get.
	 */
	public int getChildCount(int groupPosition) {
		ArrayList<CNBaseDataSet> list = get(groupPosition);
		return (list != null) ? list.size() : 0;
	}
	
	/**
	 * Appends to both lists on every call, even for a null list or id, which keeps their indexes
	 * aligned.
	 */
	public void add(ArrayList<CNBaseDataSet> addedList, String id) {
		if (mDataSetList == null)
			mDataSetList = new ArrayList<ArrayList<CNBaseDataSet>>();
		mDataSetList.add(addedList);
		
		if (mIdList == null)
			mIdList = new ArrayList<String>();
		mIdList.add(id);
	}
	
	/**
	 * Returns the stored list itself, so items added to it later show up in the group; e.g.
	 * addNew("a") on an empty set makes group 0 with id "a".
	 */
	public ArrayList<CNBaseDataSet> addNew(String id) {
		ArrayList<CNBaseDataSet> list = new ArrayList<CNBaseDataSet>();
		add(list, id);
		return list;
	}
	
	public String getId(int index) {
		if (mIdList != null && index >= 0 && index < mIdList.size()) {
			return mIdList.get(index);
		}
		return null;
	}
	
	/**
	 * Returns the internal list, not a copy, or null before the first add.
	 */
	public ArrayList<String> getIDList() {
		return mIdList;
	}
	
	public int getIdCount() {
		return (mIdList != null) ? mIdList.size() : 0;
	}
	
	public ArrayList<CNBaseDataSet> get(int index) {
		if (mDataSetList != null && index >= 0 && index < mDataSetList.size()) {
			return mDataSetList.get(index);
		}
		return null;
	}

	public CNBaseDataSet getChild(int groupPosition, int childPosition)	{
		if (mDataSetList != null && groupPosition >= 0 && groupPosition < mDataSetList.size()) {
			ArrayList<CNBaseDataSet> chills = mDataSetList.get(groupPosition);
			if (chills != null && childPosition >= 0 && childPosition < chills.size()) {
				return chills.get(childPosition);
			}
		}
		
        return null;  
	}
	
	/**
	 * Sums group sizes and skips null groups: sizes 2, null and 3 give 5.
	 */
	public int getChildTotalCount() {
		int ret = 0;
		if (mDataSetList != null) {
			int count = mDataSetList.size();
			for (int i = 0; i < count; i++) {
				ArrayList<CNBaseDataSet> chills = mDataSetList.get(i);
				if (chills != null) {
					ret += chills.size();
				}
			}
		}
		return ret;
	}
	
	/**
	 * Empties and drops both lists, so a list got earlier from getIDList is emptied too; the extra
	 * map is left as it is.
	 */
	public void clearAll() {
		if (mDataSetList != null) {
			mDataSetList.clear();
			mDataSetList = null;
		}
		
		if (mIdList != null) {
			mIdList.clear();
			mIdList = null;
		}
	}
	
	/**
	 * A null id or data set is ignored; a second put with the same id replaces the first.
	 */
	public void putExtraDataSet(String id, CNBaseDataSet dataSet) {
		if (id != null && dataSet != null) {
			if (mExtraDataSetMap == null)
				mExtraDataSetMap = new HashMap<String, CNBaseDataSet>();
			mExtraDataSetMap.put(id, dataSet);
		}
	}
	
	public CNBaseDataSet getExtraDataSet(String id) {
		return (mExtraDataSetMap != null) ? mExtraDataSetMap.get(id) : null;
	}
}
