/*
 * Holds the properties of one car wash as nullable fields and turns them into an Android
 * ContentValues row for the SQLite table named by DB_NAME. Each column has a pair of name
 * constants: the bare one is the key used in toContentValues, and the other is prefixed with the
 * table name. The link to opening hours is kept twice, as a raw Long id and as a loaded
 * OeffnungszeitenExtended. initForeignKeyReferences turns the raw id into the object through the
 * DAO, so it only has an effect once the raw id has been set. toContentValues then writes every
 * column, giving each null field an explicit SQL NULL.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;

/**
 * Entität für die Eigenschaften einer Waschstraße.
 */
public class PropWaschstrasse extends AbstractEntity {

	/**
	 * Serves as the table name returned by getTablename and as the prefix of every TABLE_COL_
	 * constant; for example, TABLE_COL_bemerkung is "propwaschstrasse.bemerkung" while
	 * COL_bemerkung is just "bemerkung". Renaming the table here changes both forms at once.
	 */
	public static final String DB_NAME = "propwaschstrasse";
	
	public static final String TABLE_COL_anzahlProgramme = DB_NAME+".anzahlProgramme";
	public static final String COL_anzahlProgramme = "anzahlProgramme";
	public static final String TABLE_COL_bemerkung = DB_NAME+".bemerkung";
	public static final String COL_bemerkung = "bemerkung";
	public static final String TABLE_COL_bodenfreiheit = DB_NAME+".bodenfreiheit";
	public static final String COL_bodenfreiheit = "bodenfreiheit";
	public static final String TABLE_COL_cabrioAllowed = DB_NAME+".cabrioAllowed";
	public static final String COL_cabrioAllowed = "cabrioAllowed";
	public static final String TABLE_COL_hasAktivschaum = DB_NAME+".hasAktivschaum";
	public static final String COL_hasAktivschaum = "hasAktivschaum";
	public static final String TABLE_COL_hasEndkontrolle = DB_NAME+".hasEndkontrolle";
	public static final String COL_hasEndkontrolle = "hasEndkontrolle";
	public static final String TABLE_COL_hasFelgenprogramm = DB_NAME+".hasFelgenprogramm";
	public static final String COL_hasFelgenprogramm = "hasFelgenprogramm";
	public static final String TABLE_COL_hasHochdruck = DB_NAME+".hasHochdruck";
	public static final String COL_hasHochdruck = "hasHochdruck";
	public static final String TABLE_COL_hasLackkonservierung = DB_NAME+".hasLackkonservierung";
	public static final String COL_hasLackkonservierung = "hasLackkonservierung";
	public static final String TABLE_COL_hasManuelleVorwaesche = DB_NAME+".hasManuelleVorwaesche";
	public static final String COL_hasManuelleVorwaesche = "hasManuelleVorwaesche";
	public static final String TABLE_COL_hasMaschinelleVorwaesche = DB_NAME+".hasMaschinelleVorwaesche";
	public static final String COL_hasMaschinelleVorwaesche = "hasMaschinelleVorwaesche";
	public static final String TABLE_COL_hasNanowachs = DB_NAME+".hasNanowachs";
	public static final String COL_hasNanowachs = "hasNanowachs";
	public static final String TABLE_COL_hasPolierstation = DB_NAME+".hasPolierstation";
	public static final String COL_hasPolierstation = "hasPolierstation";
	public static final String TABLE_COL_hasReifenglanz = DB_NAME+".hasReifenglanz";
	public static final String COL_hasReifenglanz = "hasReifenglanz";
	public static final String TABLE_COL_hasTuchtrockner = DB_NAME+".hasTuchtrockner";
	public static final String COL_hasTuchtrockner = "hasTuchtrockner";
	public static final String TABLE_COL_hasUnterbodenkonservierung = DB_NAME+".hasUnterbodenkonservierung";
	public static final String COL_hasUnterbodenkonservierung = "hasUnterbodenkonservierung";
	public static final String TABLE_COL_hasUnterbodenwaesche = DB_NAME+".hasUnterbodenwaesche";
	public static final String COL_hasUnterbodenwaesche = "hasUnterbodenwaesche";
	public static final String TABLE_COL_reifenbreite = DB_NAME+".reifenbreite";
	public static final String COL_reifenbreite = "reifenbreite";
	public static final String TABLE_COL_suvAllowed = DB_NAME+".suvAllowed";
	public static final String COL_suvAllowed = "suvAllowed";
	public static final String TABLE_COL_waschbreite = DB_NAME+".waschbreite";
	public static final String COL_waschbreite = "waschbreite";
	public static final String TABLE_COL_waschhoehe = DB_NAME+".waschhoehe";
	public static final String COL_waschhoehe = "waschhoehe";
	public static final String TABLE_COL_waschmaterial = DB_NAME+".waschmaterial";
	public static final String COL_waschmaterial = "waschmaterial";
	public static final String TABLE_COL_waschpreisAb = DB_NAME+".waschpreisAb";
	public static final String COL_waschpreisAb = "waschpreisAb";
	public static final String TABLE_COL_bewertungAnzahl = DB_NAME+".bewertungAnzahl";
	public static final String COL_bewertungAnzahl = "bewertungAnzahl";
	public static final String TABLE_COL_bewertungDurchschnitt = DB_NAME+".bewertungDurchschnitt";
	public static final String COL_bewertungDurchschnitt = "bewertungDurchschnitt";
	public static final String TABLE_COL_fkOeffnungszeiten = DB_NAME+".fkOeffnungszeiten";
	public static final String COL_fkOeffnungszeiten = "fkOeffnungszeiten";
	
