/*
 * Stores each voice translation as one row and reads the whole history back. One helper per
 * process is created lazily from the running application, so getInstance needs MyApplication to
 * have run onCreate first. add writes a single row, and getList reads every row ordered by _id.
 * Because the key autoincrements, that order is insertion order.
 */
package com.alvolor.korean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvolor.korean.base.MyApplication;
import com.alvolor.korean.ui.OnLineTranslate.entity.OnLineEntity;

import java.util.ArrayList;

/**
 * The history of voice translations, oldest first.
 */
public class OnLineDb extends SQLiteOpenHelper {
	private static final String DB_NAME = "online.db";
	private static final String TABLE = "online";

	private static OnLineDb instance;

	public static synchronized OnLineDb getInstance() {
		if (instance == null) {
			instance = new OnLineDb(MyApplication.getInstance());
		}
		return instance;
	}

	private OnLineDb(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, chinese TEXT, korean TEXT, fromtype INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void add(String chinese, String korean, int fromType) {
		ContentValues values = new ContentValues();
		values.put("chinese", chinese);
		values.put("korean", korean);
		values.put("fromtype", fromType);
		getWritableDatabase().insert(TABLE, null, values);
	}

	public ArrayList<OnLineEntity> getList() {
		Cursor cursor = getReadableDatabase().query(TABLE,
				new String[] { "chinese", "korean", "fromtype" }, null, null, null, null, "_id");
		ArrayList<OnLineEntity> list = new ArrayList<OnLineEntity>();
		// Columns are read by their position in the projection above: 0 chinese, 1 korean, 2
		// fromtype. Reordering one means reordering the other.
		while (cursor.moveToNext()) {
			OnLineEntity entity = new OnLineEntity();
			entity.setChinese(cursor.getString(0));
			entity.setKorean(cursor.getString(1));
			entity.setFromType(cursor.getInt(2));
			list.add(entity);
		}
		// The cursor is closed before returning, and an empty table yields an empty list, never
		// null.
		cursor.close();
		return list;
	}
}
