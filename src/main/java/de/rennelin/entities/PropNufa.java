/*
 * Holds one row of the propnufa table in memory and turns it back into ContentValues for writing.
 * Each column has a name constant, a table-prefixed name constant, and a field whose @Type
 * annotation gives its SQL type. The opening-hours link is kept both as a loaded object and as a
 * raw key. A loader can fill the raw key, initForeignKeyReferences then loads the object from it,
 * and toContentValues writes the key from whichever one is set, preferring the object.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;

public class PropNufa extends AbstractEntity
{
    /**
     * The table name is also the prefix of every TABLE_COL_ constant. For example,
     * TABLE_COL_waschhoehe is "propnufa.waschhoehe", for queries where the bare column name would
     * be ambiguous.
     */
    public static final String DB_NAME = "propnufa";

    public static final String COL_anzahlAnlagen = "anzahlAnlagen";
    public static final String TABLE_COL_anzahlAnlagen = DB_NAME + "." + COL_anzahlAnlagen;
    /**
     * Fields use boxed types so that null can stand for an unset column, which toContentValues
     * then writes as SQL NULL.
     */
    @Type("INTEGER")
	private Integer anzahlAnlagen;

    public static final String COL_bemerkung = "bemerkung";
    public static final String TABLE_COL_bemerkung = DB_NAME + "." + COL_bemerkung;
    @Type("TEXT")
	private String bemerkung;

    public static final String COL_hasAufenthaltsraum = "hasAufenthaltsraum";
    public static final String TABLE_COL_hasAufenthaltsraum = DB_NAME + "." + COL_hasAufenthaltsraum;
    @Type("BOOLEAN")
	private Boolean hasAufenthaltsraum;

    public static final String COL_hasDuschen = "hasDuschen";
    public static final String TABLE_COL_hasDuschen = DB_NAME + "." + COL_hasDuschen;
    @Type("BOOLEAN")
	private Boolean hasDuschen;

    public static final String COL_hasFax = "hasFax";
    public static final String TABLE_COL_hasFax = DB_NAME + "." + COL_hasFax;
    @Type("BOOLEAN")
	private Boolean hasFax;

    public static final String COL_hasImbiss = "hasImbiss";
    public static final String TABLE_COL_hasImbiss = DB_NAME + "." + COL_hasImbiss;
    @Type("BOOLEAN")
	private Boolean hasImbiss;

    public static final String COL_hasWerkstatt = "hasWerkstatt";
    public static final String TABLE_COL_hasWerkstatt = DB_NAME + "." + COL_hasWerkstatt;
    @Type("BOOLEAN")
	private Boolean hasWerkstatt;

    public static final String COL_hasWlan = "hasWlan";
    public static final String TABLE_COL_hasWlan = DB_NAME + "." + COL_hasWlan;
    @Type("BOOLEAN")
	private Boolean hasWlan;

    public static final String COL_lkwAllowed = "lkwAllowed";
    public static final String TABLE_COL_lkwAllowed = DB_NAME + "." + COL_lkwAllowed;
    @Type("BOOLEAN")
	private Boolean lkwAllowed;

    public static final String COL_tankreinigungAllowed = "tankreinigungAllowed";
    public static final String TABLE_COL_tankreinigungAllowed = DB_NAME + "." + COL_tankreinigungAllowed;
    @Type("BOOLEAN")
	private Boolean tankreinigungAllowed;

    public static final String COL_waschhoehe = "waschhoehe";
    public static final String TABLE_COL_waschhoehe = DB_NAME + "." + COL_waschhoehe;
    @Type("INTEGER")
	private Integer waschhoehe;

    public static final String COL_wohnmobileAllowed = "wohnmobileAllowed";
    public static final String TABLE_COL_wohnmobileAllowed = DB_NAME + "." + COL_wohnmobileAllowed;
    @Type("BOOLEAN")
	private Boolean wohnmobileAllowed;

    public static final String COL_bewertungAnzahl = "bewertungAnzahl";
    public static final String TABLE_COL_bewertungAnzahl = DB_NAME + "." + COL_bewertungAnzahl;
    @Type("INTEGER")
	private Integer bewertungAnzahl;

    public static final String COL_bewertungDurchschnitt = "bewertungDurchschnitt";
    public static final String TABLE_COL_bewertungDurchschnitt = DB_NAME + "." + COL_bewertungDurchschnitt;
    /**
     * Held as BigDecimal in memory, but the column is typed DOUBLE. toContentValues converts
     * through doubleValue, so digits beyond double precision are not stored.
     */
    @Type("DOUBLE")
	private BigDecimal bewertungDurchschnitt;

    public static final String COL_fkOeffnungszeiten = "fkOeffnungszeiten";
    public static final String TABLE_COL_fkOeffnungszeiten = DB_NAME + "." + COL_fkOeffnungszeiten;
    /**
     * The reference is held twice: as the loaded object and as the raw key in
     * fkOeffnungszeitenSimple. toContentValues writes the key from the object, or from the raw key
     * while the object is not loaded, so a row loaded with just the raw key keeps its link.
     */
    @Type("INTEGER")
	private OeffnungszeitenExtended fkOeffnungszeiten;
    private Long fkOeffnungszeitenSimple;


	public Integer getAnzahlAnlagen()
	{
		return anzahlAnlagen;
	}
	public void setAnzahlAnlagen(Integer anzahlAnlagen)
	{
		this.anzahlAnlagen = anzahlAnlagen;
	}

	public String getBemerkung()
	{
		return bemerkung;
	}
	/**
	 * Blank text becomes null and other text is trimmed. For example, "  ok " becomes "ok" and "
	 * " becomes null, so a blank note is later written as SQL NULL.
	 */
	public void setBemerkung(String bemerkung)
	{
		this.bemerkung = (bemerkung == null || bemerkung.trim().length() == 0) ? null : bemerkung.trim();
	}

	public Boolean getHasAufenthaltsraum()
	{
		return hasAufenthaltsraum;
	}
	public void setHasAufenthaltsraum(Boolean hasAufenthaltsraum)
	{
		this.hasAufenthaltsraum = hasAufenthaltsraum;
	}

	public Boolean getHasDuschen()
	{
		return hasDuschen;
	}
	public void setHasDuschen(Boolean hasDuschen)
	{
		this.hasDuschen = hasDuschen;
	}

	public Boolean getHasFax()
	{
		return hasFax;
	}
	public void setHasFax(Boolean hasFax)
	{
		this.hasFax = hasFax;
	}

	public Boolean getHasImbiss()
	{
		return hasImbiss;
	}
	public void setHasImbiss(Boolean hasImbiss)
	{
		this.hasImbiss = hasImbiss;
	}

	public Boolean getHasWerkstatt()
	{
		return hasWerkstatt;
	}
	public void setHasWerkstatt(Boolean hasWerkstatt)
	{
		this.hasWerkstatt = hasWerkstatt;
	}

	public Boolean getHasWlan()
	{
		return hasWlan;
	}
	public void setHasWlan(Boolean hasWlan)
	{
		this.hasWlan = hasWlan;
	}

	public Boolean getLkwAllowed()
	{
		return lkwAllowed;
	}
	public void setLkwAllowed(Boolean lkwAllowed)
	{
		this.lkwAllowed = lkwAllowed;
	}

	public Boolean getTankreinigungAllowed()
	{
		return tankreinigungAllowed;
	}
	public void setTankreinigungAllowed(Boolean tankreinigungAllowed)
	{
		this.tankreinigungAllowed = tankreinigungAllowed;
	}

	public Integer getWaschhoehe()
	{
		return waschhoehe;
	}
	public void setWaschhoehe(Integer waschhoehe)
	{
		this.waschhoehe = waschhoehe;
	}

	public Boolean getWohnmobileAllowed()
	{
		return wohnmobileAllowed;
	}
	public void setWohnmobileAllowed(Boolean wohnmobileAllowed)
	{
		this.wohnmobileAllowed = wohnmobileAllowed;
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
	 * Setting the object leaves fkOeffnungszeitenSimple untouched. When both are set,
	 * toContentValues writes the object's id, not the raw key.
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
	 * Setting the raw key does not clear an already loaded object, and toContentValues still
	 * prefers that object over this key.
	 */
	public void setFkOeffnungszeitenSimple(Long fkOeffnungszeitenSimple)
	{
		this.fkOeffnungszeitenSimple = fkOeffnungszeitenSimple;
	}

    /**
     * Loads the referenced opening hours by the raw key through the shared
     * OeffnungszeitenExtendedDao and replaces any object set before. With cascade true, the loaded
     * object then resolves its own references in turn. When the raw key is null nothing changes,
     * so an object set earlier stays in place.
     */
    public void initfkOeffnungszeiten(SQLiteDatabase db, boolean cascade) throws Exception
    {
        if (this.fkOeffnungszeitenSimple != null)
        {
            this.fkOeffnungszeiten = OeffnungszeitenExtendedDao.getInstance().load(this.fkOeffnungszeitenSimple, db);
            if (cascade)
            {
                this.fkOeffnungszeiten.initForeignKeyReferences(db, cascade);
            }
        }
    }

	/**
	 * Resolves the entity's foreign keys. The opening-hours link is the only one this class holds,
	 * so the method just delegates to it.
	 */
	public void initForeignKeyReferences(SQLiteDatabase db, boolean cascade) throws Exception
	{
	    this.initfkOeffnungszeiten(db,cascade);
	}

    @Override
    public ContentValues toContentValues()
    {
        ContentValues contentValues = new ContentValues();

        if (id != null)
        {
            contentValues.put("id", id);
        }
        else
        {
            contentValues.putNull("id");
        }


        if (anzahlAnlagen != null)
        {
            contentValues.put(COL_anzahlAnlagen, anzahlAnlagen);
        }
        else
        {
            contentValues.putNull(COL_anzahlAnlagen);
        }


        if (bemerkung != null)
        {
            contentValues.put(COL_bemerkung, bemerkung);
        }
        else
        {
            contentValues.putNull(COL_bemerkung);
        }


        // Boolean values are put as Boolean objects. Android's SQLite binding stores them as 1 for
        // true and 0 for false.
        if (hasAufenthaltsraum != null)
        {
            contentValues.put(COL_hasAufenthaltsraum, hasAufenthaltsraum);
        }
        else
        {
            contentValues.putNull(COL_hasAufenthaltsraum);
        }


        if (hasDuschen != null)
        {
            contentValues.put(COL_hasDuschen, hasDuschen);
        }
        else
        {
            contentValues.putNull(COL_hasDuschen);
        }


        if (hasFax != null)
        {
            contentValues.put(COL_hasFax, hasFax);
        }
        else
        {
            contentValues.putNull(COL_hasFax);
        }


        if (hasImbiss != null)
        {
            contentValues.put(COL_hasImbiss, hasImbiss);
        }
        else
        {
            contentValues.putNull(COL_hasImbiss);
        }


        if (hasWerkstatt != null)
        {
            contentValues.put(COL_hasWerkstatt, hasWerkstatt);
        }
        else
        {
            contentValues.putNull(COL_hasWerkstatt);
        }


        if (hasWlan != null)
        {
            contentValues.put(COL_hasWlan, hasWlan);
        }
        else
        {
            contentValues.putNull(COL_hasWlan);
        }


        if (lkwAllowed != null)
        {
            contentValues.put(COL_lkwAllowed, lkwAllowed);
        }
        else
        {
            contentValues.putNull(COL_lkwAllowed);
        }


        if (tankreinigungAllowed != null)
        {
            contentValues.put(COL_tankreinigungAllowed, tankreinigungAllowed);
        }
        else
        {
            contentValues.putNull(COL_tankreinigungAllowed);
        }


        if (waschhoehe != null)
        {
            contentValues.put(COL_waschhoehe, waschhoehe);
        }
        else
        {
            contentValues.putNull(COL_waschhoehe);
        }


        if (wohnmobileAllowed != null)
        {
            contentValues.put(COL_wohnmobileAllowed, wohnmobileAllowed);
        }
        else
        {
            contentValues.putNull(COL_wohnmobileAllowed);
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
            contentValues.put(COL_bewertungDurchschnitt, bewertungDurchschnitt.doubleValue());
        }
        else
        {
            contentValues.putNull(COL_bewertungDurchschnitt);
        }


        // The loaded object takes precedence over the raw key. If it is set but has no id yet,
        // ReferencedObjectPkNotSetException is thrown, so the referenced opening hours must be
        // saved before this entity is converted.
        if (fkOeffnungszeiten != null)
        {
            if (fkOeffnungszeiten.getId() == null)
            	throw new ReferencedObjectPkNotSetException(); 
            contentValues.put(COL_fkOeffnungszeiten, fkOeffnungszeiten.getId());
        }
        else if (fkOeffnungszeitenSimple != null)
        {
            contentValues.put(COL_fkOeffnungszeiten, fkOeffnungszeitenSimple);
        }
        else
        {
            // When neither form is set, the column is written as NULL, which removes any existing
            // link on update.
            contentValues.putNull(COL_fkOeffnungszeiten);
        }


        return contentValues;
    }

    @Override
    public String getTablename()
    {
        return DB_NAME;
    }

}
