package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * One album in the user's album list. All fields are strings and start as null.
 */
public class CNMyAlbumListDataSet implements CNBaseDataSet{
	private String mcode						= null;
	private String abmNo						= null;
	/**
	 * Stored as given. Nothing here checks that the value is Y or N.
	 */
	private String removeYn						= null;
	/**
	 * The sort number and song count are strings. Numeric use needs parsing and a null check,
	 * because both start as null.
	 */
	private String sortNum						= null;
	private String songCnt						= null;
	private String regDate						= null;
	private String title						= null;
	
	/**
	 * @return the mcode
	 */
	public String getMcode() {
		return mcode;
	}
	/**
	 * @param mcode the mcode to set
	 */
	public void setMcode(String mcode) {
		this.mcode = mcode;
	}
	/**
	 * @return the abmNo
	 */
	public String getAbmNo() {
		return abmNo;
	}
	/**
	 * @param abmNo the abmNo to set
	 */
	public void setAbmNo(String abmNo) {
		this.abmNo = abmNo;
	}
	/**
	 * @return the removeYn
	 */
	public String getRemoveYn() {
		return removeYn;
	}
	/**
	 * @param removeYn the removeYn to set
	 */
	public void setRemoveYn(String removeYn) {
		this.removeYn = removeYn;
	}
	/**
	 * @return the sortNum
	 */
	public String getSortNum() {
		return sortNum;
	}
	/**
	 * @param sortNum the sortNum to set
	 */
	public void setSortNum(String sortNum) {
		this.sortNum = sortNum;
	}
	/**
	 * @return the songCnt
	 */
	public String getSongCnt() {
		return songCnt;
	}
	/**
	 * @param songCnt the songCnt to set
	 */
	public void setSongCnt(String songCnt) {
		this.songCnt = songCnt;
	}
	/**
	 * @return the regDate
	 */
	public String getRegDate() {
		return regDate;
	}
	/**
	 * @param regDate the regDate to set
	 */
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
}
