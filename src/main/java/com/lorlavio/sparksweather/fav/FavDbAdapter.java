/*
 * Wraps a SQLite database of favorites whose payload is the Java-serialized object. open() must be
 * called before any query or insert, since mDb stays null until then, and close() when done;
 * open() returns this so creating and opening can chain. getFavorites feeds the list of titles and
 * getFavorite fetches one full row by its _id. readSerializedObject turns a row's obj column back
 * into an object.
 */
package com.lorlavio.sparksweather.fav;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The favorites table: a title, the serialized object and its category per row.
 */
public class FavDbAdapter {
	private static final String TABLE = "favorites";

	private final SQLiteOpenHelper mHelper;
	private SQLiteDatabase mDb;

	public FavDbAdapter(Context context) {
		// The database file has the same name as the table.
		mHelper = new SQLiteOpenHelper(context, TABLE, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// _id is the key that cursor-based lists such as FavFragment's need, and cat
				// records which kind of object obj holds.
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " title TEXT, obj BLOB, cat INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public FavDbAdapter open() {
		// On first use getWritableDatabase creates the table through onCreate above.
		mDb = mHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mHelper.close();
	}

	public long addFavorite(String title, Serializable object, int cat) {
		// The whole object is serialized in memory; an object that can't be serialized surfaces as
		// IllegalArgumentException.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("obj", bytes.toByteArray());
		values.put("cat", cat);
		// Returns the new row's id, or -1 if the insert fails, as SQLiteDatabase.insert does.
		return mDb.insert(TABLE, null, values);
	}

	public Cursor getFavorites() {
		// Reads only _id and title, in the database's own row order since no order is given; the
		// caller owns the cursor.
		return mDb.query(TABLE, new String[] { "_id", "title" }, null, null, null, null, null);
	}

	public Cursor getFavorite(long rowId) {
		Cursor cursor = mDb.query(TABLE, null, "_id = ?", new String[] { String.valueOf(rowId) },
				null, null, null);
		// Moves to the row so callers can read columns at once; for an unknown id the cursor is
		// empty and column reads on it fail.
		cursor.moveToFirst();
		return cursor;
	}

	/** @return The object stored in the blob, or null if it can't be read back. */
	public static Serializable readSerializedObject(byte[] data) {
		// A broken byte stream and a class that can't be found both give null, so callers must
		// check for it.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
			return (Serializable) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return null;
		}
	}
}
