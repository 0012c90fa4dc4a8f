/*
 * Carries one VOD entry as plain strings: its own id, title and image, plus the linked music
 * video's id, code, titles, grade, display flag, release date, running time and intro. It also
 * holds genre code and name, song id, image URL, several flag strings for streaming, download and
 * each platform, an adult flag and a list of artists. It implements CNBaseDataSet, so parsers can
 * return it through that common type. Setters neither trim nor validate. Every field starts null
 * except adultFlag, which starts as "N", so getAdultFlag returns "N" for an item whose flag was
 * never set.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNVodItem implements CNBaseDataSet {
    /**
     * VOD ID
     */
    private String vodid = null;

    /**
     * Returns null until setVodid is called; no id is generated in this class.
     */
    public String getVodid() {
        return vodid;
    }

    public void setVodid(String vodid) {
        this.vodid = vodid;
    }

    /**
     * vod 제목
     */
    private String vodtitle = null;

    public String getVodtitle() {
        return vodtitle;
    }

    public void setVodtitle(String vodtitle) {
        this.vodtitle = vodtitle;
    }

    /**
     * vod img url
     */
    private String vodimgurl = null;

    public String getVodimgurl() {
        return vodimgurl;
    }

    public void setVodimgurl(String vodimgurl) {
        this.vodimgurl = vodimgurl;
    }

    /**
     * mv id
     */
    private String mvid = null;

    public String getMvid() {
        return mvid;
    }

    public void setMvid(String mvid) {
        this.mvid = mvid;
    }

    /**
     * mv cd
     */
    private String mvcd = null;

    public String getMvcd() {
        return mvcd;
    }

    public void setMvcd(String mvcd) {
        this.mvcd = mvcd;
    }

    /**
     * mv title
     */
    private String mvtitle = null;

    public String getMvtitle() {
        return mvtitle;
    }

    public void setMvtitle(String mvtitle) {
        this.mvtitle = mvtitle;
    }

    /**
     * mv subtitle
     */
    private String mvsubtitle = null;

    public String getMvsubtitle() {
        return mvsubtitle;
    }

    public void setMvsubtitle(String mvsubtitle) {
        this.mvsubtitle = mvsubtitle;
    }

    /**
     * gradeImg
     */
    private String mvgrade = null;

    public String getMvgrade() {
        return mvgrade;
    }

    public void setMvgrade(String mvgrade) {
        this.mvgrade = mvgrade;
    }

    /**
     * displayFlag
     */
    private String displayflag = null;

    public String getDisplayflag() {
        return displayflag;
    }

    public void setDisplayflag(String displayflag) {
        this.displayflag = displayflag;
    }

    /**
     * releaseYmd
     */
    private String releaseymd = null;

    /**
     * Returned exactly as stored; no date parsing or format check happens here, so callers parse
     * it themselves.
     */
    public String getReleaseymd() {
        return releaseymd;
    }

    public void setReleaseymd(String releaseymd) {
        this.releaseymd = releaseymd;
    }

    /**
     * runningtime
     */
    private String runningtime = null;

    /**
     * Kept as a string, so any arithmetic on the duration needs the caller to convert it first.
     */
    public String getRunningtime() {
        return runningtime;
    }

    public void setRunningtime(String runningtime) {
        this.runningtime = runningtime;
    }

    /**
     * mvintro
     */
    private String mvintro = null;

    public String getMvintro() {
        return mvintro;
    }

    public void setMvintro(String mvintro) {
        this.mvintro = mvintro;
    }

    /**
     * genrecd
     */
    private String genrecd = null;

    public String getGenrecd() {
        return genrecd;
    }

    public void setGenrecd(String genrecd) {
        this.genrecd = genrecd;
    }

    /**
     * genrenm
     */
    private String genrenm = null;

    public String getGenrenm() {
        return genrenm;
    }

    public void setGenrenm(String genrenm) {
        this.genrenm = genrenm;
    }

    /**
     * songid
     */
    private String songid = null;

    public String getSongid() {
        return songid;
    }

    public void setSongid(String songid) {
        this.songid = songid;
    }

    /**
     * imgurl
     */
    private String imgurl = null;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * stgb
     */
    private String stgb = null;

    public String getStgb() {
        return stgb;
    }

    public void setStgb(String stgb) {
        this.stgb = stgb;
    }

    /**
     * dlgb
     */
    private String dlgb = null;

    public String getDlgb() {
        return dlgb;
    }

    public void setDlgb(String dlgb) {
        this.dlgb = dlgb;
    }

    /**
     * iosstgb
     */
    private String iosstgb = null;

    /**
     * Spelled getiosstgb with a lowercase i, unlike the matching setter setIosstgb, so code
     * calling it must use this exact name.
     */
    public String getiosstgb() {
        return iosstgb;
    }

    public void setIosstgb(String iosstgb) {
        this.iosstgb = iosstgb;
    }

    /**
     * andstgb
     */
    private String andstgb = null;

    public String getAndstgb() {
        return andstgb;
    }

    public void setAndstgb(String andstgb) {
        this.andstgb = andstgb;
    }

    /**
     * free_stflag
     */
    private String freestflag = null;

    /**
     * Not converted to a boolean here, so callers compare the raw string.
     */
    public String getFreestflag() {
        return freestflag;
    }

    public void setFreestflag(String freestflag) {
        this.freestflag = freestflag;
    }

    /**
     * 성인구분
     */
    private String adultFlag = "N"; // 'Y' or 'N'

    public String getAdultFlag() {
        return adultFlag;
    }

    /**
     * Accepts any string, including null, and replaces the "N" default; nothing in this setter
     * limits it to Y or N.
     */
    public void setAdultFlag(String mAdultFlag) {
        this.adultFlag = mAdultFlag;
    }

    /**
     * 가수 정보
     */
    private ArrayList<CNArtistItem> artistItemList = null;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this item; it
     * is null until setArtistItemList is called.
     */
    public ArrayList<CNArtistItem> getArtistItemList() {
        return artistItemList;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so the caller and this item share
     * one list from then on.
     */
    public void setArtistItemList(ArrayList<CNArtistItem> artistItemList) {
        this.artistItemList = artistItemList;
    }

}
