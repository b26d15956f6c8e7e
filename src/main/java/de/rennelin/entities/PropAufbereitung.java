package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class PropAufbereitung extends AbstractEntity {

	/** Name der Tabelle */
	public static final String DB_NAME = "propaufbereitung";
	/** Konstante für die Spalte {@link #fkOeffnungszeiten} */
	public static final String COL_fkOeffnungszeiten = "fkOeffnungszeiten";
	/** Konstante für die vollständige Spalte {@link #fkOeffnungszeiten}: propaufbereitung.fkOeffnungszeiten */
	public static final String TABLE_COL_fkOeffnungszeiten = "propaufbereitung" + "." + COL_fkOeffnungszeiten;
	/** Konstante für die Spalte {@link #bemerkungen} */
	public static final String COL_bemerkungen = "bemerkungen";
	/** Konstante für die vollständige Spalte {@link #bemerkungen}: propaufbereitung.bemerkungen */
	public static final String TABLE_COL_bemerkungen = "propaufbereitung" + "." + COL_bemerkungen;
	/** Konstante für die Spalte {@link #hasAussenreinigung} */
	public static final String COL_hasAussenreinigung = "hasAussenreinigung";
	/** Konstante für die vollständige Spalte {@link #hasAussenreinigung}: propaufbereitung.hasAussenreinigung */
	public static final String TABLE_COL_hasAussenreinigung = "propaufbereitung" + "." + COL_hasAussenreinigung;
	/** Konstante für die Spalte {@link #hasDellenentfernung} */
	public static final String COL_hasDellenentfernung = "hasDellenentfernung";
	/** Konstante für die vollständige Spalte {@link #hasDellenentfernung}: propaufbereitung.hasDellenentfernung */
	public static final String TABLE_COL_hasDellenentfernung = "propaufbereitung" + "." + COL_hasDellenentfernung;
	/** Konstante für die Spalte {@link #hasFelgenreparatur} */
	public static final String COL_hasFelgenreparatur = "hasFelgenreparatur";
	/** Konstante für die vollständige Spalte {@link #hasFelgenreparatur}: propaufbereitung.hasFelgenreparatur */
	public static final String TABLE_COL_hasFelgenreparatur = "propaufbereitung" + "." + COL_hasFelgenreparatur;
	/** Konstante für die Spalte {@link #hasFelgenversiegelung} */
	public static final String COL_hasFelgenversiegelung = "hasFelgenversiegelung";
	/** Konstante für die vollständige Spalte {@link #hasFelgenversiegelung}: propaufbereitung.hasFelgenversiegelung */
	public static final String TABLE_COL_hasFelgenversiegelung = "propaufbereitung" + "." + COL_hasFelgenversiegelung;
	/** Konstante für die Spalte {@link #hasFleckentfernung} */
	public static final String COL_hasFleckentfernung = "hasFleckentfernung";
	/** Konstante für die vollständige Spalte {@link #hasFleckentfernung}: propaufbereitung.hasFleckentfernung */
	public static final String TABLE_COL_hasFleckentfernung = "propaufbereitung" + "." + COL_hasFleckentfernung;
	/** Konstante für die Spalte {@link #hasGeruchsbeseitigung} */
	public static final String COL_hasGeruchsbeseitigung = "hasGeruchsbeseitigung";
	/** Konstante für die vollständige Spalte {@link #hasGeruchsbeseitigung}: propaufbereitung.hasGeruchsbeseitigung */
	public static final String TABLE_COL_hasGeruchsbeseitigung = "propaufbereitung" + "." + COL_hasGeruchsbeseitigung;
	/** Konstante für die Spalte {@link #hasHandpolitur} */
	public static final String COL_hasHandpolitur = "hasHandpolitur";
	/** Konstante für die vollständige Spalte {@link #hasHandpolitur}: propaufbereitung.hasHandpolitur */
	public static final String TABLE_COL_hasHandpolitur = "propaufbereitung" + "." + COL_hasHandpolitur;
	/** Konstante für die Spalte {@link #hasHandwaesche} */
	public static final String COL_hasHandwaesche = "hasHandwaesche";
	/** Konstante für die vollständige Spalte {@link #hasHandwaesche}: propaufbereitung.hasHandwaesche */
	public static final String TABLE_COL_hasHandwaesche = "propaufbereitung" + "." + COL_hasHandwaesche;
	/** Konstante für die Spalte {@link #hasInnenreinigung} */
	public static final String COL_hasInnenreinigung = "hasInnenreinigung";
	/** Konstante für die vollständige Spalte {@link #hasInnenreinigung}: propaufbereitung.hasInnenreinigung */
	public static final String TABLE_COL_hasInnenreinigung = "propaufbereitung" + "." + COL_hasInnenreinigung;
	/** Konstante für die Spalte {@link #hasInnenSaugen} */
	public static final String COL_hasInnenSaugen = "hasInnenSaugen";
	/** Konstante für die vollständige Spalte {@link #hasInnenSaugen}: propaufbereitung.hasInnenSaugen */
	public static final String TABLE_COL_hasInnenSaugen = "propaufbereitung" + "." + COL_hasInnenSaugen;
	/** Konstante für die Spalte {@link #hasKunststoffreparatur} */
	public static final String COL_hasKunststoffreparatur = "hasKunststoffreparatur";
	/** Konstante für die vollständige Spalte {@link #hasKunststoffreparatur}: propaufbereitung.hasKunststoffreparatur */
	public static final String TABLE_COL_hasKunststoffreparatur = "propaufbereitung" + "." + COL_hasKunststoffreparatur;
	/** Konstante für die Spalte {@link #hasLackaufbereitung} */
	public static final String COL_hasLackaufbereitung = "hasLackaufbereitung";
	/** Konstante für die vollständige Spalte {@link #hasLackaufbereitung}: propaufbereitung.hasLackaufbereitung */
	public static final String TABLE_COL_hasLackaufbereitung = "propaufbereitung" + "." + COL_hasLackaufbereitung;
	/** Konstante für die Spalte {@link #hasLackreparatur} */
	public static final String COL_hasLackreparatur = "hasLackreparatur";
	/** Konstante für die vollständige Spalte {@link #hasLackreparatur}: propaufbereitung.hasLackreparatur */
	public static final String TABLE_COL_hasLackreparatur = "propaufbereitung" + "." + COL_hasLackreparatur;
	/** Konstante für die Spalte {@link #hasLackversiegelung} */
	public static final String COL_hasLackversiegelung = "hasLackversiegelung";
	/** Konstante für die vollständige Spalte {@link #hasLackversiegelung}: propaufbereitung.hasLackversiegelung */
	public static final String TABLE_COL_hasLackversiegelung = "propaufbereitung" + "." + COL_hasLackversiegelung;
	/** Konstante für die Spalte {@link #hasLangzeitversiegelung} */
	public static final String COL_hasLangzeitversiegelung = "hasLangzeitversiegelung";
	/** Konstante für die vollständige Spalte {@link #hasLangzeitversiegelung}: propaufbereitung.hasLangzeitversiegelung */
	public static final String TABLE_COL_hasLangzeitversiegelung = "propaufbereitung" + "." + COL_hasLangzeitversiegelung;
	/** Konstante für die Spalte {@link #hasLederpflege} */
	public static final String COL_hasLederpflege = "hasLederpflege";
	/** Konstante für die vollständige Spalte {@link #hasLederpflege}: propaufbereitung.hasLederpflege */
	public static final String TABLE_COL_hasLederpflege = "propaufbereitung" + "." + COL_hasLederpflege;
	/** Konstante für die Spalte {@link #hasLederreparatur} */
	public static final String COL_hasLederreparatur = "hasLederreparatur";
	/** Konstante für die vollständige Spalte {@link #hasLederreparatur}: propaufbereitung.hasLederreparatur */
	public static final String TABLE_COL_hasLederreparatur = "propaufbereitung" + "." + COL_hasLederreparatur;
	/** Konstante für die Spalte {@link #hasMaschinenpolitur} */
	public static final String COL_hasMaschinenpolitur = "hasMaschinenpolitur";
	/** Konstante für die vollständige Spalte {@link #hasMaschinenpolitur}: propaufbereitung.hasMaschinenpolitur */
	public static final String TABLE_COL_hasMaschinenpolitur = "propaufbereitung" + "." + COL_hasMaschinenpolitur;
	/** Konstante für die Spalte {@link #hasMotorwaesche} */
	public static final String COL_hasMotorwaesche = "hasMotorwaesche";
	/** Konstante für die vollständige Spalte {@link #hasMotorwaesche}: propaufbereitung.hasMotorwaesche */
	public static final String TABLE_COL_hasMotorwaesche = "propaufbereitung" + "." + COL_hasMotorwaesche;
	/** Konstante für die Spalte {@link #hasRepair} */
	public static final String COL_hasRepair = "hasRepair";
	/** Konstante für die vollständige Spalte {@link #hasRepair}: propaufbereitung.hasRepair */
	public static final String TABLE_COL_hasRepair = "propaufbereitung" + "." + COL_hasRepair;
	/** Konstante für die Spalte {@link #hasScheibenreinigung} */
	public static final String COL_hasScheibenreinigung = "hasScheibenreinigung";
	/** Konstante für die vollständige Spalte {@link #hasScheibenreinigung}: propaufbereitung.hasScheibenreinigung */
	public static final String TABLE_COL_hasScheibenreinigung = "propaufbereitung" + "." + COL_hasScheibenreinigung;
	/** Konstante für die Spalte {@link #hasScheibenreparatur} */
	public static final String COL_hasScheibenreparatur = "hasScheibenreparatur";
	/** Konstante für die vollständige Spalte {@link #hasScheibenreparatur}: propaufbereitung.hasScheibenreparatur */
	public static final String TABLE_COL_hasScheibenreparatur = "propaufbereitung" + "." + COL_hasScheibenreparatur;
	/** Konstante für die Spalte {@link #hasSitzeShampoonieren} */
	public static final String COL_hasSitzeShampoonieren = "hasSitzeShampoonieren";
	/** Konstante für die vollständige Spalte {@link #hasSitzeShampoonieren}: propaufbereitung.hasSitzeShampoonieren */
	public static final String TABLE_COL_hasSitzeShampoonieren = "propaufbereitung" + "." + COL_hasSitzeShampoonieren;
	/** Konstante für die Spalte {@link #hasSmartrepair} */
	public static final String COL_hasSmartrepair = "hasSmartrepair";
	/** Konstante für die vollständige Spalte {@link #hasSmartrepair}: propaufbereitung.hasSmartrepair */
	public static final String TABLE_COL_hasSmartrepair = "propaufbereitung" + "." + COL_hasSmartrepair;
	/** Konstante für die Spalte {@link #hasStoffreparatur} */
	public static final String COL_hasStoffreparatur = "hasStoffreparatur";
	/** Konstante für die vollständige Spalte {@link #hasStoffreparatur}: propaufbereitung.hasStoffreparatur */
	public static final String TABLE_COL_hasStoffreparatur = "propaufbereitung" + "." + COL_hasStoffreparatur;
	/** Konstante für die Spalte {@link #bewertungAnzahl} */
	public static final String COL_bewertungAnzahl = "bewertungAnzahl";
	/** Konstante für die vollständige Spalte {@link #bewertungAnzahl}: propaufbereitung.bewertungAnzahl */
	public static final String TABLE_COL_bewertungAnzahl = "propaufbereitung" + "." + COL_bewertungAnzahl;
	/** Konstante für die Spalte {@link #bewertungDurchschnitt} */
	public static final String COL_bewertungDurchschnitt = "bewertungDurchschnitt";
	/** Konstante für die vollständige Spalte {@link #bewertungDurchschnitt}: propaufbereitung.bewertungDurchschnitt */
	public static final String TABLE_COL_bewertungDurchschnitt = "propaufbereitung" + "." + COL_bewertungDurchschnitt;
	
	// Instanzvariablen:
	@Type("INTEGER")
	private OeffnungszeitenExtended fkOeffnungszeiten;
	/**
	 * Never holds an empty or whitespace-only string, and never holds untrimmed text, because
	 * setBemerkungen turns both into null or trimmed text.
	 */
	@Type("TEXT")
	private String bemerkungen;
	/**
	 * The Boolean flags are three-state: null means not set and is written as SQL NULL, not as
	 * false. Callers unboxing a getter result must handle null.
	 */
	@Type("BOOLEAN")
	private Boolean hasAussenreinigung;
	@Type("BOOLEAN")
	private Boolean hasDellenentfernung;
	@Type("BOOLEAN")
	private Boolean hasFelgenreparatur;
	@Type("BOOLEAN")
	private Boolean hasFelgenversiegelung;
	@Type("BOOLEAN")
	private Boolean hasFleckentfernung;
	@Type("BOOLEAN")
	private Boolean hasGeruchsbeseitigung;
	@Type("BOOLEAN")
	private Boolean hasHandpolitur;
	@Type("BOOLEAN")
	private Boolean hasHandwaesche;
	@Type("BOOLEAN")
	private Boolean hasInnenreinigung;
	@Type("BOOLEAN")
	private Boolean hasInnenSaugen;
	@Type("BOOLEAN")
	private Boolean hasKunststoffreparatur;
	@Type("BOOLEAN")
	private Boolean hasLackaufbereitung;
	@Type("BOOLEAN")
	private Boolean hasLackreparatur;
	@Type("BOOLEAN")
	private Boolean hasLackversiegelung;
	@Type("BOOLEAN")
	private Boolean hasLangzeitversiegelung;
	@Type("BOOLEAN")
	private Boolean hasLederpflege;
	@Type("BOOLEAN")
	private Boolean hasLederreparatur;
	@Type("BOOLEAN")
	private Boolean hasMaschinenpolitur;
	@Type("BOOLEAN")
	private Boolean hasMotorwaesche;
	@Type("BOOLEAN")
	private Boolean hasRepair;
	@Type("BOOLEAN")
	private Boolean hasScheibenreinigung;
	@Type("BOOLEAN")
	private Boolean hasScheibenreparatur;
	@Type("BOOLEAN")
	private Boolean hasSitzeShampoonieren;
	@Type("BOOLEAN")
	private Boolean hasSmartrepair;
	@Type("BOOLEAN")
	private Boolean hasStoffreparatur;
	/**
	 * Declared as INTEGER in the schema. Null is written as NULL, not 0.
	 */
	@Type("INTEGER")
	private Integer bewertungAnzahl;
	/**
	 * Declared as DOUBLE although the field is a BigDecimal. toContentValues converts it with
	 * doubleValue, so digits beyond double precision are lost on save.
	 */
	@Type("DOUBLE")
	private java.math.BigDecimal bewertungDurchschnitt;
	
	// Zusätzliche Instanzvariablen für 1:1 Beziehungen:
	private Long fkOeffnungszeitenSimple;
	
	
	// Getter/Setter Methoden:
	
	public java.lang.String getBemerkungen() {
		return bemerkungen;
	}
	
	/**
	 * Normalises the text so that blank input is stored as NULL. For example, "  frisch gewaschen
	 * " becomes "frisch gewaschen", and both "   " and "" become null.
	 */
	public void setBemerkungen(java.lang.String bemerkungen) {
		if (bemerkungen == null || bemerkungen.trim().length() == 0) {
			this.bemerkungen = null;
		}
		else {
			this.bemerkungen = bemerkungen.trim();
		}
	}
	
	/**
	 * Returns null when the flag was never set or was loaded as NULL. Do not unbox without a null
	 * check.
	 */
	public java.lang.Boolean getHasAussenreinigung() {
		return hasAussenreinigung;
	}
	
	/**
	 * Accepts null, which toContentValues writes as NULL for this column.
	 */
	public void setHasAussenreinigung(java.lang.Boolean hasAussenreinigung) {
		this.hasAussenreinigung = hasAussenreinigung;
	}
	
	public java.lang.Boolean getHasDellenentfernung() {
		return hasDellenentfernung;
	}
	
	public void setHasDellenentfernung(java.lang.Boolean hasDellenentfernung) {
		this.hasDellenentfernung = hasDellenentfernung;
	}
	
	public java.lang.Boolean getHasFelgenreparatur() {
		return hasFelgenreparatur;
	}
	
	public void setHasFelgenreparatur(java.lang.Boolean hasFelgenreparatur) {
		this.hasFelgenreparatur = hasFelgenreparatur;
	}
	
	public java.lang.Boolean getHasFelgenversiegelung() {
		return hasFelgenversiegelung;
	}
	
	public void setHasFelgenversiegelung(java.lang.Boolean hasFelgenversiegelung) {
		this.hasFelgenversiegelung = hasFelgenversiegelung;
	}
	
	public java.lang.Boolean getHasFleckentfernung() {
		return hasFleckentfernung;
	}
	
	public void setHasFleckentfernung(java.lang.Boolean hasFleckentfernung) {
		this.hasFleckentfernung = hasFleckentfernung;
	}
	
	public java.lang.Boolean getHasGeruchsbeseitigung() {
		return hasGeruchsbeseitigung;
	}
	
	public void setHasGeruchsbeseitigung(java.lang.Boolean hasGeruchsbeseitigung) {
		this.hasGeruchsbeseitigung = hasGeruchsbeseitigung;
	}
	
	public java.lang.Boolean getHasHandpolitur() {
		return hasHandpolitur;
	}
	
	public void setHasHandpolitur(java.lang.Boolean hasHandpolitur) {
		this.hasHandpolitur = hasHandpolitur;
	}
	
	public java.lang.Boolean getHasHandwaesche() {
		return hasHandwaesche;
	}
	
	public void setHasHandwaesche(java.lang.Boolean hasHandwaesche) {
		this.hasHandwaesche = hasHandwaesche;
	}
	
	public java.lang.Boolean getHasInnenreinigung() {
		return hasInnenreinigung;
	}
	
	public void setHasInnenreinigung(java.lang.Boolean hasInnenreinigung) {
		this.hasInnenreinigung = hasInnenreinigung;
	}
	
	public java.lang.Boolean getHasInnenSaugen() {
		return hasInnenSaugen;
	}
	
	public void setHasInnenSaugen(java.lang.Boolean hasInnenSaugen) {
		this.hasInnenSaugen = hasInnenSaugen;
	}
	
	public java.lang.Boolean getHasKunststoffreparatur() {
		return hasKunststoffreparatur;
	}
	
	public void setHasKunststoffreparatur(java.lang.Boolean hasKunststoffreparatur) {
		this.hasKunststoffreparatur = hasKunststoffreparatur;
	}
	
	public java.lang.Boolean getHasLackaufbereitung() {
		return hasLackaufbereitung;
	}
	
	public void setHasLackaufbereitung(java.lang.Boolean hasLackaufbereitung) {
		this.hasLackaufbereitung = hasLackaufbereitung;
	}
	
	public java.lang.Boolean getHasLackreparatur() {
		return hasLackreparatur;
	}
	
	public void setHasLackreparatur(java.lang.Boolean hasLackreparatur) {
		this.hasLackreparatur = hasLackreparatur;
	}
	
	public java.lang.Boolean getHasLackversiegelung() {
		return hasLackversiegelung;
	}
	
	public void setHasLackversiegelung(java.lang.Boolean hasLackversiegelung) {
		this.hasLackversiegelung = hasLackversiegelung;
	}
	
	public java.lang.Boolean getHasLangzeitversiegelung() {
		return hasLangzeitversiegelung;
	}
	
	public void setHasLangzeitversiegelung(java.lang.Boolean hasLangzeitversiegelung) {
		this.hasLangzeitversiegelung = hasLangzeitversiegelung;
	}
	
	public java.lang.Boolean getHasLederpflege() {
		return hasLederpflege;
	}
	
	public void setHasLederpflege(java.lang.Boolean hasLederpflege) {
		this.hasLederpflege = hasLederpflege;
	}
	
	public java.lang.Boolean getHasLederreparatur() {
		return hasLederreparatur;
	}
	
	public void setHasLederreparatur(java.lang.Boolean hasLederreparatur) {
		this.hasLederreparatur = hasLederreparatur;
	}
	
	public java.lang.Boolean getHasMaschinenpolitur() {
		return hasMaschinenpolitur;
	}
	
	public void setHasMaschinenpolitur(java.lang.Boolean hasMaschinenpolitur) {
		this.hasMaschinenpolitur = hasMaschinenpolitur;
	}
	
	public java.lang.Boolean getHasMotorwaesche() {
		return hasMotorwaesche;
	}
	
	public void setHasMotorwaesche(java.lang.Boolean hasMotorwaesche) {
		this.hasMotorwaesche = hasMotorwaesche;
	}
	
	public java.lang.Boolean getHasRepair() {
		return hasRepair;
	}
	
	public void setHasRepair(java.lang.Boolean hasRepair) {
		this.hasRepair = hasRepair;
	}
	
	public java.lang.Boolean getHasScheibenreinigung() {
		return hasScheibenreinigung;
	}
	
	public void setHasScheibenreinigung(java.lang.Boolean hasScheibenreinigung) {
		this.hasScheibenreinigung = hasScheibenreinigung;
	}
	
	public java.lang.Boolean getHasScheibenreparatur() {
		return hasScheibenreparatur;
	}
	
	public void setHasScheibenreparatur(java.lang.Boolean hasScheibenreparatur) {
		this.hasScheibenreparatur = hasScheibenreparatur;
	}
	
	public java.lang.Boolean getHasSitzeShampoonieren() {
		return hasSitzeShampoonieren;
	}
	
	public void setHasSitzeShampoonieren(java.lang.Boolean hasSitzeShampoonieren) {
		this.hasSitzeShampoonieren = hasSitzeShampoonieren;
	}
	
	public java.lang.Boolean getHasSmartrepair() {
		return hasSmartrepair;
	}
	
	public void setHasSmartrepair(java.lang.Boolean hasSmartrepair) {
		this.hasSmartrepair = hasSmartrepair;
	}
	
	public java.lang.Boolean getHasStoffreparatur() {
		return hasStoffreparatur;
	}
	
	public void setHasStoffreparatur(java.lang.Boolean hasStoffreparatur) {
		this.hasStoffreparatur = hasStoffreparatur;
	}
	
	/**
	 * Null when no count is stored; this is different from a count of 0.
	 */
	public java.lang.Integer getBewertungAnzahl() {
		return bewertungAnzahl;
	}
	
	public void setBewertungAnzahl(java.lang.Integer bewertungAnzahl) {
		this.bewertungAnzahl = bewertungAnzahl;
	}
	
	/**
	 * May be null. When the value came back from the database, it carries only what a double could
	 * hold.
	 */
	public java.math.BigDecimal getBewertungDurchschnitt() {
		return bewertungDurchschnitt;
	}
	
	public void setBewertungDurchschnitt(java.math.BigDecimal bewertungDurchschnitt) {
		this.bewertungDurchschnitt = bewertungDurchschnitt;
	}
	
	/**
	 * Stays null after loading until initfkOeffnungszeiten or initForeignKeyReferences runs, even
	 * if fkOeffnungszeitenSimple holds a key.
	 */
	public OeffnungszeitenExtended getFkOeffnungszeiten() {
		return fkOeffnungszeiten;
	}
	
	/**
	 * Does not touch fkOeffnungszeitenSimple. The stored foreign key is taken from this object's
	 * id in toContentValues, and from the simple key only while this object is null.
	 */
	public void setFkOeffnungszeiten(OeffnungszeitenExtended fkOeffnungszeiten) {
		this.fkOeffnungszeiten = fkOeffnungszeiten;
	}
	
	/**
	 * Raw key of the referenced Oeffnungszeiten row. initfkOeffnungszeiten uses it to load the
	 * full object.
	 */
	public Long getFkOeffnungszeitenSimple() {
		return fkOeffnungszeitenSimple;
	}
	
	/**
	 * Setting this alone changes nothing in the database. It only affects what
	 * initfkOeffnungszeiten loads next.
	 */
	public void setFkOeffnungszeitenSimple(Long fkOeffnungszeitenSimple) {
		this.fkOeffnungszeitenSimple = fkOeffnungszeitenSimple;
	}
	
	
	// Methoden:
	
	public void initfkOeffnungszeiten(SQLiteDatabase connection, boolean deepInitialising) throws Exception {
		// Without a stored key, nothing is loaded, and any object already held in
		// fkOeffnungszeiten is left as it is.
		if (fkOeffnungszeitenSimple != null) {
			// Replaces whatever object was held before with a fresh load from the given
			// connection.
			this.fkOeffnungszeiten = OeffnungszeitenExtendedDao.getInstance().load(fkOeffnungszeitenSimple, connection);
			// With deepInitialising, the loaded object resolves its own references too, and it
			// passes the same flag on.
			if (deepInitialising) {
				this.fkOeffnungszeiten.initForeignKeyReferences(connection, deepInitialising);
			}
		}
	}
	
	/**
	 * fkOeffnungszeiten is the only reference of this entity, so this resolves all of them. Add a
	 * call here when another foreign key field is added.
	 */
	public void initForeignKeyReferences(SQLiteDatabase connection, boolean deepInitialising) throws Exception {
		this.initfkOeffnungszeiten(connection, deepInitialising);
	}
	
	/**
	 * Builds the values for insert or update. Every column is put explicitly, with null fields as
	 * putNull. An update therefore overwrites stored values with NULL and never leaves them
	 * untouched.
	 */
	@Override
	public ContentValues toContentValues() {
		// The keys below are string literals that must match the COL_ constants and the schema;
		// they are not derived from them.
		ContentValues cv = new ContentValues();
		// id comes from AbstractEntity. When it is unset, the id column is still sent, as NULL.
		if (this.id != null) {
			cv.put("id", this.id);
		}
		else {
			cv.putNull("id");
		}
		if (this.bemerkungen != null) {
			cv.put("bemerkungen", this.bemerkungen);
		}
		else {
			cv.putNull("bemerkungen");
		}
		if (this.hasAussenreinigung != null) {
			// ContentValues keeps the Boolean, and SQLite stores it as 1 or 0.
			cv.put("hasAussenreinigung", this.hasAussenreinigung);
		}
		else {
			cv.putNull("hasAussenreinigung");
		}
		if (this.hasDellenentfernung != null) {
			cv.put("hasDellenentfernung", this.hasDellenentfernung);
		}
		else {
			cv.putNull("hasDellenentfernung");
		}
		if (this.hasFelgenreparatur != null) {
			cv.put("hasFelgenreparatur", this.hasFelgenreparatur);
		}
		else {
			cv.putNull("hasFelgenreparatur");
		}
		if (this.hasFelgenversiegelung != null) {
			cv.put("hasFelgenversiegelung", this.hasFelgenversiegelung);
		}
		else {
			cv.putNull("hasFelgenversiegelung");
		}
		if (this.hasFleckentfernung != null) {
			cv.put("hasFleckentfernung", this.hasFleckentfernung);
		}
		else {
			cv.putNull("hasFleckentfernung");
		}
		if (this.hasGeruchsbeseitigung != null) {
			cv.put("hasGeruchsbeseitigung", this.hasGeruchsbeseitigung);
		}
		else {
			cv.putNull("hasGeruchsbeseitigung");
		}
		if (this.hasHandpolitur != null) {
			cv.put("hasHandpolitur", this.hasHandpolitur);
		}
		else {
			cv.putNull("hasHandpolitur");
		}
		if (this.hasHandwaesche != null) {
			cv.put("hasHandwaesche", this.hasHandwaesche);
		}
		else {
			cv.putNull("hasHandwaesche");
		}
		if (this.hasInnenreinigung != null) {
			cv.put("hasInnenreinigung", this.hasInnenreinigung);
		}
		else {
			cv.putNull("hasInnenreinigung");
		}
		if (this.hasInnenSaugen != null) {
			cv.put("hasInnenSaugen", this.hasInnenSaugen);
		}
		else {
			cv.putNull("hasInnenSaugen");
		}
		if (this.hasKunststoffreparatur != null) {
			cv.put("hasKunststoffreparatur", this.hasKunststoffreparatur);
		}
		else {
			cv.putNull("hasKunststoffreparatur");
		}
		if (this.hasLackaufbereitung != null) {
			cv.put("hasLackaufbereitung", this.hasLackaufbereitung);
		}
		else {
			cv.putNull("hasLackaufbereitung");
		}
		if (this.hasLackreparatur != null) {
			cv.put("hasLackreparatur", this.hasLackreparatur);
		}
		else {
			cv.putNull("hasLackreparatur");
		}
		if (this.hasLackversiegelung != null) {
			cv.put("hasLackversiegelung", this.hasLackversiegelung);
		}
		else {
			cv.putNull("hasLackversiegelung");
		}
		if (this.hasLangzeitversiegelung != null) {
			cv.put("hasLangzeitversiegelung", this.hasLangzeitversiegelung);
		}
		else {
			cv.putNull("hasLangzeitversiegelung");
		}
		if (this.hasLederpflege != null) {
			cv.put("hasLederpflege", this.hasLederpflege);
		}
		else {
			cv.putNull("hasLederpflege");
		}
		if (this.hasLederreparatur != null) {
			cv.put("hasLederreparatur", this.hasLederreparatur);
		}
		else {
			cv.putNull("hasLederreparatur");
		}
		if (this.hasMaschinenpolitur != null) {
			cv.put("hasMaschinenpolitur", this.hasMaschinenpolitur);
		}
		else {
			cv.putNull("hasMaschinenpolitur");
		}
		if (this.hasMotorwaesche != null) {
			cv.put("hasMotorwaesche", this.hasMotorwaesche);
		}
		else {
			cv.putNull("hasMotorwaesche");
		}
		if (this.hasRepair != null) {
			cv.put("hasRepair", this.hasRepair);
		}
		else {
			cv.putNull("hasRepair");
		}
		if (this.hasScheibenreinigung != null) {
			cv.put("hasScheibenreinigung", this.hasScheibenreinigung);
		}
		else {
			cv.putNull("hasScheibenreinigung");
		}
		if (this.hasScheibenreparatur != null) {
			cv.put("hasScheibenreparatur", this.hasScheibenreparatur);
		}
		else {
			cv.putNull("hasScheibenreparatur");
		}
		if (this.hasSitzeShampoonieren != null) {
			cv.put("hasSitzeShampoonieren", this.hasSitzeShampoonieren);
		}
		else {
			cv.putNull("hasSitzeShampoonieren");
		}
		if (this.hasSmartrepair != null) {
			cv.put("hasSmartrepair", this.hasSmartrepair);
		}
		else {
			cv.putNull("hasSmartrepair");
		}
		if (this.hasStoffreparatur != null) {
			cv.put("hasStoffreparatur", this.hasStoffreparatur);
		}
		else {
			cv.putNull("hasStoffreparatur");
		}
		if (this.bewertungAnzahl != null) {
			cv.put("bewertungAnzahl", this.bewertungAnzahl);
		}
		else {
			cv.putNull("bewertungAnzahl");
		}
		if (this.bewertungDurchschnitt != null) {
			// Precision is cut to double here. A BigDecimal of 1/3 held with 20 digits is saved as
			// roughly 0.3333333333333333.
			cv.put("bewertungDurchschnitt", this.bewertungDurchschnitt.doubleValue());
		}
		else {
			cv.putNull("bewertungDurchschnitt");
		}
		// A referenced object must already have a primary key. Save the Oeffnungszeiten row before
		// this one, or this throws ReferencedObjectPkNotSetException.
		if (this.fkOeffnungszeiten != null) {
			if (this.fkOeffnungszeiten.getId() == null) {
				throw new ReferencedObjectPkNotSetException();
			}
			// The foreign key comes from the referenced object's id, so fkOeffnungszeitenSimple is
			// ignored here.
			cv.put("fkOeffnungszeiten", this.fkOeffnungszeiten.getId());
		}
		else if (this.fkOeffnungszeitenSimple != null) {
			// loaded with only the plain key: the stored link stays
			cv.put("fkOeffnungszeiten", this.fkOeffnungszeitenSimple);
		}
		else {
			cv.putNull("fkOeffnungszeiten");
		}
		return cv;
	}
	
	@Override
	public String getTablename() {
		// Same literal as DB_NAME. Both must name the same table.
		return "propaufbereitung";
	}

}
