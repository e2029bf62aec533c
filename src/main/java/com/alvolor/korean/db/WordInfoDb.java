/*
 * Builds the phrase table once from a bundled tab-separated asset, then serves phrases by group
 * and keeps a store flag for each row. Both reads go through read, which maps the five COLUMNS by
 * position into WordInfoEntity. The store flag is set by Chinese text, so every row sharing that
 * text changes together. A single instance is built lazily from MyApplication, whose onCreate must
 * have run, and the helper keeps that context for the asset lookup in onCreate.
 */
package com.alvolor.korean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.alvolor.korean.base.MyApplication;
import com.alvolor.korean.entity.WordInfoEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The phrasebook's phrases by group, and which of them are stored. The phrases ship in
 * assets/words.txt (group id, Chinese, Korean, pronunciation, voice id, tab separated) and are
 * loaded when the database is created.
 */
public class WordInfoDb extends SQLiteOpenHelper {
	private static final String DB_NAME = "wordinfo.db";
	private static final String TABLE = "wordinfo";
	/**
	 * Order matters: read takes index 0 as the Chinese text and index 4 as the store flag, read as
	 * an int.
	 */
	private static final String[] COLUMNS = { "chinese", "korean", "symbol", "voiceid", "store" };

	private static WordInfoDb instance;
	private Context mContext;

	public static synchronized WordInfoDb getInstance() {
		if (instance == null) {
			instance = new WordInfoDb(MyApplication.getInstance());
		}
		return instance;
	}

	private WordInfoDb(Context context) {
		super(context, DB_NAME, null, 1);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, groupid INTEGER,"
				+ " chinese TEXT, korean TEXT, symbol TEXT, voiceid TEXT, store INTEGER DEFAULT 0)");
		// One compiled statement is rebound for every line, so the SQL is not parsed again in the
		// loop, and the store column is left at its default of 0.
		SQLiteStatement insert = db.compileStatement("INSERT INTO " + TABLE
				+ " (groupid, chinese, korean, symbol, voiceid) VALUES (?, ?, ?, ?, ?)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					mContext.getAssets().open("words.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Fields after the fifth are ignored. A line with fewer than five fields, or with
				// a non-numeric group id, throws an unchecked exception that the IOException catch
				// does not stop, so database creation fails.
				String[] fields = line.split("\t");
				insert.bindLong(1, Integer.parseInt(fields[0]));
				for (int i = 1; i < 5; i++) {
					// Placeholders 2 to 5 take fields 1 to 4: Chinese, Korean, pronunciation,
					// voice id.
					insert.bindString(i + 1, fields[i]);
				}
				insert.executeInsert();
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("words.txt could not be read", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The phrases of one group, in the order of the data file.
	 */
	public ArrayList<WordInfoEntity> search(int groupId) {
		return read(getReadableDatabase().query(TABLE, COLUMNS, "groupid = ?",
				new String[] { String.valueOf(groupId) }, null, null, "_id"));
	}

	/**
	 * Every row with this Chinese word is stored.
	 */
	public void addToStore(String chineseWord) {
		setStore(chineseWord, 1);
	}

	public void delFromStore(String chineseWord) {
		setStore(chineseWord, 0);
	}

	/**
	 * The stored phrases, each Chinese word once.
	 */
	public ArrayList<WordInfoEntity> getStoreList() {
		return read(getReadableDatabase().query(TABLE, COLUMNS, "store = ?", new String[] { "1" },
				"chinese", null, "_id"));
	}

	private void setStore(String chineseWord, int state) {
		ContentValues values = new ContentValues();
		values.put("store", state);
		getWritableDatabase().update(TABLE, values, "chinese = ?", new String[] { chineseWord });
	}

	private ArrayList<WordInfoEntity> read(Cursor cursor) {
		ArrayList<WordInfoEntity> list = new ArrayList<WordInfoEntity>();
		while (cursor.moveToNext()) {
			list.add(new WordInfoEntity(cursor.getString(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getInt(4)));
		}
		cursor.close();
		return list;
	}
}
