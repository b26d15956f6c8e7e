/*
 * Generic SQLite access where T is the entity type written and X the type read back, which the
 * subclass's fromCursor builds from rows of the subclass's table. Writes take the table name and
 * values from the entity; reads and deletes use the DAO's own table name. Each read closes its
 * cursor in finally and logs, then rethrows, any exception.
 */
package de.rennelin.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDao<T extends AbstractEntity, X extends AbstractEntity> {
	public static final int DB_TRUE = 1;

	public static final int DB_FALSE = 0;

	private static final String TAG = AbstractDao.class.getSimpleName();
	
	protected abstract String getTablename();
	
	protected abstract X fromCursor(Cursor c);

	public void insert(T obj, SQLiteDatabase db) {
		// insertOrThrow throws on failure instead of returning -1, so the row id copied into obj
		// comes from a successful insert.
		long id = db.insertOrThrow(obj.getTablename(), null, obj.toContentValues());
		
		obj.setId(id);
	}

	public void update(T obj, SQLiteDatabase db) {
		// An entity without an id cannot be matched, so this throws NoPrimaryKeySpecifiedException
		// before touching the database.
		if (obj.getId() == null) {
			throw new NoPrimaryKeySpecifiedException();
		}

		db.update(obj.getTablename(), obj.toContentValues(), AbstractEntity.COL_id + "= ?", new String[] { obj.getId().toString() });
	}
	
	public X load(Long id, SQLiteDatabase db) throws Exception {
		Cursor c = null;
		
		try {
			c = db.query(getTablename(), null, AbstractEntity.COL_id + "= ?", new String[] { id.toString() }, null, null, null);
			
			if (c != null) {
				if (c.moveToFirst()) {
					return fromCursor(c);
				} 
			}
			
			// No matching row yields null, not an exception.
			return null;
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
	
	public List<X> loadAll(SQLiteDatabase db) throws Exception {
		Cursor c = null;
		
		try {
			c = db.query(getTablename(), null, null, null, null, null, null);
			
			if (c != null) {
				if (c.moveToFirst()) {
					List<X> result = new ArrayList<X>();
					
					do {
						result.add(fromCursor(c));
					}
					while (c.moveToNext());
					
					return result;
				} 
			}
			else {
				return new ArrayList<X>();
			}
			
			// A query with no rows ends here with an empty list, so callers never receive null.
			return new ArrayList<X>();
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
	
	public void deleteAll(SQLiteDatabase db) {
		db.delete(getTablename(), null, null);
	}
	
	public void delete(T obj, SQLiteDatabase db) {
		// obj must have an id; a null id throws NullPointerException while the argument is built.
		db.delete(getTablename(), AbstractEntity.COL_id + "= ?", new String[] { obj.getId().toString() });
	}
}
