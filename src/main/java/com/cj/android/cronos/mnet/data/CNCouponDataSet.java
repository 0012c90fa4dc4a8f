package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * <pre>
 * com.cj.android.cronos.mnet.data
 * CNCouponDataSet.java
 * </pre>
 */
public class CNCouponDataSet implements CNBaseDataSet
{

    /** 컬렉션ID. */
    private int collId;

    /** 컬렉션명. */
    private String collTitle;

    /** 컬렉션설명1. */
    private String collSubTitle;

    /** 컬렉션설명2. */
    private String collSubTitle2;

    /** 컬렉션설명3. */
    private String collInfo;

    /** 컬렉션설명4. */
    private String collDesc;
    
    /** 컬렉션가격. */
    private int price;
    
    /** 종류 */
    private String type;

    /**
     * Gets the collId.
     * 
     * @return the collId
     */
    public int getCollId()
    {
        // collId is a primitive int, so an unset coupon reports 0, which cannot be told apart from
        // a real id of 0.
        return collId;
    }

    /**
     * Sets the collId.
     * 
     * @param collId
     *            the collId
     */
    public void setCollId(int collId)
    {
        this.collId = collId;
    }

    /**
     * Gets the collTitle.
     * 
     * @return the collTitle
     */
    public String getCollTitle()
    {
        return collTitle;
    }

    /**
     * Sets the collTitle.
     * 
     * @param collTitle
     *            the collTitle
     */
    public void setCollTitle(String collTitle)
    {
        this.collTitle = collTitle;
    }

    /**
     * Gets the collSubtitle.
     * 
     * @return the collSubtitle
     */
    public String getCollSubTitle()
    {
        return collSubTitle;
    }

    /**
     * Sets the collSubTitle.
     * 
     * @param collSubTitle
     *            the collSubTitle
     */
    public void setCollSubTitle(String collSubTitle)
    {
        this.collSubTitle = collSubTitle;
    }
    
    /**
     * This is a second subtitle, separate from collSubTitle. It starts null like the other text
     * fields, since none is initialized.
     */
    public String getCollSubTitle2()
    {
        return collSubTitle2;
    }

    public void setCollSubTitle2(String collSubTitle2)
    {
        this.collSubTitle2 = collSubTitle2;
    }

    /**
     * Gets the collInfo.
     * 
     * @return the collInfo
     */
    public String getCollInfo()
    {
        // Info and description are independent texts. Setting one never fills the other.
        return collInfo;
    }

    /**
     * Sets the collInfo.
     * 
     * @param collInfo
     *            the collInfo
     */
    public void setCollInfo(String collInfo)
    {
        this.collInfo = collInfo;
    }

    /**
     * Gets the collDesc.
     * 
     * @return the collDesc
     */
    public String getCollDesc()
    {
        return collDesc;
    }

    /**
     * Sets the collDesc.
     * 
     * @param collDesc
     *            the collDesc
     */
    public void setCollDesc(String collDesc)
    {
        this.collDesc = collDesc;
    }
    
    /**
     * method name : getPrice
     * <b>Method description : 컬렉션 가격을 반환한다.</b>
     *
     * @return the price
     */
    public int getPrice()
    {
        // price is an int that defaults to 0, so an unset price and a real price of 0 read the
        // same.
        return price;
    }
    
    /**
     * method name : setPrice
     * <b>Method description : 컬렉션 가격을 설정한다.</b>
     *
     * @param price the price
     */
    public void setPrice(int price)
    {
        this.price = price;
    }

    /** type */
    public String getType()
    {
        // type is raw text with no allowed values checked here.
        return type;
    }

    /** type */
    public void setType(String type)
    {
        this.type = type;
    }
}
