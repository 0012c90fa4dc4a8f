/*
 * Record of four public string fields, each null until a caller fills it in.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNArtistPhotoDataSet  implements CNBaseDataSet {
    public String mArtistImageId = null;
    public String mArtistId = null;
    public String mArtistName = null;
    public String mCreateDate = null;
}
