package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * A theme with its own fields and a list of VOD items. Every field is null until set.
 */
public class CNMusicVideoThemeDataSet implements CNBaseDataSet{
	private String themeno					= null;
	private String themedt					= null;
	private String themetitle				= null;
	private String themedesc				= null;
	
	/**
	 * Stays null until setVodItemList is called, so callers must handle null as well as an empty
	 * list.
	 */
	private ArrayList<CNVodItem> vodItemList		= null;
	
	/**
	 * @return the themeno
	 */
	public String getThemeno() {
		return themeno;
	}
	/**
	 * @param themeno the themeno to set
	 */
	public void setThemeno(String themeno) {
		this.themeno = themeno;
	}
	/**
	 * @return the themedt
	 */
	public String getThemedt() {
		return themedt;
	}
	/**
	 * @param themedt the themedt to set
	 */
	public void setThemedt(String themedt) {
		this.themedt = themedt;
	}
	/**
	 * @return the themetitle
	 */
	public String getThemetitle() {
		return themetitle;
	}
	/**
	 * @param themetitle the themetitle to set
	 */
	public void setThemetitle(String themetitle) {
		this.themetitle = themetitle;
	}
	/**
	 * @return the themedesc
	 */
	public String getThemedesc() {
		return themedesc;
	}
	/**
	 * @param themedesc the themedesc to set
	 */
	public void setThemedesc(String themedesc) {
		this.themedesc = themedesc;
	}
	/**
	 * @return the vodItemList
	 */
	public ArrayList<CNVodItem> getVodItemList() {
		// Returns the stored list itself, so edits through this reference change this data set.
		return vodItemList;
	}
	/**
	 * @param vodItemList the vodItemList to set
	 */
	public void setVodItemList(ArrayList<CNVodItem> vodItemList) {
		this.vodItemList = vodItemList;
	}
}
