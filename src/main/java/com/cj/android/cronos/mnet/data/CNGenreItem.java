package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * <pre>
 * com.cj.android.cronos.mnet.data
 * CNGenreItem.java
 * </pre>
 */
public class CNGenreItem implements CNBaseDataSet
{

    /** The mode. */
    private String mode = null;

    /** The create dt. */
    private String createDt = null;

    /** The genre nm. */
    private String genreNm = null;

    /** The genre seq. */
    private String genreSeq = null;

    /** The genre cd. */
    private String genreCd = null;

    /**
     * Gets the mode.
     * 
     * @return the mode
     */
    public String getMode()
    {
        // Every field is raw text that starts null, and no setter checks or maps its value.
        return mode;
    }

    /**
     * Sets the mode.
     * 
     * @param mode
     *            the mode to set
     */
    public void setMode(String mode)
    {
        this.mode = mode;
    }

    /**
     * Gets the creates the dt.
     * 
     * @return the createDt
     */
    public String getCreateDt()
    {
        return createDt;
    }

    /**
     * Sets the creates the dt.
     * 
     * @param createDt
     *            the createDt to set
     */
    public void setCreateDt(String createDt)
    {
        this.createDt = createDt;
    }

    /**
     * Gets the genre nm.
     * 
     * @return the genreNm
     */
    public String getGenreNm()
    {
        // The genre name and code are stored apart. Nothing here keeps them consistent with each
        // other.
        return genreNm;
    }

    /**
     * Sets the genre nm.
     * 
     * @param genreNm
     *            the genreNm to set
     */
    public void setGenreNm(String genreNm)
    {
        this.genreNm = genreNm;
    }

    /**
     * Gets the genre seq.
     * 
     * @return the genreSeq
     */
    public String getGenreSeq()
    {
        // genreSeq is text, so sorting by it compares characters: "10" sorts before "9". Parse it
        // first for numeric order.
        return genreSeq;
    }

    /**
     * Sets the genre seq.
     * 
     * @param genreSeq
     *            the genreSeq to set
     */
    public void setGenreSeq(String genreSeq)
    {
        this.genreSeq = genreSeq;
    }

    /**
     * Gets the genre cd.
     * 
     * @return the genreCd
     */
    public String getGenreCd()
    {
        return genreCd;
    }

    /**
     * Sets the genre cd.
     * 
     * @param genreCd
     *            the genreCd to set
     */
    public void setGenreCd(String genreCd)
    {
        this.genreCd = genreCd;
    }

}
