/*
 * Contract between MwaveViewPager and a page indicator: the page count and the selected index.
 */
package com.cj.android.global.mnet.star.main.mwave.viewpager;

public interface BaseViewPageControl {
	void setPageIndex(int idx);
	void setPageSize(int size);
	int getPageSize();
	int getCurrentPageIndex();
}
