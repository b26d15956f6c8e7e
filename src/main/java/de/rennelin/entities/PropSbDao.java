/*
 * Turns one row of the "propsb" table, read through an Android Cursor, into a PropSbExtended, and
 * gives the generic AbstractDao base its table name. fromCursor looks up every column by name, so
 * column order in the query does not matter, but all sixteen columns must be present. Each column
 * is checked with isNull first, so SQL NULL becomes a null field rather than whatever the typed
 * getter returns. The cursor must already sit on a row; fromCursor reads only that row and neither
 * moves nor closes the cursor.
 */
package de.rennelin.entities;

import android.database.Cursor;

import java.math.BigDecimal;

public class PropSbDao extends AbstractDao<PropSb, PropSbExtended> {

    /**
     * Protected, so other code does not build this DAO directly; PropSbExtendedDao reaches it
     * through its own constructor.
     */
    protected PropSbDao() {
    }

    @Override
    protected PropSbExtended fromCursor(Cursor cursor) {
        // Built as the extended subtype so the returned object also reports its rating category
        // through IRateableProp.
        PropSbExtended res = new PropSbExtended();
        // getColumnIndexOrThrow throws IllegalArgumentException when the query did not select the
        // column, so a projection missing any of these names fails at the first missing one
        // instead of returning a partly filled object.
        int idxid = cursor.getColumnIndexOrThrow("id");
        // The isNull test keeps SQL NULL as a null id; the value getLong returns for a NULL column
        // is not one to rely on.
        if (cursor.isNull(idxid)) {
            res.setId(null);
        } else {
            res.setId(cursor.getLong(idxid));
        }
        int idxanzahlPlaetze = cursor.getColumnIndexOrThrow("anzahlPlaetze");
        if (cursor.isNull(idxanzahlPlaetze)) {
            res.setAnzahlPlaetze(null);
        } else {
            res.setAnzahlPlaetze(cursor.getInt(idxanzahlPlaetze));
        }
        int idxanzahlProgramme = cursor.getColumnIndexOrThrow("anzahlProgramme");
        if (cursor.isNull(idxanzahlProgramme)) {
            res.setAnzahlProgramme(null);
        } else {
            res.setAnzahlProgramme(cursor.getInt(idxanzahlProgramme));
        }
        int idxbemerkung = cursor.getColumnIndexOrThrow("bemerkung");
        if (cursor.isNull(idxbemerkung)) {
            res.setBemerkung(null);
        } else {
            res.setBemerkung(cursor.getString(idxbemerkung));
        }
        int idxhasFahrradhalterung = cursor.getColumnIndexOrThrow("hasFahrradhalterung");
        if (cursor.isNull(idxhasFahrradhalterung)) {
            res.setHasFahrradhalterung(null);
        } else {
            // Flags are stored as integers: only a value equal to DB_TRUE becomes true, and any
            // other non-null integer becomes false, never null.
            res.setHasFahrradhalterung(cursor.getInt(idxhasFahrradhalterung) == DB_TRUE);
        }
        int idxhasFelgenprogramm = cursor.getColumnIndexOrThrow("hasFelgenprogramm");
        if (cursor.isNull(idxhasFelgenprogramm)) {
            res.setHasFelgenprogramm(null);
        } else {
            res.setHasFelgenprogramm(cursor.getInt(idxhasFelgenprogramm) == DB_TRUE);
        }
        int idxhasFreiwaschplaetze = cursor.getColumnIndexOrThrow("hasFreiwaschplaetze");
        if (cursor.isNull(idxhasFreiwaschplaetze)) {
            res.setHasFreiwaschplaetze(null);
        } else {
            res.setHasFreiwaschplaetze(cursor.getInt(idxhasFreiwaschplaetze) == DB_TRUE);
        }
        int idxhasGeldwechsler = cursor.getColumnIndexOrThrow("hasGeldwechsler");
        if (cursor.isNull(idxhasGeldwechsler)) {
            res.setHasGeldwechsler(null);
        } else {
            res.setHasGeldwechsler(cursor.getInt(idxhasGeldwechsler) == DB_TRUE);
        }
        int idxhasHelmablage = cursor.getColumnIndexOrThrow("hasHelmablage");
        if (cursor.isNull(idxhasHelmablage)) {
            res.setHasHelmablage(null);
        } else {
            res.setHasHelmablage(cursor.getInt(idxhasHelmablage) == DB_TRUE);
        }
        int idxhasMotorreinigung = cursor.getColumnIndexOrThrow("hasMotorreinigung");
        if (cursor.isNull(idxhasMotorreinigung)) {
            res.setHasMotorreinigung(null);
        } else {
            res.setHasMotorreinigung(cursor.getInt(idxhasMotorreinigung) == DB_TRUE);
        }
        int idxhasVerkaufsautomat = cursor.getColumnIndexOrThrow("hasVerkaufsautomat");
        if (cursor.isNull(idxhasVerkaufsautomat)) {
            res.setHasVerkaufsautomat(null);
        } else {
            res.setHasVerkaufsautomat(cursor.getInt(idxhasVerkaufsautomat) == DB_TRUE);
        }
        int idxhasWarmwasser = cursor.getColumnIndexOrThrow("hasWarmwasser");
        if (cursor.isNull(idxhasWarmwasser)) {
            res.setHasWarmwasser(null);
        } else {
            res.setHasWarmwasser(cursor.getInt(idxhasWarmwasser) == DB_TRUE);
        }
        int idxwaschhoehe = cursor.getColumnIndexOrThrow("waschhoehe");
        if (cursor.isNull(idxwaschhoehe)) {
            res.setWaschhoehe(null);
        } else {
            res.setWaschhoehe(cursor.getInt(idxwaschhoehe));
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
            // new BigDecimal(double) keeps the double's exact binary value, so a stored 4.1
            // becomes 4.0999999999999996447286321199499070644378662109375, not a value with scale
            // 1.
            res.setBewertungDurchschnitt(new BigDecimal(cursor.getDouble(idxbewertungDurchschnitt)));
        }
        int idxfkOeffnungszeiten = cursor.getColumnIndexOrThrow("fkOeffnungszeiten");
        if (cursor.isNull(idxfkOeffnungszeiten)) {
            res.setFkOeffnungszeitenSimple(null);
        } else {
            // Only the raw foreign key number from the column is stored here.
            res.setFkOeffnungszeitenSimple(cursor.getLong(idxfkOeffnungszeiten));
        }

        return res;
    }

    @Override
    protected String getTablename() {
        // The table name the base class uses for this entity.
        return "propsb";
    }
}
