/*
 * Holds one song record: ids and names, stgb/dlgb values and their ios/and variants, several flg
 * fields, rank values, track and disk numbers, an artist list, a selection flag and CDQ values.
 * Most accessors store and return values unchanged. getHb_st_flg and getHb_dl_flg are the
 * exception: they rewrite "Y" to "1" and "N" to "0" in the field itself when read. Selection state
 * changes only through setSelected or toggleSelection.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMusicSongDataSet implements CNBaseDataSet
{		
	private String songid					= null;
	/**
	 * The field is songname, but its accessors are getSongnm and setSongnm; no getSongname exists.
	 */
	private String songname				= null;
	private String albumid				= null;
	private String albumnm				= null;
	private String stgb					= null;
	private String dlgb					= null;
	private String displayflg			= null;
	private String adultflg			= null;
	private String ringflg 			= null;
	private String bellflg 			= null;
	private String relvodflg 			= null;
	/**
	 * The ios and and variants are stored on their own; setting stgb or dlgb does not update them.
	 */
	private String iosstgb				= null;
	private String andstgb				= null;
	private String iosdlgb				= null;
	private String anddlgb				= null;
	private String recomflg 			= null;
	
	private String boomid				= null;
	/**
	 * Rank values are Strings, so "10" sorts before "9" unless they are parsed first.
	 */
	private String ranking				= null;
	private String rankinter			= null;
	private String rankintericon		= null;
	private String rankpreweek			= null;
	private String rankpeak				= null;
	private String rankduring			= null;
	private ArrayList<CNArtistItem> artistItemList 	= null;
	private String titleflg			= null;
	private String trackno				= null;
	private String diskno				= null;
	
	/**
	 * Starts false for each new object and changes only through setSelected and toggleSelection.
	 */
	private boolean selected			= false;
	private String imgUrl				= null;
	private String songshortinfo		= null;
	
	/**
	 * Hold whatever text the setters receive; the change to "1"/"0" happens only when the getters
	 * read them.
	 */
	private String hb_st_flg = null;
	private String hb_dl_flg = null;
	/**
	 * CDQSaleFlag reads "N" and CDQStgb reads 0 unless their setters are called.
	 */
	private String CDQSaleFlag = "N";
	private int CDQStgb = 0;
	public String getSongid() {
		return songid;
	}
	public void setSongid(String songid) {
		this.songid = songid;
	}
	public String getSongnm() {
		return songname;
	}
	public void setSongnm(String songname) {
		this.songname = songname;
	}
	public String getAlbumid() {
		return albumid;
	}
	public void setAlbumid(String albumid) {
		this.albumid = albumid;
	}
	public String getAlbumnm() {
		return albumnm;
	}
	public void setAlbumnm(String albumnm) {
		this.albumnm = albumnm;
	}
	public String getStgb() {
		return stgb;
	}
	public void setStgb(String stgb) {
		this.stgb = stgb;
	}
	public String getDlgb() {
		return dlgb;
	}
	public void setDlgb(String dlgb) {
		this.dlgb = dlgb;
	}
	public String getDisplayflg() {
		return displayflg;
	}
	public void setDisplayflg(String displayflg) {
		this.displayflg = displayflg;
	}
	public String getAdultflg() {
		return adultflg;
	}
	public void setAdultflg(String adultflg) {
		this.adultflg = adultflg;
	}
	public String getRingflg() {
		return ringflg;
	}
	public void setRingflg(String ringflg) {
		this.ringflg = ringflg;
	}
	public String getBellflg() {
		return bellflg;
	}
	public void setBellflg(String bellflg) {
		this.bellflg = bellflg;
	}
	public String getRelvodflg() {
		return relvodflg;
	}
	public void setRelvodflg(String relvodflg) {
		this.relvodflg = relvodflg;
	}
	public String getIosstgb() {		
		return iosstgb;
	}
	public void setIosstgb(String iosstgb) {
		this.iosstgb = iosstgb;
	}
	public String getAndstgb() {
		return andstgb;
	}
	public void setAndstgb(String andstgb) {
		this.andstgb = andstgb;
	}
	public String getIosdlgb() {
		return iosdlgb;
	}
	public void setIosdlgb(String iosdlgb) {
		this.iosdlgb = iosdlgb;
	}
	public String getAnddlgb() {		
		return anddlgb;
	}
	public void setAnddlgb(String anddlgb) {
		this.anddlgb = anddlgb;
	}
	public ArrayList<CNArtistItem> getArtistItemList() {
		return artistItemList;
	}
	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList) {
		this.artistItemList = artistItemList;
	}
	public String getTitleflg() {
		return titleflg;
	}
	public void setTitleflg(String titleflg) {
		this.titleflg = titleflg;
	}
	public String getTrackno() {
		return trackno;
	}
	public void setTrackno(String trackno) {
		this.trackno = trackno;
	}
	public String getDiskno() {
		return diskno;
	}
	public void setDiskno(String diskno) {
		this.diskno = diskno;
	}
	public String getBoomid() {
		return boomid;
	}
	public void setBoomid(String boomid) {
		this.boomid = boomid;
	}
	public String getRanking() {
		return ranking;
	}
	public void setRanking(String ranking) {
		this.ranking = ranking;
	}
	public String getRankinter() {
		return rankinter;
	}
	public void setRankinter(String rankinter) {
		this.rankinter = rankinter;
	}
	public String getRankintericon() {
		return rankintericon;
	}
	public void setRankintericon(String rankintericon) {
		this.rankintericon = rankintericon;
	}
	public String getRankpreweek() {
		return rankpreweek;
	}
	public void setRankpreweek(String rankpreweek) {
		this.rankpreweek = rankpreweek;
	}
	public String getRankpeak() {
		return rankpeak;
	}
	public void setRankpeak(String rankpeak) {
		this.rankpeak = rankpeak;
	}
	public String getRankduring() {
		return rankduring;
	}
	public void setRankduring(String rankduring) {
		this.rankduring = rankduring;
	}
	public String getRecomflg() {
        return recomflg;
    }
    public void setRecomflg(String recomflg) {
        this.recomflg = recomflg;
    }
    public void setSelected(boolean isSelected)
	{
		selected = isSelected;
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	/**
	 * Flips the flag in place, so two calls in a row leave it as it was.
	 */
	public void toggleSelection()
	{
		selected = !selected;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getSongshortinfo() {
		return songshortinfo;
	}
	public void setSongshortinfo(String songshortinfo) {
		this.songshortinfo = songshortinfo;
	}
	
	/**
	 * Normalizes on read and writes the result back to the field, so later reads return "1"/"0"
	 * directly. Example: after setHb_st_flg("Y"), the first call returns "1" and the field now
	 * holds "1". Null, "1", "0" or any other text is returned unchanged, and the match is
	 * case-sensitive, so "y" stays "y".
	 */
	public String getHb_st_flg() {
		if(hb_st_flg != null && hb_st_flg.equals("Y")){
			hb_st_flg = "1";
		}
		// Runs after the "Y" check; because "1" is not "N", a value just changed to "1" is left
		// alone.
		if(hb_st_flg != null && hb_st_flg.equals("N")){
			hb_st_flg = "0";
		}
		return hb_st_flg;
	}
	public void setHb_st_flg(String hb_st_flg) {
		this.hb_st_flg = hb_st_flg;
	}
	/**
	 * Does the same read-time rewrite as getHb_st_flg, applied to hb_dl_flg.
	 */
	public String getHb_dl_flg() {
		if(hb_dl_flg != null &&  hb_dl_flg.equals("Y")){
			hb_dl_flg = "1";
		}
		if(hb_dl_flg != null &&  hb_dl_flg.equals("N")){
			hb_dl_flg = "0";
		}
		return hb_dl_flg;
	}
	/**
	 * Stores raw text again, so a later "Y" or "N" is converted on the next get.
	 */
	public void setHb_dl_flg(String hb_dl_flg) {
		this.hb_dl_flg = hb_dl_flg;
	}
	public String getCDQSaleFlag() {
		return CDQSaleFlag;
	}
	public void setCDQSaleFlag(String mCDQSaleFlag) {
		this.CDQSaleFlag = mCDQSaleFlag;
	}
	public int getCDQStgb() {
		return CDQStgb;
	}
	public void setCDQStgb(int mCDQStgb) {
		this.CDQStgb = mCDQStgb;
	}
	
	
}
