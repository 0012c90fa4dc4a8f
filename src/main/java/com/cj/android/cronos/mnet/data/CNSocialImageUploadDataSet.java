/*
 * Holds the details of one image upload as seven String fields with getters and setters. The
 * fields have no access modifier, so code in the same package can also read and write them
 * directly, bypassing the accessors.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialImageUploadDataSet implements CNBaseDataSet {

	String	imgSrc			= null;
	String	orginName		= null;
	String	fileName		= null;
	String	fileExt			= null;
	String	fileSize		= null;
	String	imgWidth		= null;
	String	imgHeight		= null;
	
	/**
	 * The explicit no-argument constructor does nothing beyond the field initialisers, so every
	 * field starts as null.
	 */
	public CNSocialImageUploadDataSet() {}
	

	
	
	
	public String getImgSrc() {
		return imgSrc;
	}
	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}
	public String getOrginName() {
		return orginName;
	}
	public void setOrginName(String orginName) {
		this.orginName = orginName;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileExt() {
		return fileExt;
	}
	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}
	/**
	 * fileSize, imgWidth and imgHeight are returned as stored text. Parsing them into numbers, and
	 * handling null, is left to the caller.
	 */
	public String getFileSize() {
		return fileSize;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	public String getImgWidth() {
		return imgWidth;
	}
	public void setImgWidth(String imgWidth) {
		this.imgWidth = imgWidth;
	}
	public String getImgHeight() {
		return imgHeight;
	}
	public void setImgHeight(String imgHeight) {
		this.imgHeight = imgHeight;
	}


	
	
	
}
