package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * <pre>
 * 
 * 읽어온 다운로드 상태 정보를 가지는 DataSet
 * 다운로드 상태 정보와 각 곡별 다운로드 상태 정보를 담고있다.
 * item : 부가이용 구매상태 originalid 의 구분자
 * ex> AVL;P3227QT54;Y 첫번째 : 아티스트 번호, 두번째 곡번호, 세번째 구매여부
 *     AVW;P3227QT54;Y 첫번째 : 비디오
 *     ALW;P3227QT54;Y 첫번째 : 라이브
 * </pre>
 */
public class CNDownInfoDataSet implements CNBaseDataSet
{

    /** The result. */
    private int result;

    /** The msg. */
    private String msg = null;

    /** The total count. */
    private int totalCount;

    /** The item. */
    private String item = null;

    /** The remain cnt. */
    private int remainCnt;

    /** The buy cnt. */
    private int buyCnt;

    /** The down n cnt. */
    private int downNCnt;

    /** The free cnt. */
    private int freeCnt;

    /** The list. */
    ArrayList<CNDownInfoSubDataSet> list = null;

    /**
     * Gets the result.
     * 
     * @return the result
     */
    public int getResult()
    {
        // Every count here is a primitive int that reads 0 until set, so "not received" and "zero"
        // look the same.
        return result;
    }

    /**
     * Sets the result.
     * 
     * @param result
     *            the result to set
     */
    public void setResult(int result)
    {
        this.result = result;
    }

    /**
     * Gets the msg.
     * 
     * @return the msg
     */
    public String getMsg()
    {
        return msg;
    }

    /**
     * Sets the msg.
     * 
     * @param msg
     *            the msg to set
     */
    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * Gets the total count.
     * 
     * @return the total count
     */
    public int getTotalCount()
    {
        return totalCount;
    }

    /**
     * Sets the total count.
     * 
     * @param totalCount
     *            the new total count
     */
    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Gets the item.
     * 
     * @return the item
     */
    public String getItem()
    {
        // Holds the raw server string in the form shown in the class note, for example
        // "AVL;P3227QT54;Y". Nothing here splits it, so parsing and null handling fall to the
        // reader.
        return item;
    }

    /**
     * Sets the item.
     * 
     * @param item
     *            the item to set
     */
    public void setItem(String item)
    {
        this.item = item;
    }

    /**
     * Gets the remain cnt.
     * 
     * @return the remain cnt
     */
    public int getRemainCnt()
    {
        return remainCnt;
    }

    /**
     * Sets the remain cnt.
     * 
     * @param remainCnt
     *            the new remain cnt
     */
    public void setRemainCnt(int remainCnt)
    {
        this.remainCnt = remainCnt;
    }

    /**
     * Gets the buy cnt.
     * 
     * @return the buy cnt
     */
    public int getBuyCnt()
    {
        return buyCnt;
    }

    /**
     * Sets the buy cnt.
     * 
     * @param buyCnt
     *            the new buy cnt
     */
    public void setBuyCnt(int buyCnt)
    {
        this.buyCnt = buyCnt;
    }

    /**
     * Gets the down n cnt.
     * 
     * @return the down n cnt
     */
    public int getDownNCnt()
    {
        return downNCnt;
    }

    /**
     * Sets the down n cnt.
     * 
     * @param downNCnt
     *            the new down n cnt
     */
    public void setDownNCnt(int downNCnt)
    {
        this.downNCnt = downNCnt;
    }

    /**
     * Gets the free cnt.
     * 
     * @return the free cnt
     */
    public int getFreeCnt()
    {
        return freeCnt;
    }

    /**
     * Sets the free cnt.
     * 
     * @param freeCnt
     *            the new free cnt
     */
    public void setFreeCnt(int freeCnt)
    {
        this.freeCnt = freeCnt;
    }

    /**
     * Gets the list.
     * 
     * @return the list
     */
    public ArrayList<CNDownInfoSubDataSet> getList()
    {
        // Returns the stored list itself, so changes made by the caller show up in this object. It
        // is null until setList runs.
        return list;
    }

    /**
     * Sets the list.
     * 
     * @param list
     *            the list to set
     */
    public void setList(ArrayList<CNDownInfoSubDataSet> list)
    {
        // The given list is kept as is, not copied. Later changes by the caller are visible here.
        this.list = list;
    }

    @Override
    public String toString()
    {
        // The list is left out, so the output length does not grow with the number of songs.
        return "CNDownInfoDataSet [result=" + result + ", msg=" + msg + ", totalCount=" + totalCount + ", item=" + item
                + ", remainCnt=" + remainCnt + ", buyCnt=" + buyCnt + ", downNCnt=" + downNCnt + ", freeCnt=" + freeCnt + "]";
    }

}