	@Type("INTEGER")
	private Integer anzahlProgramme;
	@Type("TEXT")
	private String bemerkung;
	/**
	 * The BigDecimal fields are tagged DOUBLE and are written through doubleValue() in
	 * toContentValues, so what reaches the database is the nearest double, not the exact decimal.
	 */
	@Type("DOUBLE")
	private BigDecimal bodenfreiheit;
	@Type("BOOLEAN")
	private Boolean cabrioAllowed;
	@Type("BOOLEAN")
	private Boolean hasAktivschaum;
	@Type("BOOLEAN")
	private Boolean hasEndkontrolle;
	@Type("BOOLEAN")
	private Boolean hasFelgenprogramm;
	@Type("BOOLEAN")
	private Boolean hasHochdruck;
	@Type("BOOLEAN")
	private Boolean hasLackkonservierung;
	@Type("BOOLEAN")
	private Boolean hasManuelleVorwaesche;
	@Type("BOOLEAN")
	private Boolean hasMaschinelleVorwaesche;
	@Type("BOOLEAN")
	private Boolean hasNanowachs;
	@Type("BOOLEAN")
	private Boolean hasPolierstation;
	@Type("BOOLEAN")
	private Boolean hasReifenglanz;
	@Type("BOOLEAN")
	private Boolean hasTuchtrockner;
	@Type("BOOLEAN")
	private Boolean hasUnterbodenkonservierung;
	@Type("BOOLEAN")
	private Boolean hasUnterbodenwaesche;
	@Type("DOUBLE")
	private BigDecimal reifenbreite;
	@Type("BOOLEAN")
	private Boolean suvAllowed;
	@Type("INTEGER")
	private Integer waschbreite;
	@Type("INTEGER")
	private Integer waschhoehe;
	@Type("TEXT")
	private String waschmaterial;
	@Type("DOUBLE")
	private BigDecimal waschpreisAb;
	@Type("INTEGER")
	private Integer bewertungAnzahl;
	@Type("DOUBLE")
	private BigDecimal bewertungDurchschnitt;
	/**
	 * Although it holds an object, the field is tagged INTEGER because only the referenced
	 * object's id goes into the fkOeffnungszeiten column. It stays null until
	 * initfkOeffnungszeiten loads it or setFkOeffnungszeiten is called.
	 */
	@Type("INTEGER")
	private OeffnungszeitenExtended fkOeffnungszeiten;
	private Long fkOeffnungszeitenSimple;
	
	
	/**
	 * Leaves every field declared in this class null; values are filled in later through the
	 * setters.
	 */
	public PropWaschstrasse() {
		
	}


