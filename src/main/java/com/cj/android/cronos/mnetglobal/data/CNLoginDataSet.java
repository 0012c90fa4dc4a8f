/*
 * Implements CNBaseDataSet while declaring no fields or methods of its own.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNLoginDataSet implements CNBaseDataSet {
}
