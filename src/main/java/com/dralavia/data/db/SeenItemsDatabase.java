/*
 * Keeps a one-column SQLite table of item ids, created on first open. markSeen adds an id and
 * isSeen looks for it; a version change leaves the table as it is.
 */
package com.dralavia.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ids of the feed items that were opened, so that they are not shown again.
 */
public class SeenItemsDatabase extends SQLiteOpenHelper
{
    public SeenItemsDatabase(Context pContext, String pName, SQLiteDatabase.CursorFactory pFactory, int pVersion)
    {
        super(pContext, pName, pFactory, pVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase pDatabase)
    {
        pDatabase.execSQL("CREATE TABLE seen_items (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase pDatabase, int pOldVersion, int pNewVersion)
    {
    }

    public boolean isSeen(String pId)
    {
        // try-with-resources closes the cursor even when the query or moveToFirst throws.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT 1 FROM seen_items WHERE id = ?", new String[]{pId}))
        {
            // moveToFirst is true only if a row matched, so an id never marked gives false.
            return cursor.moveToFirst();
        }
    }

    public void markSeen(String pId)
    {
        // INSERT OR IGNORE turns a second mark of the same id into a no-op rather than a
        // primary-key error.
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO seen_items (id) VALUES (?)", new Object[]{pId});
    }
}