	public Integer getAnzahlProgramme() {
		return anzahlProgramme;
	}


	/**
	 * This and the other plain setters store the argument as given, with no range check, so null,
	 * zero or negative counts and sizes are all accepted.
	 */
	public void setAnzahlProgramme(Integer anzahlProgramme) {
		this.anzahlProgramme = anzahlProgramme;
	}


	public String getBemerkung() {
		return bemerkung;
	}


	/**
	 * Normalises the text so that null, "" or whitespace-only input all become null, and anything
	 * else is trimmed. For example, "  nur Handwäsche  " is stored as "nur Handwäsche" and "   "
	 * as null, so the column never receives blank text from this setter.
	 */
	public void setBemerkung(String bemerkung) {
		if(bemerkung == null || bemerkung.trim().length()==0) {
			this.bemerkung = null;
		} else {
			this.bemerkung = bemerkung.trim();
		}
	}


	public BigDecimal getBodenfreiheit() {
		return bodenfreiheit;
	}


	public void setBodenfreiheit(BigDecimal bodenfreiheit) {
		this.bodenfreiheit = bodenfreiheit;
	}


	public Boolean getCabrioAllowed() {
		return cabrioAllowed;
	}


	public void setCabrioAllowed(Boolean cabrioAllowed) {
		this.cabrioAllowed = cabrioAllowed;
	}


	public Boolean getHasAktivschaum() {
		return hasAktivschaum;
	}


	public void setHasAktivschaum(Boolean hasAktivschaum) {
		this.hasAktivschaum = hasAktivschaum;
	}


	public Boolean getHasEndkontrolle() {
		return hasEndkontrolle;
	}


	public void setHasEndkontrolle(Boolean hasEndkontrolle) {
		this.hasEndkontrolle = hasEndkontrolle;
	}


	public Boolean getHasFelgenprogramm() {
		return hasFelgenprogramm;
	}


	public void setHasFelgenprogramm(Boolean hasFelgenprogramm) {
		this.hasFelgenprogramm = hasFelgenprogramm;
	}


	public Boolean getHasHochdruck() {
		return hasHochdruck;
	}


	public void setHasHochdruck(Boolean hasHochdruck) {
		this.hasHochdruck = hasHochdruck;
	}


	public Boolean getHasLackkonservierung() {
		return hasLackkonservierung;
	}


	public void setHasLackkonservierung(Boolean hasLackkonservierung) {
		this.hasLackkonservierung = hasLackkonservierung;
	}


	public Boolean getHasManuelleVorwaesche() {
		return hasManuelleVorwaesche;
	}


	public void setHasManuelleVorwaesche(Boolean hasManuelleVorwaesche) {
		this.hasManuelleVorwaesche = hasManuelleVorwaesche;
	}


	public Boolean getHasMaschinelleVorwaesche() {
		return hasMaschinelleVorwaesche;
	}


	public void setHasMaschinelleVorwaesche(Boolean hasMaschinelleVorwaesche) {
		this.hasMaschinelleVorwaesche = hasMaschinelleVorwaesche;
	}


	public Boolean getHasNanowachs() {
		return hasNanowachs;
	}


	public void setHasNanowachs(Boolean hasNanowachs) {
		this.hasNanowachs = hasNanowachs;
	}


	public Boolean getHasPolierstation() {
		return hasPolierstation;
	}


	public void setHasPolierstation(Boolean hasPolierstation) {
		this.hasPolierstation = hasPolierstation;
	}


	public Boolean getHasReifenglanz() {
		return hasReifenglanz;
	}


	public void setHasReifenglanz(Boolean hasReifenglanz) {
		this.hasReifenglanz = hasReifenglanz;
	}


	public Boolean getHasTuchtrockner() {
		return hasTuchtrockner;
	}


