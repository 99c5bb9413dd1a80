/*
 * Stores reminder rows in one SQLite table and serves them through a content provider that knows
 * two URI shapes: the whole list, and one row by numeric id. MATCHER decides which shape a request
 * has, and each operation then reaches the database through the shared open helper. Every write
 * sends a change notification, so cursors returned by query can refresh. Inserts accept only the
 * list URI, and updates accept only a single-row URI.
 */
package com.daltalix.fhrinstruments.alarm;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Keeps the reminders of {@link AlarmColumns} in their own SQLite database.
 */
public class AlarmProvider extends ContentProvider {

	/**
	 * Match codes returned by MATCHER: ALARMS for the list URI and ALARM_ID for a single row.
	 */
	private static final int ALARMS = 1;
	private static final int ALARM_ID = 2;
	private static final String TABLE = "alarms";

	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		MATCHER.addURI(AlarmColumns.AUTHORITY, "alarm", ALARMS);
		// The # wildcard matches only a numeric segment, so alarm/5 maps to ALARM_ID, while
		// alarm/abc matches nothing and is rejected by each operation.
		MATCHER.addURI(AlarmColumns.AUTHORITY, "alarm/#", ALARM_ID);
	}

	private SQLiteOpenHelper openHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			// Schema version 1; raising this number makes onUpgrade run on the next open.
			super(context, "alarms.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " (" + AlarmColumns._ID + " INTEGER PRIMARY KEY,"
					+ AlarmColumns.HOUR + " INTEGER, " + AlarmColumns.MINUTES + " INTEGER, "
					+ AlarmColumns.DAYS_OF_WEEK + " INTEGER, " + AlarmColumns.ALARM_TIME + " INTEGER, "
					+ AlarmColumns.ENABLED + " INTEGER, " + AlarmColumns.VIBRATE + " INTEGER, "
					+ AlarmColumns.MESSAGE + " TEXT, " + AlarmColumns.ALERT + " TEXT);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops the table with every stored reminder and builds an empty
			// one.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE);
			onCreate(db);
		}
	}

	@Override
	public boolean onCreate() {
		// Building the helper does not open the file; the database is created or opened on the
		// first getReadableDatabase or getWritableDatabase call.
		openHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE);
		switch (MATCHER.match(uri)) {
		case ALARMS:
			break;
		case ALARM_ID:
			// For a single-row URI the caller's selection and arguments are replaced, so alarm/7
			// always queries _id=? with {"7"}.
			selection = AlarmColumns._ID + "=?";
			selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}
		Cursor c = qb.query(openHelper.getReadableDatabase(), projection, selection, selectionArgs,
				null, null, sortOrder == null ? AlarmColumns.DEFAULT_SORT_ORDER : sortOrder);
		if (c != null) {
			// Ties the cursor to the request URI so that notifyChange from the write methods
			// reaches it.
			c.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return c;
	}

	@Override
	public String getType(Uri uri) {
		switch (MATCHER.match(uri)) {
		case ALARMS:
			return "vnd.android.cursor.dir/alarms";
		case ALARM_ID:
			return "vnd.android.cursor.item/alarms";
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (MATCHER.match(uri) != ALARMS) {
			throw new IllegalArgumentException("Cannot insert into URL: " + uri);
		}
		// MESSAGE is the null-column hack, which lets an empty ContentValues still insert a row
		// with a null message.
		long rowId = openHelper.getWritableDatabase().insert(TABLE, AlarmColumns.MESSAGE, values);
		// SQLiteDatabase.insert returns -1 when the row cannot be written.
		if (rowId < 0) {
			throw new android.database.SQLException("Failed to insert row into " + uri);
		}
		Uri newUri = ContentUris.withAppendedId(AlarmColumns.CONTENT_URI, rowId);
		getContext().getContentResolver().notifyChange(newUri, null);
		return newUri;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = openHelper.getWritableDatabase();
		int count;
		switch (MATCHER.match(uri)) {
		case ALARMS:
			// With a null where clause every row in the table is removed.
			count = db.delete(TABLE, where, whereArgs);
			break;
		case ALARM_ID:
			// The id from the URI replaces the caller's where clause and arguments.
			count = db.delete(TABLE, AlarmColumns._ID + "=?",
					new String[] { String.valueOf(ContentUris.parseId(uri)) });
			break;
		default:
			throw new IllegalArgumentException("Cannot delete from URL: " + uri);
		}
		// The notification is sent even when no row matched.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		if (MATCHER.match(uri) != ALARM_ID) {
			throw new UnsupportedOperationException("Cannot update URL: " + uri);
		}
		// Only the row named in the URI is changed; where and whereArgs are ignored.
		int count = openHelper.getWritableDatabase().update(TABLE, values, AlarmColumns._ID + "=?",
				new String[] { String.valueOf(ContentUris.parseId(uri)) });
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
