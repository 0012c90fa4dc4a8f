/*
 * Holds one song row with flags, ranking text and artist credits, and derives display values from
 * them. getArtistsName joins the names in artinfo, getFirstArtistId reads the first credit, and
 * getImgUrl hands back imgurl only when it passes URL validation. isSelected is a mutable flag
 * changed through setSelected and toggleSelection.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import android.webkit.URLUtil;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNSongDataItem implements CNBaseDataSet
{
    public int songid                                    = 0;
    public String songnm                                = null;
    public int albumid                                = 0;
    public String albumnm                            = null;
    public String imgurl                                = null;
    public int stgb                                    = 0;
    public int dlgb                                = 0;
    public String displayflg                            = "N";
    public String adultflg                                = "N";
    public String ringflg                                = "N";
    public String bellflg                                = "N";
    public String relvodflg                            = "N";
    public String ranking                                = null;
    public String rankinter                            = null;
    public String rankintericon                        = null;
    public String rankpreweek                        = null;
    public String rankpeak                            = null;
    public String rankduring                            = null;
    public String boomid                                = null;
    public int iosstgb                                = 0;
    public int andstgb                                = 0;
    public int iosdlgb                                = 0;
    public int anddlgb                                = 0;
    public String recomflg                                = "N";
    public String short_info                            = null;
    
    public boolean isSelected                           = false;
    
    public ArrayList<CNBaseDataSet> artinfo = null;
    
    /**
     * Joins names in list order with ", ", skipping the separator after the last index; names A
     * and B give "A, B". artinfo must be non-null and hold only CNArtistDataItem entries, and a
     * null name appends "null".
     */
    public String getArtistsName() {
        StringBuilder sBuilder = new StringBuilder();
        CNArtistDataItem artist = null;
        for (int i = 0; i < artinfo.size(); i++) {
        	artist = (CNArtistDataItem) artinfo.get(i);
        	sBuilder.append(artist.artistnm);
        	if (i < (artinfo.size()-1)) {
        		sBuilder.append(", ");
        	}
        }
        return sBuilder.toString();
    }
    
    public void setSelected( boolean set ) {
    	isSelected = set;
    }
    
    public boolean isSelected() {
    	return isSelected;
    }
    
    public void toggleSelection( ) {
    	isSelected = !isSelected;
    }
    
    /**
     * Trims imgurl and returns the trimmed form; null, blank, or anything URLUtil.isValidUrl
     * rejects yields null.
     */
    public String getImgUrl() {
    	String rtnUrl = imgurl;
    	
    	if (rtnUrl == null) return null;
    	
    	rtnUrl = rtnUrl.trim();
    	if (rtnUrl.length() > 0) {
    		if (!URLUtil.isValidUrl(rtnUrl)) {
    			return null;
    		}
    	} else {
    		return null;
    	}
    	
        return rtnUrl;
    }
    
    /**
     * Returns the first credit's artistid as text, so 123 becomes "123", or null when artinfo is
     * null or empty.
     */
    public String getFirstArtistId() {
    	String id = null;
    	if (artinfo != null && artinfo.size() > 0) {
    		id = String.valueOf(((CNArtistDataItem)artinfo.get(0)).artistid);
    	}
    	return id;
    }
}
