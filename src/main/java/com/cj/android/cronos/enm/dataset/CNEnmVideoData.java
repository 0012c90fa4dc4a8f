package com.cj.android.cronos.enm.dataset;

import com.cj.android.cronos.enm.datahandler.CNBaseDataSet;

public class CNEnmVideoData implements CNBaseDataSet {

	private String videoId = null ;					// 비디오 아이디
	private String videoTitle = null ;				// 비디오 제목
	private String videSummary = null ; 			// 비디오 내용(요약)
	/**
	 * Holds the text as received, or as built by the int overload.
	 */
	private String videoDuration = null ; 			// 비디오 재생시간
	private int listOrder = 0 ; 					// 비디오 순서	
	

	/**
	 * 비디오 아이디 얻기
	 * @return
	 */
	public String getVideoId() {
		return videoId;
	}


	/**
	 * 비디오 아이디 설정
	 * @param videoId
	 */
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}


	/**
	 * 비디오 제목 얻기
	 * @return
	 */
	public String getVideoTitle() {
		return videoTitle;
	}


	/**
	 * 비디오 제목 설정
	 * @param videoTitle
	 */
	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}


	/**
	 * 비디오 내용 얻기
	 * @return
	 */
	public String getVideSummary() {
		return videSummary;
	}


	/**
	 * 비디오 내용 설정
	 * @param videSummary
	 */
	public void setVideSummary(String videSummary) {
		this.videSummary = videSummary;
	}


	/**
	 * 비디오 재생시간 얻기
	 * @return
	 */
	public String getVideoDuration() {
		return videoDuration;
	}


	/**
	 * 비디오 재생시간 설정
	 * @param videoDuration
	 */
	public void setVideoDuration(String videoDuration) {
		this.videoDuration = videoDuration;
	}
	
	/**
	 * 비디오 썸네일 URL얻기
	 * @return
	 */
	public String getVideoThumbnail() {
		// The URL is built from videoId alone. With no id set, the text "null" ends up in the
		// path.
		return "http://i.ytimg.com/vi/"+videoId+"/hqdefault.jpg" ;
	}
	
	/**
	 * 비디오 재생시간 설정
	 * @param videoDuration 재생시간(second)
	 */
	public void setVideoDuration(int videoDuration) {
		// Converts seconds to clock text. 3725 gives "01:02:05" and 125 gives "02:05". Zero or
		// negative gives "00:00". Hours appear only from 3600 seconds up.
		String strDuration = "00:00" ;
		
		int h = 0, m = 0, s = 0 ;
		int sec = videoDuration  ;
		
		if (sec > 0) {
						
			if(sec >= 3600) {
				h = sec/3600 ;
				sec = sec%3600 ;
			}
			
			if (sec >= 60) {
				m = sec/60 ;
				sec = sec%60 ;
			}
			
			if (sec < 60)
				s = sec  ;
			
			if (h > 0) {
				strDuration = String.format("%02d:%02d:%02d", h, m, s);
			}else {
				strDuration = String.format("%02d:%02d", m, s);
			}
		
			
			
		}
		this.videoDuration = strDuration ;

		
	}
	
	/**
	 * 동영상 리스트 순서 얻기
	 * @return
	 */
	public int getListOrder() {
		return listOrder ;
	}
	
	
	/**
	 * 동영상 리스트 순서 설정
	 * @param listOrder
	 */
	public void setListOrder(int listOrder) {
		this.listOrder = listOrder ;
	}
	
}
