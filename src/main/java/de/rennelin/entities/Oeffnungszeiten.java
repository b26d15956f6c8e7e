/*
 * Entity mapped to the oeffnungszeiten table, holding six text values as Ab/Bis pairs for mo, sa
 * and so. The @Type annotations let DBHelper derive the columns. The COL_ constants name the
 * columns for DBHelper, toContentValues and OeffnungszeitenDao alike. TABLE_COL_ constants prefix
 * those names with the table for qualified queries. Setters normalise their input, and
 * toContentValues turns the entity into a row in which every column is present.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class Oeffnungszeiten extends AbstractEntity {

	public final static String DB_NAME = "oeffnungszeiten";
	
	/**
	 * Each name must be COL_ plus the exact field name, because DBHelper looks the constants up by
	 * that pattern.
	 */
	public final static String COL_moAb = "moAb";
	public final static String COL_moBis = "moBis";
	public final static String COL_saAb = "saAb";
	public final static String COL_saBis = "saBis";
	public final static String COL_soAb = "soAb";
	public final static String COL_soBis = "soBis";
		
	
	@Type("TEXT")
	private String moAb;

	@Type("TEXT")
	private String moBis;
	
	@Type("TEXT")
	private String saAb;
	
	@Type("TEXT")
	private String saBis;
	
	@Type("TEXT")
	private String soAb;
	
	@Type("TEXT")
	private String soBis;
	

	/**
	 * Table-qualified forms; TABLE_COL_moAb is "oeffnungszeiten.moAb".
	 */
	public final static String TABLE_COL_moAb = DB_NAME + "." + COL_moAb;
	public final static String TABLE_COL_moBis = DB_NAME + "." + COL_moBis;
	public final static String TABLE_COL_saAb = DB_NAME + "." + COL_saAb;
	public final static String TABLE_COL_saBis = DB_NAME + "." + COL_saBis;
	public final static String TABLE_COL_soAb = DB_NAME + "." + COL_soAb;
	public final static String TABLE_COL_soBis = DB_NAME + "." + COL_soBis;
	
	
	
	
	
	
	public String getMoAb() {
		return moAb;
	}
	public void setMoAb(String moAb) {
		// Trims the value and stores null for null or blank input, so " 8 " becomes "8" and "   "
		// becomes null. The other five setters do the same.
		this.moAb = (moAb == null || moAb.trim().length() == 0) ? null : moAb.trim();
	}
	public String getMoBis() {
		return moBis;
	}
	public void setMoBis(String moBis) {
		this.moBis = (moBis == null || moBis.trim().length() == 0) ? null : moBis.trim();
	}
	public String getSaAb() {
		return saAb;
	}
	public void setSaAb(String saAb) {
		this.saAb =(saAb == null || saAb.trim().length() == 0) ? null : saAb.trim();
	}
	public String getSaBis() {
		return saBis;
	}
	public void setSaBis(String saBis) {
		this.saBis = (saBis == null || saBis.trim().length() == 0) ? null : saBis.trim();
	}
	public String getSoAb() {
		return soAb;
	}
	public void setSoAb(String soAb) {
		this.soAb = (soAb == null || soAb.trim().length() == 0) ? null : soAb.trim();
	}
	public String getSoBis() {
		return soBis;
	}
	public void setSoBis(String soBis) {
		this.soBis = (soBis == null || soBis.trim().length() == 0) ? null : soBis.trim();
	}
	/**
	 * Empty because no column here refers to another table.
	 */
	public void initForeignKeyReferences(SQLiteDatabase readableDatabase, boolean cascade) throws Exception {
		// keine FK vorhanden, daher keine Notwendigkeit diese Methode zu implementieren
	}
	@Override
	public ContentValues toContentValues() {
		ContentValues contentValues = new ContentValues();
		
		// Every column, id included, is written. A null field is put as an explicit NULL instead
		// of being left out, and id uses the literal key "id".
		if (this.id != null) {
			contentValues.put("id", this.id);
		}
		else {
			contentValues.putNull("id");
		}
		
		if (this.moAb != null) {
			contentValues.put(COL_moAb, this.moAb);
		}
		else {
			contentValues.putNull(COL_moAb);
		}

		if (this.moBis != null) {
			contentValues.put(COL_moBis, this.moBis);
		}
		else {
			contentValues.putNull(COL_moBis);
		}
		
		if (this.saAb != null) {
			contentValues.put(COL_saAb, this.saAb);
		}
		else {
			contentValues.putNull(COL_saAb);
		}
		
		if (this.saBis != null) {
			contentValues.put(COL_saBis, this.saBis);
		}
		else {
			contentValues.putNull(COL_saBis);
		}

		if (this.soAb != null) {
			contentValues.put(COL_soAb, this.soAb);
		}
		else {
			contentValues.putNull(COL_soAb);
		}
		
		if (this.soBis != null) {
			contentValues.put(COL_soBis, this.soBis);
		}
		else {
			contentValues.putNull(COL_soBis);
		}

		return contentValues;
	}
	
	@Override
	public String getTablename() {
		return DB_NAME;
	}


	
	
	
}