	public void setHasTuchtrockner(Boolean hasTuchtrockner) {
		this.hasTuchtrockner = hasTuchtrockner;
	}


	public Boolean getHasUnterbodenkonservierung() {
		return hasUnterbodenkonservierung;
	}


	public void setHasUnterbodenkonservierung(Boolean hasUnterbodenkonservierung) {
		this.hasUnterbodenkonservierung = hasUnterbodenkonservierung;
	}


	public Boolean getHasUnterbodenwaesche() {
		return hasUnterbodenwaesche;
	}


	public void setHasUnterbodenwaesche(Boolean hasUnterbodenwaesche) {
		this.hasUnterbodenwaesche = hasUnterbodenwaesche;
	}


	public BigDecimal getReifenbreite() {
		return reifenbreite;
	}


	public void setReifenbreite(BigDecimal reifenbreite) {
		this.reifenbreite = reifenbreite;
	}


	public Boolean getSuvAllowed() {
		return suvAllowed;
	}


	public void setSuvAllowed(Boolean suvAllowed) {
		this.suvAllowed = suvAllowed;
	}


	public Integer getWaschbreite() {
		return waschbreite;
	}


	public void setWaschbreite(Integer waschbreite) {
		this.waschbreite = waschbreite;
	}


	public Integer getWaschhoehe() {
		return waschhoehe;
	}


	public void setWaschhoehe(Integer waschhoehe) {
		this.waschhoehe = waschhoehe;
	}


	public String getWaschmaterial() {
		return waschmaterial;
	}


	/**
	 * Applies the same normalisation as setBemerkung: blank input becomes null and other text is
	 * trimmed at both ends.
	 */
	public void setWaschmaterial(String waschmaterial) {
		if(waschmaterial == null || waschmaterial.trim().length()==0) {
			this.waschmaterial = null;
		} else {
			this.waschmaterial = waschmaterial.trim();
		}
	}


	public BigDecimal getWaschpreisAb() {
		return waschpreisAb;
	}


	public void setWaschpreisAb(BigDecimal waschpreisAb) {
		this.waschpreisAb = waschpreisAb;
	}


	public Integer getBewertungAnzahl() {
		return bewertungAnzahl;
	}


	public void setBewertungAnzahl(Integer bewertungAnzahl) {
		this.bewertungAnzahl = bewertungAnzahl;
	}


	public BigDecimal getBewertungDurchschnitt() {
		return bewertungDurchschnitt;
	}


	public void setBewertungDurchschnitt(BigDecimal bewertungDurchschnitt) {
		this.bewertungDurchschnitt = bewertungDurchschnitt;
	}


	public OeffnungszeitenExtended getFkOeffnungszeiten() {
		return fkOeffnungszeiten;
	}


	/**
	 * Does not touch fkOeffnungszeitenSimple, so the two representations of the link can differ
	 * after this call.
	 */
	public void setFkOeffnungszeiten(OeffnungszeitenExtended fkOeffnungszeiten) {
		this.fkOeffnungszeiten = fkOeffnungszeiten;
	}


	public Long getFkOeffnungszeitenSimple() {
		return fkOeffnungszeitenSimple;
	}


	/**
	 * Does not clear or reload fkOeffnungszeiten. If an object is already held, toContentValues
	 * still writes that object's id. For example, with a held object of id 3 and a simple id of 7,
	 * the column receives 3.
	 */
	public void setFkOeffnungszeitenSimple(Long fkOeffnungszeitenSimple) {
		this.fkOeffnungszeitenSimple = fkOeffnungszeitenSimple;
	}
	
