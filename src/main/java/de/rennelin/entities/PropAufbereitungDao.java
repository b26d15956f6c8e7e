package de.rennelin.entities;

import android.database.Cursor;

import java.math.BigDecimal;

/**
 * Maps rows of the "propaufbereitung" table to PropAufbereitungExtended objects, reading every
 * column by its name.
 */
public class PropAufbereitungDao extends AbstractDao<PropAufbereitung, PropAufbereitungExtended>
{
    /**
     * Protected so that instances come from subclasses such as PropAufbereitungExtendedDao, which
     * hands out one shared instance.
     */
    protected PropAufbereitungDao()
    {
    }

    /**
     * Converts only the row the cursor is on and never moves it. getColumnIndexOrThrow throws if a
     * column is absent, so the query must select every column read here, including
     * fkOeffnungszeiten. Each column is checked with isNull first because getInt and getLong
     * return 0 for NULL, which would turn an unknown value into false or key 0.
     */
    @Override
    protected PropAufbereitungExtended fromCursor(Cursor cursor)
    {
        PropAufbereitungExtended res = new PropAufbereitungExtended();
        int idxid =cursor.getColumnIndexOrThrow("id");
        // A NULL id leaves the object without a primary key, as for an entity that has never been
        // stored.
        if (cursor.isNull(idxid))
        {
            res.setId(null);
        }
        else
        {
            res.setId(cursor.getLong(idxid));
        }

        int idxbemerkungen =cursor.getColumnIndexOrThrow("bemerkungen");
        if (cursor.isNull(idxbemerkungen))
        {
            res.setBemerkungen(null);
        }
        else
        {
            res.setBemerkungen(cursor.getString(idxbemerkungen));
        }

        int idxhasAussenreinigung =cursor.getColumnIndexOrThrow("hasAussenreinigung");
        if (cursor.isNull(idxhasAussenreinigung))
        {
            res.setHasAussenreinigung(null);
        }
        else
        {
            // Booleans are stored as integers, and only exactly 1 reads as true: 0, 2 or -1 all
            // read as false. NULL stays null, so "unknown" is kept apart from "no".
            res.setHasAussenreinigung(cursor.getInt(idxhasAussenreinigung) == 1);
        }

        int idxhasDellenentfernung =cursor.getColumnIndexOrThrow("hasDellenentfernung");
        if (cursor.isNull(idxhasDellenentfernung))
        {
            res.setHasDellenentfernung(null);
        }
        else
        {
            res.setHasDellenentfernung(cursor.getInt(idxhasDellenentfernung) == 1);
        }

        int idxhasFelgenreparatur =cursor.getColumnIndexOrThrow("hasFelgenreparatur");
        if (cursor.isNull(idxhasFelgenreparatur))
        {
            res.setHasFelgenreparatur(null);
        }
        else
        {
            res.setHasFelgenreparatur(cursor.getInt(idxhasFelgenreparatur) == 1);
        }

        int idxhasFelgenversiegelung =cursor.getColumnIndexOrThrow("hasFelgenversiegelung");
        if (cursor.isNull(idxhasFelgenversiegelung))
        {
            res.setHasFelgenversiegelung(null);
        }
        else
        {
            res.setHasFelgenversiegelung(cursor.getInt(idxhasFelgenversiegelung) == 1);
        }

        int idxhasFleckentfernung =cursor.getColumnIndexOrThrow("hasFleckentfernung");
        if (cursor.isNull(idxhasFleckentfernung))
        {
            res.setHasFleckentfernung(null);
        }
        else
        {
            res.setHasFleckentfernung(cursor.getInt(idxhasFleckentfernung) == 1);
        }

        int idxhasGeruchsbeseitigung =cursor.getColumnIndexOrThrow("hasGeruchsbeseitigung");
        if (cursor.isNull(idxhasGeruchsbeseitigung))
        {
            res.setHasGeruchsbeseitigung(null);
        }
        else
        {
            res.setHasGeruchsbeseitigung(cursor.getInt(idxhasGeruchsbeseitigung) == 1);
        }

        int idxhasHandpolitur =cursor.getColumnIndexOrThrow("hasHandpolitur");
        if (cursor.isNull(idxhasHandpolitur))
        {
            res.setHasHandpolitur(null);
        }
        else
        {
            res.setHasHandpolitur(cursor.getInt(idxhasHandpolitur) == 1);
        }

        int idxhasHandwaesche =cursor.getColumnIndexOrThrow("hasHandwaesche");
        if (cursor.isNull(idxhasHandwaesche))
        {
            res.setHasHandwaesche(null);
        }
        else
        {
            res.setHasHandwaesche(cursor.getInt(idxhasHandwaesche) == 1);
        }

        int idxhasInnenreinigung =cursor.getColumnIndexOrThrow("hasInnenreinigung");
        if (cursor.isNull(idxhasInnenreinigung))
        {
            res.setHasInnenreinigung(null);
        }
        else
        {
            res.setHasInnenreinigung(cursor.getInt(idxhasInnenreinigung) == 1);
        }

        int idxhasInnenSaugen =cursor.getColumnIndexOrThrow("hasInnenSaugen");
        if (cursor.isNull(idxhasInnenSaugen))
        {
            res.setHasInnenSaugen(null);
        }
        else
        {
            res.setHasInnenSaugen(cursor.getInt(idxhasInnenSaugen) == 1);
        }

        int idxhasKunststoffreparatur =cursor.getColumnIndexOrThrow("hasKunststoffreparatur");
        if (cursor.isNull(idxhasKunststoffreparatur))
        {
            res.setHasKunststoffreparatur(null);
        }
        else
        {
            res.setHasKunststoffreparatur(cursor.getInt(idxhasKunststoffreparatur) == 1);
        }

        int idxhasLackaufbereitung =cursor.getColumnIndexOrThrow("hasLackaufbereitung");
        if (cursor.isNull(idxhasLackaufbereitung))
        {
            res.setHasLackaufbereitung(null);
        }
        else
        {
            res.setHasLackaufbereitung(cursor.getInt(idxhasLackaufbereitung) == 1);
        }

        int idxhasLackreparatur =cursor.getColumnIndexOrThrow("hasLackreparatur");
        if (cursor.isNull(idxhasLackreparatur))
        {
            res.setHasLackreparatur(null);
        }
        else
        {
            res.setHasLackreparatur(cursor.getInt(idxhasLackreparatur) == 1);
        }

        int idxhasLackversiegelung =cursor.getColumnIndexOrThrow("hasLackversiegelung");
        if (cursor.isNull(idxhasLackversiegelung))
        {
            res.setHasLackversiegelung(null);
        }
        else
        {
            res.setHasLackversiegelung(cursor.getInt(idxhasLackversiegelung) == 1);
        }

        int idxhasLangzeitversiegelung =cursor.getColumnIndexOrThrow("hasLangzeitversiegelung");
        if (cursor.isNull(idxhasLangzeitversiegelung))
        {
            res.setHasLangzeitversiegelung(null);
        }
        else
        {
            res.setHasLangzeitversiegelung(cursor.getInt(idxhasLangzeitversiegelung) == 1);
        }

        int idxhasLederpflege =cursor.getColumnIndexOrThrow("hasLederpflege");
        if (cursor.isNull(idxhasLederpflege))
        {
            res.setHasLederpflege(null);
        }
        else
        {
            res.setHasLederpflege(cursor.getInt(idxhasLederpflege) == 1);
        }

        int idxhasLederreparatur =cursor.getColumnIndexOrThrow("hasLederreparatur");
        if (cursor.isNull(idxhasLederreparatur))
        {
            res.setHasLederreparatur(null);
        }
        else
        {
            res.setHasLederreparatur(cursor.getInt(idxhasLederreparatur) == 1);
        }

        int idxhasMaschinenpolitur =cursor.getColumnIndexOrThrow("hasMaschinenpolitur");
        if (cursor.isNull(idxhasMaschinenpolitur))
        {
            res.setHasMaschinenpolitur(null);
        }
        else
        {
            res.setHasMaschinenpolitur(cursor.getInt(idxhasMaschinenpolitur) == 1);
        }

        int idxhasMotorwaesche =cursor.getColumnIndexOrThrow("hasMotorwaesche");
        if (cursor.isNull(idxhasMotorwaesche))
        {
            res.setHasMotorwaesche(null);
        }
        else
        {
            res.setHasMotorwaesche(cursor.getInt(idxhasMotorwaesche) == 1);
        }

        int idxhasRepair =cursor.getColumnIndexOrThrow("hasRepair");
        if (cursor.isNull(idxhasRepair))
        {
            res.setHasRepair(null);
        }
        else
        {
            res.setHasRepair(cursor.getInt(idxhasRepair) == 1);
        }

        int idxhasScheibenreinigung =cursor.getColumnIndexOrThrow("hasScheibenreinigung");
        if (cursor.isNull(idxhasScheibenreinigung))
        {
            res.setHasScheibenreinigung(null);
        }
        else
        {
            res.setHasScheibenreinigung(cursor.getInt(idxhasScheibenreinigung) == 1);
        }

        int idxhasScheibenreparatur =cursor.getColumnIndexOrThrow("hasScheibenreparatur");
        if (cursor.isNull(idxhasScheibenreparatur))
        {
            res.setHasScheibenreparatur(null);
        }
        else
        {
            res.setHasScheibenreparatur(cursor.getInt(idxhasScheibenreparatur) == 1);
        }

        int idxhasSitzeShampoonieren =cursor.getColumnIndexOrThrow("hasSitzeShampoonieren");
        if (cursor.isNull(idxhasSitzeShampoonieren))
        {
            res.setHasSitzeShampoonieren(null);
        }
        else
        {
            res.setHasSitzeShampoonieren(cursor.getInt(idxhasSitzeShampoonieren) == 1);
        }

        int idxhasSmartrepair =cursor.getColumnIndexOrThrow("hasSmartrepair");
        if (cursor.isNull(idxhasSmartrepair))
        {
            res.setHasSmartrepair(null);
        }
        else
        {
            res.setHasSmartrepair(cursor.getInt(idxhasSmartrepair) == 1);
        }

        int idxhasStoffreparatur =cursor.getColumnIndexOrThrow("hasStoffreparatur");
        if (cursor.isNull(idxhasStoffreparatur))
        {
            res.setHasStoffreparatur(null);
        }
        else
        {
            res.setHasStoffreparatur(cursor.getInt(idxhasStoffreparatur) == 1);
        }

        int idxbewertungAnzahl =cursor.getColumnIndexOrThrow("bewertungAnzahl");
        if (cursor.isNull(idxbewertungAnzahl))
        {
            res.setBewertungAnzahl(null);
        }
        else
        {
            // Read as an int, matching the Integer field.
            res.setBewertungAnzahl(cursor.getInt(idxbewertungAnzahl));
        }

        int idxbewertungDurchschnitt =cursor.getColumnIndexOrThrow("bewertungDurchschnitt");
        if (cursor.isNull(idxbewertungDurchschnitt))
        {
            res.setBewertungDurchschnitt(null);
        }
        else
        {
            // new BigDecimal(double) keeps the exact binary value of the double, so a stored 4.1
            // becomes 4.0999999999999996447286321199499070644378662109375, not 4.1. Comparisons or
            // formatting that expect the short decimal need rounding first.
            res.setBewertungDurchschnitt(new BigDecimal(cursor.getDouble(idxbewertungDurchschnitt)));
        }

        // Only the raw key is set here; the referenced opening-hours object is not loaded by this
        // method.
        int idxfkOeffnungszeiten=cursor.getColumnIndexOrThrow("fkOeffnungszeiten");
        if (cursor.isNull(idxfkOeffnungszeiten))
        {
            res.setFkOeffnungszeitenSimple(null);
        }
        else
        {
            res.setFkOeffnungszeitenSimple(cursor.getLong(idxfkOeffnungszeiten));
        }

        // A new object for every row; nothing is cached or shared between calls.
        return res;
    }

    @Override
    protected String getTablename()
    {
        // Must name the same table whose columns fromCursor reads.
        return "propaufbereitung";
    }
}
