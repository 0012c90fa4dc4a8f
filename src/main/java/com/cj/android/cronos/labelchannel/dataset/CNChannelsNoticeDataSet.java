/*
 * Grouped data set that adds only one string id constant to CNGroupedDataSet.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNChannelsNoticeDataSet extends CNGroupedDataSet {
	public static final String ID_MASTER = "master";
}
