/*
 * Describes one blog photo as twelve String fields, each with a plain setter and getter. No field
 * is derived from another; for example, the image size is not computed from the width and height.
 * Every value reads back as null until it is set.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialBlogPhotoDataSet implements CNBaseDataSet {

	private String		  photoSq	= null;
	private String		  cateCd	= null;
	private String		  contentNo	= null;
	/**
	 * imageWidth, imageHeight and imageSize are text. A caller must parse them before any layout
	 * or arithmetic, and must handle null and non-numeric strings.
	 */
	private String		  imageWidth	= null;
	private String		  imageHeight	= null;
	private String		  imagePath		= null;
	private String		  imageNm	= null;
	private String		  imageNmOri	= null;
	private String		  imageSize	= null;
	private String		  content	= null;
	/**
	 * prePhotoSq and nxtPhotoSq are independent strings. This class does not check that they point
	 * to existing records or that they differ from photoSq, so stepping to a neighbouring photo
	 * depends entirely on whoever sets them.
	 */
	private String		  prePhotoSq	= null;
	private String		  nxtPhotoSq	= null;

	
	
	public void setPhotoSq(String photoSq) {
		this.photoSq = photoSq;
	}
	public String getPhotoSq() {
		return photoSq;
	}
	
	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}
	public String getCateCd() {
		return cateCd;
	}
	
	public void setContentNo(String contentNo) {
		this.contentNo = contentNo;
	}
	public String getContentNo() {
		return contentNo;
	}
	
	public void setImageWidth(String imageWidth) {
		this.imageWidth = imageWidth;
	}
	public String getImageWidth() {
		return imageWidth;
	}
	
	
	public void setImageHeight(String imageHeight) {
		this.imageHeight = imageHeight;
	}
	public String getImageHeight() {
		return imageHeight;
	}
	
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getImagePath() {
		return imagePath;
	}
	
	public void setImageNm(String imageNm) {
		this.imageNm = imageNm;
	}
	public String getImageNm() {
		return imageNm;
	}
	
	public void setImageNmOri(String imageNmOri) {
		this.imageNmOri = imageNmOri;
	}
	public String getImageNmOri() {
		return imageNmOri;
	}
	
	public void setImageSize(String imageSize) {
		this.imageSize = imageSize;
	}
	public String getImageSize() {
		return imageSize;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	
	public void setPrePhotoSq(String prePhotoSq) {
		this.prePhotoSq = prePhotoSq;
	}
	public String getPrePhotoSq() {
		return prePhotoSq;
	}
	
	public void setNxtPhotoSq(String nxtPhotoSq) {
		this.nxtPhotoSq = nxtPhotoSq;
	}
	public String getNxtPhotoSq() {
		return nxtPhotoSq;
	}
	
	
}