	/**
	 * Does nothing when the simple id is null, and in that case leaves any object already held in
	 * place. Otherwise it replaces fkOeffnungszeiten with whatever the singleton DAO loads for
	 * that id from the given database. Exceptions from the load propagate to the caller.
	 */
	public void initfkOeffnungszeiten(SQLiteDatabase db, boolean cascade) throws Exception {
		if(this.fkOeffnungszeitenSimple != null) {
			this.fkOeffnungszeiten = OeffnungszeitenExtendedDao.getInstance().load(fkOeffnungszeitenSimple, db);
			// When cascade is set, the loaded object's own references are resolved with cascade
			// fixed to true, so the resolution continues through every level below it rather than
			// stopping after one.
			if(cascade) {
				this.fkOeffnungszeiten.initForeignKeyReferences(db, true);
			}
		}
	}
	
	/**
	 * This entity has a single reference, so resolving all references means resolving
	 * fkOeffnungszeiten with the same cascade flag.
	 */
	public void initForeignKeyReferences(SQLiteDatabase db, boolean cascade) throws Exception {
		this.initfkOeffnungszeiten(db, cascade);
	}
	
	/**
	 * Every column, including id, is always present as a key, holding either a value or an
	 * explicit NULL. A database update with this result therefore overwrites all columns and
	 * clears those whose field is null. The method declares no checked exceptions, so the
	 * exception thrown for an unsaved reference can only be an unchecked one.
	 */
	@Override
	public ContentValues toContentValues() {
		ContentValues contentValues = new ContentValues();
		// The id comes from the inherited field, and a null id is written as an explicit NULL.
		if(this.id != null) {
			contentValues.put("id", this.id);
		} else {
			contentValues.putNull("id");
		}
		if(this.anzahlProgramme != null) {
			contentValues.put(COL_anzahlProgramme, this.anzahlProgramme);
		} else {
			contentValues.putNull(COL_anzahlProgramme);
		}
		if(this.bemerkung != null) {
			contentValues.put(COL_bemerkung, this.bemerkung);
		} else {
			contentValues.putNull(COL_bemerkung);
		}
		if(this.bodenfreiheit != null) {
			// A value such as 15.5 becomes the double 15.5; values with more decimal places than a
			// double can hold are rounded at this point.
			contentValues.put(COL_bodenfreiheit, this.bodenfreiheit.doubleValue());
		} else {
			contentValues.putNull(COL_bodenfreiheit);
		}
		if(this.cabrioAllowed != null) {
			// The Boolean flags are tri-state: null is written as SQL NULL, which is distinct from
			// false. This keeps "not known" apart from "not present" for the car-wash features.
			contentValues.put(COL_cabrioAllowed, this.cabrioAllowed);
		} else {
			contentValues.putNull(COL_cabrioAllowed);
		}
		if(this.hasAktivschaum != null) {
			contentValues.put(COL_hasAktivschaum, this.hasAktivschaum);
		} else {
			contentValues.putNull(COL_hasAktivschaum);
		}
		if(this.hasEndkontrolle != null) {
			contentValues.put(COL_hasEndkontrolle, this.hasEndkontrolle);
		} else {
			contentValues.putNull(COL_hasEndkontrolle);
		}
		if(this.hasFelgenprogramm != null) {
			contentValues.put(COL_hasFelgenprogramm, this.hasFelgenprogramm);
		} else {
			contentValues.putNull(COL_hasFelgenprogramm);
		}
		if(this.hasHochdruck != null) {
			contentValues.put(COL_hasHochdruck, this.hasHochdruck);
		} else {
			contentValues.putNull(COL_hasHochdruck);
		}
		if(this.hasLackkonservierung != null) {
			contentValues.put(COL_hasLackkonservierung, this.hasLackkonservierung);
		} else {
			contentValues.putNull(COL_hasLackkonservierung);
		}
		if(this.hasManuelleVorwaesche != null) {
			contentValues.put(COL_hasManuelleVorwaesche, this.hasManuelleVorwaesche);
		} else {
			contentValues.putNull(COL_hasManuelleVorwaesche);
		}
		if(this.hasMaschinelleVorwaesche != null) {
			contentValues.put(COL_hasMaschinelleVorwaesche, this.hasMaschinelleVorwaesche);
		} else {
			contentValues.putNull(COL_hasMaschinelleVorwaesche);
		}
		if(this.hasNanowachs != null) {
			contentValues.put(COL_hasNanowachs, this.hasNanowachs);
		} else {
			contentValues.putNull(COL_hasNanowachs);
		}
		if(this.hasPolierstation != null) {
			contentValues.put(COL_hasPolierstation, this.hasPolierstation);
		} else {
			contentValues.putNull(COL_hasPolierstation);
		}
		if(this.hasReifenglanz != null) {
			contentValues.put(COL_hasReifenglanz, this.hasReifenglanz);
		} else {
			contentValues.putNull(COL_hasReifenglanz);
		}
		if(this.hasTuchtrockner != null) {
			contentValues.put(COL_hasTuchtrockner, this.hasTuchtrockner);
		} else {
			contentValues.putNull(COL_hasTuchtrockner);
		}
		if(this.hasUnterbodenkonservierung != null) {
			contentValues.put(COL_hasUnterbodenkonservierung, this.hasUnterbodenkonservierung);
		} else {
			contentValues.putNull(COL_hasUnterbodenkonservierung);
		}
		if(this.hasUnterbodenwaesche != null) {
			contentValues.put(COL_hasUnterbodenwaesche, this.hasUnterbodenwaesche);
		} else {
			contentValues.putNull(COL_hasUnterbodenwaesche);
		}
		if(this.reifenbreite != null) {
			contentValues.put(COL_reifenbreite, this.reifenbreite.doubleValue());
		} else {
			contentValues.putNull(COL_reifenbreite);
		}
		if(this.suvAllowed != null) {
			contentValues.put(COL_suvAllowed, this.suvAllowed);
		} else {
			contentValues.putNull(COL_suvAllowed);
		}
		if(this.waschbreite != null) {
			contentValues.put(COL_waschbreite, this.waschbreite);
		} else {
			contentValues.putNull(COL_waschbreite);
		}
		if(this.waschhoehe != null) {
			contentValues.put(COL_waschhoehe, this.waschhoehe);
		} else {
			contentValues.putNull(COL_waschhoehe);
		}
		if(this.waschmaterial != null) {
			contentValues.put(COL_waschmaterial, this.waschmaterial);
		} else {
			contentValues.putNull(COL_waschmaterial);
		}
		if(this.waschpreisAb != null) {
			contentValues.put(COL_waschpreisAb, this.waschpreisAb.doubleValue());
		} else {
			contentValues.putNull(COL_waschpreisAb);
		}
		if(this.bewertungAnzahl != null) {
			contentValues.put(COL_bewertungAnzahl, this.bewertungAnzahl);
		} else {
			contentValues.putNull(COL_bewertungAnzahl);
		}
		if(this.bewertungDurchschnitt != null) {
			contentValues.put(COL_bewertungDurchschnitt, this.bewertungDurchschnitt.doubleValue());
		} else {
			contentValues.putNull(COL_bewertungDurchschnitt);
		}
		// The column is filled from the referenced object's id, else from fkOeffnungszeitenSimple,
		// so an instance that holds only the simple id keeps its link.
		if(this.fkOeffnungszeiten != null) {
			// A referenced opening-hours object without an id has not been saved yet, so no valid
			// key exists to write. It must be persisted before this entity is converted, otherwise
			// the call fails here.
			if(this.fkOeffnungszeiten.getId() == null) {
				throw new ReferencedObjectPkNotSetException();
			}
			contentValues.put(COL_fkOeffnungszeiten, this.fkOeffnungszeiten.getId());
		} else if (this.fkOeffnungszeitenSimple != null) {
			contentValues.put(COL_fkOeffnungszeiten, this.fkOeffnungszeitenSimple);
		} else {
			contentValues.putNull(COL_fkOeffnungszeiten);
		}
		return contentValues;
	}


	@Override
	public String getTablename() {
		// Returns the same name that prefixes the TABLE_COL_ constants, so the table name used for
		// storage and the qualified column names stay consistent.
		return PropWaschstrasse.DB_NAME;
	}
	
	

}
