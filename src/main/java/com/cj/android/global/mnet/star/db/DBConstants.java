/*
 * Holds the database file name, schema version and SQL text for the local SQLite store. The three
 * CREATE statements define the stream stamp, notification config and notification history tables,
 * and DBOpenHelper runs them when the database is first created. The other strings are
 * String.format templates with positional %n$ slots that DBHelper fills before executing. Text
 * slots sit inside single quotes, so any quote in a value must be doubled first, as DBHelper's
 * escapeQuote does. The IN template instead receives a run of ? markers, with the ids bound
 * separately.
 */
package com.cj.android.global.mnet.star.db;

/**
 * Database 관련 상수
 */
public class DBConstants {
	/////////////////////////////////////////////
	// Database
	/////////////////////////////////////////////
	/** DB명 */
	public static final String DB_NAME = "MnetGlobalStar.db";

	/** DB 버전 */
	public static final int VERSION = 1;
	
	/////////////////////////////////////////////
	// SQL CREATE
	/////////////////////////////////////////////
	/** Artist Stream Stamp Table 생성 쿼리 */
	public static final String TABLE_NAME_ARTIST_STREAM_STAMP = "tb_artist_stream_stamp";
	/**
	 * artist_id is the primary key, so the INSERT OR REPLACE template overwrites an artist's
	 * earlier stamp rather than adding a row. Both dates hold millisecond times written by
	 * DBHelper. created_date is what the expiry delete compares, and DBHelper passes now minus
	 * 2592000000 ms, which is 30 days.
	 */
	public static final String QUERY_CREATE_MAIN_STREAM = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ARTIST_STREAM_STAMP + " (" +
			"\tartist_id INTEGER PRIMARY KEY, " +
			"\tartist_name TEXT NOT NULL, " +
			"\tlast_stream_date INTEGER NOT NULL DEFAULT 0, " +
			"\tcreated_date INTEGER NOT NULL DEFAULT 0" +
			");";
	
	/** Notification Setting Table 생성 쿼리 */
	public static final String TABLE_NAME_NOTI_CONFIG = "tb_noti_config";
	/**
	 * A row inserted by QUERY_INSERT_NOTI_CONFIG sets only login_id, so the other columns start
	 * from these defaults: noti_enable_flag 1, all_day_enable_flag 0, start_time '0900', end_time
	 * '2100', period '60'. Rows are matched by login_id, which has no UNIQUE constraint, so the
	 * update and delete templates touch every row sharing that id. created_date here is an SQLite
	 * timestamp, not milliseconds.
	 */
	public static final String QUERY_CREATE_NOTI_CONFIG = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_NOTI_CONFIG + " (" +
			"\tnoti_id INTEGER PRIMARY KEY AUTOINCREMENT, " + 
			"\tlogin_id TEXT NOT NULL, " + 
			"\tregister_id TEXT NOT NULL DEFAULT '', " +
			"\tnoti_enable_flag INTEGER NOT NULL DEFAULT 1, " + 
			"\tall_day_enable_flag INTEGER NOT NULL DEFAULT 0, " + 
			"\tstart_time TEXT NOT NULL DEFAULT '0900', " + 
			"\tend_time TEXT NOT NULL DEFAULT '2100', " + 
			"\tperiod TEXT NOT NULL DEFAULT '60', " + 
			"   created_date DATETIME DEFAULT CURRENT_TIMESTAMP" + 
			");";
	
	/** Notification History Table 생성 쿼리 */
	public static final String TABLE_NAME_NOTI_HISTORY = "tb_noti_history";
	/**
	 * created_date is the insert time in milliseconds from DBHelper. The expiry delete drops rows
	 * below now minus 1209600000 ms, which is 14 days, and the history select lists the newest
	 * first. The ids are TEXT here, so the duplicate check compares them as strings.
	 */
	public static final String QUERY_CREATE_NOTI_HISTORY = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_NOTI_HISTORY + " (" + 
			"\tnoti_id INTEGER PRIMARY KEY AUTOINCREMENT, " + 
			"\tlogin_id TEXT NOT NULL, " + 
			"\tartist_id TEXT NOT NULL, " + 
			"\tcontent_id TEXT NOT NULL, " + 
			"\tdata_type TEXT NOT NULL, " + 
			"\tmessage TEXT NOT NULL, " + 
			"\tcreated_date INTEGER NOT NULL DEFAULT 0" + 
			");";
	
