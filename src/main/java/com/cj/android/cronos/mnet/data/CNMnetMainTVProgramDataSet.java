/*
 * Holds a public map from string keys to CNMainLifeStyleTodayProgramData values, null until a
 * caller assigns one.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;
import java.util.HashMap;

public class CNMnetMainTVProgramDataSet implements CNBaseDataSet, Serializable{
    public HashMap<String, CNMainLifeStyleTodayProgramData> mTodayProgramData = null;
}
