/*
 * Holds artist photo entries grouped under string keys, and is also the entry type inside those
 * groups. A container instance keeps a list of groups, each a list of child instances, plus a
 * parallel list of group ids. add and addNew append to both lists together, so group i pairs with
 * id i. Read methods check bounds and return null or 0 instead of throwing. clearAll drops both
 * lists, so the instance reads as empty until the next add creates them again.
 */
package com.cj.android.cronos.kpop.photo.dataset;

import java.util.ArrayList;

public class PhotoAlphabetDataSet extends PhotoBaseDataSet{
	
	/**
	 * Photo count, set only on child entries by the alphabet parser.
	 */
	public int mPhotoCnt = 0;
	
	protected ArrayList<String> mIdList = null;	
	/**
	 * Created lazily by add, so null means nothing was added yet or clearAll ran; a group itself
	 * may be null if add was given null.
	 */
	protected ArrayList<ArrayList<PhotoAlphabetDataSet>> mGroupDataSetList = null;
	
	
	public int getCount(){
		return mGroupDataSetList != null ? mGroupDataSetList.size() : 0;
	}
	
	public int getChildCount(int index){
		ArrayList<PhotoAlphabetDataSet> childList = get(index);
		return childList != null ? childList.size() : 0;
	}
	
	public void add(ArrayList<PhotoAlphabetDataSet> childList, String id){
		if(mGroupDataSetList == null){
			mGroupDataSetList = new ArrayList<ArrayList<PhotoAlphabetDataSet>>();
		}
		mGroupDataSetList.add(childList);
		
		if(mIdList == null){
			mIdList = new ArrayList<String>();
		}		
		mIdList.add(id);
	}
	
	public ArrayList<PhotoAlphabetDataSet> get(int index){
		if(mGroupDataSetList == null || index < 0 || index >= mGroupDataSetList.size()){
			return null;
		}
		return mGroupDataSetList.get(index);
	}
	
	/**
	 * Creates an empty group, registers it under id, and returns it so the caller can fill it in
	 * place.
	 */
	public ArrayList<PhotoAlphabetDataSet> addNew(String id){
		ArrayList<PhotoAlphabetDataSet> list = new ArrayList<PhotoAlphabetDataSet>();
		add(list, id);
		return list;
	}
	
	public String getId(int index){
		return (mIdList == null || index < 0 || index >= mIdList.size()) ? null : mIdList.get(index);
	}
	
	/**
	 * Returns the held list itself, not a copy, and null before the first add.
	 */
	public ArrayList<String> getIDList(){
		return mIdList;
	}
	
    public int getIdCount(){
    	return mIdList != null ? mIdList.size() : 0;
    }
	
	public PhotoAlphabetDataSet getChild(int index, int ChildIndex){
		if(mGroupDataSetList == null || index < 0 || index >= mGroupDataSetList.size()){
			return null;
		}
		
		ArrayList<PhotoAlphabetDataSet> childDataSetList = mGroupDataSetList.get(index);
		
		if(childDataSetList == null || ChildIndex < 0 || ChildIndex >= childDataSetList.size()){
			return null;
		}
		
		return childDataSetList.get(ChildIndex); 
	
	}
	/**
	 * Sums group sizes and skips null groups: sizes 3, null and 2 give 5.
	 */
	public int getChildTotalCount(){
		int totalCount = 0;
		
		if(mGroupDataSetList == null){
			return totalCount;
		}
		
		int cnt = mGroupDataSetList.size();
		
		for(int i = 0 ; i < cnt ; i++){
			ArrayList<PhotoAlphabetDataSet> childList = mGroupDataSetList.get(i);

			if(childList != null){
				totalCount += childList.size();
			}
		}
		return totalCount;
	}
	
	public void clearAll(){
		if(mGroupDataSetList != null){
			mGroupDataSetList.clear();
			mGroupDataSetList = null;
		}
		
		if(mIdList != null){
			mIdList.clear();
			mIdList = null;
		}
	} 
	
}
