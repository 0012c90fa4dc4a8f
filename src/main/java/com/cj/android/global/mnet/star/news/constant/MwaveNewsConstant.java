/*
 * Holds the index for each of four languages, a base news-list URL per language that ends with an
 * open category parameter, and a current-language value that starts at English.
 */
package com.cj.android.global.mnet.star.news.constant;

public class MwaveNewsConstant {

	//language selection
	public static final int POPOVER_EN = 0;
	public static final int POPOVER_JP = 1;
	public static final int POPOVER_CN = 2;
	public static final int POPOVER_TW = 3;
	
	public static final String EN_NEWS_URL  = "http://m.kpopfeed.example/news/news_list.asp?kpopAppFlag=Y&category="; //영문 URL
	public static final String JPM_NEWS_URL = "http://jpm.kpopfeed.example/news/news_list.asp?kpopAppFlag=Y&category="; //일어 URL
	public static final String CNN_URL      = "http://cnm.kpopfeed.example/news/news_list.asp?kpopAppFlag=Y&category="; //중국 URL
	public static final String TWM_NEWS_URL = "http://twm.kpopfeed.example/news/news_list.asp?kpopAppFlag=Y&category="; //중국 URL
	
	/**
	 * Non-final static shared by the whole process, so any code can change the active language at
	 * run time.
	 */
	public static int CURRENT_LANG = POPOVER_EN;
}
