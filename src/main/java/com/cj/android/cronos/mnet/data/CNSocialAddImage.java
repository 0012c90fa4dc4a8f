/*
 * Mutable bean of ten String fields, each null until its setter runs. No value is checked, parsed
 * or linked to another, so the class only carries whatever text a caller puts in. Implementing
 * CNBaseDataSet lets instances travel as that interface type.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialAddImage implements CNBaseDataSet {

	private String postSq = null; 
	private String createDt = null; 
	private String postFileSq = null; 
	private String filePath = null; 
	private String fileNm = null; 
	private String fileNmOri = null; 
	/**
	 * Width and height are held as strings, not numbers. Callers must parse them and handle null,
	 * empty or non-numeric text, since Integer.parseInt throws NumberFormatException on each of
	 * those.
	 */
	private String imageWidth = null; 
	private String imageHeight = null; 
	private String imageUrl = null; 
	/**
	 * This value is also text, so it must be parsed before any arithmetic. Sorting by the raw
	 * string misorders sizes: "900".compareTo("1024") is positive, so "900" sorts after "1024".
	 */
	private String fileSize = null;
	
	public String getPostSq() {
		return postSq;
	}
	public void setPostSq(String postSq) {
		this.postSq = postSq;
	}
	public String getCreateDt() {
		return createDt;
	}
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	public String getPostFileSq() {
		return postFileSq;
	}
	public void setPostFileSq(String postFileSq) {
		this.postFileSq = postFileSq;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getFileNm() {
		return fileNm;
	}
	public void setFileNm(String fileNm) {
		this.fileNm = fileNm;
	}
	public String getFileNmOri() {
		return fileNmOri;
	}
	public void setFileNmOri(String fileNmOri) {
		this.fileNmOri = fileNmOri;
	}
	public String getImageWidth() {
		return imageWidth;
	}
	public void setImageWidth(String imageWidth) {
		this.imageWidth = imageWidth;
	}
	public String getImageHeight() {
		return imageHeight;
	}
	public void setImageHeight(String imageHeight) {
		this.imageHeight = imageHeight;
	} 
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getFileSize() {
		return fileSize;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
}
