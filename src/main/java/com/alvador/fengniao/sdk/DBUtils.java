package com.alvador.fengniao.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 工具类
 */
public class DBUtils {
	public static final String TABLE_NAME = "T_Tokens";

    /**
     * @param context
     * @return 返回可写的数据库
     */
    public static SQLiteDatabase db(Context context){
    	// Opens a new helper on every call. On the first open of tokens.db,
    	// DatabaseHelper.onCreate creates the T_Tokens table, so insert and query never find it
    	// missing. Each caller closes the database it gets.
    	return new DatabaseHelper(context,DatabaseHelper.DB_NAME,null,DatabaseHelper.VERSION).getWritableDatabase();
    }
	
	 //增加数据

    public static void insert(Context context,String token){
    	ContentValues values = new ContentValues();
		values.put("token", token);
		SQLiteDatabase db = db(context);
		db.insert(TABLE_NAME, null, values);
		db.close();
	}
    
    //删除数据
    public static void remove(Context context,String token) {
    	// Removes every row whose token equals this value, duplicates included.
    	SQLiteDatabase db = db(context);
    	db.delete(TABLE_NAME, "token = ?", new String[]{token});
    	db.close();
	}
    
    //查询数据
    public static String query(Context context) {
		// Column index 1 below is "token", following the order of this projection.
		SQLiteDatabase db = db(context);
		Cursor cursor=db.query(TABLE_NAME, new String[]{"id  ","token"}, null,null, null,null,null);
		
		int count=cursor.getCount();
		// Null means no token has been stored yet.
		if(count==0){
			cursor.close();
			db.close();
			return null;
		}
		//移到最后一行再读取token
		cursor.moveToLast();
    	String token=cursor.getString(1);
    	cursor.close();
    	db.close();
    	return token;
	}
}
