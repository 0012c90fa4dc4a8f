/*
 * Holds integer codes for four video kinds, the mobile web page addresses for video listings, and
 * two order values, all as static final constants read without an instance.
 */
package com.cj.android.global.mnet.star.video.constant;

/**
 * 동영상(VOD) 재생 스트리밍에 대해 사용되는 공통 상수들을 선언하는 클래스
 */
public class VideoCommonConstant
{
    /**
     * The four type codes run 0 to 3 with no gaps.
     */
    public static final int VIDEO_TYPE_CLIP = 0;
    public static final int VIDEO_TYPE_MV = 1;
    public static final int VIDEO_TYPE_PROGRAM = 2;
    public static final int VIDEO_TYPE_MCD = 3;
    /**
     * Every address but the news listing carries isWebInApp=no.
     */
    public static final String RECENT_VOD_URL = "http://m.video-portal.example/mobileweb/mnettv/recentvideo.m?isWebInApp=no";
    public static final String POPULAR_VOD_URL = "http://m.news-portal.example/news/news_list.asp?category=all&kpopAppFlag=Y";
    public static final String PROGRAM_VOD_URL = "http://m.video-portal.example/mobileweb/mnettv/programsair.m?isWebInApp=no";
    public static final String MUSIC_VOD_URL = "http://m.video-portal.example/mobileweb/kpop/musicvideos.m?isWebInApp=no";
    public static final String MCD_VOD_URL = "http://m.video-portal.example/mobileweb/mcountdown/vod/episodes.m?searchProgramVO.program_id=74&isWebInApp=no";
    /**
     * The order values 4 and 5 follow the type codes 0 to 3, so all six integers stay distinct.
     */
    public static final int RECENT_ORDER = 4; 
    public static final int POPULAR_ORDER = 5;
}
