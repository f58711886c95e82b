/*
 * Opens an SQLite database named after the app, using the app's version code as schema version,
 * with one key/value table, map. A higher version code makes onUpgrade drop map and recreate it
 * empty, losing every stored pair.
 */
package com.ixleza.yryjdriver.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixleza.yryjdriver.config.AppInfo;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, AppInfo.getAppName(), null, AppInfo.getVersionCode());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists map(key varchar(50) primary key,value varchar(1000))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table map");
		onCreate(db);
	}
}
