/*
 * Wraps a single public list of CNBaseDataSet items, null until a caller assigns one.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMnetMainMusicStylerDataSet implements CNBaseDataSet{

    public ArrayList<CNBaseDataSet> mMusicStylerList = null;
}
