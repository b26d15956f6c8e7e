/*
 * Holds one row of the propportal table and turns it into ContentValues for writing. Column names
 * are exposed both bare and qualified with the table name. The string setters trim text and store
 * blank text as null, and decimals are written as doubles. The opening-hours reference lives in
 * two fields: the raw key fkOeffnungszeitenSimple, and the OeffnungszeitenExtended object that
 * initfkOeffnungszeiten loads through OeffnungszeitenExtendedDao using that key. When writing,
 * toContentValues prefers the loaded object's id over the raw key, so the two fields need not
 * agree.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;

/**
 * The id written by toContentValues is inherited from AbstractEntity; this class adds every other
 * column.
 */
public class PropPortal extends AbstractEntity {

	/**
	 * Table name used both by getTablename and as the prefix of every TABLE_COL_ constant.
	 */
	public static final String DB_NAME = "propportal";

	/**
	 * Bare column names, used as the keys in toContentValues, so each must match its column name
	 * in the propportal table exactly.
	 */
	public static final String COL_anzahlProgramme = "anzahlProgramme";
	public static final String COL_bemerkung = "bemerkung";
	public static final String COL_cabrioAllowed = "cabrioAllowed";
	public static final String COL_fahrzeuglaenge = "fahrzeuglaenge";
	public static final String COL_hasHeisswachs = "hasHeisswachs";
	public static final String COL_hasHochdruck = "hasHochdruck";
	public static final String COL_hasKonservierung = "hasKonservierung";
	public static final String COL_hasPolish = "hasPolish";
	public static final String COL_hasSchaumwachs = "hasSchaumwachs";
	public static final String COL_hasUnterbodenkonservierung = "hasUnterbodenkonservierung";
	public static final String COL_hasUnterbodenwaesche = "hasUnterbodenwaesche";
	public static final String COL_suvAllowed = "suvAllowed";
	public static final String COL_waschbreite = "waschbreite";
	public static final String COL_waschhoehe = "waschhoehe";
	public static final String COL_waschmaterial = "waschmaterial";
	public static final String COL_waschpreisAb = "waschpreisAb";
	public static final String COL_bewertungAnzahl = "bewertungAnzahl";
	public static final String COL_bewertungDurchschnitt = "bewertungDurchschnitt";
	public static final String COL_fkOeffnungszeiten = "fkOeffnungszeiten";

	/**
	 * Table-qualified names: TABLE_COL_waschhoehe, for example, is propportal.waschhoehe, usable
	 * in queries that join tables having a column of the same name.
	 */
	public static final String TABLE_COL_anzahlProgramme = DB_NAME + "." + PropPortal.COL_anzahlProgramme;
	public static final String TABLE_COL_bemerkung = DB_NAME + "." + PropPortal.COL_bemerkung;
	public static final String TABLE_COL_cabrioAllowed = DB_NAME + "." + PropPortal.COL_cabrioAllowed;
	public static final String TABLE_COL_fahrzeuglaenge = DB_NAME + "." + PropPortal.COL_fahrzeuglaenge;
	public static final String TABLE_COL_hasHeisswachs = DB_NAME + "." + PropPortal.COL_hasHeisswachs;
	public static final String TABLE_COL_hasHochdruck = DB_NAME + "." + PropPortal.COL_hasHochdruck;
	public static final String TABLE_COL_hasKonservierung = DB_NAME + "." + PropPortal.COL_hasKonservierung;
	public static final String TABLE_COL_hasPolish = DB_NAME + "." + PropPortal.COL_hasPolish;
	public static final String TABLE_COL_hasSchaumwachs = DB_NAME + "." + PropPortal.COL_hasSchaumwachs;
	public static final String TABLE_COL_hasUnterbodenkonservierung = DB_NAME + "." + PropPortal.COL_hasUnterbodenkonservierung;
	public static final String TABLE_COL_hasUnterbodenwaesche = DB_NAME + "." + PropPortal.COL_hasUnterbodenwaesche;
	public static final String TABLE_COL_suvAllowed = DB_NAME + "." + PropPortal.COL_suvAllowed;
	public static final String TABLE_COL_waschbreite = DB_NAME + "." + PropPortal.COL_waschbreite;
	public static final String TABLE_COL_waschhoehe = DB_NAME + "." + PropPortal.COL_waschhoehe;
	public static final String TABLE_COL_waschmaterial = DB_NAME + "." + PropPortal.COL_waschmaterial;
	public static final String TABLE_COL_waschpreisAb = DB_NAME + "." + PropPortal.COL_waschpreisAb;
	public static final String TABLE_COL_bewertungAnzahl = DB_NAME + "." + PropPortal.COL_bewertungAnzahl;
	public static final String TABLE_COL_bewertungDurchschnitt = DB_NAME + "." + PropPortal.COL_bewertungDurchschnitt;
	public static final String TABLE_COL_fkOeffnungszeiten = DB_NAME + "." + PropPortal.COL_fkOeffnungszeiten;

