package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * Fields have package access, so classes in this package can set them without going through these
 * accessors.
 */
public class CNDownInfoDataSetLGT implements CNBaseDataSet
{
    /** 응답코드(0:정상, 나머지:에러) */
    int result = 0;

    /** 메시지 */
    String msg = null;

    /** 다운로드 처리 방법(1:일반,2:16kps) */
    int downProcType = 1;

    /** 유형(LIVE,AVL,AVW) */
    String type = null;

    /** 다운로드 대상 곡 리스트.(곡 고유 아이디;price;purchased flag¦) */
    String item = null;

    /** 총 다운로드 건수 */
    int totalCnt = 0;

    /** 당월 잔여 건수 */
    int remainCnt = 0;

    /** 당월 구매 건수 */
    int buyCnt = 0;

    /** 당월 다운로드 무료 건수 */
    int freeCnt = 0;

    /** 당월 다운로드 무료 초과 건수 */
    int downNCnt = 0;

    /** MSISDN당 월 무료 다운로드 임계치 도달 여부(0:정상, 1:임계치 도달) */
    int billCnt = 0;

    /** 다운로드 곡 리스트 */
    ArrayList<CNDownInfoSubDataSetLGT> list = null;

    /**
     * method name : getResult
     * <b>Method description : </b>응답코드
     *
     * @return result
     */
    public int getResult()
    {
        // Per the field note, 0 means success and anything else is an error. The default is 0, so
        // an object that was never filled reads as success.
        return result;
    }

    /**
     * method name : setResult
     * <b>Method description : </b>응답코드
     *
     * @param result
     */
    public void setResult(int result)
    {
        this.result = result;
    }

    /**
     * method name : getMsg
     * <b>Method description : </b>메시지
     *
     * @return msg
     */

    public String getMsg()
    {
        return msg;
    }

    /**
     * method name : setMsg
     * <b>Method description : </b>메시지
     *
     * @param msg
     */
    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * method name : getDownProcType
     * <b>Method description : </b>다운로드 처리 방법
     *
     * @return downProcType
     */
    public int getDownProcType()
    {
        // Starts at 1, not 0, so an unset object reports the normal processing type from the field
        // note. The 16kbps type is 2.
        return downProcType;
    }

    /**
     * method name : setDownProcType
     * <b>Method description : </b>다운로드 처리 방법
     *
     * @param downProcType
     */
    public void setDownProcType(int downProcType)
    {
        this.downProcType = downProcType;
    }

    /**
     * method name : getType
     * <b>Method description : </b>유형
     *
     * @return type
     */
    public String getType()
    {
        return type;
    }

    /**
     * method name : setType
     * <b>Method description : </b>유형
     *
     * @param type
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * method name : getItem
     * <b>Method description : </b>
     *
     * @return item
     */
    public String getItem()
    {
        // Per the field note, entries are id;price;purchased flag, joined by ¦. This class never
        // splits the string. Prices used by getTotalPrice come from list, not from here.
        return item;
    }

    /**
     * method name : setItem
     * <b>Method description : </b>
     *
     * @param item
     */
    public void setItem(String item)
    {
        this.item = item;
    }

    /**
     * method name : getTotalCnt
     * <b>Method description : </b>총 다운로드 건수
     *
     * @return totalCnt
     */
    public int getTotalCnt()
    {
        return totalCnt;
    }

    /**
     * method name : setTotalCnt
     * <b>Method description : </b>총 다운로드 건수
     *
     * @param totalCnt
     */
    public void setTotalCnt(int totalCnt)
    {
        this.totalCnt = totalCnt;
    }

    /**
     * method name : getRemainCnt
     * <b>Method description : </b>당월 잔여 건수
     *
     * @return remainCnt
     */
    public int getRemainCnt()
    {
        return remainCnt;
    }

    /**
     * method name : setRemainCnt
     * <b>Method description : </b>당월 잔여 건수
     *
     * @param remainCnt
     */
    public void setRemainCnt(int remainCnt)
    {
        this.remainCnt = remainCnt;
    }

