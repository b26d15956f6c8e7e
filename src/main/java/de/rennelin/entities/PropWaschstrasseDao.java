/*
 * Maps the cursor's current row of the propwaschstrasse table onto a new PropWaschstrasseExtended
 * by overriding the two hooks of AbstractDao, fromCursor and getTablename. Each column is looked
 * up by name, so the order of columns in the query does not matter, but every column read here
 * must be present in it. A NULL in the database stays null in the entity and does not become 0 or
 * false. Only code in this package or a subclass can create an instance, because the constructor
 * is protected.
 */
package de.rennelin.entities;

import android.database.Cursor;

import java.math.BigDecimal;

public class PropWaschstrasseDao extends AbstractDao<PropWaschstrasse, PropWaschstrasseExtended> 
{

	/**
	 * Reads only the row the cursor points at. The caller must already have moved the cursor onto
	 * a row, and this method neither advances nor closes it. getColumnIndexOrThrow throws
	 * IllegalArgumentException for any column missing from the query, so a projection that leaves
	 * out even one of these columns fails the whole row.
	 */
	@Override
	protected PropWaschstrasseExtended fromCursor(Cursor cursor) 
	{
		PropWaschstrasseExtended res = new PropWaschstrasseExtended();
		{
			int idxid = cursor.getColumnIndexOrThrow("id");
			// isNull is checked first because getLong and getInt return 0 for NULL, which would
			// turn an unknown value into a real id or count of 0.
			if (cursor.isNull(idxid) == true) {res.setId(null);} else {res.setId(Long.valueOf(cursor.getLong(idxid)));}
		}
		{
			int idxanzahlProgramme = cursor.getColumnIndexOrThrow("anzahlProgramme");
			if (cursor.isNull(idxanzahlProgramme) == true) {res.setAnzahlProgramme(null);} else {res.setAnzahlProgramme(Integer.valueOf(cursor.getInt(idxanzahlProgramme)));}
		}
		{
			int idxbemerkung = cursor.getColumnIndexOrThrow("bemerkung");
			if (cursor.isNull(idxbemerkung) == true) {res.setBemerkung(null);} else {res.setBemerkung(cursor.getString(idxbemerkung));}
		}
		{
			int idxbodenfreiheit = cursor.getColumnIndexOrThrow("bodenfreiheit");
			// new BigDecimal(double) keeps the exact binary value of the double. A stored 0.1
			// therefore comes back as 0.1000000000000000055511151231257827021181583404541015625,
			// not as 0.1. The same conversion is used for reifenbreite, waschpreisAb and
			// bewertungDurchschnitt.
			if (cursor.isNull(idxbodenfreiheit) == true) {res.setBodenfreiheit(null);} else {res.setBodenfreiheit(new BigDecimal(cursor.getDouble(idxbodenfreiheit)));}
		}
		{
			int idxcabrioAllowed = cursor.getColumnIndexOrThrow("cabrioAllowed");
			// A flag reads as true only when the stored integer equals DB_TRUE; any other non-NULL
			// integer reads as false. Every has and Allowed column below follows this rule.
			if (cursor.isNull(idxcabrioAllowed) == true) {res.setCabrioAllowed(null);} else {res.setCabrioAllowed(Boolean.valueOf(cursor.getInt(idxcabrioAllowed) == DB_TRUE));}
		}
		{
			int idxhasAktivschaum = cursor.getColumnIndexOrThrow("hasAktivschaum");
			if (cursor.isNull(idxhasAktivschaum) == true) {res.setHasAktivschaum(null);} else {res.setHasAktivschaum(Boolean.valueOf(cursor.getInt(idxhasAktivschaum) == DB_TRUE));}
		}
		{
			int idxhasEndkontrolle = cursor.getColumnIndexOrThrow("hasEndkontrolle");
			if (cursor.isNull(idxhasEndkontrolle) == true) {res.setHasEndkontrolle(null);} else {res.setHasEndkontrolle(Boolean.valueOf(cursor.getInt(idxhasEndkontrolle) == DB_TRUE));}
		}
		{
			int idxhasFelgenprogramm = cursor.getColumnIndexOrThrow("hasFelgenprogramm");
			if (cursor.isNull(idxhasFelgenprogramm) == true) {res.setHasFelgenprogramm(null);} else {res.setHasFelgenprogramm(Boolean.valueOf(cursor.getInt(idxhasFelgenprogramm) == DB_TRUE));}
		}
		{
			int idxhasHochdruck = cursor.getColumnIndexOrThrow("hasHochdruck");
			if (cursor.isNull(idxhasHochdruck) == true) {res.setHasHochdruck(null);} else {res.setHasHochdruck(Boolean.valueOf(cursor.getInt(idxhasHochdruck) == DB_TRUE));}
		}
		{
			int idxhasLackkonservierung = cursor.getColumnIndexOrThrow("hasLackkonservierung");
			if (cursor.isNull(idxhasLackkonservierung) == true) {res.setHasLackkonservierung(null);} else {res.setHasLackkonservierung(Boolean.valueOf(cursor.getInt(idxhasLackkonservierung) == DB_TRUE));}
		}
		{
			int idxhasManuelleVorwaesche = cursor.getColumnIndexOrThrow("hasManuelleVorwaesche");
			if (cursor.isNull(idxhasManuelleVorwaesche) == true) {res.setHasManuelleVorwaesche(null);} else {res.setHasManuelleVorwaesche(Boolean.valueOf(cursor.getInt(idxhasManuelleVorwaesche) == DB_TRUE));}
		}
		{
			int idxhasMaschinelleVorwaesche = cursor.getColumnIndexOrThrow("hasMaschinelleVorwaesche");
			if (cursor.isNull(idxhasMaschinelleVorwaesche) == true) {res.setHasMaschinelleVorwaesche(null);} else {res.setHasMaschinelleVorwaesche(Boolean.valueOf(cursor.getInt(idxhasMaschinelleVorwaesche) == DB_TRUE));}
		}
		{
			int idxhasNanowachs = cursor.getColumnIndexOrThrow("hasNanowachs");
			if (cursor.isNull(idxhasNanowachs) == true) {res.setHasNanowachs(null);} else {res.setHasNanowachs(Boolean.valueOf(cursor.getInt(idxhasNanowachs) == DB_TRUE));}
		}
		{
			int idxhasPolierstation = cursor.getColumnIndexOrThrow("hasPolierstation");
			if (cursor.isNull(idxhasPolierstation) == true) {res.setHasPolierstation(null);} else {res.setHasPolierstation(Boolean.valueOf(cursor.getInt(idxhasPolierstation) == DB_TRUE));}
		}
		{
			int idxhasReifenglanz = cursor.getColumnIndexOrThrow("hasReifenglanz");
			if (cursor.isNull(idxhasReifenglanz) == true) {res.setHasReifenglanz(null);} else {res.setHasReifenglanz(Boolean.valueOf(cursor.getInt(idxhasReifenglanz) == DB_TRUE));}
		}
		{
			int idxhasTuchtrockner = cursor.getColumnIndexOrThrow("hasTuchtrockner");
			if (cursor.isNull(idxhasTuchtrockner) == true) {res.setHasTuchtrockner(null);} else {res.setHasTuchtrockner(Boolean.valueOf(cursor.getInt(idxhasTuchtrockner) == DB_TRUE));}
		}
		{
			int idxhasUnterbodenkonservierung = cursor.getColumnIndexOrThrow("hasUnterbodenkonservierung");
			if (cursor.isNull(idxhasUnterbodenkonservierung) == true) {res.setHasUnterbodenkonservierung(null);} else {res.setHasUnterbodenkonservierung(Boolean.valueOf(cursor.getInt(idxhasUnterbodenkonservierung) == DB_TRUE));}
		}
		{
			int idxhasUnterbodenwaesche = cursor.getColumnIndexOrThrow("hasUnterbodenwaesche");
			if (cursor.isNull(idxhasUnterbodenwaesche) == true) {res.setHasUnterbodenwaesche(null);} else {res.setHasUnterbodenwaesche(Boolean.valueOf(cursor.getInt(idxhasUnterbodenwaesche) == DB_TRUE));}
		}
		{
			int idxreifenbreite = cursor.getColumnIndexOrThrow("reifenbreite");
			if (cursor.isNull(idxreifenbreite) == true) {res.setReifenbreite(null);} else {res.setReifenbreite(new BigDecimal(cursor.getDouble(idxreifenbreite)));}
		}
		{
			int idxsuvAllowed = cursor.getColumnIndexOrThrow("suvAllowed");
			if (cursor.isNull(idxsuvAllowed) == true) {res.setSuvAllowed(null);} else {res.setSuvAllowed(Boolean.valueOf(cursor.getInt(idxsuvAllowed) == DB_TRUE));}
		}
		{
			int idxwaschbreite = cursor.getColumnIndexOrThrow("waschbreite");
			// waschbreite and waschhoehe are read through getInt, so they arrive as whole numbers,
			// unlike the BigDecimal columns.
			if (cursor.isNull(idxwaschbreite) == true) {res.setWaschbreite(null);} else {res.setWaschbreite(Integer.valueOf(cursor.getInt(idxwaschbreite)));}
		}
		{
			int idxwaschhoehe = cursor.getColumnIndexOrThrow("waschhoehe");
			if (cursor.isNull(idxwaschhoehe) == true) {res.setWaschhoehe(null);} else {res.setWaschhoehe(Integer.valueOf(cursor.getInt(idxwaschhoehe)));}
		}
		{
			int idxwaschmaterial = cursor.getColumnIndexOrThrow("waschmaterial");
			// This is the same free-text column that
			// PropWaschstrasseExtendedDao.getDistinctWaschmaterialien lists with duplicates
			// removed.
			if (cursor.isNull(idxwaschmaterial) == true) {res.setWaschmaterial(null);} else {res.setWaschmaterial(cursor.getString(idxwaschmaterial));}
		}
		{
			int idxwaschpreisAb = cursor.getColumnIndexOrThrow("waschpreisAb");
			if (cursor.isNull(idxwaschpreisAb) == true) {res.setWaschpreisAb(null);} else {res.setWaschpreisAb(new BigDecimal(cursor.getDouble(idxwaschpreisAb)));}
		}
		{
			int idxbewertungAnzahl = cursor.getColumnIndexOrThrow("bewertungAnzahl");
			if (cursor.isNull(idxbewertungAnzahl) == true) {res.setBewertungAnzahl(null);} else {res.setBewertungAnzahl(Integer.valueOf(cursor.getInt(idxbewertungAnzahl)));}
		}
		{
			int idxbewertungDurchschnitt = cursor.getColumnIndexOrThrow("bewertungDurchschnitt");
			if (cursor.isNull(idxbewertungDurchschnitt) == true) {res.setBewertungDurchschnitt(null);} else {res.setBewertungDurchschnitt(new BigDecimal(cursor.getDouble(idxbewertungDurchschnitt)));}
		}
		{
			int idxfkOeffnungszeiten = cursor.getColumnIndexOrThrow("fkOeffnungszeiten");
			// Only the raw fkOeffnungszeiten key is stored, through the Simple setter. No
			// referenced row is loaded here, so any object behind that key must be fetched
			// separately.
			if (cursor.isNull(idxfkOeffnungszeiten) == true) {res.setFkOeffnungszeitenSimple(null);} else {res.setFkOeffnungszeitenSimple(Long.valueOf(cursor.getLong(idxfkOeffnungszeiten)));}
		}
		return res;
	}

	/**
	 * This must match the real table name, because getDistinctWaschmaterialien builds its query
	 * from this value.
	 */
	@Override
	protected String getTablename() 
	{
		return "propwaschstrasse";
	}
	
	
	
	
	
	
	
	/**
	 * Being protected, the constructor can be called only from this package or a subclass.
	 * PropWaschstrasseExtendedDao.getInstance is the shown way to get an instance.
	 */
	protected PropWaschstrasseDao() 
	{
		//Fabrikmethode
	}

}
