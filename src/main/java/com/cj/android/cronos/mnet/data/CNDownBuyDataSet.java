package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * <pre>
 * com.cj.android.cronos.mnet.data
 * CNDownBuyDataSet.java
 * </pre>
 */
public class CNDownBuyDataSet implements CNBaseDataSet
{
    
    private String mediaId = null;
    
    /** 구매결과 */
    private int result;
    
    /** 구매결과메시지 */
    private String msg = null;

    /**
     * @return the mediaId
     */
    public String getMediaId()
    {
        return mediaId;
    }

    /**
     * @param mediaId the mediaId to set
     */
    public void setMediaId(String mediaId)
    {
        this.mediaId = mediaId;
    }

    /**
     * @return the result
     */
    public int getResult()
    {
        // result is a primitive int that reads 0 until set, so an unset result looks the same as a
        // result of 0.
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(int result)
    {
        this.result = result;
    }

    /**
     * @return the msg
     */
    public String getMsg()
    {
        return msg;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    @Override
    public String toString()
    {
        // String concatenation prints null fields as the text "null", so building this string
        // never throws.
        return "CNDownBuyDataSet [mediaId=" + mediaId + ", result=" + result + ", msg=" + msg + "]";
    }

}