	/**
	 * Anzahl der nutzbaren Programme
	 */
	@Type("INTEGER")
	private Integer anzahlProgramme;

	/**
	 * Bemerkung
	 */
	@Type("TEXT")
	private String bemerkung;

	/**
	 * Cabrios erlaubt
	 */
	@Type("BOOLEAN")
	private Boolean cabrioAllowed;

	/**
	 * Maximale Fahrzeuglänge
	 */
	@Type("INTEGER")
	private Integer fahrzeuglaenge;

	/**
	 * Hat Heißwachs Programm
	 */
	@Type("BOOLEAN")
	private Boolean hasHeisswachs;

	/**
	 * Hat Hochdruck Programm
	 */
	@Type("BOOLEAN")
	private Boolean hasHochdruck;

	/**
	 * Hat Konservierung Programm
	 */
	@Type("BOOLEAN")
	private Boolean hasKonservierung;

	/**
	 * Hat Polish Programm
	 */
	@Type("BOOLEAN")
	private Boolean hasPolish;

	/**
	 * Hat Schaumwachs Programm
	 */
	@Type("BOOLEAN")
	private Boolean hasSchaumwachs;

	/**
	 * Hat Unterbodenkonservierung Programm
	 */
	@Type("BOOLEAN")
	private Boolean hasUnterbodenkonservierung;

	/**
	 * Hat Unterbodenwäsche Programm
	 */
	@Type("BOOLEAN")
	private Boolean hasUnterbodenwaesche;

	/**
	 * SUVs erlaubt
	 */
	@Type("BOOLEAN")
	private Boolean suvAllowed;

	/**
	 * Maximale Fahrzeugbreite
	 */
	@Type("INTEGER")
	private Integer waschbreite;

	/**
	 * Maximale Fahrzeughöhe
	 */
	@Type("INTEGER")
	private Integer waschhoehe;

	/**
	 * Material
	 */
	@Type("TEXT")
	private String waschmaterial;

	/**
	 * Günstigster Preis
	 */
	@Type("DOUBLE")
	private BigDecimal waschpreisAb;

	/**
	 * Anzahl der Bewertungen
	 */
	@Type("INTEGER")
	private Integer bewertungAnzahl;

	/**
	 * Durchschnittliche Bewertung
	 */
	@Type("DOUBLE")
	private BigDecimal bewertungDurchschnitt;

	/**
	 * Fremdschlüssel: Öffnungszeiten
	 */
	@Type("INTEGER")
	private OeffnungszeitenExtended fkOeffnungszeiten;
	/**
	 * Raw foreign key to the opening-hours row; it is set independently of fkOeffnungszeiten, and
	 * neither setter updates the other field.
	 */
	private Long fkOeffnungszeitenSimple;

	/**
	 * @return the anzahlProgramme
	 */
	public Integer getAnzahlProgramme() {
		return this.anzahlProgramme;
	}

	/**
	 * @param anzahlProgramme the anzahlProgramme to set
	 */
	public void setAnzahlProgramme(Integer anzahlProgramme) {
		this.anzahlProgramme = anzahlProgramme;
	}

	/**
	 * @return the bemerkung
	 */
	public String getBemerkung() {
		return this.bemerkung;
	}

	/**
	 * @param bemerkung the bemerkung to set
	 */
	public void setBemerkung(String bemerkung) {
		// Trims the input and maps blank text to null, so "  Tor 2 " becomes "Tor 2" and a string
		// of only spaces becomes null, which toContentValues then writes as NULL.
		this.bemerkung = (bemerkung == null || bemerkung.trim().length() == 0) ? null : bemerkung.trim();
	}

	/**
	 * @return the cabrioAllowed
	 */
	public Boolean getCabrioAllowed() {
		return this.cabrioAllowed;
	}

	/**
	 * @param cabrioAllowed the cabrioAllowed to set
	 */
	public void setCabrioAllowed(Boolean cabrioAllowed) {
		this.cabrioAllowed = cabrioAllowed;
	}

