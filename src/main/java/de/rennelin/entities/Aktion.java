/*
 * Maps one row of the aktion table: a time range, two image URLs and a reference to a
 * Waschstrasse. The reference lives in two fields: fkWaschstrasseSimple holds the raw id as read
 * by the DAO, and fkWaschstrasse holds the loaded object, which initForeignKeyReferences fills
 * from that id. toContentValues writes the key only from the loaded object, so a row that was read
 * back must have its references loaded before saving, or NULL is stored as its fkWaschstrasse.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

public class Aktion extends AbstractEntity {
	public static final String DB_NAME = "aktion";
	
	public static final String COL_fkWaschstrasse = "fkWaschstrasse";
	
	public static final String TABLE_COL_fkWaschstrasse = DB_NAME + "." + COL_fkWaschstrasse;
	
	public static final String COL_von = "von";
	
	public static final String TABLE_COL_von = DB_NAME + "." + COL_von;
	
	public static final String COL_bis = "bis";
	
	public static final String TABLE_COL_bis = DB_NAME + "." + COL_bis;
	
	public static final String COL_imgUrlSmall = "imgUrlSmall";
	
	public static final String TABLE_COL_imgUrlSmall = DB_NAME + "." + COL_imgUrlSmall;
	
	public static final String COL_imgUrlLarge = "imgUrlLarge";
	
	public static final String TABLE_COL_imgUrlLarge = DB_NAME + "." + COL_imgUrlLarge;
	
	@Type(TYPE_INTEGER)
	private WaschstrasseExtended fkWaschstrasse;

	/**
	 * Raw foreign key id; AktionDao.fromCursor sets this, not fkWaschstrasse.
	 */
	private Long fkWaschstrasseSimple;
	
	// stored as epoch milliseconds
	@Type(TYPE_INTEGER)
	private Date von;

	
	@Type(TYPE_INTEGER)
	private Date bis;

	
	@Type(TYPE_TEXT)
	private String imgUrlSmall;

	
	@Type(TYPE_TEXT)
	private String imgUrlLarge;
	
	public Date getVon() {
		return this.von;
	}

	
	public void setVon(Date von) {
		this.von = von;
	}

	
	public Date getBis() {
		return this.bis;
	}

	
	public void setBis(Date bis) {
		this.bis = bis;
	}

	
	public String getImgUrlSmall() {
		return this.imgUrlSmall;
	}

	
	public void setImgUrlSmall(String imgUrlSmall) {
		// Trims the value and turns blank input into null, so " a.png " becomes "a.png" and "   "
		// becomes null.
		this.imgUrlSmall = imgUrlSmall != null && imgUrlSmall.trim().length() != 0 ? imgUrlSmall.trim() : null;
	}

	
	public String getImgUrlLarge() {
		return this.imgUrlLarge;
	}

	
	public void setImgUrlLarge(String imgUrlLarge) {
		this.imgUrlLarge = imgUrlLarge != null && imgUrlLarge.trim().length() != 0 ? imgUrlLarge.trim() : null;
	}

	
	public WaschstrasseExtended getFkWaschstrasse() {
		return this.fkWaschstrasse;
	}

	
	public void setFkWaschstrasse(WaschstrasseExtended fkWaschstrasse) {
		this.fkWaschstrasse = fkWaschstrasse;
	}
	
	public Long getFkWaschstrasseSimple() {
		return fkWaschstrasseSimple;
	}


	public void setFkWaschstrasseSimple(Long fkWaschstrasseSimple) {
		this.fkWaschstrasseSimple = fkWaschstrasseSimple;
	}

	public void initfkWaschstrasse(SQLiteDatabase db, boolean cascade) throws Exception {
		// When no id was read, fkWaschstrasse is left as it is.
		if (this.fkWaschstrasseSimple != null) {
			this.fkWaschstrasse = WaschstrasseExtendedDao.getInstance().load(fkWaschstrasseSimple, db);
			
			// With cascade, the loaded Waschstrasse also loads its own references; this needs a
			// row with that id to exist, since the result of load is dereferenced here.
			if (cascade) {
				this.fkWaschstrasse.initForeignKeyReferences(db, cascade);
			}
		}
	}


	public void initForeignKeyReferences(SQLiteDatabase db, boolean cascade) throws Exception {
		initfkWaschstrasse(db, cascade);
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues contentValues = new ContentValues();
		
		// Every column is written, as NULL when its field is null, so an update also clears the
		// columns whose fields are unset.
		if (this.id != null) {
			contentValues.put(COL_id, this.id);
		}
		else {
			contentValues.putNull(COL_id);
		}
		if (this.von != null) {
			// Dates are stored as epoch milliseconds from getTime, the form that AktionDao reads
			// back with new Date(long).
			contentValues.put(COL_von, this.von.getTime());
		}
		else {
			contentValues.putNull(COL_von);
		}
		if (this.bis != null) {
			contentValues.put(COL_bis, this.bis.getTime());
		}
		else {
			contentValues.putNull(COL_bis);
		}
		if (this.imgUrlSmall != null) {
			contentValues.put(COL_imgUrlSmall, this.imgUrlSmall);
		}
		else {
			contentValues.putNull(COL_imgUrlSmall);
		}
		if (this.imgUrlLarge != null) {
			contentValues.put(COL_imgUrlLarge, this.imgUrlLarge);
		}
		else {
			contentValues.putNull(COL_imgUrlLarge);
		}
		if (this.fkWaschstrasse != null) {
			// A referenced object without an id cannot be stored as a key, so this throws
			// ReferencedObjectPkNotSetException.
			if (this.fkWaschstrasse.getId() == null) {
				throw new ReferencedObjectPkNotSetException();
			}
			contentValues.put(COL_fkWaschstrasse, this.fkWaschstrasse.getId());
		}
		else {
			contentValues.putNull(COL_fkWaschstrasse);
		}
		
		return contentValues;
	}

	
	@Override
	public String getTablename() {
		return DB_NAME;
	}
}
