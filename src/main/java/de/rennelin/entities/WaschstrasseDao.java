/*
 * Maps one row of the waschstrasse table onto a WaschstrasseExtended, column by column. fromCursor
 * reads the row the cursor is already on and never moves it, so callers position the cursor first
 * and call it once per row while iterating. Each column is looked up by name, checked for SQL NULL
 * and only then read, so a NULL stays null in the entity instead of turning into 0 or false.
 * getTablename supplies the table name that the subclass queries use.
 */
package de.rennelin.entities;

import android.database.Cursor;

import java.math.BigDecimal;

public class WaschstrasseDao extends AbstractDao<Waschstrasse, WaschstrasseExtended> {

	/**
	 * Protected, so instances come only from this package or subclasses; WaschstrasseExtendedDao
	 * hands out its shared instance through getInstance.
	 */
	protected WaschstrasseDao() {
	}

	/**
	 * Expects a cursor positioned on a row that contains every column named below;
	 * getColumnIndexOrThrow raises IllegalArgumentException for a missing column, so a query
	 * selecting fewer columns fails here rather than leaving fields unset.
	 */
	@Override
	protected WaschstrasseExtended fromCursor(Cursor cursor) {
		WaschstrasseExtended res = new WaschstrasseExtended();
		int idxid = cursor.getColumnIndexOrThrow("id");
		// isNull is checked before every read because reading a NULL column with getLong or getInt
		// can yield 0, which would erase the difference between an absent value and a real 0.
		if (cursor.isNull(idxid)) {
			res.setId(null);
		} else {
			res.setId(cursor.getLong(idxid));
		}
		int idxisDeleted = cursor.getColumnIndexOrThrow("isDeleted");
		if (cursor.isNull(idxisDeleted)) {
			res.setIsDeleted(null);
		} else {
			// Boolean columns are stored as integers: only a value equal to DB_TRUE maps to true,
			// any other non-NULL number maps to false, and NULL stays null; every is* column below
			// follows the same rule.
			res.setIsDeleted(cursor.getInt(idxisDeleted) == DB_TRUE);
		}
		int idxanzahlBilder = cursor.getColumnIndexOrThrow("anzahlBilder");
		if (cursor.isNull(idxanzahlBilder)) {
			res.setAnzahlBilder(null);
		} else {
			res.setAnzahlBilder(cursor.getInt(idxanzahlBilder));
		}
		int idxidentifier = cursor.getColumnIndexOrThrow("identifier");
		if (cursor.isNull(idxidentifier)) {
			res.setIdentifier(null);
		} else {
			res.setIdentifier(cursor.getLong(idxidentifier));
		}
		int idxisAufbereitung = cursor.getColumnIndexOrThrow("isAufbereitung");
		if (cursor.isNull(idxisAufbereitung)) {
			res.setIsAufbereitung(null);
		} else {
			res.setIsAufbereitung(cursor.getInt(idxisAufbereitung) == DB_TRUE);
		}
		int idxisAussenpflege = cursor.getColumnIndexOrThrow("isAussenpflege");
		if (cursor.isNull(idxisAussenpflege)) {
			res.setIsAussenpflege(null);
		} else {
			res.setIsAussenpflege(cursor.getInt(idxisAussenpflege) == DB_TRUE);
		}
		int idxisInnenraumpflege = cursor.getColumnIndexOrThrow("isInnenraumpflege");
		if (cursor.isNull(idxisInnenraumpflege)) {
			res.setIsInnenraumpflege(null);
		} else {
			res.setIsInnenraumpflege(cursor.getInt(idxisInnenraumpflege) == DB_TRUE);
		}
		int idxisLkw = cursor.getColumnIndexOrThrow("isLkw");
		if (cursor.isNull(idxisLkw)) {
			res.setIsLkw(null);
		} else {
			res.setIsLkw(cursor.getInt(idxisLkw) == DB_TRUE);
		}
		int idxisLkwWaesche = cursor.getColumnIndexOrThrow("isLkwWaesche");
		if (cursor.isNull(idxisLkwWaesche)) {
			res.setIsLkwWaesche(null);
		} else {
			res.setIsLkwWaesche(cursor.getInt(idxisLkwWaesche) == DB_TRUE);
		}
		int idxisPkwWaesche = cursor.getColumnIndexOrThrow("isPkwWaesche");
		if (cursor.isNull(idxisPkwWaesche)) {
			res.setIsPkwWaesche(null);
		} else {
			res.setIsPkwWaesche(cursor.getInt(idxisPkwWaesche) == DB_TRUE);
		}
		int idxisPortalanlage = cursor.getColumnIndexOrThrow("isPortalanlage");
		if (cursor.isNull(idxisPortalanlage)) {
			res.setIsPortalanlage(null);
		} else {
			res.setIsPortalanlage(cursor.getInt(idxisPortalanlage) == DB_TRUE);
		}
		int idxisRepair = cursor.getColumnIndexOrThrow("isRepair");
		if (cursor.isNull(idxisRepair)) {
			res.setIsRepair(null);
		} else {
			res.setIsRepair(cursor.getInt(idxisRepair) == DB_TRUE);
		}
		int idxisSbPlatz = cursor.getColumnIndexOrThrow("isSbPlatz");
		if (cursor.isNull(idxisSbPlatz)) {
			res.setIsSbPlatz(null);
		} else {
			res.setIsSbPlatz(cursor.getInt(idxisSbPlatz) == DB_TRUE);
		}
		int idxisTankinnenreinigung = cursor.getColumnIndexOrThrow("isTankinnenreinigung");
		if (cursor.isNull(idxisTankinnenreinigung)) {
			res.setIsTankinnenreinigung(null);
		} else {
			res.setIsTankinnenreinigung(cursor.getInt(idxisTankinnenreinigung) == DB_TRUE);
		}
		int idxisWaschstrasse = cursor.getColumnIndexOrThrow("isWaschstrasse");
		if (cursor.isNull(idxisWaschstrasse)) {
			res.setIsWaschstrasse(null);
		} else {
			res.setIsWaschstrasse(cursor.getInt(idxisWaschstrasse) == DB_TRUE);
		}
		int idxisWohnmobile = cursor.getColumnIndexOrThrow("isWohnmobile");
		if (cursor.isNull(idxisWohnmobile)) {
			res.setIsWohnmobile(null);
		} else {
			res.setIsWohnmobile(cursor.getInt(idxisWohnmobile) == DB_TRUE);
		}
		int idxlatitude = cursor.getColumnIndexOrThrow("latitude");
		if (cursor.isNull(idxlatitude)) {
			res.setLatitude(null);
		} else {
			// new BigDecimal(double) keeps the exact binary value of the double, so a stored 0.1
			// reads back as 0.1000000000000000055511151231257827..., not as 0.1, and equals
			// against a decimal literal will not match.
			res.setLatitude(new BigDecimal(cursor.getDouble(idxlatitude)));
		}
		int idxlongitude = cursor.getColumnIndexOrThrow("longitude");
		if (cursor.isNull(idxlongitude)) {
			res.setLongitude(null);
		} else {
			res.setLongitude(new BigDecimal(cursor.getDouble(idxlongitude)));
		}
		int idxmarker = cursor.getColumnIndexOrThrow("marker");
		if (cursor.isNull(idxmarker)) {
			res.setMarker(null);
		} else {
			res.setMarker(cursor.getString(idxmarker));
		}
		int idxname = cursor.getColumnIndexOrThrow("name");
		if (cursor.isNull(idxname)) {
			res.setName(null);
		} else {
			res.setName(cursor.getString(idxname));
		}
		int idxwaehrung = cursor.getColumnIndexOrThrow("waehrung");
		if (cursor.isNull(idxwaehrung)) {
			res.setWaehrung(null);
		} else {
			res.setWaehrung(cursor.getString(idxwaehrung));
		}
		int idxisBewertungErlaubt = cursor.getColumnIndexOrThrow("isBewertungErlaubt");
		if (cursor.isNull(idxisBewertungErlaubt)) {
			res.setIsBewertungErlaubt(null);
		} else {
			res.setIsBewertungErlaubt((cursor.getInt(idxisBewertungErlaubt) == DB_TRUE));
		}
		// Foreign-key columns are copied as plain ids into the *Simple setters; no referenced row
		// is loaded here, and WaschstrasseExtendedDao joins the prop tables on these same columns.
		int idxfkPropAllgemein = cursor.getColumnIndexOrThrow("fkPropAllgemein");
		if (cursor.isNull(idxfkPropAllgemein)) {
			res.setFkPropAllgemeinSimple(null);
		} else {
			res.setFkPropAllgemeinSimple(cursor.getLong(idxfkPropAllgemein));
		}
		int idxfkPropSb = cursor.getColumnIndexOrThrow("fkPropSb");
		if (cursor.isNull(idxfkPropSb)) {
			res.setFkPropSbSimple(null);
		} else {
			res.setFkPropSbSimple(cursor.getLong(idxfkPropSb));
		}
		int idxfkPropWaschstrasse = cursor.getColumnIndexOrThrow("fkPropWaschstrasse");
		if (cursor.isNull(idxfkPropWaschstrasse)) {
			res.setFkPropWaschstrasseSimple(null);
		} else {
			res.setFkPropWaschstrasseSimple(cursor.getLong(idxfkPropWaschstrasse));
		}
		int idxfkPropZahlung = cursor.getColumnIndexOrThrow("fkPropZahlung");
		if (cursor.isNull(idxfkPropZahlung)) {
			res.setFkPropZahlungSimple(null);
		} else {
			res.setFkPropZahlungSimple(cursor.getLong(idxfkPropZahlung));
		}
		int idxfkStandort = cursor.getColumnIndexOrThrow("fkStandort");
		if (cursor.isNull(idxfkStandort)) {
			res.setFkStandortSimple(null);
		} else {
			res.setFkStandortSimple(cursor.getLong(idxfkStandort));
		}
		int idxfkPropPortal = cursor.getColumnIndexOrThrow("fkPropPortal");
		if (cursor.isNull(idxfkPropPortal)) {
			res.setFkPropPortalSimple(null);
		} else {
			res.setFkPropPortalSimple(cursor.getLong(idxfkPropPortal));
		}
		int idxfkPropAufbereitung = cursor.getColumnIndexOrThrow("fkPropAufbereitung");
		if (cursor.isNull(idxfkPropAufbereitung)) {
			res.setFkPropAufbereitungSimple(null);
		} else {
			res.setFkPropAufbereitungSimple(cursor.getLong(idxfkPropAufbereitung));
		}
		int idxfkPropNufa = cursor.getColumnIndexOrThrow("fkPropNufa");
		if (cursor.isNull(idxfkPropNufa)) {
			res.setFkPropNufaSimple(null);
		} else {
			res.setFkPropNufaSimple(cursor.getLong(idxfkPropNufa));
		}
		// Columns not read above, such as idWs, stay at their defaults here;
		// WaschstrasseExtendedDao fills idWs on top of this result.
		return res;
	}

	@Override
	protected String getTablename() {
		// Used by the subclass both in query() calls and as the prefix of its hand-written SQL, so
		// the waschstrasse table name is kept in this one string.
		return "waschstrasse";
	}
}
