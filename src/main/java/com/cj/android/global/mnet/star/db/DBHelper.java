package com.cj.android.global.mnet.star.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNotiConfigDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNotiDataSet;
import com.cj.android.cronos.global.mnet.star.util.CNUtil;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Database Helper
 */
public class DBHelper {
	/** Database */
	private SQLiteDatabase database = null;
	
	/**
	 * 생성자
	 */
	public DBHelper() {

	}
	
	/**
	 * Database Open (Writable Open 실패 시 Readable로 Open)
	 * @param context Context
	 * @return 결과 True, False
	 */
	public boolean open(Context context) {
		// Open되어 있지 않을 경우
		if (isOpen() == false) {
			DBOpenHelper dbOpenHelper = new DBOpenHelper(context, DBConstants.DB_NAME, DBConstants.VERSION);
			
			try {
				// getWritableDatabase can throw, and the read-only fallback is tried then. An
				// exception from the fallback is not caught here.
				database = dbOpenHelper.getWritableDatabase();
				
			// Writable DB Load가 문제 있을 경우
			} catch (Exception e) {
				// Readabled DB Loading
				database = dbOpenHelper.getReadableDatabase();
			}
			
			// DB OPEN 실패
			if (isOpen() == false) {
				return false;
			}
		}
		
		// Also reached when a handle was already open. It is kept as is, including a read-only one
		// from the fallback.
		return true;
	}
	
	/**
	 * Close
	 */
	public void close() {
		// Close Database
		if (database != null) {
			database.close();
			// Clearing the field makes isOpen false, so a later open creates a new handle.
			database = null;
		}
	}
	
	/**
	 * Open 여부 판별
	 * @return 결과 True, False 
	 */
	public boolean isOpen() {
		if (database != null && database.isOpen() == true) {
			return true;
		}
		return false;
	}
	
	/**
	 * SQL 문자열 값의 작은따옴표 Escape
	 * @param value 값
	 * @return Escape된 값 (Null일 경우 Null)
	 */
	private static String escapeQuote(String value) {
		// Doubling quotes keeps the value inside a '...' literal, e.g. it's becomes it''s. A null
		// stays null, and String.format then writes the text "null".
		return value != null ? value.replaceAll("'", "''") : null;
	}
	
	/**
	 * Transaction내에서 SQL문 실행
	 * @param query Query
	 */
	private void executeInTransaction(String query) {
		// Open 되지 않았거나 Query가 Null일 경우
		if (isOpen() == false || query == null) {
			return;
		}
		
		try {
			// Exceptions are logged and swallowed, so callers get no failure signal.
			// endTransaction in finally commits only if setTransactionSuccessful was reached;
			// otherwise the statement is rolled back.
			database.beginTransaction();
			
			database.execSQL(query);
			
			database.setTransactionSuccessful();
		} catch (Exception e) {
			// 로그
			if (CNCronosLog.isErrorLevel() == true) {
				CNCronosLog.e(getClass().getSimpleName(), e);
			}
		} finally {
			database.endTransaction();
		}
	}
	
	/**
	 * Time 지난 정보 삭제
	 */
	public void deleteExpiredStreamStamps() {
		// 삭제될 시점 (30일 전)
		long expireDateTime = Calendar.getInstance().getTime().getTime() - 2592000000L;
		
		// 2,592,000,000 ms = 30 × 24 × 60 × 60 × 1000. Each write refreshes created_date, so only
		// artists not stamped for 30 days are removed.
		String sqlQuery = String.format(DBConstants.QUERY_DELETE_EXPIRE_STREAM_STAMP, expireDateTime);
		
		executeInTransaction(sqlQuery);
	}
	
	/**
	 * Stamp 설정
	 * @param artistId ArtistId
	 * @param artistName ArtistName
	 * @param lastStreamDateTime Last Stream Date Time
	 */
	public void updateArtistStreamStamp(String artistId, String artistName, long lastStreamDateTime) {
		// artist_name is NOT NULL, so a null name becomes empty. Quotes are doubled as in
		// escapeQuote.
		artistName = artistName != null ? artistName.replaceAll("'", "''") : "";
		
		long curDateTime = Calendar.getInstance().getTime().getTime();
		
		// parseInt throws NumberFormatException for a null or non-numeric artistId before anything
		// is written.
		String sqlQuery = String.format(DBConstants.QUERY_INSERT_REPLACE_ARTIST_STREAM_STAMP, Integer.parseInt(artistId), artistName, lastStreamDateTime, curDateTime);
		
		executeInTransaction(sqlQuery);
	}

