package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * Album summary. All fields are null until set, and the class is not Serializable. Accessors use
 * lower-case names such as getAlbumid for albumId, so code that finds them by name must use that
 * spelling.
 */
public class CNMusicAlbumDataSet implements CNBaseDataSet
{

    /**
     * CNMusicAlbumInfoDataSet repeats these fields without sharing a base class, so a change to
     * one of them has to be made in both classes.
     */
    private String albumId = null;
    private String albumNm = null;
    private String albumType = null;
    private String albumTypeCd = null;
    private String albumSubNm = null;
    /**
     * Kept as text with no format check.
     */
    private String releaseYmd = null;
    private String songId = null;
    private String songNm = null;
    /**
     * preReleaseFlg and monopolyFlg are raw strings. This class gives them no boolean meaning, and
     * they may be null.
     */
    private String preReleaseFlg = null;
    private String monopolyFlg = null;
    private String imgUrl = null;

    /**
     * Both lists are stored by reference and may be null. Getters hand out the instance that was
     * set, so a caller's changes show up here.
     */
    private ArrayList<CNArtistItem> artistItemList = null;
    private ArrayList<CNGenreItem> genreItemList = null;

    /**
     * @return the albumId
     */
    public String getAlbumid()
    {
        return albumId;
    }

    /**
     * @param albumid the albumId to set
     */
    public void setAlbumid(String albumid)
    {
        this.albumId = albumid;
    }

    /**
     * @return the albumNm
     */
    public String getAlbumnm()
    {
        return albumNm;
    }

    /**
     * @param albumnm the albumNm to set
     */
    public void setAlbumnm(String albumnm)
    {
        this.albumNm = albumnm;
    }

    /**
     * @return the albumType
     */
    public String getAlbumtype()
    {
        return albumType;
    }

    /**
     * @param albumtype the albumType to set
     */
    public void setAlbumtype(String albumtype)
    {
        this.albumType = albumtype;
    }

    /**
     * @return the albumTypeCd
     */
    public String getAlbumtypecd()
    {
        return albumTypeCd;
    }

    /**
     * @param albumtypecd the albumTypeCd to set
     */
    public void setAlbumtypecd(String albumtypecd)
    {
        this.albumTypeCd = albumtypecd;
    }

    /**
     * @return the albumSubNm
     */
    public String getAlbumsubnm()
    {
        return albumSubNm;
    }

    /**
     * @param albumsubnm the albumSubNm to set
     */
    public void setAlbumsubnm(String albumsubnm)
    {
        this.albumSubNm = albumsubnm;
    }

    /**
     * @return the releaseYmd
     */
    public String getReleaseymd()
    {
        return releaseYmd;
    }

    /**
     * @param releaseymd the releaseYmd to set
     */
    public void setReleaseymd(String releaseymd)
    {
        this.releaseYmd = releaseymd;
    }

    /**
     * @return the songId
     */
    public String getSongid()
    {
        return songId;
    }

    /**
     * @param songid the songId to set
     */
    public void setSongid(String songid)
    {
        this.songId = songid;
    }

    /**
     * @return the songNm
     */
    public String getSongnm()
    {
        return songNm;
    }

    /**
     * @param songnm the songNm to set
     */
    public void setSongnm(String songnm)
    {
        this.songNm = songnm;
    }

    /**
     * @return the preReleaseFlg
     */
    public String getPrereleaseflg()
    {
        return preReleaseFlg;
    }

    /**
     * @param prereleaseflg the preReleaseFlg to set
     */
    public void setPrereleaseflg(String prereleaseflg)
    {
        this.preReleaseFlg = prereleaseflg;
    }

    /**
     * @return the monopolyFlg
     */
    public String getMonopolyflg()
    {
        return monopolyFlg;
    }

    /**
     * @param monopolyflg the monopolyFlg to set
     */
    public void setMonopolyflg(String monopolyflg)
    {
        this.monopolyFlg = monopolyflg;
    }

    /**
     * @return the imgUrl
     */
    public String getImgurl()
    {
        return imgUrl;
    }

    /**
     * @param imgurl the imgUrl to set
     */
    public void setImgurl(String imgurl)
    {
        this.imgUrl = imgurl;
    }

    /**
     * @return the artistItemList
     */
    public ArrayList<CNArtistItem> getArtistItemList()
    {
        return artistItemList;
    }

    /**
     * @param artistItemList the artistItemList to set
     */
    public void setArtistItemList(ArrayList<CNArtistItem> artistItemList)
    {
        this.artistItemList = artistItemList;
    }

    /**
     * @return the genreItemList
     */
    public ArrayList<CNGenreItem> getGenreItemList()
    {
        return genreItemList;
    }

    /**
     * @param genreItemList the genreItemList to set
     */
    public void setGenreItemList(ArrayList<CNGenreItem> genreItemList)
    {
        this.genreItemList = genreItemList;
    }

}
