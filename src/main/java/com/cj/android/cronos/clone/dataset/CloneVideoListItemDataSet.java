package com.cj.android.cronos.clone.dataset;

import java.text.DecimalFormat;

// 동영상 데이터셋
public class CloneVideoListItemDataSet implements CloneBaseDataSet {
    public int mRuntime = 0;        // 방송 시간 (sec) - getRunTimeString()로 풀스트링 방송시간 추출 가능
    public String mSynop = null;    // 요약정보
    public String mBroadDt = null;  // 방송 날자 (yyyyMMdd) - getBroadDateString()로 풀스트링 날자 추출 가능
    public String mPlayKind = null; // 플레이 종류
    public int mPrice = 0;          // 가격 (원) - getPriceString()로 풀스트링 가격 추출 가능
    public String mTitle = null;    // 제목
    public int mFrequency = 0;      // 회차
    public int mWatchCount = 0;     // 시청 횟수 (View Count)
    public String mDrmCode = null;  // DRM 코드
    public String mThumbnail = null;// 썸네일 이미지 Url

    // 방송시간 풀스트링 추출 함수
    public String getRunTimeString() {
        // A zero or negative runtime prints as 00:00.
        String result = "00:00";

        if( mRuntime > 0 ) {
            int hour = 0, min = 0, sec = 0;
            int runTime = mRuntime;

            // Example: 3725 s gives 1 h, then 125 s gives 2 min, leaving 5 s, so the result is
            // 01:02:05.
            if( runTime >= 3600 ) {
                hour = (runTime / 3600);
                runTime = (runTime % 3600);
            }

            if( runTime >= 60 ) {
                min = (runTime / 60);
                runTime = (runTime % 60);
            }

            if( runTime < 60 ) {
                sec = runTime;
            }

            // Hours appear only at one hour or more, so 125 s prints 02:05. %02d is a minimum
            // width, so 100 or more hours print in full.
            if( hour > 0 ) {
                result = String.format("%02d:%02d:%02d", hour, min, sec);
            }
            else {
                result = String.format("%02d:%02d", min, sec);
            }
        }
        return result;
    }

    // 방송 날자 풀스트링 추출 함수
    public String getBroadDateString() {
        String result = "날자 정보 없음";

        // Only the length is checked. Any 8 characters are split as yyyy.MM.dd, and anything else
        // gives the fallback text.
        if( (mBroadDt != null) && (mBroadDt.length() == 8) ) {
            StringBuilder builder = new StringBuilder();
            builder.append(mBroadDt.substring(0, 4)).append(".").append(mBroadDt.substring(4, 6)).append(".").append(mBroadDt.substring(6));
            result = builder.toString();
        }
        return result;
    }

    // 방송가격 풀스트링 추출 함수
    public String getPriceString() {
        String result = "Free";

        if( mPrice > 0 ) {
            // Grouping follows the default locale, so 15000 gives 15,000원. Zero or negative prices
            // show Free.
            DecimalFormat formater = new DecimalFormat("###,###");
            result = new StringBuilder(formater.format(mPrice)).append("원").toString();
        }
        return result;
    }
}
