/*
 * Holds one user's profile as a mutable bean: mostly String properties, one int image number,
 * follow counters, and two nested lists typed as CNBaseDataSet for genres and artists. Besides
 * plain getters and setters, it has helpers that create a CNGenreItem or CNArtistItem, append it
 * to the matching list, and count the list. Those helpers only work after the list has been
 * supplied through setGenreList or setArtistList, because both lists start as null and the helpers
 * never create them. The expected order is therefore: set the list, create an item, fill it, add
 * it, then read the count.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNSocialProfileDataSet implements CNBaseDataSet{

	private String mcode = null;
	private String userID = null;
	private String userTitle = null;
	private String cateCd = null;
	private String contentNo = null;
	private String blogSq = null;
	private String serviceFlg = null;
	private String createDt = null;
	private String userNm = null;
	private String imgUser = null;
	private String imgDefaultUser = null;
	private String userUrl = null;
	private String profileImgPath = null;
	private String profileImgNm = null;
	/**
	 * The only numeric field besides the lists; it defaults to 0 rather than null, so an unset
	 * value cannot be told apart from a real 0.
	 */
	private int profileImgNum = 0;
	private String profileContent = null;
	private String gradeScore = null;
	private String birthYear = null;
	private String sex = null;
	private String serviceFriendFlg = null;
	private String servicePhotoFlg = null;
	private String serviceFollowFlg = null;
	private String serviceHistoryFlg = null;
	private String searchFlg = null;
	private String lastConnectionDt = null;
	/**
	 * Starts as null; addGenreItem and getGenreItemCount dereference it directly, so a
	 * NullPointerException follows unless setGenreList is called first.
	 */
	private ArrayList<CNBaseDataSet> genreList = null;
	/**
	 * Same rule as genreList: call setArtistList before addArtistItem or getArtistItemCount.
	 */
	private ArrayList<CNBaseDataSet> artistList = null;
	private String profileImgNmOri = null;
	private String profileImgSize = null;
	private String profileImgWidth = null;
	private String profileImgHeight = null;
	private String profileImgCreateDt = null;
	
	/**
	 * followingCnt and followerCnt are counts stored as strings; nothing here parses them or keeps
	 * them in step with followYn.
	 */
	private String followingCnt = null;
	private String followerCnt = null;
	private String followYn = null;
	
	public String getFollowingCnt() {
		return followingCnt;
	}
	public void setFollowingCnt(String followingCnt) {
		this.followingCnt = followingCnt;
	}
	public String getFollowerCnt() {
		return followerCnt;
	}
	public void setFollowerCnt(String followerCnt) {
		this.followerCnt = followerCnt;
	}
	public String getFollowYn() {
		return followYn;
	}
	public void setFollowYn(String followYn) {
		this.followYn = followYn;
	}
	public String getMcode() {
		return mcode;
	}
	public void setMcode(String mcode) {
		this.mcode = mcode;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getUserTitle() {
		return userTitle;
	}
	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}
	public String getCateCd() {
		return cateCd;
	}
	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}
	public String getContentNo() {
		return contentNo;
	}
	public void setContentNo(String contentNo) {
		this.contentNo = contentNo;
	}
	public String getBlogSq() {
		return blogSq;
	}
	public void setBlogSq(String blogSq) {
		this.blogSq = blogSq;
	}
	public String getServiceFlg() {
		return serviceFlg;
	}
	public void setServiceFlg(String serviceFlg) {
		this.serviceFlg = serviceFlg;
	}
	public String getCreateDt() {
		return createDt;
	}
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	public String getUserNm() {
		return userNm;
	}
	public void setUserNm(String userNm) {
		this.userNm = userNm;
	}
	public String getImgUser() {
		return imgUser;
	}
	public void setImgUser(String imgUser) {
		this.imgUser = imgUser;
	}
	public String getImgDefaultUser() {
		return imgDefaultUser;
	}
	public void setImgDefaultUser(String imgDefaultUser) {
		this.imgDefaultUser = imgDefaultUser;
	}
	public String getUserUrl() {
		return userUrl;
	}
	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}
	public String getProfileImgPath() {
		return profileImgPath;
	}
	public void setProfileImgPath(String profileImgPath) {
		this.profileImgPath = profileImgPath;
	}
	public String getProfileImgNm() {
		return profileImgNm;
	}
	public void setProfileImgNm(String profileImgNm) {
		this.profileImgNm = profileImgNm;
	}
	public int getProfileImgNum() {
		return profileImgNum;
	}
	public void setProfileImgNum(int profileImgNum) {
		this.profileImgNum = profileImgNum;
	}
	public String getProfileContent() {
		return profileContent;
	}
	public void setProfileContent(String profileContent) {
		this.profileContent = profileContent;
	}
	public String getGradeScore() {
		return gradeScore;
	}
	public void setGradeScore(String gradeScore) {
		this.gradeScore = gradeScore;
	}
	public String getBirthYear() {
		return birthYear;
	}
	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getServiceFriendFlg() {
		return serviceFriendFlg;
	}
	public void setServiceFriendFlg(String serviceFriendFlg) {
		this.serviceFriendFlg = serviceFriendFlg;
	}
	public String getServicePhotoFlg() {
		return servicePhotoFlg;
	}
	public void setServicePhotoFlg(String servicePhotoFlg) {
		this.servicePhotoFlg = servicePhotoFlg;
	}
	public String getServiceFollowFlg() {
		return serviceFollowFlg;
	}
	public void setServiceFollowFlg(String serviceFollowFlg) {
		this.serviceFollowFlg = serviceFollowFlg;
	}
	public String getServiceHistoryFlg() {
		return serviceHistoryFlg;
	}
	public void setServiceHistoryFlg(String serviceHistoryFlg) {
		this.serviceHistoryFlg = serviceHistoryFlg;
	}
	public String getSearchFlg() {
		return searchFlg;
	}
	public void setSearchFlg(String searchFlg) {
		this.searchFlg = searchFlg;
	}
	public String getLastConnectionDt() {
		return lastConnectionDt;
	}
	public void setLastConnectionDt(String lastConnectionDt) {
		this.lastConnectionDt = lastConnectionDt;
	}
	/**
	 * Returns the stored reference itself, so changes made through it show up in this object and
	 * in getGenreItemCount.
	 */
	public ArrayList<CNBaseDataSet> getGenreList() {
		return genreList;
	}
	public void setGenreList(ArrayList<CNBaseDataSet> genreList) {
		this.genreList = genreList;
	}
	public ArrayList<CNBaseDataSet> getArtistList() {
		return artistList;
	}
	public void setArtistList(ArrayList<CNBaseDataSet> artistList) {
		this.artistList = artistList;
	}
	public String getProfileImgNmOri() {
		return profileImgNmOri;
	}
	public void setProfileImgNmOri(String profileImgNmOri) {
		this.profileImgNmOri = profileImgNmOri;
	}
	public String getProfileImgSize() {
		return profileImgSize;
	}
	public void setProfileImgSize(String profileImgSize) {
		this.profileImgSize = profileImgSize;
	}
	public String getProfileImgWidth() {
		return profileImgWidth;
	}
	public void setProfileImgWidth(String profileImgWidth) {
		this.profileImgWidth = profileImgWidth;
	}
	/**
	 * This pair reads and writes profileImgHeight; search for the accessor by its exact spelling
	 * when tracing callers.
	 */
	public String getProflleImgHeight() {
		return profileImgHeight;
	}
	public void setProflleImgHeight(String proflleImgHeight) {
		this.profileImgHeight = proflleImgHeight;
	}
	public String getProfileImgCreateDt() {
		return profileImgCreateDt;
	}
	public void setProfileImgCreateDt(String profileImgCreateDt) {
		this.profileImgCreateDt = profileImgCreateDt;
	}
	/**
	 * Only builds a new empty CNGenreItem; it is not added to genreList until addGenreItem is
	 * called with it.
	 */
	public CNGenreItem createGenreItem() {
		return new CNGenreItem();
	}
	
	/**
	 * Appends without checking for duplicates or null, so the same item added twice is counted
	 * twice.
	 */
	public void addGenreItem(CNGenreItem item) {
		genreList.add(item);
	}
	
	/**
	 * Counts what is in genreList, including items passed to setGenreList and not only those added
	 * through addGenreItem.
	 */
	public int getGenreItemCount() {
		return genreList.size();
	}
	
	/**
	 * Only builds a new empty CNArtistItem; add it with addArtistItem to make it part of
	 * artistList.
	 */
	public CNArtistItem createArtistItem() {
		return new CNArtistItem();
	}
	
	/**
	 * Appends to the list given by setArtistList, with no duplicate or null check.
	 */
	public void addArtistItem(CNArtistItem item) {
		artistList.add(item);
	}
	
	/**
	 * Returns artistList.size(); for example, a list set with two entries followed by one
	 * addArtistItem call gives 3.
	 */
	public int getArtistItemCount() {
		return artistList.size();
	}
}
