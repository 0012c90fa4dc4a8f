package com.cj.android.cronos.clone.dataset;

// 로그인 SessionKey 얻어오기 데이터셋
public class CloneCJOneLoginDataSet implements CloneBaseDataSet {
    /**
     * After parsing, these are never null, though they may be empty.
     */
    public String mSessionKey = null;	// 세션 키
    public String mUserID = null;		// 유저 ID
}
