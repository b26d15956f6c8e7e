/*
 * Maps one row of the propaufbereitung table to a PropAufbereitungExtended. It reads each column
 * by name from a Cursor that is already positioned on that row. fromCursor and getTablename
 * override hooks of AbstractDao. Every column follows the same steps: look up its index, keep a
 * SQL NULL as null, and otherwise convert the stored value to the field's Java type. The
 * opening-hours link is read only as its raw key, so the referenced object is not loaded here.
 */
package de.rennelin.entities;

import android.database.Cursor;

import java.math.BigDecimal;

/**
 * Typed on the plain entity and its extended form. Rows come back as PropAufbereitungExtended,
 * which adds the fixed rating category to the stored fields.
 */
public class PropAufbereitungDao extends AbstractDao<PropAufbereitung, PropAufbereitungExtended>
{
    /**
     * Protected, so outside this package instances come only through subclasses such as
     * PropAufbereitungExtendedDao, which keeps the shared instance.
     */
    protected PropAufbereitungDao()
    {
    }

    @Override
    protected PropAufbereitungExtended fromCursor(Cursor cursor)
    {
        PropAufbereitungExtended res = new PropAufbereitungExtended();
        // The isNull check keeps a NULL id as null, so a row without a key stays distinguishable
        // from one with a numeric id.
        int idxid =cursor.getColumnIndexOrThrow("id");
        if (cursor.isNull(idxid))
        {
            res.setId(null);
        }
        else
        {
            res.setId(cursor.getLong(idxid));
        }

        // A NULL note stays null. Any stored text, including an empty string, is passed to the
        // setter as it is.
        int idxbemerkungen =cursor.getColumnIndexOrThrow("bemerkungen");
        if (cursor.isNull(idxbemerkungen))
        {
            res.setBemerkungen(null);
        }
        else
        {
            res.setBemerkungen(cursor.getString(idxbemerkungen));
        }

        // Flags are stored as integers. Only a value equal to DB_TRUE gives true; every other
        // number, including 0, gives false. NULL stays null, so each flag has three states: true,
        // false and unknown.
        int idxhasAussenreinigung =cursor.getColumnIndexOrThrow("hasAussenreinigung");
        if (cursor.isNull(idxhasAussenreinigung))
        {
            res.setHasAussenreinigung(null);
        }
        else
        {
            res.setHasAussenreinigung(cursor.getInt(idxhasAussenreinigung) == DB_TRUE);
        }

        // The same three-state pattern repeats for every service flag down to hasStoffreparatur.
        // The column name string and the setter must match by hand, because the name is only
        // checked when the cursor is read at runtime.
        int idxhasDellenentfernung =cursor.getColumnIndexOrThrow("hasDellenentfernung");
        if (cursor.isNull(idxhasDellenentfernung))
        {
            res.setHasDellenentfernung(null);
        }
        else
        {
            res.setHasDellenentfernung(cursor.getInt(idxhasDellenentfernung) == DB_TRUE);
        }

        int idxhasFelgenreparatur =cursor.getColumnIndexOrThrow("hasFelgenreparatur");
        if (cursor.isNull(idxhasFelgenreparatur))
        {
            res.setHasFelgenreparatur(null);
        }
        else
        {
            res.setHasFelgenreparatur(cursor.getInt(idxhasFelgenreparatur) == DB_TRUE);
        }

        int idxhasFelgenversiegelung =cursor.getColumnIndexOrThrow("hasFelgenversiegelung");
        if (cursor.isNull(idxhasFelgenversiegelung))
        {
            res.setHasFelgenversiegelung(null);
        }
        else
        {
            res.setHasFelgenversiegelung(cursor.getInt(idxhasFelgenversiegelung) == DB_TRUE);
        }

        int idxhasFleckentfernung =cursor.getColumnIndexOrThrow("hasFleckentfernung");
        if (cursor.isNull(idxhasFleckentfernung))
        {
            res.setHasFleckentfernung(null);
        }
        else
        {
            res.setHasFleckentfernung(cursor.getInt(idxhasFleckentfernung) == DB_TRUE);
        }

        int idxhasGeruchsbeseitigung =cursor.getColumnIndexOrThrow("hasGeruchsbeseitigung");
        if (cursor.isNull(idxhasGeruchsbeseitigung))
        {
            res.setHasGeruchsbeseitigung(null);
        }
        else
        {
            res.setHasGeruchsbeseitigung(cursor.getInt(idxhasGeruchsbeseitigung) == DB_TRUE);
        }

        int idxhasHandpolitur =cursor.getColumnIndexOrThrow("hasHandpolitur");
        if (cursor.isNull(idxhasHandpolitur))
        {
            res.setHasHandpolitur(null);
        }
        else
        {
            res.setHasHandpolitur(cursor.getInt(idxhasHandpolitur) == DB_TRUE);
        }

        int idxhasHandwaesche =cursor.getColumnIndexOrThrow("hasHandwaesche");
        if (cursor.isNull(idxhasHandwaesche))
        {
            res.setHasHandwaesche(null);
        }
        else
        {
            res.setHasHandwaesche(cursor.getInt(idxhasHandwaesche) == DB_TRUE);
        }

        int idxhasInnenreinigung =cursor.getColumnIndexOrThrow("hasInnenreinigung");
        if (cursor.isNull(idxhasInnenreinigung))
        {
            res.setHasInnenreinigung(null);
        }
        else
        {
            res.setHasInnenreinigung(cursor.getInt(idxhasInnenreinigung) == DB_TRUE);
        }

        int idxhasInnenSaugen =cursor.getColumnIndexOrThrow("hasInnenSaugen");
        if (cursor.isNull(idxhasInnenSaugen))
        {
            res.setHasInnenSaugen(null);
        }
        else
        {
            res.setHasInnenSaugen(cursor.getInt(idxhasInnenSaugen) == DB_TRUE);
        }

        int idxhasKunststoffreparatur =cursor.getColumnIndexOrThrow("hasKunststoffreparatur");
        if (cursor.isNull(idxhasKunststoffreparatur))
        {
            res.setHasKunststoffreparatur(null);
        }
        else
        {
            res.setHasKunststoffreparatur(cursor.getInt(idxhasKunststoffreparatur) == DB_TRUE);
        }

        int idxhasLackaufbereitung =cursor.getColumnIndexOrThrow("hasLackaufbereitung");
        if (cursor.isNull(idxhasLackaufbereitung))
        {
            res.setHasLackaufbereitung(null);
        }
        else
        {
            res.setHasLackaufbereitung(cursor.getInt(idxhasLackaufbereitung) == DB_TRUE);
        }

        int idxhasLackreparatur =cursor.getColumnIndexOrThrow("hasLackreparatur");
        if (cursor.isNull(idxhasLackreparatur))
        {
            res.setHasLackreparatur(null);
        }
        else
        {
            res.setHasLackreparatur(cursor.getInt(idxhasLackreparatur) == DB_TRUE);
        }

        int idxhasLackversiegelung =cursor.getColumnIndexOrThrow("hasLackversiegelung");
        if (cursor.isNull(idxhasLackversiegelung))
        {
            res.setHasLackversiegelung(null);
        }
        else
        {
            res.setHasLackversiegelung(cursor.getInt(idxhasLackversiegelung) == DB_TRUE);
        }

        int idxhasLangzeitversiegelung =cursor.getColumnIndexOrThrow("hasLangzeitversiegelung");
        if (cursor.isNull(idxhasLangzeitversiegelung))
        {
            res.setHasLangzeitversiegelung(null);
        }
        else
        {
            res.setHasLangzeitversiegelung(cursor.getInt(idxhasLangzeitversiegelung) == DB_TRUE);
        }

        int idxhasLederpflege =cursor.getColumnIndexOrThrow("hasLederpflege");
        if (cursor.isNull(idxhasLederpflege))
        {
            res.setHasLederpflege(null);
        }
        else
        {
            res.setHasLederpflege(cursor.getInt(idxhasLederpflege) == DB_TRUE);
        }

        int idxhasLederreparatur =cursor.getColumnIndexOrThrow("hasLederreparatur");
        if (cursor.isNull(idxhasLederreparatur))
        {
            res.setHasLederreparatur(null);
        }
        else
        {
            res.setHasLederreparatur(cursor.getInt(idxhasLederreparatur) == DB_TRUE);
        }

        int idxhasMaschinenpolitur =cursor.getColumnIndexOrThrow("hasMaschinenpolitur");
        if (cursor.isNull(idxhasMaschinenpolitur))
        {
            res.setHasMaschinenpolitur(null);
        }
        else
        {
            res.setHasMaschinenpolitur(cursor.getInt(idxhasMaschinenpolitur) == DB_TRUE);
        }

        int idxhasMotorwaesche =cursor.getColumnIndexOrThrow("hasMotorwaesche");
        if (cursor.isNull(idxhasMotorwaesche))
        {
            res.setHasMotorwaesche(null);
        }
        else
        {
            res.setHasMotorwaesche(cursor.getInt(idxhasMotorwaesche) == DB_TRUE);
        }

        // hasRepair is read like the other flags, even though its name has a different form from
        // the German service names around it.
        int idxhasRepair =cursor.getColumnIndexOrThrow("hasRepair");
        if (cursor.isNull(idxhasRepair))
        {
            res.setHasRepair(null);
        }
        else
        {
            res.setHasRepair(cursor.getInt(idxhasRepair) == DB_TRUE);
        }

        int idxhasScheibenreinigung =cursor.getColumnIndexOrThrow("hasScheibenreinigung");
        if (cursor.isNull(idxhasScheibenreinigung))
        {
            res.setHasScheibenreinigung(null);
        }
        else
        {
            res.setHasScheibenreinigung(cursor.getInt(idxhasScheibenreinigung) == DB_TRUE);
        }

        int idxhasScheibenreparatur =cursor.getColumnIndexOrThrow("hasScheibenreparatur");
        if (cursor.isNull(idxhasScheibenreparatur))
        {
            res.setHasScheibenreparatur(null);
        }
        else
        {
            res.setHasScheibenreparatur(cursor.getInt(idxhasScheibenreparatur) == DB_TRUE);
        }

        int idxhasSitzeShampoonieren =cursor.getColumnIndexOrThrow("hasSitzeShampoonieren");
        if (cursor.isNull(idxhasSitzeShampoonieren))
        {
            res.setHasSitzeShampoonieren(null);
        }
        else
        {
            res.setHasSitzeShampoonieren(cursor.getInt(idxhasSitzeShampoonieren) == DB_TRUE);
        }

        int idxhasSmartrepair =cursor.getColumnIndexOrThrow("hasSmartrepair");
        if (cursor.isNull(idxhasSmartrepair))
        {
            res.setHasSmartrepair(null);
        }
        else
        {
            res.setHasSmartrepair(cursor.getInt(idxhasSmartrepair) == DB_TRUE);
        }

        int idxhasStoffreparatur =cursor.getColumnIndexOrThrow("hasStoffreparatur");
        if (cursor.isNull(idxhasStoffreparatur))
        {
            res.setHasStoffreparatur(null);
        }
        else
        {
            res.setHasStoffreparatur(cursor.getInt(idxhasStoffreparatur) == DB_TRUE);
        }

        // The rating count is read as an int. A NULL count stays null rather than becoming zero,
        // so "no ratings recorded" differs from an explicit 0.
        int idxbewertungAnzahl =cursor.getColumnIndexOrThrow("bewertungAnzahl");
        if (cursor.isNull(idxbewertungAnzahl))
        {
            res.setBewertungAnzahl(null);
        }
        else
        {
            res.setBewertungAnzahl(cursor.getInt(idxbewertungAnzahl));
        }

        // The average is stored as a floating-point value and wrapped in a BigDecimal.
        int idxbewertungDurchschnitt =cursor.getColumnIndexOrThrow("bewertungDurchschnitt");
        if (cursor.isNull(idxbewertungDurchschnitt))
        {
            res.setBewertungDurchschnitt(null);
        }
        else
        {
            // new BigDecimal(double) keeps the double's exact binary value, not its shortest
            // decimal form. For example, a stored 0.1 becomes
            // 0.1000000000000000055511151231257827021181583404541015625.
            res.setBewertungDurchschnitt(new BigDecimal(cursor.getDouble(idxbewertungDurchschnitt)));
        }

        // Only the raw foreign key is filled in. The opening-hours object itself is not loaded
        // here and stays unset until a caller resolves the key separately.
        int idxfkOeffnungszeiten=cursor.getColumnIndexOrThrow("fkOeffnungszeiten");
        if (cursor.isNull(idxfkOeffnungszeiten))
        {
            res.setFkOeffnungszeitenSimple(null);
        }
        else
        {
            res.setFkOeffnungszeitenSimple(cursor.getLong(idxfkOeffnungszeiten));
        }

        // The result holds only the columns read above. Any other field keeps the value a new
        // PropAufbereitungExtended starts with.
        return res;
    }

    @Override
    protected String getTablename()
    {
        return "propaufbereitung";
    }
}
