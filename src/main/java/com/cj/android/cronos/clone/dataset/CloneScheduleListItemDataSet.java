package com.cj.android.cronos.clone.dataset;

// 편성표 데이터셋
public class CloneScheduleListItemDataSet implements CloneBaseDataSet {
	/**
	 * Day and times are raw server text, and nothing here parses or checks them.
	 */
	public String mPlayDay = null;		// 방송 날자
	public String mStartTime = null;	// 방송 시작 시간
	public String mEndTime = null;		// 방송 종료 시간
	public String mTitle = null;		// 방송 제목
	public String mEpisodeID = null;	// 방송 에피소드 아이디
	public String mEPTitle = null;		// 방송 회차
	public String mGradeCode = null;	// 방송 시청 등급 코드
}
