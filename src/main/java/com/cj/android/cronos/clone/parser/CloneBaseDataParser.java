package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;
import com.cj.android.cronos.log.CNCronosLog;

import org.json.JSONArray;
import org.json.JSONObject;

// 결과물 UI 데이터셋 파서 클래스
public abstract class CloneBaseDataParser {
	// 멤버변수 (Parser Opt)
	public static final int CLONE_PARSER_ITEM		= 1;
	/**
	 * These values select how Message.Item is read: as an object, an array, or an array plus
	 * Loc1/Loc2. Any other value fills only Result, Error and Total.
	 */
	public static final int CLONE_PARSER_ITEM_LIST	= 2;
	public static final int CLONE_PARSER_LOCATION	= 3;
	
	// 생성자
	public CloneBaseDataParser() {
	}
	
	// (Public 함수) ...[CloneResultSet 변수] = [규격화 데이터셋].parse(JSONObject 데이터)
	public CloneResultSet parse(Context context, JSONObject jsonObj, int parserOpt) {
		// 멤버변수
		CloneResultSet resultSet = null;
		
		try {
			// Null input returns null, the same as a parse failure.
			if( jsonObj != null ) {
				// Default 파라미터 파싱
				resultSet = new CloneResultSet();
				// These are set before Message is read, so they survive when Message is missing.
				resultSet.setResult(jsonObj.optBoolean("Result"));
				resultSet.setError(jsonObj.optString("Error"));
				
				// Message 파라미터 파싱
				JSONObject messageObj = jsonObj.optJSONObject("Message");
				
				if( messageObj != null ) {
					// 결과 전체 개수
					resultSet.setTotalCount(messageObj.optInt("Total"));
					
					// 단일 아이템
					if( parserOpt == CLONE_PARSER_ITEM ) {
						// optJSONObject gives null if Item is an array, so the wrong option
						// silently leaves no item.
						JSONObject itemObj = messageObj.optJSONObject("Item");
						
						if( itemObj != null ) {
							CloneBaseDataSet parseItem = onParseItem(context, itemObj);
							
							if( parseItem != null ) {
								resultSet.setItem(parseItem);
							}
						}
					}
					// 아이템 리스트
					else if( parserOpt == CLONE_PARSER_ITEM_LIST ) {
						JSONArray array = messageObj.optJSONArray("Item");
						
						if( array != null ) {
							// Subclasses must call setItemList themselves, so an empty override
							// leaves the list unset.
							onParseItemList(context, array, resultSet);
						}
					}
					// 위치 리스트
					else if( parserOpt == CLONE_PARSER_LOCATION ) {
						// Loc1, Loc2 키 파싱
						resultSet.mLoc1 = messageObj.optString("Loc1");
						resultSet.mLoc2 = messageObj.optString("Loc2");
						
						// 아이템 리스트
						JSONArray array = messageObj.optJSONArray("Item");
						
						if( array != null ) {
							onParseItemList(context, array, resultSet);
						}
					}
				}
			}
		}
		catch(Exception e) {
			// Any exception throws away partial results, and callers see only null.
			resultSet = null;
			
			if( CNCronosLog.isDebugLevel() ) {
				CNCronosLog.e(this.getClass().getName(), e);
			}
		}
		return resultSet;
	}
	
	// (Protected 함수) 아이템 리스트 파싱 진행 후 resultSet 인스턴스에 setItemList() 설정
	protected abstract void onParseItemList(Context context, JSONArray jsonArr, CloneResultSet resultSet);
	
	// (Protected 함수) 단일 아이템 파싱
	protected abstract CloneBaseDataSet onParseItem(Context context, JSONObject jsonObj);
}
