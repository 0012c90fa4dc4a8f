package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * <pre>
 * com.cj.android.cronos.mnet.data
 * CNBlogInfo.java
 * </pre>
 */
public class CNBlogInfo implements CNBaseDataSet
{

    /**
     * Both image fields start null and have their accessors at the end of the class, apart from
     * the other accessors.
     */
    private String imgUser = null;
    /**
     * The default image is a separate field. Nothing here falls back to it when imgUser is null,
     * so any fallback is up to the caller.
     */
    private String imgDefaultUser = null;

    /** The mcode. */
    private String mcode = null;

    /**
     * The field is userId, but its accessors are getUserID and setUserID with a capital ID. Keep
     * that spelling, because callers compile against it.
     */
    private String userId = null;
    /** The user title. */
    private String userTitle = null;

    /** The cate cd. */
    private String cateCd = null;

    /** The content no. */
    private String contentNo = null;

    /** The service flg. */
    private String serviceFlg = null;

    /** The create dt. */
    private String createDt = null;

    /** The blog sq. */
    private String blogSq = null;

    /** The user nm. */
    private String userNm = null;

    /** The profile img path. */
    private String profileImgPath = null;

    /** The profile img nm. */
    private String profileImgNm = null;

    /** The profile content. */
    private String profileContent = null;

    /** The grade score. */
    private String gradeScore = null;

    /** The sex. */
    private String sex = null;

    /** The service friend flg. */
    private String serviceFriendFlg = null;

    /** The service photo flg. */
    private String servicePhotoFlg = null;

    /** The service follow flg. */
    private String serviceFollowFlg = null;

    /** The service history flg. */
    private String serviceHistoryFlg = null;

    /** The search flg. */
    private String searchFlg = null;

    /** The last connection_dt. */
    private String lastConnectionDt = null;

    /**
     * Gets the mcode.
     * 
     * @return the mcode
     */
    public String getMcode()
    {
        // mcode and userId are distinct fields. Setting one leaves the other null.
        return mcode;
    }

    /**
     * Sets the mcode.
     * 
     * @param mcode
     *            the new mcode
     */
    public void setMcode(String mcode)
    {
        this.mcode = mcode;
    }

    /**
     * Gets the user id.
     * 
     * @return the user id
     */
    public String getUserID()
    {
        return userId;
    }

    /**
     * Sets the user id.
     * 
     * @param userID
     *            the new user id
     */
    public void setUserID(String userID)
    {
        this.userId = userID;
    }

    /**
     * Gets the user title.
     * 
     * @return the user title
     */
    public String getUserTitle()
    {
        return userTitle;
    }

    /**
     * Sets the user title.
     * 
     * @param userTitle
     *            the new user title
     */
    public void setUserTitle(String userTitle)
    {
        this.userTitle = userTitle;
    }

    /**
     * Gets the cate cd.
     * 
     * @return the cate cd
     */
    public String getCateCd()
    {
        // The category code is kept as text, and no code list is checked here.
        return cateCd;
    }

    /**
     * Sets the cate cd.
     * 
     * @param cateCd
     *            the new cate cd
     */
    public void setCateCd(String cateCd)
    {
        this.cateCd = cateCd;
    }

    /**
     * Gets the content no.
     * 
     * @return the content no
     */
    public String getContentNo()
    {
        return contentNo;
    }

    /**
     * Sets the content no.
     * 
     * @param contentNo
     *            the new content no
     */
    public void setContentNo(String contentNo)
    {
        this.contentNo = contentNo;
    }

    /**
     * Gets the service flg.
     * 
     * @return the service flg
     */
    public String getServiceFlg()
    {
        // Every service and search flag is a raw String that starts null. No value is validated,
        // and no getter supplies a default.
        return serviceFlg;
    }

    /**
     * Sets the service flg.
     * 
     * @param serviceFlg
     *            the new service flg
     */
    public void setServiceFlg(String serviceFlg)
    {
        this.serviceFlg = serviceFlg;
    }

    /**
     * Gets the creates the dt.
     * 
     * @return the creates the dt
     */
    public String getCreateDt()
    {
        // The dates are stored as text with no format enforced. Comparing them or turning them
        // into times is left to callers, who must handle null.
        return createDt;
    }

    /**
     * Sets the creates the dt.
     * 
     * @param createDt
     *            the new creates the dt
     */
    public void setCreateDt(String createDt)
    {
        this.createDt = createDt;
    }

    /**
     * Gets the blog sq.
     * 
     * @return the blog sq
     */
    public String getBlogSq()
    {
        return blogSq;
    }

    /**
     * Sets the blog sq.
     * 
     * @param blogSq
     *            the new blog sq
     */
    public void setBlogSq(String blogSq)
    {
        this.blogSq = blogSq;
    }

    /**
     * Gets the user nm.
     * 
     * @return the user nm
     */
    public String getUserNm()
    {
        return userNm;
    }

    /**
     * Sets the user nm.
     * 
     * @param userNm
     *            the new user nm
     */
    public void setUserNm(String userNm)
    {
        this.userNm = userNm;
    }

