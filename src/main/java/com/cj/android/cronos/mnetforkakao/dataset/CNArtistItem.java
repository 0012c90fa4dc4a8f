package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.io.Serializable;

/**
 * Implements Serializable, unlike the other items here; any field added must also be serializable
 * or serializing the item fails.
 */
public class CNArtistItem implements CNBaseDataSet, Serializable
{	
	public String mode				= null;			// 호출 모드
	
	public String artistNm			= null;			// 배우/아이돌 이름 (artistNm)
	public String createDt			= null;			// 데이터 갱신일자 (createDt)
	/**
	 * The ID is a String here, unlike the int artistid in CNArtistDataItem.
	 */
	public String artistId			= null;			// 배우/아이돌 ID (artistId)
	public String artistSq			= null;
	public String artistNation		= null;			// 아티스트 국적
	public String artistGender		= null;			// 아티스트 성별
	public String artistType		= null;			// 아티스트 타입
	public String artistGenre		= null;			// 아티스트 장르
	public String country			= null;			// 소속사 국가
	public String gender			= null;			// 아티스트 성별(F 여성,M 남성)
	public String artistimage		= null;
	public String period			= null;			// 소속된 그룹 연대
	
	public String rolecd			= null;			// 배우 구분 코드
	public String rolenm			= null;			// 배우 역할
}