	/**
	 * @return the fahrzeuglaenge
	 */
	public Integer getFahrzeuglaenge() {
		return this.fahrzeuglaenge;
	}

	/**
	 * @param fahrzeuglaenge the fahrzeuglaenge to set
	 */
	public void setFahrzeuglaenge(Integer fahrzeuglaenge) {
		this.fahrzeuglaenge = fahrzeuglaenge;
	}

	/**
	 * @return the hasHeisswachs
	 */
	public Boolean getHasHeisswachs() {
		return this.hasHeisswachs;
	}

	/**
	 * @param hasHeisswachs the hasHeisswachs to set
	 */
	public void setHasHeisswachs(Boolean hasHeisswachs) {
		this.hasHeisswachs = hasHeisswachs;
	}

	/**
	 * @return the hasHochdruck
	 */
	public Boolean getHasHochdruck() {
		return this.hasHochdruck;
	}

	/**
	 * @param hasHochdruck the hasHochdruck to set
	 */
	public void setHasHochdruck(Boolean hasHochdruck) {
		this.hasHochdruck = hasHochdruck;
	}

	/**
	 * @return the hasKonservierung
	 */
	public Boolean getHasKonservierung() {
		return this.hasKonservierung;
	}

	/**
	 * @param hasKonservierung the hasKonservierung to set
	 */
	public void setHasKonservierung(Boolean hasKonservierung) {
		this.hasKonservierung = hasKonservierung;
	}

	/**
	 * @return the hasPolish
	 */
	public Boolean getHasPolish() {
		return this.hasPolish;
	}

	/**
	 * @param hasPolish the hasPolish to set
	 */
	public void setHasPolish(Boolean hasPolish) {
		this.hasPolish = hasPolish;
	}

	/**
	 * @return the hasSchaumwachs
	 */
	public Boolean getHasSchaumwachs() {
		return this.hasSchaumwachs;
	}

	/**
	 * @param hasSchaumwachs the hasSchaumwachs to set
	 */
	public void setHasSchaumwachs(Boolean hasSchaumwachs) {
		this.hasSchaumwachs = hasSchaumwachs;
	}

	/**
	 * @return the hasUnterbodenkonservierung
	 */
	public Boolean getHasUnterbodenkonservierung() {
		return this.hasUnterbodenkonservierung;
	}

	/**
	 * @param hasUnterbodenkonservierung the hasUnterbodenkonservierung to set
	 */
	public void setHasUnterbodenkonservierung(Boolean hasUnterbodenkonservierung) {
		this.hasUnterbodenkonservierung = hasUnterbodenkonservierung;
	}

	/**
	 * @return the hasUnterbodenwaesche
	 */
	public Boolean getHasUnterbodenwaesche() {
		return this.hasUnterbodenwaesche;
	}

	/**
	 * @param hasUnterbodenwaesche the hasUnterbodenwaesche to set
	 */
	public void setHasUnterbodenwaesche(Boolean hasUnterbodenwaesche) {
		this.hasUnterbodenwaesche = hasUnterbodenwaesche;
	}

	/**
	 * @return the suvAllowed
	 */
	public Boolean getSuvAllowed() {
		return this.suvAllowed;
	}

	/**
	 * @param suvAllowed the suvAllowed to set
	 */
	public void setSuvAllowed(Boolean suvAllowed) {
		this.suvAllowed = suvAllowed;
	}

	/**
	 * @return the waschbreite
	 */
	public Integer getWaschbreite() {
		return this.waschbreite;
	}

	/**
	 * @param waschbreite the waschbreite to set
	 */
	public void setWaschbreite(Integer waschbreite) {
		this.waschbreite = waschbreite;
	}

	/**
	 * @return the waschhoehe
	 */
	public Integer getWaschhoehe() {
		return this.waschhoehe;
	}

	/**
	 * @param waschhoehe the waschhoehe to set
	 */
	public void setWaschhoehe(Integer waschhoehe) {
		this.waschhoehe = waschhoehe;
	}

	/**
	 * @return the waschmaterial
	 */
	public String getWaschmaterial() {
		return this.waschmaterial;
	}

	/**
	 * @param waschmaterial the waschmaterial to set
	 */
	public void setWaschmaterial(String waschmaterial) {
		// Same normalisation as setBemerkung: surrounding whitespace is removed, and text that is
		// blank after trimming becomes null.
		this.waschmaterial = (waschmaterial == null || waschmaterial.trim().length() == 0) ? null : waschmaterial.trim();
	}