    /**
     * Gets the profile img path.
     * 
     * @return the profile img path
     */
    public String getProfileImgPath()
    {
        // The image path and image name are kept apart. Nothing here joins them into one location.
        return profileImgPath;
    }

    /**
     * Sets the profile img path.
     * 
     * @param profileImgPath
     *            the new profile img path
     */
    public void setProfileImgPath(String profileImgPath)
    {
        this.profileImgPath = profileImgPath;
    }

    /**
     * Gets the profile img nm.
     * 
     * @return the profile img nm
     */
    public String getProfileImgNm()
    {
        return profileImgNm;
    }

    /**
     * Sets the profile img nm.
     * 
     * @param profileImgNm
     *            the new profile img nm
     */
    public void setProfileImgNm(String profileImgNm)
    {
        this.profileImgNm = profileImgNm;
    }

    /**
     * Gets the profile content.
     * 
     * @return the profile content
     */
    public String getProfileContent()
    {
        return profileContent;
    }

    /**
     * Sets the profile content.
     * 
     * @param profileContent
     *            the new profile content
     */
    public void setProfileContent(String profileContent)
    {
        this.profileContent = profileContent;
    }

    /**
     * Gets the grade score.
     * 
     * @return the grade score
     */
    public String getGradeScore()
    {
        // gradeScore is text, not a number. Integer.parseInt on it throws NumberFormatException
        // for null or non-digit text.
        return gradeScore;
    }

    /**
     * Sets the grade score.
     * 
     * @param gradeScore
     *            the new grade score
     */
    public void setGradeScore(String gradeScore)
    {
        this.gradeScore = gradeScore;
    }

    /**
     * Gets the sex.
     * 
     * @return the sex
     */
    public String getSex()
    {
        // sex is stored as given, with no mapping to fixed values.
        return sex;
    }

    /**
     * Sets the sex.
     * 
     * @param sex
     *            the new sex
     */
    public void setSex(String sex)
    {
        this.sex = sex;
    }

    /**
     * Gets the service friend flg.
     * 
     * @return the service friend flg
     */
    public String getServiceFriendFlg()
    {
        return serviceFriendFlg;
    }

    /**
     * Sets the service friend flg.
     * 
     * @param serviceFriendFlg
     *            the new service friend flg
     */
    public void setServiceFriendFlg(String serviceFriendFlg)
    {
        this.serviceFriendFlg = serviceFriendFlg;
    }

    /**
     * Gets the service photo flg.
     * 
     * @return the service photo flg
     */
    public String getServicePhotoFlg()
    {
        return servicePhotoFlg;
    }

    /**
     * Sets the service photo flg.
     * 
     * @param servicePhotoFlg
     *            the new service photo flg
     */
    public void setServicePhotoFlg(String servicePhotoFlg)
    {
        this.servicePhotoFlg = servicePhotoFlg;
    }

    /**
     * Gets the service follow flg.
     * 
     * @return the service follow flg
     */
    public String getServiceFollowFlg()
    {
        return serviceFollowFlg;
    }

    /**
     * Sets the service follow flg.
     * 
     * @param serviceFollowFlg
     *            the new service follow flg
     */
    public void setServiceFollowFlg(String serviceFollowFlg)
    {
        this.serviceFollowFlg = serviceFollowFlg;
    }

    /**
     * Gets the service history flg.
     * 
     * @return the service history flg
     */
    public String getServiceHistoryFlg()
    {
        return serviceHistoryFlg;
    }

    /**
     * Sets the service history flg.
     * 
     * @param serviceHistoryFlg
     *            the new service history flg
     */
    public void setServiceHistoryFlg(String serviceHistoryFlg)
    {
        this.serviceHistoryFlg = serviceHistoryFlg;
    }

    /**
     * Gets the search flg.
     * 
     * @return the search flg
     */
    public String getSearchFlg()
    {
        return searchFlg;
    }

    /**
     * Sets the search flg.
     * 
     * @param searchFlg
     *            the new search flg
     */
    public void setSearchFlg(String searchFlg)
    {
        this.searchFlg = searchFlg;
    }

    /**
     * Gets the last connection dt.
     * 
     * @return the last connection dt
     */
    public String getLastConnectionDt()
    {
        // The last connection time is raw text, like createDt, and no format check is applied.
        return lastConnectionDt;
    }

    /**
     * Sets the last connection dt.
     * 
     * @param lastConnectionDt
     *            the new last connection dt
     */
    public void setLastConnectionDt(String lastConnectionDt)
    {
        this.lastConnectionDt = lastConnectionDt;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setImgUser(String url)
    {
        // Only the string is stored. The url is not checked or fetched here.
        this.imgUser = url;
    }

    /**
     * @return the url
     */
    public String getImgUser()
    {
        return imgUser;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setImgDefaultUser(String url)
    {
        this.imgDefaultUser = url;
    }

    /**
     * @return the url
     */
    public String getImgDefaultUser()
    {
        return imgDefaultUser;
    }

}