	/////////////////////////////////////////////
	// SQL QUERY
	/////////////////////////////////////////////
	/** Stamp 데이터 Payload */
	public static final String QUERY_INSERT_REPLACE_ARTIST_STREAM_STAMP = "INSERT OR REPLACE INTO " + TABLE_NAME_ARTIST_STREAM_STAMP + " (artist_id, artist_name, last_stream_date, created_date) VALUES (%1$d, '%2$s', %3$d, %4$d);";
	
	/** Artist Stream Stamp 중에서 List의 artist id와 매치되는 Stamp 조회 Payload */
	public static final String QUERY_SELECT_IN_STREAM_STAMP = "SELECT artist_id, last_stream_date FROM " + TABLE_NAME_ARTIST_STREAM_STAMP + " WHERE artist_id IN (%1$s);";
	
	/** 노티피케이션 설정 입력 History */
	public static final String QUERY_INSERT_NOTI_CONFIG = "INSERT INTO " + TABLE_NAME_NOTI_CONFIG + " (login_id) VALUES ('%1$s');";
		
	/** 노티피케이션 설정 수정 History */
	public static final String QUERY_UPDATE_NOTI_CONFIG = "UPDATE " + TABLE_NAME_NOTI_CONFIG + " SET noti_enable_flag = %1$d, all_day_enable_flag = %2$d, start_time = '%3$s', end_time = '%4$s', period = '%5$s' WHERE login_id = '%6$s'";
	/** 노티피케이션 설정 수정 History */
	public static final String QUERY_UPDATE_NOTI_CONFIG_WITH_REG_ID = "UPDATE " + TABLE_NAME_NOTI_CONFIG + " SET register_id = '%1$s',  noti_enable_flag = %2$d, all_day_enable_flag = %3$d, start_time = '%4$s', end_time = '%5$s', period = '%6$s' WHERE login_id = '%7$s'";
	
	/** 노티피케이션 설정 삭제 History */
	public static final String QUERY_DELETE_NOTI_CONFIG = "DELETE FROM " + TABLE_NAME_NOTI_CONFIG + " WHERE login_id = '%1$s'";
	
	/** 노티피케이션 설정 History */
	public static final String QUERY_SELECT_NOTI_CONFIG = "SELECT register_id, noti_enable_flag, all_day_enable_flag, start_time, end_time, period FROM " + TABLE_NAME_NOTI_CONFIG + " WHERE login_id = '%1$s'";
	
	/** 노티피케이션 History Payload */
	public static final String QUERY_INSERT_NOTI_HISTORY = "INSERT INTO " + TABLE_NAME_NOTI_HISTORY + " (login_id, artist_id, content_id, data_type, message, created_date) VALUES ('%1$s', '%2$s', '%3$s', '%4$s', '%5$s', %6$d);";
	
	/** 지정 시간 이전의 노티피케이션 History 삭제 Payload */
	public static final String QUERY_DELETE_EXPIRE_NOTI_HISTORY = "DELETE FROM " + TABLE_NAME_NOTI_HISTORY + " WHERE created_date < %1$d;";
	
	/** Stream Stamp 데이터 마감 시간 이전 삭제 Payload */
	public static final String QUERY_DELETE_EXPIRE_STREAM_STAMP = "DELETE FROM " + TABLE_NAME_ARTIST_STREAM_STAMP + " WHERE created_date < %1$d;";
	
	/** 노티피케이션 History Payload */
	public static final String QUERY_SELECT_IS_RECEIVED_NOTI = "SELECT content_id FROM " + TABLE_NAME_NOTI_HISTORY + " WHERE login_id = '%1$s' AND artist_id = '%2$s' AND content_id = '%3$s' AND data_type = '%4$s'";
	
	/** 노티피케이션 History Payload */
	public static final String QUERY_SELECT_NOTI_HISTORY = "SELECT artist_id, content_id, data_type, message, created_date FROM " + TABLE_NAME_NOTI_HISTORY + " WHERE login_id = '%1$s' ORDER BY created_date DESC";
}
