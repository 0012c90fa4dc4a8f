package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * <pre>
 * 이용권 아이템
 * </pre>
 */
public class CNBuyTicketDataSet implements CNBaseDataSet
{

    /** The action message. */
    private String message = null;

    /** The item. */
    private String item = null;

    /** The timed. */
    private String timed = null;

    /** The period. */
    private String period = null;

    /** The date. */
    private String date = null;

    /** The price. */
    private String price = null;

    /** The desc. */
    private String desc = null;

    /** The pay status. */
    private String payStatus = null;

    /** The smartFree. */
    private String smartFree = null;

    /**
     * @return the message
     */
    public String getMessage()
    {
        // Every field is a String that starts null, and no getter substitutes a default, so
        // callers must handle null.
        return message;
    }

    /**
     * @param message
     *            the message to set
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * @return the item
     */
    public String getItem()
    {
        return item;
    }

    /**
     * @param item
     *            the item to set
     */
    public void setItem(String item)
    {
        this.item = item;
    }

    /**
     * @return the timed
     */
    public String getTimed()
    {
        // timed is kept as raw text, and no value set is enforced here.
        return timed;
    }

    /**
     * @param timed
     *            the timed to set
     */
    public void setTimed(String timed)
    {
        this.timed = timed;
    }

    /**
     * @return the period
     */
    public String getPeriod()
    {
        return period;
    }

    /**
     * @param period
     *            the period to set
     */
    public void setPeriod(String period)
    {
        this.period = period;
    }

    /**
     * @return the date
     */
    public String getDate()
    {
        // The period and date are unparsed text with no format check. Comparing them as dates is
        // up to the caller.
        return date;
    }

    /**
     * @param date
     *            the date to set
     */
    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * @return the price
     */
    public String getPrice()
    {
        // price is text, not a number. Integer.parseInt on it throws NumberFormatException for
        // null or non-digit text.
        return price;
    }

    /**
     * @param price
     *            the price to set
     */
    public void setPrice(String price)
    {
        this.price = price;
    }

    /**
     * @return the desc
     */
    public String getDesc()
    {
        return desc;
    }

    /**
     * @param desc
     *            the desc to set
     */
    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    /**
     * @return the pay status
     */
    public String getPayStatus()
    {
        // The pay status is stored as given, and no status values are checked here.
        return payStatus;
    }

    /**
     * @param payStatus
     *            the pay status to set
     */
    public void setPayStatus(String payStatus)
    {
        this.payStatus = payStatus;
    }

    /**
     * method name : getSmartFree <b>Method description : </b>smart free flag
     * 
     * @return the smart free flag
     */
    public String getSmartFree()
    {
        // The flag is a raw string. Compare it with equals on a literal so that a null value does
        // not throw.
        return smartFree;
    }

    /**
     * method name : setSmartFree <b>Method description : </b>set smart free flag
     * 
     * @param smartFree
     *            the smart free flag to set
     */
    public void setSmartFree(String smartFree)
    {
        this.smartFree = smartFree;
    }

}
