/*
 * Empty marker interface for the objects that parsers return.
 */
package com.cj.android.cronos.enm.datahandler;

public interface CNBaseDataSet 
{
}