	/**
	 * @return the waschpreisAb
	 */
	public BigDecimal getWaschpreisAb() {
		return this.waschpreisAb;
	}

	/**
	 * @param waschpreisAb the waschpreisAb to set
	 */
	public void setWaschpreisAb(BigDecimal waschpreisAb) {
		// Kept as BigDecimal in memory, but toContentValues writes it as a double, so digits that
		// a double cannot hold are lost on saving.
		this.waschpreisAb = waschpreisAb;
	}

	/**
	 * @return the bewertungAnzahl
	 */
	public Integer getBewertungAnzahl() {
		return this.bewertungAnzahl;
	}

	/**
	 * @param bewertungAnzahl the bewertungAnzahl to set
	 */
	public void setBewertungAnzahl(Integer bewertungAnzahl) {
		this.bewertungAnzahl = bewertungAnzahl;
	}

	/**
	 * @return the bewertungDurchschnitt
	 */
	public BigDecimal getBewertungDurchschnitt() {
		return this.bewertungDurchschnitt;
	}

	/**
	 * @param bewertungDurchschnitt the bewertungDurchschnitt to set
	 */
	public void setBewertungDurchschnitt(BigDecimal bewertungDurchschnitt) {
		this.bewertungDurchschnitt = bewertungDurchschnitt;
	}

	/**
	 * @return the fkOeffnungszeiten
	 */
	public OeffnungszeitenExtended getFkOeffnungszeiten() {
		// Null until setFkOeffnungszeiten is called or initfkOeffnungszeiten loads it; a non-null
		// raw key alone does not fill it.
		return this.fkOeffnungszeiten;
	}

	/**
	 * @param fkOeffnungszeiten the fkOeffnungszeiten to set
	 */
	public void setFkOeffnungszeiten(OeffnungszeitenExtended fkOeffnungszeiten) {
		// Does not touch fkOeffnungszeitenSimple; once this object is set, toContentValues takes
		// its id and ignores the raw key.
		this.fkOeffnungszeiten = fkOeffnungszeiten;
	}

	public Long getFkOeffnungszeitenSimple() {
		// Can be non-null while fkOeffnungszeiten is still null, for instance before
		// initfkOeffnungszeiten has run.
		return this.fkOeffnungszeitenSimple;
	}

	public void setFkOeffnungszeitenSimple(Long fkOeffnungszeitenSimple) {
		// Changes the written key only while fkOeffnungszeiten is null, because toContentValues
		// gives the loaded object precedence.
		this.fkOeffnungszeitenSimple = fkOeffnungszeitenSimple;
	}

	/**
	 * Loads the referenced opening hours by the raw key through the shared
	 * OeffnungszeitenExtendedDao, using the caller's db. With cascade set, the loaded object then
	 * loads its own references the same way, recursively. Exceptions from loading propagate to the
	 * caller.
	 */
	public void initfkOeffnungszeiten(SQLiteDatabase db, boolean cascade) throws Exception {
		// Without a key nothing is loaded, and any object already set through setFkOeffnungszeiten
		// is left as it is.
		if (this.fkOeffnungszeitenSimple == null) {
			return;
		}
		// Replaces whatever object was set before with the result of loading the current key.
		this.fkOeffnungszeiten = OeffnungszeitenExtendedDao.getInstance().load(this.fkOeffnungszeitenSimple, db);
		if (cascade) {
			this.fkOeffnungszeiten.initForeignKeyReferences(db, cascade);
		}
		return;
	}

