/*
 * Supplies AbstractDao with the oeffnungszeiten table name and with a mapping from a cursor row to
 * an OeffnungszeitenExtended object.
 */
package de.rennelin.entities;

import android.database.Cursor;

public class OeffnungszeitenDao extends AbstractDao<Oeffnungszeiten, OeffnungszeitenExtended>{

	protected OeffnungszeitenDao() {
		super();
	}


	@Override
	protected String getTablename() {
		return Oeffnungszeiten.DB_NAME;
	}


	/**
	 * Maps the cursor's current row. Columns are found by name, so a result missing any of the
	 * seven throws IllegalArgumentException. isNull is checked before each read so NULL columns
	 * become null fields, and text values pass through the trimming setters.
	 */
	@Override
	protected OeffnungszeitenExtended fromCursor(Cursor cursor) {
		OeffnungszeitenExtended res = new OeffnungszeitenExtended();
		
		int idxid = cursor.getColumnIndexOrThrow("id");
		if (cursor.isNull(idxid)) {
			res.setId(null);
		}
		else {
			res.setId(cursor.getLong(idxid));
		}

		int idxmoAb = cursor.getColumnIndexOrThrow(Oeffnungszeiten.COL_moAb);
		if (cursor.isNull(idxmoAb)) {
			res.setMoAb(null);
		}
		else {
			res.setMoAb(cursor.getString(idxmoAb));
		}

		
		int idxmoBis = cursor.getColumnIndexOrThrow(Oeffnungszeiten.COL_moBis);
		if (cursor.isNull(idxmoBis)) {
			res.setMoBis(null);
		}
		else {
			res.setMoBis(cursor.getString(idxmoBis));
		}

		int idxsaAb = cursor.getColumnIndexOrThrow(Oeffnungszeiten.COL_saAb);
		if (cursor.isNull(idxsaAb)) {
			res.setSaAb(null);
		}
		else {
			res.setSaAb(cursor.getString(idxsaAb));
		}
		
		int idxsaBis = cursor.getColumnIndexOrThrow(Oeffnungszeiten.COL_saBis);
		if (cursor.isNull(idxsaBis)) {
			res.setSaBis(null);
		}
		else {
			res.setSaBis(cursor.getString(idxsaBis));
		}
		
		int idxsoAb = cursor.getColumnIndexOrThrow(Oeffnungszeiten.COL_soAb);
		if (cursor.isNull(idxsoAb)) {
			res.setSoAb(null);
		}
		else {
			res.setSoAb(cursor.getString(idxsoAb));
		}
		
		int idxsoBis = cursor.getColumnIndexOrThrow(Oeffnungszeiten.COL_soBis);
		if (cursor.isNull(idxsoBis)) {
			res.setSoBis(null);
		}
		else {
			res.setSoBis(cursor.getString(idxsoBis));
		}

		return res;

	}

	
}
