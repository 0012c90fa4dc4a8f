/*
 * Holds one photo entry as five plain strings: a thumbnail URL, a full image URL, a title, a
 * creation value and a description. Each field starts null, and each setter stores its argument as
 * given with no checks or conversion, so each getter returns exactly what was last set.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * 사진 정보
 */
public class CNPhotoDataSet implements CNBaseDataSet {

	private String thumbimgurl = null;
	private String imgurl = null;
	private String imgtitle = null;
	private String createdt = null;
	private String imgdesc = null;
	
	public String getThumbimgurl() {
		return thumbimgurl;
	}
	public void setThumbimgurl(String thumbimgurl) {
		this.thumbimgurl = thumbimgurl;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getImgtitle() {
		return imgtitle;
	}
	public void setImgtitle(String imgtitle) {
		this.imgtitle = imgtitle;
	}
	public String getCreatedt() {
		return createdt;
	}
	public void setCreatedt(String createdt) {
		this.createdt = createdt;
	}
	public String getImgdesc() {
		return imgdesc;
	}
	public void setImgdesc(String imgdesc) {
		this.imgdesc = imgdesc;
	}
	

}
