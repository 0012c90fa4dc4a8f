/*
 * Holds the values of one main-screen chart response, from a version-check item and chart creation
 * time to song and banner lists and a few int switches. Every accessor only reads or writes one
 * field with no checking or copying, so callers share the exact references stored here.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so the fields must be serializable too for writing to succeed;
 * CNMainVersionCheckDataSet is, and ArrayList is when its elements are.
 */
public class CNMainRealTimeChartDataSet implements CNBaseDataSet, Serializable {

    /**
     * Exposed through getNoticeseqno and setNoticeseqno, whose spelling differs from the field
     * name, so callers must use the accessor spelling.
     */
    private String noticeSeqNo = null;
    private CNMainVersionCheckDataSet versionCheckItem = null;
    private String realTimeChartCreationTime = null;

    // 메인이하 리스트 (딱히 뷰에 대한 개념 X)
    private ArrayList<CNBaseDataSet> musicSongDataSetList = null;
    private ArrayList<CNMainBannerDataSet> mainBannerDataSetList = null;

    /**
     * These four fields have package access, so other classes in this package can read or write
     * them without going through the accessors.
     */
    String defaultHomeMenu = null;
    int topEventBtnEnable = 0;
    int superStarKTabEnable = 0;
    /**
     * Starts at 3 rather than 0 like the two switches above, so an object never set from a
     * response reports 3 from getIsEnableMAJOAD.
     */
    int majoAdEnable = 3;

    /**
     * @return the versionCheckItem
     */
    public CNMainVersionCheckDataSet getVersionCheckItem() {
        return versionCheckItem;
    }

    /**
     * @param versionCheckItem the versionCheckItem to set
     */
    public void setVersionCheckItem(CNMainVersionCheckDataSet versionCheckItem) {
        this.versionCheckItem = versionCheckItem;
    }

    /**
     * @return the musicSongDataSetList
     */
    public ArrayList<CNBaseDataSet> getMusicSongDataSetList() {
        // Returns the stored list itself, so changes the caller makes to it are seen here too; the
        // result is null until the setter runs.
        return musicSongDataSetList;
    }

    /**
     * @param musicSongDataSetList the musicSongDataSetList to set
     */
    public void setMusicSongDataSetList(ArrayList<CNBaseDataSet> musicSongDataSetList) {
        this.musicSongDataSetList = musicSongDataSetList;
    }

    /**
     * @return the realTimeChartCreationTime
     */
    public String getRealTimeChartCreationTime() {
        return realTimeChartCreationTime;
    }

    /**
     * @param realTimeChartCreationTime the realTimeChartCreationTime to set
     */
    public void setRealTimeChartCreationTime(String realTimeChartCreationTime) {
        this.realTimeChartCreationTime = realTimeChartCreationTime;
    }

    /**
     * @return the noticeseqno
     */
    public String getNoticeseqno() {
        return noticeSeqNo;
    }

    /**
     * @param noticeseqno the noticeseqno to set
     */
    public void setNoticeseqno(String noticeseqno) {
        this.noticeSeqNo = noticeseqno;
    }

    public ArrayList<CNMainBannerDataSet> getMainBannerDataSetList() {
        return mainBannerDataSetList;
    }

    public void setMainBannerDataSetList(ArrayList<CNMainBannerDataSet> mainBannerDataSetList) {
        this.mainBannerDataSetList = mainBannerDataSetList;
    }

    public String getDefaulthomemenu() {
        return defaultHomeMenu;
    }

    public void setDefaulthomemenu(String defaulthomemenu) {
        this.defaultHomeMenu = defaulthomemenu;
    }

    public int getIsTopEventBtnEnable() {
        return topEventBtnEnable;
    }

    public void setIsTopEventBtnEnable(int isTopEventBtnEnable) {
        this.topEventBtnEnable = isTopEventBtnEnable;
    }

    public int getIsSuperStarKTabEnable() {
        return superStarKTabEnable;
    }

    public void setIsSuperStarKTabEnable(int isSuperStarKTabEnable) {
        this.superStarKTabEnable = isSuperStarKTabEnable;
    }

    public int getIsEnableMAJOAD() {
        return majoAdEnable;
    }

    public void setIsEnableMAJOAD(int isEnableMAJOAD) {
        this.majoAdEnable = isEnableMAJOAD;
    }
}
