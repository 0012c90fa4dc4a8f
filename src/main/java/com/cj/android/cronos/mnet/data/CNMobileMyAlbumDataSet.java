package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * Album entry with six String fields, all null until set. It is not Serializable.
 */
public class CNMobileMyAlbumDataSet implements CNBaseDataSet
{

    private String id = null;
    private String title = null;
    private String openType = null;
    private String albumType = null;
    /**
     * listOrder and childCount are held as String, so ordering or counting by them needs parsing
     * by the caller, which must handle null and non-numeric text. Sorting the raw text puts "10"
     * before "9".
     */
    private String listOrder = null;
    private String childCount = null;

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * @return the title
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * @return the openType
     */
    public String getOpenType()
    {
        return openType;
    }

    /**
     * @param openType the openType to set
     */
    public void setOpenType(String openType)
    {
        this.openType = openType;
    }

    /**
     * @return the albumType
     */
    public String getAlbumType()
    {
        return albumType;
    }

    /**
     * @param albumType the albumType to set
     */
    public void setAlbumType(String albumType)
    {
        this.albumType = albumType;
    }

    /**
     * @return the listOrder
     */
    public String getListOrder()
    {
        return listOrder;
    }

    /**
     * @param listOrder the listOrder to set
     */
    public void setListOrder(String listOrder)
    {
        this.listOrder = listOrder;
    }

    /**
     * @return the childCount
     */
    public String getChildCount()
    {
        return childCount;
    }

    /**
     * @param childCount the childCount to set
     */
    public void setChildCount(String childCount)
    {
        this.childCount = childCount;
    }
}
