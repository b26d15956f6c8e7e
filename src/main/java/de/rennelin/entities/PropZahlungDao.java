/*
 * Rebuilds a PropZahlungExtended from the cursor's current row. It reads the id and all fourteen
 * flags through the COL_ constants of PropZahlung, so renaming one of those constants changes the
 * column that both toContentValues and this reader use. A NULL column stays null in the entity.
 * The constructor is protected, and PropZahlungExtendedDao.getInstance supplies the shared
 * instance.
 */
package de.rennelin.entities;

import android.database.Cursor;

public class PropZahlungDao extends AbstractDao<PropZahlung, PropZahlungExtended> 
{

	/**
	 * The caller must position the cursor on a row beforehand. If any of the fifteen columns read
	 * here is missing from the query, getColumnIndexOrThrow throws IllegalArgumentException.
	 */
	@Override
	protected PropZahlungExtended fromCursor(Cursor cursor) 
	{
		PropZahlungExtended res = new PropZahlungExtended();
		{
			int idxid = cursor.getColumnIndexOrThrow(PropZahlung.COL_id);
			// isNull is checked before getLong because getLong returns 0 for NULL, which would
			// give the entity an id of 0.
			if (cursor.isNull(idxid) == true) {res.setId(null);} else {res.setId(Long.valueOf(cursor.getLong(idxid)));}
		}
		{
			int idxhasAmex = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasAmex);
			// A flag is true only when the stored integer equals DB_TRUE. Any other non-NULL value
			// gives false, and NULL gives null. Every flag below follows this rule.
			if (cursor.isNull(idxhasAmex) == true) {res.setHasAmex(null);} else {res.setHasAmex(Boolean.valueOf(cursor.getInt(idxhasAmex) == DB_TRUE));}
		}
		{
			int idxhasBar = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasBar);
			if (cursor.isNull(idxhasBar) == true) {res.setHasBar(null);} else {res.setHasBar(Boolean.valueOf(cursor.getInt(idxhasBar) == DB_TRUE));}
		}
		{
			int idxhasBonus = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasBonus);
			if (cursor.isNull(idxhasBonus) == true) {res.setHasBonus(null);} else {res.setHasBonus(Boolean.valueOf(cursor.getInt(idxhasBonus) == DB_TRUE));}
		}
		{
			int idxhasDiners = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasDiners);
			if (cursor.isNull(idxhasDiners) == true) {res.setHasDiners(null);} else {res.setHasDiners(Boolean.valueOf(cursor.getInt(idxhasDiners) == DB_TRUE));}
		}
		{
			int idxhasDkv = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasDkv);
			if (cursor.isNull(idxhasDkv) == true) {res.setHasDkv(null);} else {res.setHasDkv(Boolean.valueOf(cursor.getInt(idxhasDkv) == DB_TRUE));}
		}
		{
			int idxhasEuroshell = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasEuroshell);
			if (cursor.isNull(idxhasEuroshell) == true) {res.setHasEuroshell(null);} else {res.setHasEuroshell(Boolean.valueOf(cursor.getInt(idxhasEuroshell) == DB_TRUE));}
		}
		{
			int idxhasGirocard = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasGirocard);
			if (cursor.isNull(idxhasGirocard) == true) {res.setHasGirocard(null);} else {res.setHasGirocard(Boolean.valueOf(cursor.getInt(idxhasGirocard) == DB_TRUE));}
		}
		{
			int idxhasKundenkarte = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasKundenkarte);
			if (cursor.isNull(idxhasKundenkarte) == true) {res.setHasKundenkarte(null);} else {res.setHasKundenkarte(Boolean.valueOf(cursor.getInt(idxhasKundenkarte) == DB_TRUE));}
		}
		{
			int idxhasMaster = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasMaster);
			if (cursor.isNull(idxhasMaster) == true) {res.setHasMaster(null);} else {res.setHasMaster(Boolean.valueOf(cursor.getInt(idxhasMaster) == DB_TRUE));}
		}
		{
			int idxhasPayback = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasPayback);
			if (cursor.isNull(idxhasPayback) == true) {res.setHasPayback(null);} else {res.setHasPayback(Boolean.valueOf(cursor.getInt(idxhasPayback) == DB_TRUE));}
		}
		{
			int idxhasRechnung = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasRechnung);
			if (cursor.isNull(idxhasRechnung) == true) {res.setHasRechnung(null);} else {res.setHasRechnung(Boolean.valueOf(cursor.getInt(idxhasRechnung) == DB_TRUE));}
		}
		{
			int idxhasRoutex = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasRoutex);
			if (cursor.isNull(idxhasRoutex) == true) {res.setHasRoutex(null);} else {res.setHasRoutex(Boolean.valueOf(cursor.getInt(idxhasRoutex) == DB_TRUE));}
		}
		{
			int idxhasUta = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasUta);
			if (cursor.isNull(idxhasUta) == true) {res.setHasUta(null);} else {res.setHasUta(Boolean.valueOf(cursor.getInt(idxhasUta) == DB_TRUE));}
		}
		{
			int idxhasVisa = cursor.getColumnIndexOrThrow(PropZahlung.COL_hasVisa);
			if (cursor.isNull(idxhasVisa) == true) {res.setHasVisa(null);} else {res.setHasVisa(Boolean.valueOf(cursor.getInt(idxhasVisa) == DB_TRUE));}
		}
		return res;
	}

	/**
	 * Repeats PropZahlung.DB_NAME as a literal, so the two must stay equal.
	 */
	@Override
	protected String getTablename() 
	{
		return "propzahlung";
	}
	
	
	
	
	/**
	 * Being protected, the constructor can be called only from this package or a subclass such as
	 * PropZahlungExtendedDao.
	 */
	protected PropZahlungDao() 
	{
		//Fabrikmethode
	}
	
	
	
	
	
}
