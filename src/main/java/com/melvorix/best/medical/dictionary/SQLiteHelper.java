/*
 * Defines the bookmark database's one table, an autoincrementing row id beside a disease number
 * kept as text. SQLiteOpenHelper calls onCreate only when the database does not yet exist.
 */
package com.melvorix.best.medical.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the bookmark database and makes its table of disease numbers, as DbAdapter uses it.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
	/**
	 * Raising this number would send existing databases through onUpgrade instead of onCreate.
	 */
	private static final int DATABASE_VERSION = 1;

	public SQLiteHelper(Context context) {
		super(context, DBConstents.DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + DBConstents.TABLE + " (" + DBConstents.ROW_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + DBConstents.DISEASE_NO + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists, so there is nothing to upgrade.
	}
}
