/*
 * Full details of one program, filled by CNProgramDetailDataParser, with line breaks already
 * stripped from the intro.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNProgramDetailDataSet implements CNBaseDataSet
{
	public String mId = null;
	public int mSeq = 0;
	public String mTitle = null;
	public String mHeadCopy  = null;
	public String mIntro = null;
	public String mImageUrl = null;
	
	public String mYear = null;
	public String mBroadcast = null;
	public String mGenre = null;
	public String mSubGenre = null;
	
	public String mChannel = null;
	public long mUtcStartDateTime = 0;
	public long mUtcEndDateTime = 0;
	
	/**
	 * Null when the response has no non-empty artist array; otherwise it holds only entries with a
	 * non-empty name.
	 */
	public ArrayList<CNProducerDataSet> mProducerList = null;
}
