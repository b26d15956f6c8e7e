/*
 * Holds one row of the propsb table as a mutable entity and converts it to ContentValues for
 * writing. Each column has a COL_ name, a TABLE_COL_ name qualified with the table, and a field
 * whose @Type gives its SQL type. Wrapper types let every column be null. The opening-hours
 * reference is kept both as a raw key and as a loaded object; initForeignKeyReferences fills the
 * object from the key through OeffnungszeitenExtendedDao. toContentValues prefers the object's id
 * over the raw key and throws if a loaded object has no id yet.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;

public class PropSb extends AbstractEntity
{
   /**
    * getTablename and every TABLE_COL_ prefix share this table name, so renaming it changes all of
    * them.
    */
   public static final String DB_NAME = "propsb";

   public static final String COL_anzahlPlaetze = "anzahlPlaetze";
   @Type("INTEGER")
   private Integer anzahlPlaetze;
   /**
    * Qualified form, here "propsb.anzahlPlaetze", which stays unambiguous when another table in
    * the same query has a column of that name.
    */
   public static final String TABLE_COL_anzahlPlaetze = DB_NAME + "." + COL_anzahlPlaetze;

   public static final String COL_anzahlProgramme = "anzahlProgramme";
   @Type("INTEGER")
   private Integer anzahlProgramme;
   public static final String TABLE_COL_anzahlProgramme = DB_NAME + "." + COL_anzahlProgramme;

   public static final String COL_bemerkung = "bemerkung";
   @Type("TEXT")
   private String bemerkung;
   public static final String TABLE_COL_bemerkung = DB_NAME + "." + COL_bemerkung;

   public static final String COL_hasFahrradhalterung = "hasFahrradhalterung";
   /**
    * BOOLEAN columns are held as Boolean, so null can stand for an unset value distinct from
    * false.
    */
   @Type("BOOLEAN")
   private Boolean hasFahrradhalterung;
   public static final String TABLE_COL_hasFahrradhalterung = DB_NAME + "." + COL_hasFahrradhalterung;

   public static final String COL_hasFelgenprogramm = "hasFelgenprogramm";
   @Type("BOOLEAN")
   private Boolean hasFelgenprogramm;
   public static final String TABLE_COL_hasFelgenprogramm = DB_NAME + "." + COL_hasFelgenprogramm;

   public static final String COL_hasFreiwaschplaetze = "hasFreiwaschplaetze";
   @Type("BOOLEAN")
   private Boolean hasFreiwaschplaetze;
   public static final String TABLE_COL_hasFreiwaschplaetze = DB_NAME + "." + COL_hasFreiwaschplaetze;

   public static final String COL_hasGeldwechsler = "hasGeldwechsler";
   @Type("BOOLEAN")
   private Boolean hasGeldwechsler;
   public static final String TABLE_COL_hasGeldwechsler = DB_NAME + "." + COL_hasGeldwechsler;

   public static final String COL_hasHelmablage = "hasHelmablage";
   @Type("BOOLEAN")
   private Boolean hasHelmablage;
   public static final String TABLE_COL_hasHelmablage = DB_NAME + "." + COL_hasHelmablage;

   public static final String COL_hasMotorreinigung = "hasMotorreinigung";
   @Type("BOOLEAN")
   private Boolean hasMotorreinigung;
   public static final String TABLE_COL_hasMotorreinigung = DB_NAME + "." + COL_hasMotorreinigung;

   public static final String COL_hasVerkaufsautomat = "hasVerkaufsautomat";
   @Type("BOOLEAN")
   private Boolean hasVerkaufsautomat;
   public static final String TABLE_COL_hasVerkaufsautomat = DB_NAME + "." + COL_hasVerkaufsautomat;

   public static final String COL_hasWarmwasser = "hasWarmwasser";
   @Type("BOOLEAN")
   private Boolean hasWarmwasser;
   public static final String TABLE_COL_hasWarmwasser = DB_NAME + "." + COL_hasWarmwasser;

   public static final String COL_waschhoehe = "waschhoehe";
   @Type("INTEGER")
   private Integer waschhoehe;
   public static final String TABLE_COL_waschhoehe = DB_NAME + "." + COL_waschhoehe;

   public static final String COL_bewertungAnzahl = "bewertungAnzahl";
   @Type("INTEGER")
   private Integer bewertungAnzahl;
   public static final String TABLE_COL_bewertungAnzahl = DB_NAME + "." + COL_bewertungAnzahl;

   public static final String COL_bewertungDurchschnitt = "bewertungDurchschnitt";
   /**
    * Declared DOUBLE in the database although held as BigDecimal; toContentValues converts with
    * doubleValue, so digits beyond double precision are not stored.
    */
   @Type("DOUBLE")
   private BigDecimal bewertungDurchschnitt;
   public static final String TABLE_COL_bewertungDurchschnitt = DB_NAME + "." + COL_bewertungDurchschnitt;

   public static final String COL_fkOeffnungszeiten = "fkOeffnungszeiten";
   /**
    * This field holds the loaded object, while fkOeffnungszeitenSimple holds the raw key read from
    * the row. toContentValues writes this object's id, or the Simple key while the object is not
    * loaded.
    */
   @Type("INTEGER")
   private OeffnungszeitenExtended fkOeffnungszeiten;
   private Long fkOeffnungszeitenSimple;
   public static final String TABLE_COL_fkOeffnungszeiten = DB_NAME + "." + COL_fkOeffnungszeiten;

   public Integer getAnzahlPlaetze()
   {
      return anzahlPlaetze;
   }

   public void setAnzahlPlaetze(Integer anzahlPlaetze)
   {
      this.anzahlPlaetze = anzahlPlaetze;
   }

   public Integer getAnzahlProgramme()
   {
      return anzahlProgramme;
   }

   public void setAnzahlProgramme(Integer anzahlProgramme)
   {
      this.anzahlProgramme = anzahlProgramme;
   }

   public String getBemerkung()
   {
      return bemerkung;
   }

   public void setBemerkung(String bemerkung)
   {
      // Trims the text and stores null for null or blank input, so "  Halle 2 " becomes "Halle 2"
      // and "   " becomes null. The getter therefore never returns an empty or padded string.
      this.bemerkung = (bemerkung == null || bemerkung.trim().length() == 0) ? null : bemerkung.trim();
   }

   public Boolean getHasFahrradhalterung()
   {
      return hasFahrradhalterung;
   }

   public void setHasFahrradhalterung(Boolean hasFahrradhalterung)
   {
      this.hasFahrradhalterung = hasFahrradhalterung;
   }

   public Boolean getHasFelgenprogramm()
   {
      return hasFelgenprogramm;
   }

   public void setHasFelgenprogramm(Boolean hasFelgenprogramm)
   {
      this.hasFelgenprogramm = hasFelgenprogramm;
   }

   public Boolean getHasFreiwaschplaetze()
   {
      return hasFreiwaschplaetze;
   }

   public void setHasFreiwaschplaetze(Boolean hasFreiwaschplaetze)
   {
      this.hasFreiwaschplaetze = hasFreiwaschplaetze;
   }

   public Boolean getHasGeldwechsler()
   {
      return hasGeldwechsler;
   }

   public void setHasGeldwechsler(Boolean hasGeldwechsler)
   {
      this.hasGeldwechsler = hasGeldwechsler;
   }

   public Boolean getHasHelmablage()
   {
      return hasHelmablage;
   }

   public void setHasHelmablage(Boolean hasHelmablage)
   {
      this.hasHelmablage = hasHelmablage;
   }

   public Boolean getHasMotorreinigung()
   {
      return hasMotorreinigung;
   }

   public void setHasMotorreinigung(Boolean hasMotorreinigung)
   {
      this.hasMotorreinigung = hasMotorreinigung;
   }

   public Boolean getHasVerkaufsautomat()
   {
      return hasVerkaufsautomat;
   }

   public void setHasVerkaufsautomat(Boolean hasVerkaufsautomat)
   {
      this.hasVerkaufsautomat = hasVerkaufsautomat;
   }

   public Boolean getHasWarmwasser()
   {
      return hasWarmwasser;
   }

   public void setHasWarmwasser(Boolean hasWarmwasser)
   {
      this.hasWarmwasser = hasWarmwasser;
   }

   public Integer getWaschhoehe()
   {
      return waschhoehe;
   }

   public void setWaschhoehe(Integer waschhoehe)
   {
      this.waschhoehe = waschhoehe;
   }

   public Integer getBewertungAnzahl()
   {
      return bewertungAnzahl;
   }

   public void setBewertungAnzahl(Integer bewertungAnzahl)
   {
      this.bewertungAnzahl = bewertungAnzahl;
   }

   public BigDecimal getBewertungDurchschnitt()
   {
      return bewertungDurchschnitt;
   }

   public void setBewertungDurchschnitt(BigDecimal bewertungDurchschnitt)
   {
      this.bewertungDurchschnitt = bewertungDurchschnitt;
   }

   public OeffnungszeitenExtended getFkOeffnungszeiten()
   {
      return fkOeffnungszeiten;
   }

   /**
    * Setting the object does not update fkOeffnungszeitenSimple, and toContentValues uses this
    * object whenever it is non-null.
    */
   public void setFkOeffnungszeiten(OeffnungszeitenExtended fkOeffnungszeiten)
   {
      this.fkOeffnungszeiten = fkOeffnungszeiten;
   }

   public Long getFkOeffnungszeitenSimple()
   {
      return fkOeffnungszeitenSimple;
   }

   /**
    * Changing only the raw key leaves an already loaded object in place, so toContentValues keeps
    * writing that object's id.
    */
   public void setFkOeffnungszeitenSimple(Long fkOeffnungszeitenSimple)
   {
      this.fkOeffnungszeitenSimple = fkOeffnungszeitenSimple;
   }

   /**
    * Replaces fkOeffnungszeiten with the row loaded for the raw key. With a null key nothing
    * happens, and any object set earlier stays. With cascade true, the loaded object also loads
    * its own references, cascading further.
    */
   public void initfkOeffnungszeiten(SQLiteDatabase db, boolean cascade) throws Exception
   {
      if (fkOeffnungszeitenSimple != null)
      {
         // The lookup uses the raw key against the given database, so the key must name an
         // existing opening-hours row for the loaded object to be usable.
         fkOeffnungszeiten = OeffnungszeitenExtendedDao.getInstance().load(fkOeffnungszeitenSimple, db);

         if (cascade)
         {
            fkOeffnungszeiten.initForeignKeyReferences(db, true);
         }
      }
   }

   /**
    * Loads all references in one call. This entity has only the opening-hours reference, so it
    * delegates to initfkOeffnungszeiten.
    */
   public void initForeignKeyReferences(SQLiteDatabase db, boolean cascade) throws Exception
   {
      initfkOeffnungszeiten(db, cascade);
   }

   /**
    * Puts a value for every column, with an explicit null where a field is null. An update with
    * these values therefore also clears columns left unset in the entity.
    */
   @Override
   public ContentValues toContentValues()
   {
      final ContentValues contentValues = new ContentValues();

      // id comes from AbstractEntity; a null id is written as an explicit NULL under the column
      // name id.
      if (id != null)
      {
         contentValues.put("id", id);
      }
      else
      {
         contentValues.putNull("id");
      }

      if (anzahlPlaetze != null)
      {
         contentValues.put(COL_anzahlPlaetze, anzahlPlaetze);
      }
      else
      {
         contentValues.putNull(COL_anzahlPlaetze);
      }

      if (anzahlProgramme != null)
      {
         contentValues.put(COL_anzahlProgramme, anzahlProgramme);
      }
      else
      {
         contentValues.putNull(COL_anzahlProgramme);
      }

      if (bemerkung != null)
      {
         contentValues.put(COL_bemerkung, bemerkung);
      }
      else
      {
         contentValues.putNull(COL_bemerkung);
      }

      if (hasFahrradhalterung != null)
      {
         contentValues.put(COL_hasFahrradhalterung, hasFahrradhalterung);
      }
      else
      {
         contentValues.putNull(COL_hasFahrradhalterung);
      }

      if (hasFelgenprogramm != null)
      {
         contentValues.put(COL_hasFelgenprogramm, hasFelgenprogramm);
      }
      else
      {
         contentValues.putNull(COL_hasFelgenprogramm);
      }

      if (hasFreiwaschplaetze != null)
      {
         contentValues.put(COL_hasFreiwaschplaetze, hasFreiwaschplaetze);
      }
      else
      {
         contentValues.putNull(COL_hasFreiwaschplaetze);
      }

      if (hasGeldwechsler != null)
      {
         contentValues.put(COL_hasGeldwechsler, hasGeldwechsler);
      }
      else
      {
         contentValues.putNull(COL_hasGeldwechsler);
      }

      if (hasHelmablage != null)
      {
         contentValues.put(COL_hasHelmablage, hasHelmablage);
      }
      else
      {
         contentValues.putNull(COL_hasHelmablage);
      }

      if (hasMotorreinigung != null)
      {
         contentValues.put(COL_hasMotorreinigung, hasMotorreinigung);
      }
      else
      {
         contentValues.putNull(COL_hasMotorreinigung);
      }

      if (hasVerkaufsautomat != null)
      {
         contentValues.put(COL_hasVerkaufsautomat, hasVerkaufsautomat);
      }
      else
      {
         contentValues.putNull(COL_hasVerkaufsautomat);
      }

      if (hasWarmwasser != null)
      {
         contentValues.put(COL_hasWarmwasser, hasWarmwasser);
      }
      else
      {
         contentValues.putNull(COL_hasWarmwasser);
      }

      if (waschhoehe != null)
      {
         contentValues.put(COL_waschhoehe, waschhoehe);
      }
      else
      {
         contentValues.putNull(COL_waschhoehe);
      }

      if (bewertungAnzahl != null)
      {
         contentValues.put(COL_bewertungAnzahl, bewertungAnzahl);
      }
      else
      {
         contentValues.putNull(COL_bewertungAnzahl);
      }

      if (bewertungDurchschnitt != null)
      {
         // Converted with doubleValue to fit the DOUBLE column. For example, 4.25 is written as
         // 4.25, while a value with more digits than a double holds is rounded.
         contentValues.put(COL_bewertungDurchschnitt, bewertungDurchschnitt.doubleValue());
      }
      else
      {
         contentValues.putNull(COL_bewertungDurchschnitt);
      }

      // The loaded object takes precedence over the raw key: with an object of id 7 and a raw key
      // of 9, the column gets 7.
      if (fkOeffnungszeiten != null)
      {
         // A referenced object that has not been saved has no id to write, so the referenced
         // opening hours must be inserted before this entity is converted.
         if (fkOeffnungszeiten.getId() == null)
         {
            throw new ReferencedObjectPkNotSetException();
         }
         contentValues.put(COL_fkOeffnungszeiten, fkOeffnungszeiten.getId());
      }
      else if (fkOeffnungszeitenSimple != null)
      {
         // Used when only the key was read from a row and the object was never loaded, so the
         // reference is written back unchanged.
         contentValues.put(COL_fkOeffnungszeiten, fkOeffnungszeitenSimple);
      }
      else
      {
         // Neither form is set, so the column is written as NULL.
         contentValues.putNull(COL_fkOeffnungszeiten);
      }
      return contentValues;
   }

   @Override
   public String getTablename()
   {
      // Returns DB_NAME, so it always matches the TABLE_COL_ prefixes.
      return DB_NAME;
   }
}
