/*
 * Stores tokens in one SQLite table keyed by country and type. The DAOs call select, replace,
 * delete and count, and pass the package-private type constants.
 */
package com.quadafen.android.tveauthcomponent.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quadafen.android.tveauthcomponent.model.db.model.Token;

/**
 * The token store: one row per country and token type (OAuth access and refresh tokens, the D2C
 * token), each with its encrypted value, creation time and TTL in ms, and its provider.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * These values are stored in the type column, so changing one orphans rows that are already
     * stored.
     */
    static final int TYPE_ACCESS = 0;
    static final int TYPE_REFRESH = 1;
    static final int TYPE_D2C = 2;

    private static final String DATABASE_NAME = "tve_tokens.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "tokens";
    private static final String WHERE_COUNTRY_AND_TYPE = "country = ? AND type = ?";

    public DatabaseHelper(Context context) {
        // The application context is kept, so the helper holds no activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key allows at most one row per country and type. This is what makes
        // CONFLICT_REPLACE in replace overwrite a row instead of adding one.
        db.execSQL("CREATE TABLE " + TABLE + " (country TEXT NOT NULL, type INTEGER NOT NULL, value BLOB NOT NULL, "
                + "creation_time INTEGER NOT NULL, ttl INTEGER NOT NULL, provider_id TEXT, "
                + "PRIMARY KEY (country, type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored token.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    Token select(String country, int type) {
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"value", "creation_time", "ttl", "provider_id"},
                WHERE_COUNTRY_AND_TYPE, new String[]{country, String.valueOf(type)}, null, null, null)) {
            // Returns null when no row matches.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The column indexes follow the projection order above.
            return new Token(cursor.getBlob(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3));
        }
    }

    /**
     * Writes the rows of one country in one transaction: all of them or none.
     */
    boolean replace(String country, int[] types, Token[] tokens) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // types and tokens are parallel: tokens[i] is stored under types[i], and tokens must
            // be at least as long as types.
            for (int i = 0; i < types.length; i++) {
                ContentValues values = new ContentValues();
                values.put("country", country);
                values.put("type", types[i]);
                values.put("value", tokens[i].getValue());
                values.put("creation_time", tokens[i].getCreationTime());
                values.put("ttl", tokens[i].getTtl());
                values.put("provider_id", tokens[i].getProviderId());
                if (db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                    // Returning here skips setTransactionSuccessful, so endTransaction rolls back
                    // rows already written in this call.
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            // Runs on return and on exception alike, committing only when marked successful.
            db.endTransaction();
        }
    }

    void delete(String country, int type) {
        getWritableDatabase().delete(TABLE, WHERE_COUNTRY_AND_TYPE, new String[]{country, String.valueOf(type)});
    }

    int count(String country, int type) {
        // Because of the primary key, the count is 0 or 1.
        return (int) android.database.DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE,
                WHERE_COUNTRY_AND_TYPE, new String[]{country, String.valueOf(type)});
    }
}
