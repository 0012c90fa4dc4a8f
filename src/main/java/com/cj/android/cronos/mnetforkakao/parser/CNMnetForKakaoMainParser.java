/*
 * Turns the main-screen JSON response into a CNMnetForKakaoMainDataSet holding two lists: music
 * styler items read from data.musicStyler.data, and real-time chart songs read from
 * data.realTimeChart.data, where each song carries its own artist list. All the work happens
 * inline in onParse, and the two overridden hooks are not called here. The base result fields come
 * from getBaseResultSet first. mData is filled only when a "data" object is present. Missing keys
 * fall back to the org.json opt defaults, so an absent string becomes "" and an absent number
 * becomes 0.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNMnetForKakaoMainDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNMusicStylerNowListItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 음악 만두 서비스 메인 파서
 */
public class CNMnetForKakaoMainParser extends CNMnetForKakaoBaseParser {

	@Override
	protected CNBaseDataSet parseDataSet(JSONObject dataObj) {
		// onParse below builds every item inline and never calls this hook.
		return null;
	}

	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray dataArray) {
		return null;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) {
		// Stays null when the input is null, so the caller gets null rather than an empty result
		// set.
		CNMnetForKakaoResultSet resultSet=null;
		
		if(jsonObject!=null) {
			//기본 데이터 추출.
			resultSet = super.getBaseResultSet(jsonObject);

			//데이터셋 추출.
			JSONObject dataObj = jsonObject.optJSONObject("data");
			// Without a "data" object, this method never assigns mData and returns only what
			// getBaseResultSet produced.
			if(dataObj!=null) {
				CNMnetForKakaoMainDataSet dataSet = new CNMnetForKakaoMainDataSet();

				JSONObject styleObj = dataObj.optJSONObject("musicStyler");
				if(styleObj!=null) {
					JSONArray styleListObj = styleObj.optJSONArray("data");
					// mMusicStyler is assigned only when the inner array exists, so a
					// "musicStyler" object with no "data" array leaves the field unset.
					if(styleListObj!=null) {
						ArrayList<CNBaseDataSet> musicStyleList = new ArrayList<CNBaseDataSet>();
						
						for(int i=0, len=styleListObj.length(); i<len; i++) {
							// optJSONObject yields null for entries that are not objects, so those
							// entries are skipped and the list can be shorter than the array.
							JSONObject tempStyleObj = styleListObj.optJSONObject(i);
							if(tempStyleObj!=null) {
								// Only four styler fields are read here; now_contents and
								// parent_id, which the now-list parser reads, are left unassigned.
								CNMusicStylerNowListItem dataItem = new CNMusicStylerNowListItem();
								dataItem.item_seq = tempStyleObj.optInt("item_seq");
								dataItem.item_name = tempStyleObj.optString("item_name");
								dataItem.img_url = tempStyleObj.optString("img_url");
								dataItem.song_title = tempStyleObj.optString("song_title");
								musicStyleList.add(dataItem);
							}
						}
						dataSet.mMusicStyler = musicStyleList;
					}
				}

				JSONObject chartObj = dataObj.optJSONObject("realTimeChart");
				if(chartObj!=null) {
					// The list is created before the inner array is checked, so a "realTimeChart"
					// object with no "data" still yields an empty mRealTimeChart. The styler
					// branch above behaves differently: for example, {"realTimeChart":{}} gives an
					// empty list, while {"musicStyler":{}} leaves mMusicStyler unset.
					ArrayList<CNBaseDataSet> chartList = new ArrayList<CNBaseDataSet>();
					JSONArray chartListObj = chartObj.optJSONArray("data");
					if(chartListObj!=null) {
						for(int i=0, len=chartListObj.length(); i<len; i++) {
							JSONObject tempChartObj = chartListObj.optJSONObject(i);
							if(tempChartObj!=null) {
								CNSongDataItem item = new CNSongDataItem();
								item.songid = tempChartObj.optInt("songid");
								item.songnm = tempChartObj.optString("songnm");
								item.albumid = tempChartObj.optInt("albumid");
								item.albumnm = tempChartObj.optString("albumnm");
								item.imgurl = tempChartObj.optString("imgurl");
								item.stgb = tempChartObj.optInt("stgb");
								item.dlgb = tempChartObj.optInt("dlgb");
								item.displayflg = tempChartObj.optString("displayflg");
								item.adultflg = tempChartObj.optString("adultflg");
								item.ringflg = tempChartObj.optString("ringflg");
								item.bellflg = tempChartObj.optString("bellflg");
								item.relvodflg = tempChartObj.optString("relvodflg");
								item.ranking = tempChartObj.optString("ranking");
								item.rankinter = tempChartObj.optString("rankinter");
								item.rankintericon = tempChartObj.optString("rankintericon");
								item.rankpreweek = tempChartObj.optString("rankpreweek");
								item.rankpeak = tempChartObj.optString("rankpeak");
								item.rankduring = tempChartObj.optString("rankduring");
								item.boomid = tempChartObj.optString("boomid");
								item.iosstgb = tempChartObj.optInt("iosstgb");
								item.andstgb = tempChartObj.optInt("andstgb");
								item.iosdlgb = tempChartObj.optInt("iosdlgb");
								item.anddlgb = tempChartObj.optInt("anddlgb");
								item.recomflg = tempChartObj.optString("recomflg");
								
								//artistArray
								JSONArray artistArray = tempChartObj.optJSONArray("artinfo");
								// artinfo stays unassigned when the song has no artist array; an
								// empty array gives an empty list.
								if(artistArray!=null) {
									ArrayList<CNBaseDataSet> artistInfoList = new ArrayList<CNBaseDataSet>();
									for(int j=0, subLen=artistArray.length(); j<subLen; j++) {
										JSONObject artistObj = artistArray.optJSONObject(j);
										if(artistObj!=null) {
											CNArtistDataItem artistItem = new CNArtistDataItem();
											artistItem.artistid = artistObj.optInt("artistid");
											artistItem.artistnm = artistObj.optString("artistnm");
											artistInfoList.add(artistItem);
										}
									}
									item.artinfo = artistInfoList;
								}
								chartList.add(item);
							}
						}
					}
					dataSet.mRealTimeChart = chartList;
				}

				//결과를 대입한다.
				resultSet.mData = dataSet;
			}
		}
		return resultSet;
	}

}
