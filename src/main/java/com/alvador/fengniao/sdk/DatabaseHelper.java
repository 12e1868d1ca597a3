package com.alvador.fengniao.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库辅助类
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/*
	 * 属性定义区
	 */
	//数据库版本
	static final int VERSION = 1;
	//数据库名称
	static final String DB_NAME = "tokens.db";

	
	/*
	 * 定义创建表的sql
	 */
    private static final String CREATE_TABLE =
    		"create table T_Tokens" +
    		"(id integer primary key autoincrement," +
    		"token varchar)";
    
    /*
     * 定义删除之前创建的项目表的sql
     */
   private static final String DROP_TABLE_NOTE = 	"drop table if exists note";
		            
  /**
   * The file name and version come from the caller. DBUtils passes DB_NAME and VERSION.
   */
  public DatabaseHelper(Context context,String name, SQLiteDatabase.CursorFactory factory, int version){
		super(context, name, factory, version);
	}

    /**
     * The table and column names here must match DBUtils.TABLE_NAME and the "token" column it
     * reads and writes.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    	//只执行一次，而且是在getWritableDatabase或getReadableDatabase方法调用时创建
    	/*
    	 * 初始化数据库的时候创建项目表
    	 */
    	db.execSQL(CREATE_TABLE);
    }

 /**
  * 数据库升级方法
  *
  */
     @Override
     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
