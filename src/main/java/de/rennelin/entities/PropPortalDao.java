/*
 * Builds a PropPortalExtended from the current row of a cursor over the propportal table, for use
 * by the generic AbstractDao. fromCursor looks each column up by name and passes SQL NULL through
 * as a Java null. It turns integer flags into Booleans by comparing them with DB_TRUE, and turns
 * REAL columns into BigDecimal. The opening-hours key is kept only as a raw id, and the referenced
 * object is not loaded here. getTablename supplies the table name that the query in
 * PropPortalExtendedDao is built on.
 */
package de.rennelin.entities;

import android.database.Cursor;

import java.math.BigDecimal;

public class PropPortalDao extends AbstractDao<PropPortal, PropPortalExtended>
{
   /**
    * Protected, so instances come only from subclasses or this package;
    * PropPortalExtendedDao.getInstance is the shown way to obtain one.
    */
   protected PropPortalDao()
   {
   }

   /**
    * Reads the row the cursor currently points at and does not move the cursor, so the caller must
    * position it first, for example with moveToFirst. If any listed column is missing from the
    * result, getColumnIndexOrThrow throws IllegalArgumentException, so a query feeding this method
    * must select all of them.
    */
   @Override
   protected de.rennelin.entities.PropPortalExtended fromCursor(final Cursor cursor)
   {
      final PropPortalExtended res = new PropPortalExtended();
      int idx;

      // Every column follows the same pattern. The index is looked up by name, so column order in
      // the query does not matter. isNull is checked before reading, because getInt or getLong
      // return 0 for NULL and would lose the difference between unknown and zero.
      idx = cursor.getColumnIndexOrThrow("id");
      if (cursor.isNull(idx))
      {
         res.setId(null);
      }
      else
      {
         res.setId(cursor.getLong(idx));
      }
      idx = cursor.getColumnIndexOrThrow("anzahlProgramme");
      if (cursor.isNull(idx))
      {
         res.setAnzahlProgramme(null);
      }
      else
      {
         res.setAnzahlProgramme(cursor.getInt(idx));
      }
      idx = cursor.getColumnIndexOrThrow("bemerkung");
      if (cursor.isNull(idx))
      {
         res.setBemerkung(null);
      }
      else
      {
         res.setBemerkung(cursor.getString(idx));
      }
      idx = cursor.getColumnIndexOrThrow("cabrioAllowed");
      if (cursor.isNull(idx))
      {
         res.setCabrioAllowed(null);
      }
      else
      {
         // Only a stored value equal to DB_TRUE reads as true; any other non-null integer becomes
         // false, and NULL stays null.
         res.setCabrioAllowed(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("fahrzeuglaenge");
      if (cursor.isNull(idx))
      {
         res.setFahrzeuglaenge(null);
      }
      else
      {
         res.setFahrzeuglaenge(cursor.getInt(idx));
      }
      idx = cursor.getColumnIndexOrThrow("hasHeisswachs");
      if (cursor.isNull(idx))
      {
         res.setHasHeisswachs(null);
      }
      else
      {
         res.setHasHeisswachs(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("hasHochdruck");
      if (cursor.isNull(idx))
      {
         res.setHasHochdruck(null);
      }
      else
      {
         res.setHasHochdruck(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("hasKonservierung");
      if (cursor.isNull(idx))
      {
         res.setHasKonservierung(null);
      }
      else
      {
         res.setHasKonservierung(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("hasPolish");
      if (cursor.isNull(idx))
      {
         res.setHasPolish(null);
      }
      else
      {
         res.setHasPolish(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("hasSchaumwachs");
      if (cursor.isNull(idx))
      {
         res.setHasSchaumwachs(null);
      }
      else
      {
         res.setHasSchaumwachs(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("hasUnterbodenkonservierung");
      if (cursor.isNull(idx))
      {
         res.setHasUnterbodenkonservierung(null);
      }
      else
      {
         res.setHasUnterbodenkonservierung(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("hasUnterbodenwaesche");
      if (cursor.isNull(idx))
      {
         res.setHasUnterbodenwaesche(null);
      }
      else
      {
         res.setHasUnterbodenwaesche(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("suvAllowed");
      if (cursor.isNull(idx))
      {
         res.setSuvAllowed(null);
      }
      else
      {
         res.setSuvAllowed(cursor.getInt(idx) == DB_TRUE);
      }
      idx = cursor.getColumnIndexOrThrow("waschbreite");
      if (cursor.isNull(idx))
      {
         res.setWaschbreite(null);
      }
      else
      {
         res.setWaschbreite(cursor.getInt(idx));
      }
      idx = cursor.getColumnIndexOrThrow("waschhoehe");
      if (cursor.isNull(idx))
      {
         res.setWaschhoehe(null);
      }
      else
      {
         res.setWaschhoehe(cursor.getInt(idx));
      }
      idx = cursor.getColumnIndexOrThrow("waschmaterial");
      if (cursor.isNull(idx))
      {
         res.setWaschmaterial(null);
      }
      else
      {
         res.setWaschmaterial(cursor.getString(idx));
      }
      idx = cursor.getColumnIndexOrThrow("waschpreisAb");
      if (cursor.isNull(idx))
      {
         res.setWaschpreisAb(null);
      }
      else
      {
         // new BigDecimal(double) keeps the double's exact binary value. A stored 2.5 becomes
         // exactly 2.5, but 2.3 becomes a long expansion close to 2.3, and equals on such values
         // also compares scale.
         res.setWaschpreisAb(new BigDecimal(cursor.getDouble(idx)));
      }
      idx = cursor.getColumnIndexOrThrow("bewertungAnzahl");
      if (cursor.isNull(idx))
      {
         res.setBewertungAnzahl(null);
      }
      else
      {
         res.setBewertungAnzahl(cursor.getInt(idx));
      }
      idx = cursor.getColumnIndexOrThrow("bewertungDurchschnitt");
      if (cursor.isNull(idx))
      {
         res.setBewertungDurchschnitt(null);
      }
      else
      {
         // Same double-to-BigDecimal conversion as waschpreisAb, so the average carries the
         // double's binary precision.
         res.setBewertungDurchschnitt(new BigDecimal(cursor.getDouble(idx)));
      }
      idx = cursor.getColumnIndexOrThrow("fkOeffnungszeiten");
      if (cursor.isNull(idx))
      {
         res.setFkOeffnungszeitenSimple(null);
      }
      else
      {
         // Only the raw foreign key is set, through the Simple setter; the opening-hours object
         // itself stays unset here.
         res.setFkOeffnungszeitenSimple(cursor.getLong(idx));
      }

      return res;
   }

   @Override
   protected String getTablename()
   {
      // getDistinctWaschmaterialien queries the table through this name, so it must match the
      // physical table.
      return "propportal";
   }
}