	/**
	 * ArtistDataSet List의 new flag 설정
	 * @param dataSetList CNArtistDataSet List
	 */
	public void buildArtistStreamNewFlag(ArrayList<CNBaseDataSet> dataSetList) {
		// Each element is cast to CNArtistDataSet, so the list must hold only those.
		if (isOpen() == false || dataSetList == null) {
			return;
		}
		
		int listSize = dataSetList.size();
		if (listSize <= 0) {
			return;
		}
		
		HashMap<String, Long> idMap = null;
		StringBuilder sBuilder = new StringBuilder();
		ArrayList<String> idArgs = new ArrayList<String>();
		// Only items currently flagged new are looked up. Each adds a "?" and its id as a bound
		// argument, e.g. three items give "IN (?, ?, ?)".
		for (int i = 0; i < listSize; i++) {
			CNArtistDataSet artistData = (CNArtistDataSet)dataSetList.get(i);
			if (artistData == null || artistData.mIsNew == false) {
				continue;
			}
			
			// 쿼리 생성
			if (sBuilder.length() > 0) {
				sBuilder.append(", ");
			}
			sBuilder.append("?");
			idArgs.add(String.valueOf(artistData.mId));
		}
		
		// 유효할 쿼리 Build
		if (sBuilder.length() > 0) {
			// With no new items the builder stays empty and no query runs.
			String sqlQuery = String.format(DBConstants.QUERY_SELECT_IN_STREAM_STAMP, sBuilder.toString());
			
			// DB Query
			Cursor cursor = database.rawQuery(sqlQuery, idArgs.toArray(new String[idArgs.size()]));
			if (cursor != null) {
				int recordSize = cursor.getCount();
				if (recordSize > 0) {
					idMap = new HashMap<String, Long>();
					
					cursor.moveToFirst();
					for (int i = 0; i < recordSize; i++) {
						int artistId = cursor.getInt(0);
						long lastStreamDateTime = cursor.getLong(1);
						
						// Keys are the artist id as text.
						idMap.put(String.valueOf(artistId), lastStreamDateTime);
						
						cursor.moveToNext();
					}
				}
				
				cursor.close();
			}
		}
		
		// ID Map 이 유효할 경우
		if (idMap != null && idMap.size() > 0) {
			// 다시 한번 New Flag Setting
			for (int i = 0; i < listSize; i++) {
				// An item stays new unless the stamp stored by updateArtistStreamStamp equals its
				// current last stream time. Items without mLastStreamDateTime stay new.
				CNArtistDataSet artistData = (CNArtistDataSet)dataSetList.get(i);
				if (artistData == null || artistData.mIsNew == false) {
					continue;
				}
				
				if (artistData.mLastStreamDateTime != null) {
					Long lastStreamDateTime = idMap.get(artistData.mId);
					if (lastStreamDateTime != null && lastStreamDateTime == artistData.mLastStreamDateTime.mUTCTime) {
						artistData.mIsNew = false;
					}
				}
			}
		}
	}
	
	/**
	 * Time지난 노티피케이션 히스토리 삭제
	 */
	public void deleteExpiredNotiHistory() {
		// 현재 Time Setting
		Calendar utcCal = Calendar.getInstance();
		
		// 직전 2주일 시점 계산
		long expireDateTime = utcCal.getTime().getTime() - 1209600000L;
		
		// 1,209,600,000 ms = 14 × 24 × 60 × 60 × 1000. History rows with an older created_date are
		// removed.
		String sqlQuery = String.format(DBConstants.QUERY_DELETE_EXPIRE_NOTI_HISTORY, expireDateTime);
		
		executeInTransaction(sqlQuery);
	}
	
