package com.cj.android.cronos.youtube.datahandler;

/**
 * <p>CNBaseDataSet 인터페이스</p>
 *
 * 파싱된 데이터를 나타내는 인터페이스.
 */
public interface CNBaseDataSet {

}
