/*
 * Groups related songs under string keys, with a separate key list in mGroupList, and reports
 * whether any group has songs. Both collections start null and are filled by callers.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;
import java.util.HashMap;

public class CNArtistRelateSongDataSet implements CNBaseDataSet
{
	public ArrayList<String>						mGroupList				= null;
	public HashMap<String, ArrayList<CNBaseDataSet>> mArtistRelateSongList = null;
	
	public CNArtistRelateSongDataSet()
	{
		
	}
	
	// true when at least one group holds a non-empty song list
	public boolean isResultEnable( )
	{
		boolean rtnValue = false;
		
		// A null or empty map gives false without scanning, and a key whose list is null is
		// skipped instead of failing.
		if ( mArtistRelateSongList != null && mArtistRelateSongList.size() > 0 )
		{
			ArrayList<CNBaseDataSet> listData = null;
			for ( String key : mArtistRelateSongList.keySet() )
			{
				listData = mArtistRelateSongList.get( key );
				if ( listData != null && listData.size() > 0 )
				{
					rtnValue = true;
					// Stops at the first non-empty list, so the map's key order never changes the
					// answer.
					break;
				}
			}
		}
		
		return rtnValue;
	}

}
