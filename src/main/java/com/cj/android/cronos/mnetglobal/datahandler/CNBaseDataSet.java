/*
 * Marker type for items a CNResultSet can hold; it declares no members.
 */
package com.cj.android.cronos.mnetglobal.datahandler;

public interface CNBaseDataSet {
}
