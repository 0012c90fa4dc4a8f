/*
 * Marker interface with no methods; CNJsonDataSet implements it.
 */
package com.cj.android.cronos.common.dataset;

public interface CNBaseDataSet {
}
