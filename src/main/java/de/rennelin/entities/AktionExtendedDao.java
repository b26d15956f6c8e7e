/*
 * A singleton DAO for aktion rows that adds queries for currently running actions and a deletion
 * by Waschstrasse. Both queries read the current time once from DateTimeUtil.now and bind it as
 * epoch milliseconds. They collect every matching row through fromCursor into a list, which is
 * empty, never null, when nothing matches.
 */
package de.rennelin.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import de.rennelin.android.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AktionExtendedDao extends AktionDao {
	private static AktionExtendedDao instance;
	
	private static final String TAG = AktionExtendedDao.class.getSimpleName();

	public static AktionExtendedDao getInstance() {
		if (instance == null) {
			instance = new AktionExtendedDao();
		}
		
		return instance;
	}
	
	public void deleteByWaschstrasse(Waschstrasse w, SQLiteDatabase db) {
		// Removes every Aktion referencing w's id; w must have an id, or building the argument
		// throws NullPointerException.
		db.delete(getTablename(), Aktion.COL_fkWaschstrasse + "= ?", new String[] { w.getId().toString() });
	}

	public List<AktionExtended> getAktiveAktionen(SQLiteDatabase db) throws Exception {
		Cursor c = null;
		
		try {
			// Start is inclusive and end exclusive: with von 1000 and bis 2000, a now of 1000 or
			// 1500 matches and a now of 2000 does not. Rows with a NULL von or bis never match,
			// because an SQL comparison with NULL is not true.
			String whereClause = String.format("%s <= ? AND %s > ?", Aktion.COL_von, Aktion.COL_bis);
			
			Date now = DateTimeUtil.now();
			
			String[] whereClauseArgs = { Long.toString(now.getTime()), Long.toString(now.getTime()) };
			
			c = db.query(getTablename(), null, whereClause, whereClauseArgs, null, null, null);
			
			if (c != null) {
				if (c.moveToFirst()) {
					List<AktionExtended> result = new ArrayList<AktionExtended>();
					
					do {
						result.add(fromCursor(c));
					}
					while (c.moveToNext());
					
					return result;
				} 
			}
			else {
				return new ArrayList<AktionExtended>();
			}
			
			return new ArrayList<AktionExtended>();
		}
		catch (Exception ex) {
			Log.e(TAG, "", ex);
			
			throw ex;
		}
		finally {
			if (c != null) {
				c.close();
			}
		}
	}	
	
	public List<AktionExtended> getAktiveAktionenByWaschstrasse(SQLiteDatabase db, long waschstrasseId) throws Exception {
		Cursor c = null;
		
		try {
			// Uses the same time window as getAktiveAktionen, further limited to rows whose
			// fkWaschstrasse equals waschstrasseId.
			String whereClause = String.format("%s <= ? AND %s > ? AND %s = ?", Aktion.COL_von, Aktion.COL_bis, Aktion.COL_fkWaschstrasse);
			
			Date now = DateTimeUtil.now();
			
			String[] whereClauseArgs = { Long.toString(now.getTime()), Long.toString(now.getTime()), Long.toString(waschstrasseId) };
			
			c = db.query(getTablename(), null, whereClause, whereClauseArgs, null, null, null);
			
			if (c != null) {
				if (c.moveToFirst()) {
					List<AktionExtended> result = new ArrayList<AktionExtended>();
					
					do {
						result.add(fromCursor(c));
					}
					while (c.moveToNext());
					
					return result;
				} 
			}
			else {
				return new ArrayList<AktionExtended>();
			}
			
			return new ArrayList<AktionExtended>();
		}
		catch (Exception ex) {
			Log.e(TAG, "", ex);
			
			throw ex;
		}
		finally {
			if (c != null) {
				c.close();
			}
		}
	}
}
