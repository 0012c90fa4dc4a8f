/*
 * Holds one concert's title, image link, venue, date, country and city as plain strings with no
 * checks.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNConcertDataSet implements CNBaseDataSet 
{
	public String mTitle = null;
	public String mImageUrl = null;
	public String mPlace = null;
	public String mDate = null;
	public String mCountry = null;
	public String mCity = null;
}