	/**
	 * Noti 입력
	 * @param loginId LoginID
	 * @param artistId ArtistId
	 * @param contentId ContentId
	 * @param dataType DataType
	 * @param message Message
	 */
	public void insertNotiHistory(String loginId,  String artistId, String contentId, String dataType, String message) {
		// Login Id 가 Null일 경우 처리하지 않음
		if (loginId == null || loginId.length() <= 0) {
			return;
		}
		
		// message is NOT NULL, so null becomes empty. Other null fields are written as the text
		// "null".
		message = message != null ? message.replaceAll("'", "''") : "";
		
		long curDateTime = Calendar.getInstance().getTime().getTime();
		
		String sqlQuery = String.format(DBConstants.QUERY_INSERT_NOTI_HISTORY, escapeQuote(loginId), escapeQuote(artistId), escapeQuote(contentId), escapeQuote(dataType), message, curDateTime);
		
		// 실행
		executeInTransaction(sqlQuery);
	}
	
	/**
	 * 이미 수신했는 지 여부
	 * @param loginId LoginID
	 * @param artistId ArtistId
	 * @param contentId ContentId
	 * @param dataType DataType
	 * @return 결과 True, False
	 */
	public boolean isReceivedNoti(String loginId,  String artistId, String contentId, String dataType) {
		// Login Id 가 Null일 경우 처리하지 않음
		if (isOpen() == false || loginId == null || loginId.length() <= 0) {
			return false;
		}
		
		String sqlQuery = String.format(DBConstants.QUERY_SELECT_IS_RECEIVED_NOTI, escapeQuote(loginId), escapeQuote(artistId), escapeQuote(contentId), escapeQuote(dataType));
		
		// 실행
		Cursor cursor = database.rawQuery(sqlQuery, null);
		if (cursor != null) {
			int recordSize = cursor.getCount();
			cursor.close();
			if (recordSize > 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Notification History List
	 * @param context Context
	 * @param loginId LoginID
	 */
	public ArrayList<CNBaseDataSet> getNotiHistoryList(Context context, String loginId) {
		ArrayList<CNBaseDataSet> dataSetList = null;
		// Returns null, not an empty list, when closed, when loginId is null or when there are no
		// rows.
		if (isOpen() == false || loginId == null) {
			return dataSetList;
		}
		
		String sqlQuery = String.format(DBConstants.QUERY_SELECT_NOTI_HISTORY, escapeQuote(loginId));
		
		// Query 실행
		Cursor cursor = database.rawQuery(sqlQuery, null);
		if (cursor != null) {
			int recordSize = cursor.getCount();
			
			if (recordSize > 0) {
				dataSetList = new ArrayList<CNBaseDataSet>(recordSize);
				
				cursor.moveToFirst();
				// Rows come newest first. The column indices follow QUERY_SELECT_NOTI_HISTORY.
				for (int i = 0; i < recordSize; i++) {
					CNNotiDataSet notiData = new CNNotiDataSet();
					
					notiData.mArtistId = cursor.getString(0);
					notiData.mContentId = cursor.getString(1);
					notiData.mDataType = cursor.getString(2);
					notiData.mMessage = cursor.getString(3);
					
					// 수신 시간 표시 DateTime
					notiData.mCreateDateTime = CNUtil.toDisplayDateTime(context, cursor.getLong(4));
					
					dataSetList.add(notiData);
					
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return dataSetList;
	}
	
	/**
	 * 노티피케이션 설정 입력
	 * @param loginId LoginId
	 */
	public void insertNotiConfig(String loginId) {
		if (loginId == null || loginId.length() <= 0) {
			return;
		}
		
		// Calling this twice for one login adds a second row.
		String sqlQuery = String.format(DBConstants.QUERY_INSERT_NOTI_CONFIG, escapeQuote(loginId));
		executeInTransaction(sqlQuery);
	}
	
	/**
	 * 노티피케이션 설정 수정
	 * @param loginId LoginID
	 * @param dataSet 노티피케이션 설정 DataSet
	 */
	public void updateNotiConfig(String loginId, CNNotiConfigDataSet dataSet) {
		// Check Parameter
		if (loginId == null || dataSet == null) {
			return;
		}
		
		// An empty loginId is rejected by the delegate. This overload also writes the registration
		// id.
		updateNotiConfig(loginId, dataSet.mRegistrationId, dataSet.mIsOn, dataSet.mIsAllDay, dataSet.mStartTime, dataSet.mEndTime, dataSet.mPeriod);
	}
	
	/**
	 * 노티피케이션 설정 수정
	 * @param loginId LoginID
	 * @param register_id RegistrationId
	 * @param enableNoti Noti On/Off
	 * @param isAllDay All Day On/Off
	 * @param startTime Start time
	 * @param endTime End Time
	 * @param period Period
	 */
	public void updateNotiConfig(String loginId, String register_id, boolean enableNoti, boolean isAllDay, String startTime, String endTime, String period) {
		// Login Id 가 Null일 경우 처리하지 않음
		if (loginId == null || loginId.length() <= 0) {
			return;
		}
	
		// Flags are stored as 1 or 0, and getNotiConfig reads them back as true only for 1.
		String sqlQuery = String.format(DBConstants.QUERY_UPDATE_NOTI_CONFIG_WITH_REG_ID,
				escapeQuote(register_id),
				enableNoti ? 1 : 0,
				isAllDay ? 1 : 0,
				escapeQuote(startTime), escapeQuote(endTime), escapeQuote(period), escapeQuote(loginId));
		
		// 실행
		executeInTransaction(sqlQuery);	
	}
	
	/**
	 * 노티피케이션 설정 수정
	 * @param loginId LoginID
	 * @param enableNoti Noti On/Off
	 * @param isAllDay All Day On/Off
	 * @param startTime Start time
	 * @param endTime End Time
	 * @param period Period
	 */
	public void updateNotiConfig(String loginId, boolean enableNoti, boolean isAllDay, String startTime, String endTime, String period) {
		// Login Id 가 Null일 경우 처리하지 않음
		if (loginId == null || loginId.length() <= 0) {
			return;
		}
	
		// Leaves register_id unchanged.
		String sqlQuery = String.format(DBConstants.QUERY_UPDATE_NOTI_CONFIG,
				enableNoti ? 1 : 0, 
				isAllDay ? 1 : 0,
				escapeQuote(startTime), escapeQuote(endTime), escapeQuote(period), escapeQuote(loginId));
		
		// 실행
		executeInTransaction(sqlQuery);
	}
	
	/**
	 * 노티피케이션 설정 삭제
	 * @param loginId LoginID
	 */
	public void deleteNotiConfig(String loginId) {
		// Login Id 가 Null일 경우 처리하지 않음
		if (loginId == null || loginId.length() <= 0) {
			return;
		}
	
		String sqlQuery = String.format(DBConstants.QUERY_DELETE_NOTI_CONFIG, escapeQuote(loginId));
		
		// 실행
		executeInTransaction(sqlQuery);
	}
	
	/**
	 * 노티피케이션 설정 가져오기
	 * @param loginId LoginID
	 * @return CNNotiConfigDataSet
	 */
	public CNNotiConfigDataSet getNotiConfig(String loginId) {
		CNNotiConfigDataSet dataSet = null;
		// Returns null when closed, when loginId is null or when no row exists. With several rows,
		// only the first is read.
		if (isOpen() == false || loginId == null) {
			return dataSet;
		}
		
		String sqlQuery = String.format(DBConstants.QUERY_SELECT_NOTI_CONFIG, escapeQuote(loginId));
		
		// Query 실행
		Cursor cursor = database.rawQuery(sqlQuery, null);
		if (cursor != null) {
			int recordSize = cursor.getCount();
			
			if (recordSize > 0) {
				cursor.moveToFirst();
				
				dataSet = new CNNotiConfigDataSet();
				
				// Registration ID
				dataSet.mRegistrationId = cursor.getString(0);
				// 설정 On/Off
				dataSet.mIsOn = cursor.getInt(1) == 1;
				// 하루동안 설정 On/Off
				dataSet.mIsAllDay = cursor.getInt(2) == 1;
				// 시작 시간
				dataSet.mStartTime = cursor.getString(3);
				// 종료 시간
				dataSet.mEndTime = cursor.getString(4);
				// 업데이트 주기
				dataSet.mPeriod = cursor.getString(5);
				
			}
			cursor.close();
		}
		
		return dataSet;
	}
}
