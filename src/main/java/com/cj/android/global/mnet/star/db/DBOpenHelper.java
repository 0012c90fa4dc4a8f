package com.cj.android.global.mnet.star.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database Open Helper
 */
public class DBOpenHelper extends SQLiteOpenHelper {
	/**
	 * 생성자
	 * @param context Context
	 */
	public DBOpenHelper(Context context, String name, int version) {
		// onCreate runs only when the database file is first created. onUpgrade is empty, so
		// raising DBConstants.VERSION leaves existing tables unchanged.
		super(context, name, null, version);
	}

	/**
	 * Create DB
	 * @param db SQLLiteDatabase 
	 */
	public void onCreate(SQLiteDatabase db) {
		// 아티스트 테이블 Create
		db.execSQL(DBConstants.QUERY_CREATE_MAIN_STREAM);

		// Notification History Table
		db.execSQL(DBConstants.QUERY_CREATE_NOTI_HISTORY);
		
		// 노티피케이션 설정
		db.execSQL(DBConstants.QUERY_CREATE_NOTI_CONFIG);
		
	}

	/**
	 * Upgrade DB
	 * @param db SQLLiteDatabase
	 * @param oldVersion 이전 DB 버전 
	 * @param newVersion 새로운 DB 버전 
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
