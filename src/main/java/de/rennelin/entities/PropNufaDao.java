/*
 * Reads one row of the propnufa table from an Android Cursor into a PropNufaExtended. fromCursor
 * looks up each column by name and keeps SQL NULL as Java null. It turns integer flags into
 * Boolean by comparing them with DB_TRUE and converts the rating average from double to
 * BigDecimal. It passes the opening-hours foreign key on as a bare Long through
 * setFkOeffnungszeitenSimple. getTablename gives the base class the table to query.
 */
package de.rennelin.entities;

import android.database.Cursor;

import java.math.BigDecimal;

public class PropNufaDao extends AbstractDao<PropNufa, PropNufaExtended> {

	/**
	 * Protected, so instances are created by subclasses such as PropNufaExtendedDao, whose
	 * getInstance hands out one shared object.
	 */
	protected PropNufaDao() {
	}

	@Override
	protected PropNufaExtended fromCursor(Cursor cursor) {

		// A new object is built on each call, and the cursor must already be positioned on the row
		// to read, because fromCursor never moves it.
		PropNufaExtended res = new PropNufaExtended();
		// getColumnIndexOrThrow throws IllegalArgumentException if the column is absent, so the
		// query behind the cursor must select every column read below, each under exactly this
		// name.
		int idxid = cursor.getColumnIndexOrThrow("id");
		// Checked before reading so that a NULL column stays null instead of being read as a
		// number; every column below follows the same pattern.
		if (cursor.isNull(idxid)) {
			res.setId(null);
		} else {
			res.setId(cursor.getLong(idxid));
		}
		int idxanzahlAnlagen = cursor.getColumnIndexOrThrow("anzahlAnlagen");
		if (cursor.isNull(idxanzahlAnlagen)) {
			res.setAnzahlAnlagen(null);
		} else {
			res.setAnzahlAnlagen(cursor.getInt(idxanzahlAnlagen));
		}
		int idxbemerkung = cursor.getColumnIndexOrThrow("bemerkung");
		if (cursor.isNull(idxbemerkung)) {
			res.setBemerkung(null);
		} else {
			res.setBemerkung(cursor.getString(idxbemerkung));
		}
		int idxhasAufenthaltsraum = cursor.getColumnIndexOrThrow("hasAufenthaltsraum");
		if (cursor.isNull(idxhasAufenthaltsraum)) {
			res.setHasAufenthaltsraum(null);
		} else {
			// Only a stored integer equal to DB_TRUE yields true; any other non-null value yields
			// false.
			res.setHasAufenthaltsraum(cursor.getInt(idxhasAufenthaltsraum) == DB_TRUE);
		}
		int idxhasDuschen = cursor.getColumnIndexOrThrow("hasDuschen");
		if (cursor.isNull(idxhasDuschen)) {
			res.setHasDuschen(null);
		} else {
			res.setHasDuschen(cursor.getInt(idxhasDuschen) == DB_TRUE);
		}
		int idxhasFax = cursor.getColumnIndexOrThrow("hasFax");
		if (cursor.isNull(idxhasFax)) {
			res.setHasFax(null);
		} else {
			res.setHasFax(cursor.getInt(idxhasFax) == DB_TRUE);
		}
		int idxhasImbiss = cursor.getColumnIndexOrThrow("hasImbiss");
		if (cursor.isNull(idxhasImbiss)) {
			res.setHasImbiss(null);
		} else {
			res.setHasImbiss(cursor.getInt(idxhasImbiss) == DB_TRUE);
		}
		int idxhasWerkstatt = cursor.getColumnIndexOrThrow("hasWerkstatt");
		if (cursor.isNull(idxhasWerkstatt)) {
			res.setHasWerkstatt(null);
		} else {
			res.setHasWerkstatt(cursor.getInt(idxhasWerkstatt) == DB_TRUE);
		}
		int idxhasWlan = cursor.getColumnIndexOrThrow("hasWlan");
		if (cursor.isNull(idxhasWlan)) {
			res.setHasWlan(null);
		} else {
			res.setHasWlan(cursor.getInt(idxhasWlan) == DB_TRUE);
		}
		int idxlkwAllowed = cursor.getColumnIndexOrThrow("lkwAllowed");
		if (cursor.isNull(idxlkwAllowed)) {
			res.setLkwAllowed(null);
		} else {
			res.setLkwAllowed(cursor.getInt(idxlkwAllowed) == DB_TRUE);
		}
		int idxtankreinigungAllowed = cursor.getColumnIndexOrThrow("tankreinigungAllowed");
		if (cursor.isNull(idxtankreinigungAllowed)) {
			res.setTankreinigungAllowed(null);
		} else {
			res.setTankreinigungAllowed(cursor.getInt(idxtankreinigungAllowed) == DB_TRUE);
		}
		int idxwaschhoehe = cursor.getColumnIndexOrThrow("waschhoehe");
		if (cursor.isNull(idxwaschhoehe)) {
			res.setWaschhoehe(null);
		} else {
			res.setWaschhoehe(cursor.getInt(idxwaschhoehe));
		}
		int idxwohnmobileAllowed = cursor.getColumnIndexOrThrow("wohnmobileAllowed");
		if (cursor.isNull(idxwohnmobileAllowed)) {
			res.setWohnmobileAllowed(null);
		} else {
			res.setWohnmobileAllowed(cursor.getInt(idxwohnmobileAllowed) == DB_TRUE);
		}
		int idxbewertungAnzahl = cursor.getColumnIndexOrThrow("bewertungAnzahl");
		if (cursor.isNull(idxbewertungAnzahl)) {
			res.setBewertungAnzahl(null);
		} else {
			res.setBewertungAnzahl(cursor.getInt(idxbewertungAnzahl));
		}
		int idxbewertungDurchschnitt = cursor.getColumnIndexOrThrow("bewertungDurchschnitt");
		if (cursor.isNull(idxbewertungDurchschnitt)) {
			res.setBewertungDurchschnitt(null);
		} else {
			// new BigDecimal(double) keeps the exact binary value of the double, so a stored 4.1
			// arrives as 4.0999999999999996447286321199499070644378662109375 rather than 4.1.
			res.setBewertungDurchschnitt(new BigDecimal(cursor.getDouble(idxbewertungDurchschnitt)));
		}
		int idxfkOeffnungszeiten = cursor.getColumnIndexOrThrow("fkOeffnungszeiten");
		if (cursor.isNull(idxfkOeffnungszeiten)) {
			res.setFkOeffnungszeitenSimple(null);
		} else {
			// Only the key is set here; no opening-hours object is loaded while the row is read.
			res.setFkOeffnungszeitenSimple(cursor.getLong(idxfkOeffnungszeiten));
		}

		return res;
	}

	@Override
	protected String getTablename() {
		return "propnufa";
	}

}
