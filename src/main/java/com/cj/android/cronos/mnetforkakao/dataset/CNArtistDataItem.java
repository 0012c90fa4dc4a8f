/*
 * Plain holder for one artist credit; CNSongDataItem reads its artistnm and artistid fields.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNArtistDataItem implements CNBaseDataSet
{
	public int    artistid   = 0;
	public String artistnm   = null;
	public String rolecd     = null;
	public String rolenm     = null;
}
