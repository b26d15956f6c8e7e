/*
 * Builds the SQLite schema by reflection. onCreate and onUpgrade pass entity classes to
 * getCreateStatementForClass, which walks each class and its superclasses. Every field carrying
 * PrimaryKey, NotNull or Type becomes a column definition. Table and column names come from each
 * entity's public static DB_NAME and COL_<field> constants, so those constants and the annotations
 * must stay in step. The version passed to SQLiteOpenHelper decides whether onCreate or onUpgrade
 * runs.
 */
package de.rennelin.entities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class DBHelper extends SQLiteOpenHelper {
	
	private final static String TAG = DBHelper.class.getSimpleName();
	
	/**
	 * Schema versions. V2 is handed to the superclass, so a database stored at V1 is routed
	 * through onUpgrade.
	 */
	private static final int V1 = 1;
	private static final int V2 = 2;
	
	/**
	 * Fragments spliced into the generated DDL. A suffix follows the column type after one space.
	 */
	private static final String CREATE_TABLE_IF_NOT_EXISTS = "CREATE TABLE IF NOT EXISTS ";
	private static final String PK_STRING = "PRIMARY KEY AUTOINCREMENT";
	private static final String NOT_NULL_STRING = "NOT NULL";

	private final static String DATABASE_NAME = "rennelin.db";
    

	/**
	 * A null CursorFactory selects the default cursors.
	 */
	public DBHelper (Context context) {
		super(context, DATABASE_NAME, null, V2);
	}
	
	

	/**
	 * Builds one CREATE TABLE IF NOT EXISTS statement. The table name is DB_NAME read through
	 * getField, which also finds inherited public fields, so OeffnungszeitenExtended yields
	 * "oeffnungszeiten". Fields declared on the given class come first, then those of each
	 * superclass. Fields with none of the three annotations, such as the static constants, add no
	 * column. A field without a matching COL_<field> constant throws NoSuchFieldException.
	 */
	@SuppressWarnings("rawtypes")
	private String getCreateStatementForClass(Class clazz) throws ClassNotFoundException, IllegalArgumentException, SecurityException, IllegalAccessException, NoSuchFieldException {
		StringBuffer sql = new StringBuffer(CREATE_TABLE_IF_NOT_EXISTS);
		Class<?> c = Class.forName("de.rennelin.entities." + clazz.getSimpleName());
		sql.append(c.getField("DB_NAME").get(null));
		sql.append("(");

		// Felder der Klasse und aller Oberklassen werden zu Spalten
		while (clazz != null && clazz != Object.class) {
			// Resolved again at each hierarchy level, so the COL_ lookup below uses the class
			// whose fields are being read.
			c = Class.forName("de.rennelin.entities." + clazz.getSimpleName());
			
			Field items[] = clazz.getDeclaredFields();
		
		
			// Ueber alle Felder
			for (Field item : items) {
		
				String primary = null;
				String notnull = null;
				String type = null;
		
				// ueber alle Annotationen
				for (Annotation annotation : item.getAnnotations()) {
					if (PrimaryKey.class.isInstance(annotation)) {
						primary = PK_STRING;
					}
					else if (NotNull.class.isInstance(annotation)) {
						notnull = NOT_NULL_STRING;
					}
					else if (Type.class.isInstance(annotation)) {
						type = Type.class.cast(annotation).value();
					}
		
				}
		
				// PrimaryKey takes precedence over NotNull, so a field with both gets only the
				// PRIMARY KEY AUTOINCREMENT suffix. Each definition ends in a comma; for example,
				// moAb with @Type("TEXT") becomes "moAb TEXT,".
				if (primary != null) {
					sql.append(String.format("%s %s,", c.getField("COL_" + item.getName()).get(null), type + " " + primary));				
				}
				else if(notnull != null){
					sql.append(String.format("%s %s,", c.getField("COL_" + item.getName()).get(null), type + " " + notnull));
				}
				else if(type != null){
					sql.append(String.format("%s %s,", c.getField("COL_" + item.getName()).get(null),type));
				}				
			}
			
			clazz = clazz.getSuperclass();
		}
		
		// Drops the comma after the last column definition before the list is closed.
		sql.deleteCharAt(sql.length()-1);
		sql.append(");");
				
		return sql.toString();
	}

	
	@Override
	public void onCreate(SQLiteDatabase db) {		
		Log.d(TAG, "onCreate()");
		// All tables are created in one transaction. On any exception the catch only logs,
		// setTransactionSuccessful is skipped, and endTransaction rolls back every table created
		// so far.
		db.beginTransaction();
		
		try {
			Class<?> clazz = null;
		
			clazz = WaschstrasseExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = OeffnungszeitenExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = PropAllgemeinExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));			
			
			clazz = PropAufbereitungExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = PropNufaExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = PropPortalExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = PropSbExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = PropWaschstrasseExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = PropZahlungExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = StandortExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			clazz = AktionExtended.class;
			db.execSQL(getCreateStatementForClass(clazz));
			
			db.setTransactionSuccessful();
		}
		catch (Exception e) {
			Log.e(TAG, "", e);
			// TODO Anstaendig fehlerbehandeln
		}
		finally {
			db.endTransaction();        
		}
	}
	
	
	@SuppressWarnings("rawtypes")
	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		Log.d(TAG, String.format("onUpgrade -> oldVersion:%d, newVersion:%d", oldVersion, newVersion));

		// Only an upgrade starting at V1 does work: it creates the Aktion table, and IF NOT EXISTS
		// keeps this from failing when the table already exists.
		if ( oldVersion == V1) {
			String statement = null;
			Class clazz = null;
			try {
				clazz = AktionExtended.class;
				statement = getCreateStatementForClass(clazz);
			}
			catch (Exception e) {
				Log.e(TAG, "", e);
				// TODO Anstaendig fehlerbehandeln
			} 
			db.execSQL(statement);		
		}		
	}

    
}
