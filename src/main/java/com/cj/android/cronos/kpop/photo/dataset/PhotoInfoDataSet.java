/*
 * Paging figures: page size, page number and total item count.
 */
package com.cj.android.cronos.kpop.photo.dataset;

public class PhotoInfoDataSet {

	public int mPageSize = 0;
	public int mPageNumber = 0;
	public int mTotalCount = 0;
	
}
