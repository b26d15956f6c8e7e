/*
 * Provides one shared PropPortalDao instance and a query that lists the distinct non-null wash
 * materials stored in the portal table.
 */
package de.rennelin.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PropPortalExtendedDao extends PropPortalDao
{
   private static PropPortalExtendedDao instance;
   private static final String TAG = PropPortalExtendedDao.class.getSimpleName();

   /**
    * Creates the instance on the first call and returns the same object on later calls.
    */
   public static PropPortalExtendedDao getInstance()
   {
      if (instance == null)
      {
         instance = new PropPortalExtendedDao();
      }

      return instance;
   }

   public List<String> getDistinctWaschmaterialien(final SQLiteDatabase db) throws Exception
   {
      Cursor cursor = null;

      final List<String> res = new ArrayList<String>();

      try
      {
         // The distinct flag and the IS NOT NULL filter give each material once and drop rows
         // without one. There is no ORDER BY, so list order follows SQLite.
         cursor = db.query(true, getTablename(), new String[]{"waschmaterial"}, "waschmaterial IS NOT NULL", null, null, null, null, null);

         // moveToFirst is false for an empty result, which returns an empty list.
         if (cursor != null && cursor.moveToFirst())
         {
            do
            {
               final int idxWaschmaterial = cursor.getColumnIndexOrThrow("waschmaterial");
               res.add(cursor.getString(idxWaschmaterial));
            }
            while (cursor.moveToNext());
         }
      }
      catch (Exception e)
      {
         // The exception is logged and rethrown unchanged, so callers still see the failure, and
         // the finally block closes the cursor on both paths.
         Log.e(TAG, "", e);
         throw e;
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
