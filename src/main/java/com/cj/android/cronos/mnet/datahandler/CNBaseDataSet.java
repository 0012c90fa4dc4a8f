package com.cj.android.cronos.mnet.datahandler;

/**
 * Marker interface with no methods. It only lets parsers return any data class through one common
 * type.
 */
public interface CNBaseDataSet {
    /**
     * 
     * 데이터 객체의 기본이 되는 인터페이스
     * 
     */
}
