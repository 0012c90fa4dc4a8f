package com.cj.android.cronos.clone.dataset;

// 데이터셋 기본 최상위 클래스 (* 태그 클래스)
public interface CloneBaseDataSet {
}
