/*
 * Holds one process-wide list of app data sets in a singleton created lazily through
 * double-checked locking on a volatile field. purgeInstance drops it, so the next getInstance
 * starts with no list.
 */
package com.cj.android.global.mnet.star.common;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class SharedAppListManager 
{
	private static volatile SharedAppListManager instance = null;
	
	private ArrayList<CNBaseDataSet> appList = null;
	
	private SharedAppListManager()
	{
		
	}
	
	public static SharedAppListManager getInstance()
	{
		if(instance == null)
		{
			synchronized (SharedAppListManager.class) 
			{
				if(instance == null)
				{
					instance = new SharedAppListManager();
				}
			}
		}
		
		return instance;
	}
	
	public static void purgeInstance()
	{
		instance = null;
	}
	
	/**
	 * set appList.
	 * @param appList
	 */
	public void set(ArrayList<CNBaseDataSet> appList)
	{
		// The same list object is reused across calls, so a reference taken earlier from
		// getAppList sees the new contents.
		if(this.appList == null)
		{
			this.appList = new ArrayList<CNBaseDataSet>();
		}
		else
		{
			this.appList.clear();	
		}
		
		if(appList != null)
		{
			int count = appList.size();
			
			if(count > 0)
			{
				this.appList.addAll(appList);
			}
		}
	}
	
	public int getCount()
	{
		return (appList != null) ? appList.size() : 0;
	}
	
	/**
	 * appList를 반환한다.
	 * @return
	 */
	public ArrayList<CNBaseDataSet> getAppList()
	{
		return (appList != null) ? appList : null;
	}
	
	public boolean isLoaded()
	{
		// True after any call to set, even one given null or an empty list, since set always
		// creates the list.
		return (appList != null) ? true : false;
	}
}