    /**
     * method name : getBuyCnt
     * <b>Method description : </b>당월 구매 건수
     *
     * @return buyCnt
     */
    public int getBuyCnt()
    {
        return buyCnt;
    }

    /**
     * method name : setBuyCnt
     * <b>Method description : </b>당월 구매 건수
     *
     * @param buyCnt
     */
    public void setBuyCnt(int buyCnt)
    {
        this.buyCnt = buyCnt;
    }

    /**
     * method name : getFreeCnt
     * <b>Method description : </b>당월 다운로드 무료 건수
     *
     * @return freeCnt
     */
    public int getFreeCnt()
    {
        return freeCnt;
    }

    /**
     * method name : setFreeCnt
     * <b>Method description : </b>당월 다운로드 무료 건수
     *
     * @param freeCnt
     */
    public void setFreeCnt(int freeCnt)
    {
        this.freeCnt = freeCnt;
    }

    /**
     * method name : getDownNCnt
     * <b>Method description : </b>당월 다운로드 무료 초과 건수
     *
     * @return downNCnt
     */
    public int getDownNCnt()
    {
        return downNCnt;
    }

    /**
     * method name : setDownNCnt
     * <b>Method description : </b>당월 다운로드 무료 초과 건수
     *
     * @param downNCnt
     */
    public void setDownNCnt(int downNCnt)
    {
        this.downNCnt = downNCnt;
    }

    /**
     * method name : getBillCnt
     * <b>Method description : </b>MSISDN당 월 무료 다운로드 임계치 도달 여부
     *
     * @return billCnt
     */
    public int getBillCnt()
    {
        // Per the field note, 0 means normal and 1 means the monthly free threshold was reached.
        // Other values are stored unchecked.
        return billCnt;
    }

    /**
     * method name : setBillCnt
     * <b>Method description : </b>MSISDN당 월 무료 다운로드 임계치 도달 여부
     *
     * @param billCnt
     */
    public void setBillCnt(int billCnt)
    {
        this.billCnt = billCnt;
    }

    /**
     * method name : getList
     * <b>Method description : </b>다운로드 곡 리스트
     *
     * @return list
     */
    public ArrayList<CNDownInfoSubDataSetLGT> getList()
    {
        // Returns the stored list itself, not a copy. getTotalPrice and getUnitPrice read this
        // same list.
        return list;
    }

    /**
     * method name : setList
     * <b>Method description : </b>다운로드 곡 리스트
     *
     * @param list
     */
    public void setList(ArrayList<CNDownInfoSubDataSetLGT> list)
    {
        this.list = list;
    }

    /**
     * method name : getTotalPrice
     * <b>Method description : </b>다운로드 대상 가격 총합
     *
     * @return int
     */
    public int getTotalPrice()
    {
        // Only songs whose buy flag is exactly "N" are counted, and the comparison is
        // case-sensitive. A null flag, "Y" or any other value adds nothing. For example, prices
        // 700, 700 and 1200 with flags N, Y and N give 1900.
        int totalPrice = 0;

        // A null or empty list gives a total of 0.
        if (list != null && list.size() > 0)
        {
            for (int i = 0; i < list.size(); i++)
            {
                // The null check comes first, so a song without a buy flag is skipped instead of
                // throwing.
                if (list.get(i).getBuyFlag() != null && list.get(i).getBuyFlag().equals("N"))
                {
                    totalPrice += list.get(i).getPrice();
                }
            }
        }

        return totalPrice;
    }

    /**
     * method name : getUnitPrice
     * <b>Method description : </b>unit 가격을 리턴한다.
     *
     * @return int
     */
    public int getUnitPrice()
    {
        int unitPrice = 0;

        // A null or empty list gives 0.
        if (list != null && list.size() > 0)
        {
            // The first song's price is taken whatever its buy flag. For example, prices 700 and
            // 1200 give 700.
            unitPrice = list.get(0).getPrice();
        }

        return unitPrice;
    }
}