	/**
	 * Initialises every reference of this entity; here that is only the opening hours, so it
	 * delegates with the same db and cascade flag.
	 */
	public void initForeignKeyReferences(SQLiteDatabase db, boolean cascade) throws Exception {
		initfkOeffnungszeiten(db, cascade);
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues contentValues = new ContentValues();

		if (this.id != null) {
			contentValues.put("id", this.id);
		} else {
			contentValues.putNull("id");
		}
		if (this.anzahlProgramme != null) {
			contentValues.put(COL_anzahlProgramme, this.anzahlProgramme);
		} else {
			contentValues.putNull(COL_anzahlProgramme);
		}
		if (this.bemerkung != null) {
			contentValues.put(COL_bemerkung, this.bemerkung);
		} else {
			contentValues.putNull(COL_bemerkung);
		}
		if (this.cabrioAllowed != null) {
			// A Boolean is put as is; Android's SQLite binding stores it as 1 for true and 0 for
			// false.
			contentValues.put(COL_cabrioAllowed, this.cabrioAllowed);
		} else {
			contentValues.putNull(COL_cabrioAllowed);
		}
		if (this.fahrzeuglaenge != null) {
			contentValues.put(COL_fahrzeuglaenge, this.fahrzeuglaenge);
		} else {
			contentValues.putNull(COL_fahrzeuglaenge);
		}
		if (this.hasHeisswachs != null) {
			contentValues.put(COL_hasHeisswachs, this.hasHeisswachs);
		} else {
			contentValues.putNull(COL_hasHeisswachs);
		}
		if (this.hasHochdruck != null) {
			contentValues.put(COL_hasHochdruck, this.hasHochdruck);
		} else {
			contentValues.putNull(COL_hasHochdruck);
		}
		if (this.hasKonservierung != null) {
			contentValues.put(COL_hasKonservierung, this.hasKonservierung);
		} else {
			contentValues.putNull(COL_hasKonservierung);
		}
		if (this.hasPolish != null) {
			contentValues.put(COL_hasPolish, this.hasPolish);
		} else {
			contentValues.putNull(COL_hasPolish);
		}
		if (this.hasSchaumwachs != null) {
			contentValues.put(COL_hasSchaumwachs, this.hasSchaumwachs);
		} else {
			contentValues.putNull(COL_hasSchaumwachs);
		}
		if (this.hasUnterbodenkonservierung != null) {
			contentValues.put(COL_hasUnterbodenkonservierung, this.hasUnterbodenkonservierung);
		} else {
			contentValues.putNull(COL_hasUnterbodenkonservierung);
		}
		if (this.hasUnterbodenwaesche != null) {
			contentValues.put(COL_hasUnterbodenwaesche, this.hasUnterbodenwaesche);
		} else {
			contentValues.putNull(COL_hasUnterbodenwaesche);
		}
		if (this.suvAllowed != null) {
			contentValues.put(COL_suvAllowed, this.suvAllowed);
		} else {
			contentValues.putNull(COL_suvAllowed);
		}
		if (this.waschbreite != null) {
			contentValues.put(COL_waschbreite, this.waschbreite);
		} else {
			contentValues.putNull(COL_waschbreite);
		}
		if (this.waschhoehe != null) {
			contentValues.put(COL_waschhoehe, this.waschhoehe);
		} else {
			contentValues.putNull(COL_waschhoehe);
		}
		if (this.waschmaterial != null) {
			contentValues.put(COL_waschmaterial, this.waschmaterial);
		} else {
			contentValues.putNull(COL_waschmaterial);
		}
		if (this.waschpreisAb != null) {
			// doubleValue rounds to the nearest double: the BigDecimal 0.1, for example, is
			// written as the double closest to 0.1, which is not exactly 0.1.
			contentValues.put(COL_waschpreisAb, this.waschpreisAb.doubleValue());
		} else {
			contentValues.putNull(COL_waschpreisAb);
		}
		if (this.bewertungAnzahl != null) {
			contentValues.put(COL_bewertungAnzahl, this.bewertungAnzahl);
		} else {
			contentValues.putNull(COL_bewertungAnzahl);
		}
		if (this.bewertungDurchschnitt != null) {
			// The average is written as a double too, with the same rounding as waschpreisAb.
			contentValues.put(COL_bewertungDurchschnitt, this.bewertungDurchschnitt.doubleValue());
		} else {
			contentValues.putNull(COL_bewertungDurchschnitt);
		}
		// The key comes from the loaded object, else from fkOeffnungszeitenSimple, so a link that
		// was never loaded is kept.
		if (this.fkOeffnungszeiten != null) {
			// An object whose id is still null cannot be referenced, so the opening-hours row must
			// have its id set before this entity is converted; otherwise
			// ReferencedObjectPkNotSetException is thrown instead of a null key being written.
			if (this.fkOeffnungszeiten.getId() == null) {
				throw new ReferencedObjectPkNotSetException();
			}
			contentValues.put(COL_fkOeffnungszeiten, this.fkOeffnungszeiten.getId());
		} else if (this.fkOeffnungszeitenSimple != null) {
			contentValues.put(COL_fkOeffnungszeiten, this.fkOeffnungszeitenSimple);
		} else {
			// The foreign key column is cleared only when both the object and the raw key are
			// null.
			contentValues.putNull(COL_fkOeffnungszeiten);
		}

		return contentValues;
	}

	@Override
	public String getTablename() {
		return PropPortal.DB_NAME;
	}
}
