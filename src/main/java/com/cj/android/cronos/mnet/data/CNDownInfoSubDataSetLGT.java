package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so adding or removing fields changes the derived id and
 * makes older serialized copies unreadable.
 */
public class CNDownInfoSubDataSetLGT implements CNBaseDataSet, Serializable
{
    /** 미디어 아이디 */
    String mediaid = null;

    /** title */
    String title = null;

    /** artist */
    String artist = null;

    /** 상품명 */
    String prdName = null;

    /** 상품구분 */
    String prdType = null;

    /** 재생시간 */
    String playTime = null;

    /** 파일 사이즈 */
    double fileSize = 0.00;

    /** 구매가격 */
    int price = 0;

    /** 부가이용 기간 */
    String period = null;

    /** 무료여부(-1:사용X, 0:최초무료, 1:차감) */
    int freeFlag = -1;

    /** 다운로드 가능여부 */
    String downFlag = null;

    /** 구매 여부 */
    String buyFlag = null;

    /**
     * method name : getMediaid
     * <b>Method description : </b>미디어 아이디
     * @return mediaid
     */
    public String getMediaid()
    {
        // Fields have package access, so other classes in this package can change them without
        // going through these accessors.
        return mediaid;
    }

    /**
     * method name : setMediaid
     * <b>Method description : </b>미디어 아이디
     * @param mediaid
     */
    public void setMediaid(String mediaid)
    {
        this.mediaid = mediaid;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getArtist()
    {
        return artist;
    }

    public void setArtist(String artist)
    {
        this.artist = artist;
    }

    /**
     * method name : getPrd_name
     * <b>Method description : </b>상품명
     * @return prdName
     */
    public String getPrd_name()
    {
        // The underscore accessor names do not match the camel-case fields. Callers compile
        // against these names, so rename both together.
        return prdName;
    }

    /**
     * method name : setPrd_name
     * <b>Method description : </b>상품명
     * @param prd_name
     */
    public void setPrd_name(String prd_name)
    {
        this.prdName = prd_name;
    }

    /**
     * method name : getPrd_type
     * <b>Method description : </b>상품구분
     * @return prdType
     */
    public String getPrd_type()
    {
        return prdType;
    }

    /**
     * method name : setPrd_type
     * <b>Method description : </b>상품구분
     * @param prd_type
     */
    public void setPrd_type(String prd_type)
    {
        this.prdType = prd_type;
    }

    /**
     * method name : getPlay_time
     * <b>Method description : </b>재생시간
     * @return playTime
     */
    public String getPlay_time()
    {
        // Play time is text with no format enforced here.
        return playTime;
    }

    /**
     * method name : setPlay_time
     * <b>Method description : </b>재생시간
     * @param play_time
     */
    public void setPlay_time(String play_time)
    {
        this.playTime = play_time;
    }

    /**
     * method name : getFile_size
     * <b>Method description : </b>파일 크기
     * @return fileSize
     */
    public double getFile_size()
    {
        // File size is a double that defaults to 0.0, so an unset size reads as 0.0.
        return fileSize;
    }

    /**
     * method name : setFile_size
     * <b>Method description : </b>파일 크기
     * @param file_size
     */
    public void setFile_size(double file_size)
    {
        this.fileSize = file_size;
    }

    /**
     * method name : getPrice
     * <b>Method description : </b>구매가격
     * @return price
     */
    public int getPrice()
    {
        // CNDownInfoDataSetLGT.getTotalPrice adds this price only when buyFlag is "N", and
        // getUnitPrice reads it from the first song.
        return price;
    }

    /**
     * method name : setPrice
     * <b>Method description : </b>구매가격
     * @param price
     */
    public void setPrice(int price)
    {
        this.price = price;
    }

    /**
     * method name : getPeriod
     * <b>Method description : </b>부가이용 기간
     * @return period
     */
    public String getPeriod()
    {
        return period;
    }

    /**
     * method name : setPeriod
     * <b>Method description : </b>부가이용 기간
     * @param period
     */
    public void setPeriod(String period)
    {
        this.period = period;
    }

    /**
     * method name : getFreeFlag
     * <b>Method description : </b>무료 여부
     * @return freeFlag
     */
    public int getFreeFlag()
    {
        // Per the field note, -1 means unused, 0 means first free and 1 means deducted. It starts
        // at -1, and other values are stored unchecked.
        return freeFlag;
    }

    /**
     * method name : setFreeFlag
     * <b>Method description : </b>무료 여부
     * @param freeFlag
     */
    public void setFreeFlag(int freeFlag)
    {
        this.freeFlag = freeFlag;
    }

    /**
     * method name : getDownFlag
     * <b>Method description : </b>다운로드 가능여부
     * @return downFlag
     */
    public String getDownFlag()
    {
        return downFlag;
    }

    /**
     * method name : setDownFlag
     * <b>Method description : </b>다운로드 가능여부
     * @param downFlag
     */
    public void setDownFlag(String downFlag)
    {
        this.downFlag = downFlag;
    }

    /**
     * method name : getBuyFlag
     * <b>Method description : </b>구매 여부
     * @return buyFlag
     */
    public String getBuyFlag()
    {
        // Must be exactly "N", case-sensitive, for the song to count toward
        // CNDownInfoDataSetLGT.getTotalPrice. A null value is skipped there.
        return buyFlag;
    }

    /**
     * method name : setBuyFlag
     * <b>Method description : </b>구매 여부
     * @param buyFlag
     */
    public void setBuyFlag(String buyFlag)
    {
        this.buyFlag = buyFlag;
    }

}
