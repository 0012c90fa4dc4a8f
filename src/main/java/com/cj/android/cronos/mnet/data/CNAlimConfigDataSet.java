package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * <pre>
 * com.cj.android.cronos.mnet.data
 * CNAlimConfigDataSet.java
 * 
 * my : 내 소식 수신 상태 
 * mnet : M.net 소식 수신 상태
 * start_hhmm : 시작시간
 * end_hhmm : 종료시간
 * fulltime_flg : 24시간 수신여부
 * </pre>
 */
public class CNAlimConfigDataSet implements CNBaseDataSet
{
    //@formatter:off
    private String mnetNotiFlag = null;
    /**
     * Every flag and time is kept as the raw string passed to its setter. Nothing here parses or
     * checks it, so a malformed value only shows up where it is read.
     */
    private String myNotiFlg = null;
    private String startHhmm = null;
    /**
     * No ordering between start and end is enforced. An end earlier than the start is stored as
     * given.
     */
    private String endHhmm = null;
    private String fulltimeFlg = null;
    //@formatter:on

    /**
     * get my noti flag.
     * 
     * @return String
     */
    public String getMy_noti_flg()
    {
        // The accessor names use underscores and mix "flg" with "flag", unlike the camel-case
        // fields. Callers compile against these exact names, so rename both sides together.
        return myNotiFlg;
    }

    /**
     * set my noti flag.
     * 
     * @param my_noti_flg
     */
    public void setMy_noti_flg(String my_noti_flg)
    {
        this.myNotiFlg = my_noti_flg;
    }

    /**
     * get mnet noti flag.
     * 
     * @return String
     */
    public String getMnet_noti_flag()
    {
        return mnetNotiFlag;
    }

    /**
     * set mnet noti flag.
     * 
     * @param mnet_noti_flag
     *            String
     */
    public void setMnet_noti_flag(String mnet_noti_flag)
    {
        this.mnetNotiFlag = mnet_noti_flag;
    }

    /**
     * get start hhmm.
     * 
     * @return String
     */
    public String getStart_hhmm()
    {
        return startHhmm;
    }

    /**
     * set start hhmm.
     * 
     * @param start_hhmm
     *            String
     */
    public void setStart_hhmm(String start_hhmm)
    {
        this.startHhmm = start_hhmm;
    }

    /**
     * get end hhmm.
     * 
     * @return String
     */
    public String getEnd_hhmm()
    {
        return endHhmm;
    }

    /**
     * set end hhmm.
     * 
     * @param end_hhmm
     *            String
     */
    public void setEnd_hhmm(String end_hhmm)
    {
        this.endHhmm = end_hhmm;
    }

    /**
     * get fulltime flag
     * 
     * @return String
     */
    public String getFulltime_flg()
    {
        return fulltimeFlg;
    }

    /**
     * set fulltime flag.
     * 
     * @param fulltime_flg
     *            String
     */
    public void setFulltime_flg(String fulltime_flg)
    {
        this.fulltimeFlg = fulltime_flg;
    }

}
