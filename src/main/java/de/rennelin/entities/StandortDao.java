/*
 * Turns rows of the standort table into StandortExtended objects for the generic AbstractDao,
 * which supplies the cursor and calls fromCursor once per row. Each column is found by name with
 * getColumnIndexOrThrow, so a query result that lacks any of the ten columns makes this throw
 * IllegalArgumentException. Values go through the entity setters, so the trim-and-blank-to-null
 * rule also applies to data read from the database.
 */
package de.rennelin.entities;

import android.database.Cursor;

public class StandortDao extends AbstractDao<Standort, StandortExtended> {
		
	/**
	 * Protected, so only subclasses and this package can construct it;
	 * StandortExtendedDao.getInstance hands out the shared instance.
	 */
	protected StandortDao() {
		super();
	}

	@Override
	protected StandortExtended fromCursor(Cursor cursor) {
		StandortExtended res = new StandortExtended();
		int idxId = cursor.getColumnIndexOrThrow("id");
		// isNull is checked first because getLong on a NULL column would give 0 instead of a null
		// id.
		if (cursor.isNull(idxId)) {
			res.setId(null);
		} else  {
			res.setId(cursor.getLong(idxId));
		}
		int idxemail = cursor.getColumnIndexOrThrow(Standort.COL_email);
		if (cursor.isNull(idxemail)) {
			res.setEmail(null);
		} else  {
			// Going through setEmail means a stored value of only whitespace comes back as null,
			// not as the raw string.
			res.setEmail(cursor.getString(idxemail));
		}
		int idxinhaber = cursor.getColumnIndexOrThrow(Standort.COL_inhaber);
		if (cursor.isNull(idxinhaber)) {
			res.setInhaber(null);
		} else  {
			res.setInhaber(cursor.getString(idxinhaber));
		}
		int idxinternet = cursor.getColumnIndexOrThrow(Standort.COL_internet);
		if (cursor.isNull(idxinternet)) {
			res.setInternet(null);
		} else  {
			res.setInternet(cursor.getString(idxinternet));
		}
		int idxmobiltelefon = cursor.getColumnIndexOrThrow(Standort.COL_mobiltelefon);
		if (cursor.isNull(idxmobiltelefon)) {
			res.setMobiltelefon(null);
		} else  {
			res.setMobiltelefon(cursor.getString(idxmobiltelefon));
		}
		int idxort = cursor.getColumnIndexOrThrow(Standort.COL_ort);
		if (cursor.isNull(idxort)) {
			res.setOrt(null);
		} else  {
			res.setOrt(cursor.getString(idxort));
		}
		int idxplz = cursor.getColumnIndexOrThrow(Standort.COL_plz);
		if (cursor.isNull(idxplz)) {
			res.setPlz(null);
		} else  {
			res.setPlz(cursor.getString(idxplz));
		}
		int idxstrasse = cursor.getColumnIndexOrThrow(Standort.COL_strasse);
		if (cursor.isNull(idxstrasse)) {
			res.setStrasse(null);
		} else  {
			res.setStrasse(cursor.getString(idxstrasse));
		}
		int idxtelefax = cursor.getColumnIndexOrThrow(Standort.COL_telefax);
		if (cursor.isNull(idxtelefax)) {
			res.setTelefax(null);
		} else  {
			res.setTelefax(cursor.getString(idxtelefax));
		}
		int idxtelefon = cursor.getColumnIndexOrThrow(Standort.COL_telefon);
		if (cursor.isNull(idxtelefon)) {
			res.setTelefon(null);
		} else  {
			res.setTelefon(cursor.getString(idxtelefon));
		}
		return res;
	}

	@Override
	protected String getTablename() {
		// This is the table name Standort uses as well, so reads and writes address the same
		// table.
		return Standort.DB_NAME;
	}
}
