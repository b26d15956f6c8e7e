/*
 * Turns the current cursor row into an AktionExtended, one column at a time. Each column is looked
 * up by name, so a missing column throws IllegalArgumentException, and SQL NULL is kept as null
 * rather than read as 0 or an empty string.
 */
package de.rennelin.entities;

import android.database.Cursor;

import java.util.Date;

public class AktionDao extends AbstractDao<Aktion, AktionExtended> {

	/**
	 * Protected, so instances come from a subclass, such as AktionExtendedDao through its
	 * getInstance.
	 */
	protected AktionDao() {
		
	}

	@Override
	protected AktionExtended fromCursor(Cursor c) {
		AktionExtended res = new AktionExtended();
		
		int idx;
		
		idx = c.getColumnIndexOrThrow(Aktion.COL_id);
		if (c.isNull(idx)) {
			res.setId(null);
		}
		else {
			res.setId(c.getLong(idx));
		}
		idx = c.getColumnIndexOrThrow(Aktion.COL_von);
		if (c.isNull(idx)) {
			res.setVon(null);
		}
		else {
			res.setVon(new Date(c.getLong(idx)));
		}
		idx = c.getColumnIndexOrThrow(Aktion.COL_bis);
		if (c.isNull(idx)) {
			res.setBis(null);
		}
		else {
			res.setBis(new Date(c.getLong(idx)));
		}
		idx = c.getColumnIndexOrThrow(Aktion.COL_imgUrlSmall);
		if (c.isNull(idx)) {
			res.setImgUrlSmall(null);
		}
		else {
			res.setImgUrlSmall(c.getString(idx));
		}
		idx = c.getColumnIndexOrThrow(Aktion.COL_imgUrlLarge);
		if (c.isNull(idx)) {
			res.setImgUrlLarge(null);
		}
		else {
			res.setImgUrlLarge(c.getString(idx));
		}
		// Only the raw id is set here; the referenced Waschstrasse stays null until
		// initForeignKeyReferences loads it.
		idx = c.getColumnIndexOrThrow(Aktion.COL_fkWaschstrasse);
		if (c.isNull(idx)) {
			res.setFkWaschstrasseSimple(null);
		}
		else {
			res.setFkWaschstrasseSimple(c.getLong(idx));
		}
	
		
		return res;
	}

	@Override
	protected String getTablename() {
		return Aktion.DB_NAME;
	}
}
