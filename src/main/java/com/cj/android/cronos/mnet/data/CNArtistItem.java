package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

/**
 * <pre>
 * com.cj.android.cronos.mnet.data
 * CNArtistItem.java
 * </pre>
 */
public class CNArtistItem implements CNBaseDataSet, Serializable
{

    /** The mode. */
    private String mode = null;

    /** The artist nm. */
    private String artistNm = null;

    /** The create dt. */
    private String createDt = null;

    /** The artist id. */
    private String artistId = null;

    /** The artist sq. */
    private String artistSq = null;

    /** The artist nation. */
    private String artistNation = null;

    /** The artist gender. */
    private String artistGender = null;

    /** The artist type. */
    private String artistType = null;

    /** The artist genre. */
    private String artistGenre = null;

    /** The country. */
    private String country = null;

    /** The gender. */
    private String gender = null;

    /** The artistimage. */
    private String artistimage = null;

    /** The period. */
    private String period = null;

    /** The rolecd. */
    private String rolecd = null;

    /** The rolenm. */
    private String rolenm = null;

    /**
     * Gets the mode.
     * 
     * @return the mode
     */
    public String getMode()
    {
        // Implements Serializable, and every field is a String, so the whole object serializes. A
        // field of a non-serializable type would make writing it fail with
        // NotSerializableException. No serialVersionUID is declared, so the JVM derives one from
        // the class shape. Adding or removing a field changes it, and objects written before the
        // change can no longer be read back.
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
        // mode is kept as raw text. No value is checked or mapped here.
        this.mode = mode;
    }

    /**
     * Gets the artist nm.
     * 
     * @return the artistNm
     */
    public String getArtistNm()
    {
        return artistNm;
    }

    /**
     * Sets the artist nm.
     * 
     * @param artistNm
     *            the artistNm to set
     */
    public void setArtistNm(String artistNm)
    {
        this.artistNm = artistNm;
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
     * Gets the artist id.
     * 
     * @return the artistId
     */
    public String getArtistId()
    {
        // artistId and artistSq are separate fields. Setting one never fills the other.
        return artistId;
    }

    /**
     * Sets the artist id.
     * 
     * @param artistId
     *            the artistId to set
     */
    public void setArtistId(String artistId)
    {
        this.artistId = artistId;
    }

    /**
     * Gets the artist sq.
     * 
     * @return the artistSq
     */
    public String getArtistSq()
    {
        return artistSq;
    }

    /**
     * Sets the artist sq.
     * 
     * @param artistSq
     *            the artistSq to set
     */
    public void setArtistSq(String artistSq)
    {
        this.artistSq = artistSq;
    }

    /**
     * Gets the artist nation.
     * 
     * @return the artistNation
     */
    public String getArtistNation()
    {
        // artistNation and country are independent fields, as are artistGender and gender. A
        // setter fills only its own field, so read the one the data source actually filled.
        return artistNation;
    }

    /**
     * Sets the artist nation.
     * 
     * @param artistNation
     *            the artistNation to set
     */
    public void setArtistNation(String artistNation)
    {
        this.artistNation = artistNation;
    }

    /**
     * Gets the artist gender.
     * 
     * @return the artistGender
     */
    public String getArtistGender()
    {
        return artistGender;
    }

    /**
     * Sets the artist gender.
     * 
     * @param artistGender
     *            the artistGender to set
     */
    public void setArtistGender(String artistGender)
    {
        this.artistGender = artistGender;
    }

    /**
     * Gets the artist type.
     * 
     * @return the artistType
     */
    public String getArtistType()
    {
        return artistType;
    }

    /**
     * Sets the artist type.
     * 
     * @param artistType
     *            the artistType to set
     */
    public void setArtistType(String artistType)
    {
        this.artistType = artistType;
    }

    /**
     * Gets the rolecd.
     * 
     * @return the rolecd
     */
    public String getRolecd()
    {
        // The role code and role name are stored apart, and nothing here keeps them consistent
        // with each other.
        return rolecd;
    }

    /**
     * Sets the rolecd.
     * 
     * @param rolecd
     *            the rolecd to set
     */
    public void setRolecd(String rolecd)
    {
        this.rolecd = rolecd;
    }

    /**
     * Gets the rolenm.
     * 
     * @return the rolenm
     */
    public String getRolenm()
    {
        return rolenm;
    }

    /**
     * Sets the rolenm.
     * 
     * @param rolenm
     *            the rolenm to set
     */
    public void setRolenm(String rolenm)
    {
        this.rolenm = rolenm;
    }

    /**
     * Gets the country.
     * 
     * @return the country
     */
    public String getCountry()
    {
        return country;
    }

    /**
     * Sets the country.
     * 
     * @param country
     *            the country to set
     */
    public void setCountry(String country)
    {
        this.country = country;
    }

    /**
     * Gets the gender.
     * 
     * @return the gender
     */
    public String getGender()
    {
        return gender;
    }

    /**
     * Sets the gender.
     * 
     * @param gender
     *            the gender to set
     */
    public void setGender(String gender)
    {
        this.gender = gender;
    }

    /**
     * Gets the artistimage.
     * 
     * @return the artistimage
     */
    public String getArtistimage()
    {
        // The image value is stored as given. Nothing here builds or checks a location from it.
        return artistimage;
    }

    /**
     * Sets the artistimage.
     * 
     * @param artistimage
     *            the artistimage to set
     */
    public void setArtistimage(String artistimage)
    {
        this.artistimage = artistimage;
    }

    /**
     * Gets the period.
     * 
     * @return the period
     */
    public String getPeriod()
    {
        // period is plain text with no format enforced. Callers that compare or parse it must
        // handle null.
        return period;
    }

    /**
     * Sets the period.
     * 
     * @param period
     *            the period to set
     */
    public void setPeriod(String period)
    {
        this.period = period;
    }

    /**
     * Gets the artist genre.
     * 
     * @return the artist genre
     */
    public String getArtistGenre()
    {
        // Genre is a free string with no link to CNGenreItem codes in this class.
        return artistGenre;
    }

    /**
     * Sets the artist genre.
     * 
     * @param artistGenre
     *            the new artist genre
     */
    public void setArtistGenre(String artistGenre)
    {
        this.artistGenre = artistGenre;
    }

}
