/*
 * Carries one news item read from a NEWS array element. Fields are public and also have accessors,
 * so either route reads the same value. The pager adapter uses subject, contents, image link,
 * category and link to build a page and open the article.
 */
package com.cj.android.global.mnet.star.main.mwave.dataset;

public class MwaveMainKpopNewsDataSet{
	public String newsUrl = null;
	public String newsSubject = null;
	public String newsContents = null;
	/**
	 * Holds a section code; the adapter maps "01" to "04" to labels and shows a blank label for
	 * any other value.
	 */
	public String newsCategory = null;
	public String newsImgUrl = null;
	public int newsId;
	
	public String getNewsCategory() {
		return newsCategory;
	}
	public void setNewsCategory(String newsCategory) {
		this.newsCategory = newsCategory;
	}
	public String getNewsUrl() {
		return newsUrl;
	}
	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}
	public String getNewsSubject() {
		return newsSubject;
	}
	public void setNewsSubject(String newsSubject) {
		this.newsSubject = newsSubject;
	}
	public String getNewsContents() {
		return newsContents;
	}
	public void setNewsContents(String newsContents) {
		this.newsContents = newsContents;
	}
	public String getNewsImgUrl() {
		return newsImgUrl;
	}
	public void setNewsImgUrl(String newsImgUrl) {
		this.newsImgUrl = newsImgUrl;
	}
	public int getNewsId() {
		return newsId;
	}
	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}
}
