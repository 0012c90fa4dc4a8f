package com.cj.android.cronos.common.resultset;

public interface CNBaseResultSet {
}
