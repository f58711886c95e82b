/*
 * Stores string pairs in a map table with key and value columns. Every call opens its own writable
 * database through DatabaseHelper and closes it before returning, so callers hold no connection
 * between calls.
 */
package com.ixleza.yryjdriver.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixleza.yryjdriver.util.DatabaseHelper;
import com.ixleza.yryjdriver.util.Messages;

/**
 * 键值数据库类
 */
public class KeyValueStore {
	
	/**
	 * 返回一个数据库运行实例
	 */
	public static SQLiteDatabase openDatabase(Context context){
		DatabaseHelper mySqlite=new DatabaseHelper(context);
		Messages.logInfo("mySqlite => "+mySqlite);

		//打开数据库
		SQLiteDatabase db=mySqlite.getWritableDatabase();
		Messages.logInfo("SQLiteDatabase => "+db);

		return db;
	}
	
	/**
	 * 返回一个数据库中key的值
	 */
	public static String getValue(Context context,String key){
		SQLiteDatabase db=openDatabase(context);
		
		//获取key字段为key的查询对象
		Cursor cursor=db.rawQuery("select value from map where key = ?", new String[]{key});
		
		//如果没有该key,返回null
		if(cursor.getCount()==0){
			cursor.close();
			db.close();
			return null;
		}
		// moveToNext() sits inside the log call, but it is what moves the cursor onto the first
		// row; dropping this line would make getString read before the first row.
		Messages.logInfo(cursor.moveToNext()+"");
		String value=cursor.getString(0);
		cursor.close();
		
		db.close();
		return value;
	}
	
	/**
	 * 添加或更新key的value
	 */
	public static void putValue(Context context,String key,String value){
		SQLiteDatabase db=openDatabase(context);
		// A prior lookup chooses between update and insert. The insert names no columns, so it
		// relies on the table holding key then value in that order.
		Cursor cursor=db.rawQuery("select * from map where key = ?", new String[]{key});
		//如果没有该key,插入  
		if(cursor.getCount()==0){
			db.execSQL("insert into map values(?,?)", new String[]{key,value});
			cursor.close();
			db.close();
		}else{
			db.execSQL("update map set value = ? where key = ?", new String[]{value,key});
			cursor.close();
			db.close();
		}
	}
	
	/**
	 * 删除指定key
	 */
	public static void deleteValue(Context context,String key){
		SQLiteDatabase db=openDatabase(context);
		db.execSQL("delete from map where key = ?", new String[]{key});
		db.close();
	}
	
}
