package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * <pre>
 * com.cj.android.cronos.mnet.data
 * CNActionItem.java
 * </pre>
 */
public class CNActionItem implements CNBaseDataSet
{

    /** The actcode. */
    private String actcode = null;

    /** The actnotice. */
    private String actnotice = null;

    /**
     * Gets the actcode.
     * 
     * @return the actcode
     */
    public String getActcode()
    {
        // Both fields start as null and keep that value until their setter runs, so callers must
        // handle a null code or notice.
        return actcode;
    }

    /**
     * Sets the actcode.
     * 
     * @param actcode
     *            the actcode to set
     */
    public void setActcode(String actcode)
    {
        // The value is stored exactly as given. Null is accepted, and nothing is trimmed or
        // checked.
        this.actcode = actcode;
    }

    /**
     * Gets the actnotice.
     * 
     * @return the actnotice
     */
    public String getActnotice()
    {
        return actnotice;
    }

    /**
     * Sets the actnotice.
     * 
     * @param actnotice
     *            the actnotice to set
     */
    public void setActnotice(String actnotice)
    {
        this.actnotice = actnotice;
    }

}
