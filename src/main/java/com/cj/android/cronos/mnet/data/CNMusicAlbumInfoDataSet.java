package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * Full album details. It repeats every field of CNMusicAlbumDataSet and adds more, but does not
 * extend it. A change to a shared field must be made in both classes, and neither can be passed
 * where the other is expected. All fields are null until set, and the class is not Serializable.
 */
public class CNMusicAlbumInfoDataSet implements CNBaseDataSet
{

    private String albumId = null;
    private String albumNm = null;
    /**
     * albumType and albumTypeCd are separate fields, and setting one leaves the other unchanged.
     * The same holds for albumDomain and albumDomainCd.
     */
    private String albumType = null;
    private String albumTypeCd = null;
    private String albumSubNm = null;
    private String releaseYmd = null;
    private String songId = null;
    private String songNm = null;
    private String preReleaseFlg = null;
    private String monopolyFlg = null;
    private String imgUrl = null;
    private String albumDomain = null;
    private String albumDomainCd = null;
    private String albumNumber = null;
    private String distributeCompanyNm = null;
    /**
     * displayFlg is a raw string with no boolean meaning given here, and it may be null.
     */
    private String displayFlg = null;
    /**
     * The counts are Strings, so arithmetic or comparison needs parsing that handles null and
     * non-numeric text. Adding them as text concatenates: "3" + "4" gives "34". Sorted as text,
     * "9" comes after "10".
     */
    private String starCnt = null;
    private String starUserCnt = null;
    private String likeCnt = null;
    private String popularCnt = null;
    private String viewCnt = null;
    /**
     * Free text, stored as given with no length or content check.
     */
    private String albumIntro = null;
    private String planningCompanyNm = null;
    /**
     * This field's accessors are getHb_in_album_flg and setHb_in_album_flg, unlike the lower-case
     * style of the others, so code that finds accessors by name must use these spellings.
     */
    private String hbInAlbumFlg = null;

    /**
     * Both lists are stored by reference and stay null until set. Getters return the stored
     * instance itself.
     */
    private ArrayList<CNArtistItem> artistItemList = null;
    private ArrayList<CNGenreItem> genreItemList = null;

    public String getHb_in_album_flg() {
        return hbInAlbumFlg;
    }

    public void setHb_in_album_flg(String hb_in_album_flg) {
        this.hbInAlbumFlg = hb_in_album_flg;
    }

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
     * @return the starCnt
     */
    public String getStarcnt()
    {
        return starCnt;
    }

    /**
     * @param starcnt the starCnt to set
     */
    public void setStarcnt(String starcnt)
    {
        this.starCnt = starcnt;
    }

    /**
     * @return the albumDomain
     */
    public String getAlbumdomain()
    {
        return albumDomain;
    }

    /**
     * @param albumdomain the albumDomain to set
     */
    public void setAlbumdomain(String albumdomain)
    {
        this.albumDomain = albumdomain;
    }

    /**
     * @return the albumDomainCd
     */
    public String getAlbumdomaincd()
    {
        return albumDomainCd;
    }

    /**
     * @param albumdomaincd the albumDomainCd to set
     */
    public void setAlbumdomaincd(String albumdomaincd)
    {
        this.albumDomainCd = albumdomaincd;
    }

    /**
     * @return the albumNumber
     */
    public String getAlbumnumber()
    {
        return albumNumber;
    }

    /**
     * @param albumnumber the albumNumber to set
     */
    public void setAlbumnumber(String albumnumber)
    {
        this.albumNumber = albumnumber;
    }

    /**
     * @return the distributeCompanyNm
     */
    public String getDistributecompanynm()
    {
        return distributeCompanyNm;
    }

    /**
     * @param distributecompanynm the distributeCompanyNm to set
     */
    public void setDistributecompanynm(String distributecompanynm)
    {
        this.distributeCompanyNm = distributecompanynm;
    }

    /**
     * @return the displayFlg
     */
    public String getDisplayflg()
    {
        return displayFlg;
    }

    /**
     * @param displayflg the displayFlg to set
     */
    public void setDisplayflg(String displayflg)
    {
        this.displayFlg = displayflg;
    }

    /**
     * @return the starUserCnt
     */
    public String getStarusercnt()
    {
        return starUserCnt;
    }

    /**
     * @param starusercnt the starUserCnt to set
     */
    public void setStarusercnt(String starusercnt)
    {
        this.starUserCnt = starusercnt;
    }

    /**
     * @return the likeCnt
     */
    public String getLikecnt()
    {
        return likeCnt;
    }

    /**
     * @param likecnt the likeCnt to set
     */
    public void setLikecnt(String likecnt)
    {
        this.likeCnt = likecnt;
    }

    /**
     * @return the popularCnt
     */
    public String getPopularcnt()
    {
        return popularCnt;
    }

    /**
     * @param popularcnt the popularCnt to set
     */
    public void setPopularcnt(String popularcnt)
    {
        this.popularCnt = popularcnt;
    }

    /**
     * @return the viewCnt
     */
    public String getViewcnt()
    {
        return viewCnt;
    }

    /**
     * @param viewcnt the viewCnt to set
     */
    public void setViewcnt(String viewcnt)
    {
        this.viewCnt = viewcnt;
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
     * @return the albumIntro
     */
    public String getAlbumintro()
    {
        return albumIntro;
    }

    /**
     * @param albumintro the albumIntro to set
     */
    public void setAlbumintro(String albumintro)
    {
        this.albumIntro = albumintro;
    }

    /**
     * @return the planningcompanynm
     */
    public String getPlanningcompanynm()
    {
        return planningCompanyNm;
    }

    /**
     * @param planningcompanynm the planningcompanynm to set
     */
    public void setPlanningcompanynm(String planningcompanynm)
    {
        this.planningCompanyNm = planningcompanynm;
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
