/*
 * Process-wide cache of tracking flags keyed by id, plus two refresh flags, held in a lazily
 * created singleton. TrackingRequester stores results with set or stopAllTracking, and readers
 * check hasTrackingInfo and isTracking. purgeInstance drops the singleton, so the next getInstance
 * starts with an empty map and both flags false.
 */
package com.cj.android.global.mnet.star.common.tracking;

import java.util.HashMap;
import java.util.Iterator;

public class SharedTrackingManager
{
	private static volatile SharedTrackingManager instance = null;
	
	private HashMap<String, Boolean> trackingMap = null;
	
	private boolean mainRefresh = false;
	private boolean myRefresh = false;
	
	
	private SharedTrackingManager()
	{
		trackingMap = new HashMap<String, Boolean>();
	}
	
	/**
	 * Double-checked locking; the volatile field lets a thread that skips the lock still see a
	 * fully built instance.
	 */
	public static SharedTrackingManager getInstance()
	{
		if (instance == null)
		{
			synchronized (SharedTrackingManager.class)
			{
				if (instance == null)
				{
					instance = new SharedTrackingManager();
				}
			}
		}
		
		return instance;
	}
	
	public static void purgeInstance()
	{
		instance = null;
	}
	
	public boolean hasTrackingInfo(String id)
	{
		return trackingMap.containsKey(id);
	}
	
	public boolean isTracking(String id)
	{
		// An absent id reads as false, so hasTrackingInfo is the only way to tell an unknown id
		// from one that is not tracking.
		Boolean objTracking = trackingMap.get(id);
		return (objTracking != null) ? objTracking.booleanValue() : false;
	}
	
	public void set(String id, boolean isTracking)
	{
		trackingMap.put(id, new Boolean(isTracking));
	}
	
	public void remove(String id)
	{
		trackingMap.remove(id);
	}
	
	public void clear()
	{
		mainRefresh = false;
		myRefresh   = false;
		
		trackingMap.clear();
	}
	
	public boolean isMainRefresh()
	{
		return mainRefresh;
	}
	
	public void setMainRefresh(boolean refresh)
	{
		mainRefresh = refresh;
	}
	
	
	public boolean isMyRefresh()
	{
		return myRefresh;
	}
	
	public void setMyRefresh(boolean refresh)
	{
		myRefresh = refresh;
	}
	
	
	public void clearForMy()
	{
		// Unlike clear, this leaves mainRefresh as it is.
		myRefresh = false;
		trackingMap.clear();
	}
	
	public int getCount()
	{
		return trackingMap.size();
	}

	
	public void stopAllTracking()
	{
		int count = trackingMap.size();
		if (count > 0)
		{
			// Each known key is set to false rather than removed, so hasTrackingInfo stays true;
			// replacing the value of an existing key is not a structural change, so the iteration
			// is not broken.
			Iterator<String> it = trackingMap.keySet().iterator();
			while (it.hasNext())
			{
				String key = it.next();
				trackingMap.put(key, false);
			}
		}
	}
}
