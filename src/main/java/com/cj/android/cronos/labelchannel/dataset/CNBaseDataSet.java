/*
 * Empty marker type that lets the different data sets share one list or map.
 */
package com.cj.android.cronos.labelchannel.dataset;

public interface CNBaseDataSet {
}
