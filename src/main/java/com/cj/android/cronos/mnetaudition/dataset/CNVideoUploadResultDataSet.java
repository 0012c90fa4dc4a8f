/*
 * Result of a video upload, filled by CNVideoUploadResultDataParser; mId stays -1 when the
 * response lacks an id.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNVideoUploadResultDataSet implements CNBaseDataSet 
{
	public int mId = -1;
	public String mUrl = null;
	public String mFileFormat = null;
	public String mProgramId = null;
	public String mProgramYear = null;
}
