/*
 * Subclass of CNNewsDataSet that adds nothing, so a separate type carries the same fields.
 */
package com.cj.android.cronos.mnetglobal.data;

public class CNNewsDetailDataSet extends CNNewsDataSet {
}
