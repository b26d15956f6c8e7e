/*
 * Provides one lazily created, shared instance of the propwaschstrasse DAO. It also adds a query
 * that lists each distinct non-null waschmaterial value in the table. The query opens its own
 * cursor and closes it whether it succeeds or fails.
 */
package de.rennelin.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PropWaschstrasseExtendedDao extends PropWaschstrasseDao
{
    private static final String TAG = PropWaschstrasseExtendedDao.class.getSimpleName();
    private static PropWaschstrasseExtendedDao instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PropWaschstrasseExtendedDao getInstance()
    {
        if (instance == null)
        {
            instance = new PropWaschstrasseExtendedDao();
        }
        return instance;
    }

    /**
     * Returns an empty list when no row has a waschmaterial value. The list holds no nulls and no
     * duplicates, and its order is whatever SQLite yields, since no ORDER BY is given. Any
     * exception is logged under TAG and rethrown unchanged.
     */
    public List<String> getDistinctWaschmaterialien(SQLiteDatabase db) throws Exception
    {
        Cursor cursor = null;
        List<String> res = new ArrayList<>();
        try
        {
            // select DISTINCT waschmaterial from propwaschstrasse;
            cursor = db.query(true, // distinct
                    getTablename(), // table
                    new String[]{"waschmaterial" }, // columns
                    "waschmaterial IS NOT NULL", // selection
                    null, // selectionArgs
                    null,
                    null,
                    null,
                    null);
            // moveToFirst returns false on an empty result, which skips the loop. Without this
            // guard, the do-while body would read a row that does not exist.
            if ((cursor != null) && cursor.moveToFirst())
            {
                do
                {
                    int idxWaschmaterial = cursor.getColumnIndexOrThrow("waschmaterial");
                    res.add(cursor.getString(idxWaschmaterial));
                } while (cursor.moveToNext());

            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "", ex);
            throw ex;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return res;
    }

}
