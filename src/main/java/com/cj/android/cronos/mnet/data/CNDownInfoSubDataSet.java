package com.cj.android.cronos.mnet.data;

/**
 * <pre>
 * 다운로드 상태 정보를 Sub정보를 가지는 Sub DataSet
 * 각 곡에 대한 정보이며 originalid, 결제된 곡인지, 무료인지를 판단한다.
 * </pre>
 */
public class CNDownInfoSubDataSet
{

    /** The mediaid. */
    private String mediaid = null;

    /** The free flag. */
    private int freeFlag = -1;

    /** The down flag. */
    private String downFlag = null;

    /** The buy flag. */
    private String buyFlag = null;

    /**
     * Gets the mediaid.
     * 
     * @return the mediaid
     */
    public String getMediaid()
    {
        // Unlike the LGT variant, this class does not implement CNBaseDataSet, so it cannot be
        // placed in CNBaseDataSet collections such as CNBulkDataSet lists.
        return mediaid;
    }

    /**
     * Sets the mediaid.
     * 
     * @param mediaId
     *            the mediaid to set
     */
    public void setMediaid(String mediaId)
    {
        this.mediaid = mediaId;
    }

    /**
     * Gets the free flag.
     * 
     * @return the free flag
     */
    public int getFreeFlag()
    {
        // freeFlag starts at -1, not 0, so an unset flag stays distinct from a real 0.
        return freeFlag;
    }

    /**
     * Sets the free flag.
     * 
     * @param freeFlag
     *            the new free flag
     */
    public void setFreeFlag(int freeFlag)
    {
        this.freeFlag = freeFlag;
    }

    /**
     * Gets the down flag.
     * 
     * @return the down flag
     */
    public String getDownFlag()
    {
        // The download and buy flags are raw strings that start null. Compare them with equals on
        // a literal to avoid a NullPointerException.
        return downFlag;
    }

    /**
     * Sets the down flag.
     * 
     * @param downFlag
     *            the new down flag
     */
    public void setDownFlag(String downFlag)
    {
        this.downFlag = downFlag;
    }

    /**
     * Gets the buy flag.
     * 
     * @return the buy flag
     */
    public String getBuyFlag()
    {
        return buyFlag;
    }

    /**
     * Sets the buy flag.
     * 
     * @param buyFlag
     *            the new buy flag
     */
    public void setBuyFlag(String buyFlag)
    {
        this.buyFlag = buyFlag;
    }
}
