/*
 * Record of two public string fields, both null until assigned.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNGenreDataSet  implements CNBaseDataSet {
    public String mGenreName = null;
    public String mGenreCd = null;
}
