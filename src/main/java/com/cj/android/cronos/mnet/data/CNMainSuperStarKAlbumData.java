/*
 * Carries one album's id, name, intro text and image file name as plain strings, with each
 * accessor reading or writing one field and checking nothing.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * SuperStarK 앨범 정보용 Data
 */
public class CNMainSuperStarKAlbumData implements CNBaseDataSet{
    private String albumId;
    private String albumNm;
    private String albumIntro;
    private String imgFile;

    public String getAlbumid() {
        return albumId;
    }

    public void setAlbumid(String albumid) {
        this.albumId = albumid;
    }

    public String getAlbumnm() {
        return albumNm;
    }

    public void setAlbumnm(String albumnm) {
        this.albumNm = albumnm;
    }

    public String getAlbumintro() {
        return albumIntro;
    }

    public void setAlbumintro(String albumintro) {
        this.albumIntro = albumintro;
    }

    /**
     * The accessors use an underscore (getImg_file, setImg_file) while the field is imgFile, so
     * callers must use the accessor spelling.
     */
    public String getImg_file() {
        return imgFile;
    }

    public void setImg_file(String img_file) {
        this.imgFile = img_file;
    }
}
