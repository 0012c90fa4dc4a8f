/*
 * One entry with a sequence number, name, contents text, image url, parent id and song title;
 * numbers default to zero.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNMusicStylerNowListItem implements CNBaseDataSet
{
	public int item_seq				= 0;
	public String item_name			= null;
	public String now_contents		= null;
	public String img_url			= null;
	public int parent_id			= 0;
	public String song_title		= null;
}
