package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * 아티스트 상세 정보 처리 Data용
 */
public class CNMusicArtistDataSet implements CNBaseDataSet{

    /**
     * Artist details. These fields are protected, so subclasses and classes in this package can
     * change them without the setters. All are null until set, and the class is not Serializable.
     */
    protected String artistId = null;
    protected String artistNm = null;
    protected String period = null;
    protected String country = null;
    protected String artistType = null;
    /**
     * artistType and artistTypeCd are independent, and setting one does not update the other.
     */
    protected String artistTypeCd = null;
    protected String artistImage = null;
    protected String birthday = null;
    protected String gender = null;
    protected String genre = null;
    protected String debut = null;
    /**
     * The debut album and song ids and names are four independent fields, and nothing here keeps
     * an id consistent with its name.
     */
    protected String debutAlbumId = null;
    protected String debutAlbumNm = null;
    protected String debutSongId = null;
    protected String debutSongNm = null;
    /**
     * likeCnt and followCnt are held as String. Numeric use needs parsing that handles null and
     * non-numeric text, because "12" + "3" as text gives "123", not 15.
     */
    protected String likeCnt = null;
    protected String followCnt = null;
    /**
     * The field name is all lower case and matches its accessors getArtistintro and
     * setArtistintro.
     */
    protected String artistintro = null;
    /**
     * Stored by reference and may be null, so check it before reading blog details.
     */
    protected CNBlogInfo blogInfo = null;

    /**
     * These two lists are private and reached only through their accessors. The getters still
     * return the stored list itself, so callers can change its contents.
     */
    private ArrayList<CNArtistItem> memberList = null;
    private ArrayList<CNArtistItem> relartistList = null;

    /**
     * @return the artistId
     */
    public String getArtistId() {
        return artistId;
    }

    /**
     * @param artistId the artistId to set
     */
    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    /**
     * @return the artistNm
     */
    public String getArtistNm() {
        return artistNm;
    }

    /**
     * @param artistNm the artistNm to set
     */
    public void setArtistNm(String artistNm) {
        this.artistNm = artistNm;
    }

    /**
     * @return the period
     */
    public String getPeriod() {
        return period;
    }

    /**
     * @param period the period to set
     */
    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * @return the country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country the country to set
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return the artistType
     */
    public String getArtistType() {
        return artistType;
    }

    /**
     * @param artistType the artistType to set
     */
    public void setArtistType(String artistType) {
        this.artistType = artistType;
    }

    /**
     * @return the artistTypeCd
     */
    public String getArtistTypeCd() {
        return artistTypeCd;
    }

    /**
     * @param artistTypeCd the artistTypeCd to set
     */
    public void setArtistTypeCd(String artistTypeCd) {
        this.artistTypeCd = artistTypeCd;
    }

    /**
     * @return the artistImage
     */
    public String getArtistImage() {
        return artistImage;
    }

    /**
     * @param artistImage the artistImage to set
     */
    public void setArtistImage(String artistImage) {
        this.artistImage = artistImage;
    }

    /**
     * @return the birthday
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * @param birthday the birthday to set
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * @return the gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * @param gender the gender to set
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @return the genre
     */
    public String getGenre() {
        return genre;
    }

    /**
     * @param genre the genre to set
     */
    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * @return the debut
     */
    public String getDebut() {
        return debut;
    }

    /**
     * @param debut the debut to set
     */
    public void setDebut(String debut) {
        this.debut = debut;
    }

    /**
     * @return the debutAlbumId
     */
    public String getDebutAlbumId() {
        return debutAlbumId;
    }

    /**
     * @param debutAlbumId the debutAlbumId to set
     */
    public void setDebutAlbumId(String debutAlbumId) {
        this.debutAlbumId = debutAlbumId;
    }

    /**
     * @return the debutAlbumNm
     */
    public String getDebutAlbumNm() {
        return debutAlbumNm;
    }

    /**
     * @param debutAlbumNm the debutAlbumNm to set
     */
    public void setDebutAlbumNm(String debutAlbumNm) {
        this.debutAlbumNm = debutAlbumNm;
    }

    /**
     * @return the debutSongId
     */
    public String getDebutSongId() {
        return debutSongId;
    }

    /**
     * @param debutSongId the debutSongId to set
     */
    public void setDebutSongId(String debutSongId) {
        this.debutSongId = debutSongId;
    }

    /**
     * @return the debutSongNm
     */
    public String getDebutSongNm() {
        return debutSongNm;
    }

    /**
     * @param debutSongNm the debutSongNm to set
     */
    public void setDebutSongNm(String debutSongNm) {
        this.debutSongNm = debutSongNm;
    }

    /**
     * @return the likeCnt
     */
    public String getLikeCnt() {
        return likeCnt;
    }

    /**
     * @param likeCnt the likeCnt to set
     */
    public void setLikeCnt(String likeCnt) {
        this.likeCnt = likeCnt;
    }

    /**
     * @return the followCnt
     */
    public String getFollowCnt() {
        return followCnt;
    }

    /**
     * @param followCnt the followCnt to set
     */
    public void setFollowCnt(String followCnt) {
        this.followCnt = followCnt;
    }

    /**
     * @return the artistintro
     */
    public String getArtistintro() {
        return artistintro;
    }

    /**
     * @param artistintro the artistintro to set
     */
    public void setArtistintro(String artistintro) {
        this.artistintro = artistintro;
    }

    /**
     * @return the blogInfo
     */
    public CNBlogInfo getBlogInfo() {
        return blogInfo;
    }

    /**
     * @param blogInfo the blogInfo to set
     */
    public void setBlogInfo(CNBlogInfo blogInfo) {
        this.blogInfo = blogInfo;
    }

    /**
     * @return the memberList
     */
    public ArrayList<CNArtistItem> getMemberList()
    {
        return memberList;
    }

    /**
     * @param memberList the memberList to set
     */
    public void setMemberList(ArrayList<CNArtistItem> memberList)
    {
        this.memberList = memberList;
    }

    /**
     * @return the relartistList
     */
    public ArrayList<CNArtistItem> getRelartistList()
    {
        return relartistList;
    }

    /**
     * @param relartistList the relartistList to set
     */
    public void setRelartistList(ArrayList<CNArtistItem> relartistList)
    {
        this.relartistList = relartistList;
    }


}
