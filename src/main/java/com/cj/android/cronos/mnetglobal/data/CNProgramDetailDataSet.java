/*
 * Subclass of CNProgramDataSet that adds nothing, so a separate type carries the same fields.
 */
package com.cj.android.cronos.mnetglobal.data;

public class CNProgramDetailDataSet extends CNProgramDataSet {
}
