package com.cj.android.cronos.mnet;

/**
 * Shared string codes for video types, rank movement markers and the ID joining character.
 */
public class CNMnetConstants {
	
	/*
	 * 동영상 타입 
	 */
	public static final String VIDEO_TYPE_CODE_MAIN_CLIP		= "2601";	// 본편 
	public static final String VIDEO_TYPE_CODE_PREVIEW 			= "2602";	// 예고편 
	public static final String VIDEO_TYPE_CODE_HIGHLIGHT		= "2603";	// 하이라이트 
	public static final String VIDEO_TYPE_CODE_SPECIAL 			= "2604";	// 특집 
	public static final String VIDEO_TYPE_CODE_SECTION_CLIP		= "2610";	// 구간클립 
	public static final String VIDEO_TYPE_CODE_TRAILER 			= "2611";	// 트레일러 
	public static final String VIDEO_TYPE_CODE_TEASER 			= "2612";	// 티저 
	public static final String VIDEO_TYPE_CODE_MUSIC_VIDEO 		= "2613";	// Music Video 
	
	/*
	 * 랭킹 
	 */
	public static final String RANK_INTERICON_UP 				= "U";		// 순위 상승 
	public static final String RANK_INTERICON_DOWN				= "D";		// 순위 하락 
	public static final String RANK_INTERICON_HOLD 				= "H";		// 순위 잔류 
	
	/*
	 * ID 연결자 
	 */
	public static final String ID_SPLIT_CHARACTER				= "♩";		// 종류가 다른 ID들을 하나로 연결하기 위해서만 쓰이는 문자 (절대로 다른 용도로 사용 불가)
}
