/*
 * Subclass of CNClipDataSet that adds nothing, so a separate type carries the same fields.
 */
package com.cj.android.cronos.mnetglobal.data;

public class CNProgramClipDataSet extends CNClipDataSet {
}
