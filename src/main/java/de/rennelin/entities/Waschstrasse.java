/*
 * Maps one row of the "waschstrasse" SQLite table to a Java object and back again. Each column
 * name is kept twice, once bare and once qualified with the table name, and each stored field
 * carries an @Type annotation giving its SQL type. Each foreign key is also held twice: as a plain
 * Long id in a "Simple" field and as a referenced object. Callers set the plain ids, then call
 * initForeignKeyReferences with an open database so the matching DAOs load the objects, optionally
 * cascading into their own references. toContentValues goes the other way and writes every column,
 * but it takes the foreign keys from the loaded objects' ids, not from the plain ids.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;

/**
 * Entity for one row of the table named by DB_NAME; the primary key is the inherited id field,
 * which toContentValues reads through this.id and writes under the key "id".
 */
public class Waschstrasse extends AbstractEntity {

  /**
   * Table name; getTablename returns it, and it is the prefix of every TABLE_COL constant below.
   */
  public static final String DB_NAME = "waschstrasse";

  //Attributes---------------------------------------------------------------------------------------------------------
  //Database columns
  public static final String COL_anzahlBilder = "anzahlBilder";
  /**
   * Bare column names; toContentValues uses them as ContentValues keys, so each one must match the
   * column name in the table exactly, or the insert or update fails on an unknown column.
   */
  public static final String COL_fkPropAllgemein = "fkPropAllgemein";
  public static final String COL_fkPropAufbereitung = "fkPropAufbereitung";
  public static final String COL_fkPropNufa = "fkPropNufa";
  public static final String COL_fkPropPortal = "fkPropPortal";
  public static final String COL_fkPropSb = "fkPropSb";
  public static final String COL_fkPropWaschstrasse = "fkPropWaschstrasse";
  public static final String COL_fkPropZahlung = "fkPropZahlung";
  public static final String COL_fkStandort = "fkStandort";
  public static final String COL_identifier = "identifier";
  public static final String COL_isAufbereitung = "isAufbereitung";
  public static final String COL_isAussenpflege = "isAussenpflege";
  public static final String COL_isBewertungErlaubt = "isBewertungErlaubt";
  public static final String COL_isDeleted = "isDeleted";
  public static final String COL_isInnenraumpflege = "isInnenraumpflege";
  public static final String COL_isLkw = "isLkw";
  public static final String COL_isLkwWaesche = "isLkwWaesche";
  public static final String COL_isPkwWaesche = "isPkwWaesche";
  public static final String COL_isPortalanlage = "isPortalanlage";
  public static final String COL_isRepair = "isRepair";
  public static final String COL_isSbPlatz = "isSbPlatz";
  public static final String COL_isTankinnenreinigung = "isTankinnenreinigung";
  public static final String COL_isWaschstrasse = "isWaschstrasse";
  public static final String COL_isWohnmobile = "isWohnmobile";
  public static final String COL_latitude = "latitude";
  public static final String COL_longitude = "longitude";
  public static final String COL_marker = "marker";
  public static final String COL_name = "name";
  public static final String COL_waehrung = "waehrung";

  //Table columns
  public static final String TABLE_COL_anzahlBilder = DB_NAME + "." + COL_anzahlBilder;
  /**
   * Table-qualified forms of the same names, for SQL that must name a column together with its
   * table; for example TABLE_COL_fkStandort is "waschstrasse.fkStandort".
   */
  public static final String TABLE_COL_fkPropAllgemein = DB_NAME + "." + COL_fkPropAllgemein;
  public static final String TABLE_COL_fkPropAufbereitung = DB_NAME + "." + COL_fkPropAufbereitung;
  public static final String TABLE_COL_fkPropNufa = DB_NAME + "." + COL_fkPropNufa;
  public static final String TABLE_COL_fkPropPortal = DB_NAME + "." + COL_fkPropPortal;
  public static final String TABLE_COL_fkPropSb = DB_NAME + "." + COL_fkPropSb;
  public static final String TABLE_COL_fkPropWaschstrasse = DB_NAME + "." + COL_fkPropWaschstrasse;
  public static final String TABLE_COL_fkPropZahlung = DB_NAME + "." + COL_fkPropZahlung;
  public static final String TABLE_COL_fkStandort = DB_NAME + "." + COL_fkStandort;
  public static final String TABLE_COL_identifier = DB_NAME + "." + COL_identifier;
  public static final String TABLE_COL_isAufbereitung = DB_NAME + "." + COL_isAufbereitung;
  public static final String TABLE_COL_isAussenpflege = DB_NAME + "." + COL_isAussenpflege;
  public static final String TABLE_COL_isBewertungErlaubt = DB_NAME + "." + COL_isBewertungErlaubt;
  public static final String TABLE_COL_isDeleted = DB_NAME + "." + COL_isDeleted;
  public static final String TABLE_COL_isInnenraumpflege = DB_NAME + "." + COL_isInnenraumpflege;
  public static final String TABLE_COL_isLkw = DB_NAME + "." + COL_isLkw;
  public static final String TABLE_COL_isLkwWaesche = DB_NAME + "." + COL_isLkwWaesche;
  public static final String TABLE_COL_isPkwWaesche = DB_NAME + "." + COL_isPkwWaesche;
  public static final String TABLE_COL_isPortalanlage = DB_NAME + "." + COL_isPortalanlage;
  public static final String TABLE_COL_isRepair = DB_NAME + "." + COL_isRepair;
  public static final String TABLE_COL_isSbPlatz = DB_NAME + "." + COL_isSbPlatz;
  public static final String TABLE_COL_isTankinnenreinigung = DB_NAME + "." + COL_isTankinnenreinigung;
  public static final String TABLE_COL_isWaschstrasse = DB_NAME + "." + COL_isWaschstrasse;
  public static final String TABLE_COL_isWohnmobile = DB_NAME + "." + COL_isWohnmobile;
  public static final String TABLE_COL_latitude = DB_NAME + "." + COL_latitude;
  public static final String TABLE_COL_longitude = DB_NAME + "." + COL_longitude;
  public static final String TABLE_COL_marker = DB_NAME + "." + COL_marker;
  public static final String TABLE_COL_name = DB_NAME + "." + COL_name;
  public static final String TABLE_COL_waehrung = DB_NAME + "." + COL_waehrung;

  //Colum fields
  @Type("BOOLEAN")
  private Boolean isDeleted;

  /**
   * Integer count column; toContentValues writes it as NULL when unset, so null and 0 stay
   * distinct.
   */
  @Type("INTEGER")
  private Integer anzahlBilder;

  //Referenced entities and their plain foreign key ids
  @Type("INTEGER")
  private PropAllgemeinExtended fkPropAllgemein;
  /**
   * Raw id of the referenced general-property row as read from the table; initfkPropAllgemein
   * reads it to load fkPropAllgemein, and toContentValues ignores it.
   */
  private Long fkPropAllgemeinSimple;

  /**
   * Each reference below follows the pair pattern above: the object field is annotated and written
   * by toContentValues, and the Simple Long field only feeds the matching initfk method.
   */
  @Type("INTEGER")
  private PropSbExtended fkPropSb;
  private Long fkPropSbSimple;

  @Type("INTEGER")
  private PropWaschstrasseExtended fkPropWaschstrasse;
  private Long fkPropWaschstrasseSimple;

  @Type("INTEGER")
  private PropZahlungExtended fkPropZahlung;
  private Long fkPropZahlungSimple;

  @Type("INTEGER")
  private StandortExtended fkStandort;
  /**
   * Raw location id; it stays unused until initfkStandort or initForeignKeyReferences is called
   * with a database.
   */
  private Long fkStandortSimple;

  @Type("INTEGER")
  private PropPortalExtended fkPropPortal;
  private Long fkPropPortalSimple;

  @Type("INTEGER")
  private PropAufbereitungExtended fkPropAufbereitung;
  private Long fkPropAufbereitungSimple;

  @Type("INTEGER")
  private PropNufaExtended fkPropNufa;
  private Long fkPropNufaSimple;

  //Database
  @Type("INTEGER")
  private Long identifier;

  @Type("BOOLEAN")
  private Boolean isAufbereitung;

  @Type("BOOLEAN")
  private Boolean isAussenpflege;

  @Type("BOOLEAN")
  private Boolean isInnenraumpflege;

  @Type("BOOLEAN")
  private Boolean isLkw;

  @Type("BOOLEAN")
  private Boolean isLkwWaesche;

  @Type("BOOLEAN")
  private Boolean isPkwWaesche;

  @Type("BOOLEAN")
  private Boolean isPortalanlage;

  @Type("BOOLEAN")
  private Boolean isRepair;

  @Type("BOOLEAN")
  private Boolean isSbPlatz;

  @Type("BOOLEAN")
  private Boolean isTankinnenreinigung;

  @Type("BOOLEAN")
  private Boolean isWaschstrasse;

  @Type("BOOLEAN")
  private Boolean isWohnmobile;

  /**
   * Held as a BigDecimal but annotated as DOUBLE; toContentValues passes doubleValue(), so any
   * digits beyond double precision are lost when the row is saved.
   */
  @Type("DOUBLE")
  private BigDecimal latitude;

  @Type("DOUBLE")
  private BigDecimal longitude;

  /**
   * Text columns are filled through setters that trim the value, so a stored empty or
   * whitespace-only string never reaches the database from these setters.
   */
  @Type("TEXT")
  private String marker;

  @Type("TEXT")
  private String name;

  @Type("TEXT")
  private String waehrung;

  /**
   * Declared after the other flags but handled like them: toContentValues writes it as a boolean
   * and writes NULL when it is unset.
   */
  @Type("BOOLEAN")
  private Boolean isBewertungErlaubt;

  //Getters and Setters

  public Boolean getIsDeleted() {
    // Returns the Boolean as is, so callers must handle null, which stands for an unset or NULL
    // column, before unboxing.
    return this.isDeleted;
  }

  public void setIsDeleted(Boolean isDeleted) {
    this.isDeleted = isDeleted;
  }

  public Integer getAnzahlBilder() {
    return this.anzahlBilder;
  }

  public void setAnzahlBilder(Integer anzahlBilder) {
    this.anzahlBilder = anzahlBilder;
  }


  public Long getIdentifier() {
    return identifier;
  }

  public void setIdentifier(Long identifier) {
    this.identifier = identifier;
  }

  public Boolean getIsAufbereitung() {
    return isAufbereitung;
  }

  public void setIsAufbereitung(Boolean isAufbereitung) {
    this.isAufbereitung = isAufbereitung;
  }

  public Boolean getIsAussenpflege() {
    return isAussenpflege;
  }

  public void setIsAussenpflege(Boolean isAussenpflege) {
    this.isAussenpflege = isAussenpflege;
  }

  public Boolean getIsInnenraumpflege() {
    return isInnenraumpflege;
  }

  public void setIsInnenraumpflege(Boolean isInnenraumpflege) {
    this.isInnenraumpflege = isInnenraumpflege;
  }

  public Boolean getIsLkw() {
    return isLkw;
  }

  public void setIsLkw(Boolean isLkw) {
    this.isLkw = isLkw;
  }

  public Boolean getIsLkwWaesche() {
    return isLkwWaesche;
  }

  public void setIsLkwWaesche(Boolean isLkwWaesche) {
    this.isLkwWaesche = isLkwWaesche;
  }

  public Boolean getIsPkwWaesche() {
    return isPkwWaesche;
  }

  public void setIsPkwWaesche(Boolean isPkwWaesche) {
    this.isPkwWaesche = isPkwWaesche;
  }

  public Boolean getIsPortalanlage() {
    return isPortalanlage;
  }

  public void setIsPortalanlage(Boolean isPortalanlage) {
    this.isPortalanlage = isPortalanlage;
  }

  public Boolean getIsRepair() {
    return isRepair;
  }

  public void setIsRepair(Boolean isRepair) {
    this.isRepair = isRepair;
  }

  public Boolean getIsSbPlatz() {
    return isSbPlatz;
  }

  public void setIsSbPlatz(Boolean isSbPlatz) {
    this.isSbPlatz = isSbPlatz;
  }

  public Boolean getIsTankinnenreinigung() {
    return isTankinnenreinigung;
  }

  public void setIsTankinnenreinigung(Boolean isTankinnenreinigung) {
    this.isTankinnenreinigung = isTankinnenreinigung;
  }

  public Boolean getIsWaschstrasse() {
    return isWaschstrasse;
  }

  public void setIsWaschstrasse(Boolean isWaschstrasse) {
    this.isWaschstrasse = isWaschstrasse;
  }

  public Boolean getIsWohnmobile() {
    return isWohnmobile;
  }

  public void setIsWohnmobile(Boolean isWohnmobile) {
    this.isWohnmobile = isWohnmobile;
  }

  /**
   * Returns the exact BigDecimal held in the field; after a database round trip it may differ in
   * its last digits because the value was stored as a double.
   */
  public BigDecimal getLatitude() {
    return latitude;
  }

  public void setLatitude(BigDecimal latitude) {
    this.latitude = latitude;
  }

  public BigDecimal getLongitude() {
    return longitude;
  }

  public void setLongitude(BigDecimal longitude) {
    this.longitude = longitude;
  }

  public String getMarker() {
    return marker;
  }

  public void setMarker(String marker) {
    // Trims the input and turns null, empty or whitespace-only text into null; for example "  A7 "
    // is stored as "A7" and "   " is stored as null.
    this.marker = marker != null && marker.trim().length() != 0 ? marker.trim() : null;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    // Same normalization as setMarker: surrounding whitespace is removed and blank input becomes
    // null, so toContentValues writes NULL for it.
    this.name = name != null && name.trim().length() != 0 ? name.trim() : null;
  }

  public String getWaehrung() {
    return waehrung;
  }

  public void setWaehrung(String waehrung) {
    // Same trimming rule as setName; a currency value of "  " is stored as null, not as an empty
    // string.
    this.waehrung = waehrung != null && waehrung.trim().length() != 0 ? waehrung.trim() : null;
  }

  public Boolean getIsBewertungErlaubt() {
    return isBewertungErlaubt;
  }

  public void setIsBewertungErlaubt(Boolean isBewertungErlaubt) {
    this.isBewertungErlaubt = isBewertungErlaubt;
  }

  /**
   * Returns null until the object is set directly or loaded by initfkPropAllgemein, even if
   * fkPropAllgemeinSimple already holds an id.
   */
  public PropAllgemeinExtended getFkPropAllgemein() {
    return fkPropAllgemein;
  }

  /**
   * Setting the object does not update fkPropAllgemeinSimple; toContentValues reads the id from
   * this object, so the two fields can disagree after this call.
   */
  public void setFkPropAllgemein(PropAllgemeinExtended fkPropAllgemein) {
    this.fkPropAllgemein = fkPropAllgemein;
  }

  public Long getFkPropAllgemeinSimple() {
    return fkPropAllgemeinSimple;
  }

  /**
   * Only records the id; the referenced object is not loaded until initfkPropAllgemein runs.
   */
  public void setFkPropAllgemeinSimple(Long fkPropAllgemeinSimple) {
    this.fkPropAllgemeinSimple = fkPropAllgemeinSimple;
  }

  public PropSbExtended getFkPropSb() {
    return fkPropSb;
  }

  public void setFkPropSb(PropSbExtended fkPropSb) {
    this.fkPropSb = fkPropSb;
  }

  public Long getFkPropSbSimple() {
    return fkPropSbSimple;
  }

  public void setFkPropSbSimple(Long fkPropSbSimple) {
    this.fkPropSbSimple = fkPropSbSimple;
  }

  public PropWaschstrasseExtended getFkPropWaschstrasse() {
    return fkPropWaschstrasse;
  }

  public void setFkPropWaschstrasse(PropWaschstrasseExtended fkPropWaschstrasse) {
    this.fkPropWaschstrasse = fkPropWaschstrasse;
  }

  public Long getFkPropWaschstrasseSimple() {
    return fkPropWaschstrasseSimple;
  }

  public void setFkPropWaschstrasseSimple(Long fkPropWaschstrasseSimple) {
    this.fkPropWaschstrasseSimple = fkPropWaschstrasseSimple;
  }

  public PropZahlungExtended getFkPropZahlung() {
    return fkPropZahlung;
  }

  public void setFkPropZahlung(PropZahlungExtended fkPropZahlung) {
    this.fkPropZahlung = fkPropZahlung;
  }

  public Long getFkPropZahlungSimple() {
    return fkPropZahlungSimple;
  }

  public void setFkPropZahlungSimple(Long fkPropZahlungSimple) {
    this.fkPropZahlungSimple = fkPropZahlungSimple;
  }

  public StandortExtended getFkStandort() {
    return fkStandort;
  }

  public void setFkStandort(StandortExtended fkStandort) {
    this.fkStandort = fkStandort;
  }

  public Long getFkStandortSimple() {
    return fkStandortSimple;
  }

  public void setFkStandortSimple(Long fkStandortSimple) {
    this.fkStandortSimple = fkStandortSimple;
  }

  public PropPortalExtended getFkPropPortal() {
    return fkPropPortal;
  }

  public void setFkPropPortal(PropPortalExtended fkPropPortal) {
    this.fkPropPortal = fkPropPortal;
  }

  public Long getFkPropPortalSimple() {
    return fkPropPortalSimple;
  }

  public void setFkPropPortalSimple(Long fkPropPortalSimple) {
    this.fkPropPortalSimple = fkPropPortalSimple;
  }

  public PropAufbereitungExtended getFkPropAufbereitung() {
    return fkPropAufbereitung;
  }

  public void setFkPropAufbereitung(PropAufbereitungExtended fkPropAufbereitung) {
    this.fkPropAufbereitung = fkPropAufbereitung;
  }

  public Long getFkPropAufbereitungSimple() {
    return fkPropAufbereitungSimple;
  }

  public void setFkPropAufbereitungSimple(Long fkPropAufbereitungSimple) {
    this.fkPropAufbereitungSimple = fkPropAufbereitungSimple;
  }

  public PropNufaExtended getFkPropNufa() {
    return fkPropNufa;
  }

  public void setFkPropNufa(PropNufaExtended fkPropNufa) {
    this.fkPropNufa = fkPropNufa;
  }

  public Long getFkPropNufaSimple() {
    return fkPropNufaSimple;
  }

  public void setFkPropNufaSimple(Long fkPropNufaSimple) {
    this.fkPropNufaSimple = fkPropNufaSimple;
  }

  /**
   * Loads the referenced object by its plain id through the DAO singleton with the caller's
   * database. If the plain id is null nothing happens, and any object already set stays in place.
   * With cascade true, the loaded object then resolves its own references, and nested calls always
   * pass true, so the whole chain below is loaded. Exceptions from the DAO or from nested loading
   * pass to the caller.
   */
  public void initfkPropAllgemein(SQLiteDatabase db, boolean cascade) throws Exception {
    if (fkPropAllgemeinSimple != null) {
      this.fkPropAllgemein = PropAllgemeinExtendedDao.getInstance().load(fkPropAllgemeinSimple, db);
      if (cascade) {
        this.fkPropAllgemein.initForeignKeyReferences(db, true);
      }
    }
  }

  /**
   * Same load pattern for the SB reference: it does nothing when fkPropSbSimple is null, and
   * otherwise replaces fkPropSb with the freshly loaded object.
   */
  public void initfkPropSb(SQLiteDatabase db, boolean cascade) throws Exception {
    if (fkPropSbSimple != null) {
      this.fkPropSb = PropSbExtendedDao.getInstance().load(fkPropSbSimple, db);
      if (cascade) {
        this.fkPropSb.initForeignKeyReferences(db, true);
      }
    }
  }

  /**
   * Loads the car wash property reference; each call queries the database again and replaces any
   * object loaded earlier.
   */
  public void initfkPropWaschstrasse(SQLiteDatabase db, boolean cascade) throws Exception {
    if (fkPropWaschstrasseSimple != null) {
      this.fkPropWaschstrasse = PropWaschstrasseExtendedDao.getInstance().load(fkPropWaschstrasseSimple, db);
      if (cascade) {
        this.fkPropWaschstrasse.initForeignKeyReferences(db, true);
      }
    }
  }

  /**
   * Same pattern for the payment reference; with cascade false only this single row is loaded.
   */
  public void initfkPropZahlung(SQLiteDatabase db, boolean cascade) throws Exception {
    if (fkPropZahlungSimple != null) {
      this.fkPropZahlung = PropZahlungExtendedDao.getInstance().load(fkPropZahlungSimple, db);
      if (cascade) {
        this.fkPropZahlung.initForeignKeyReferences(db, true);
      }
    }
  }

  /**
   * Resolves the location reference from fkStandortSimple; with cascade true the loaded location
   * resolves its own references in turn.
   */
  public void initfkStandort(SQLiteDatabase db, boolean cascade) throws Exception {
    if (fkStandortSimple != null) {
      this.fkStandort = StandortExtendedDao.getInstance().load(fkStandortSimple, db);
      if (cascade) {
        this.fkStandort.initForeignKeyReferences(db, true);
      }
    }
  }

  /**
   * Same pattern for the portal reference, keyed by fkPropPortalSimple.
   */
  public void initfkPropPortal(SQLiteDatabase db, boolean cascade) throws Exception {
    if (fkPropPortalSimple != null) {
      this.fkPropPortal = PropPortalExtendedDao.getInstance().load(fkPropPortalSimple, db);
      if (cascade) {
        this.fkPropPortal.initForeignKeyReferences(db, true);
      }
    }
  }

  /**
   * Same pattern for the detailing reference, keyed by fkPropAufbereitungSimple.
   */
  public void initfkPropAufbereitung(SQLiteDatabase db, boolean cascade) throws Exception {
    if (fkPropAufbereitungSimple != null) {
      this.fkPropAufbereitung = PropAufbereitungExtendedDao.getInstance().load(fkPropAufbereitungSimple, db);
      if (cascade) {
        this.fkPropAufbereitung.initForeignKeyReferences(db, true);
      }
    }
  }

  /**
   * Same pattern for the last reference, keyed by fkPropNufaSimple.
   */
  public void initfkPropNufa(SQLiteDatabase db, boolean cascade) throws Exception {
    if (fkPropNufaSimple != null) {
      this.fkPropNufa = PropNufaExtendedDao.getInstance().load(fkPropNufaSimple, db);
      if (cascade) {
        this.fkPropNufa.initForeignKeyReferences(db, true);
      }
    }
  }

  /**
   * Resolves all eight references one after another with the same cascade flag. If one load
   * throws, the call stops there: the references before it are already replaced, and those after
   * it keep their earlier values.
   */
  public void initForeignKeyReferences(SQLiteDatabase db, boolean cascade) throws Exception {
    initfkPropAllgemein(db, cascade);
    initfkPropSb(db, cascade);
    initfkPropWaschstrasse(db, cascade);
    initfkPropZahlung(db, cascade);
    initfkStandort(db, cascade);
    initfkPropPortal(db, cascade);
    initfkPropAufbereitung(db, cascade);
    initfkPropNufa(db, cascade);
  }

  /**
   * Builds the values used to insert or update this row. Every column key is present: an unset
   * field is written with putNull, so an update sets that column to NULL instead of leaving its
   * old value in place.
   */
  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues();
    // The primary key comes from the inherited id field and uses the literal key "id", not a COL
    // constant.
    if (this.id != null) {
      values.put("id", this.id);
    } else {
      values.putNull("id");
    }
    // Boolean fields go in as Boolean values, which Android binds as 1 or 0 in SQLite; null
    // becomes SQL NULL, not false.
    if (this.isDeleted != null) {
      values.put(Waschstrasse.COL_isDeleted, this.isDeleted);
    } else {
      values.putNull(Waschstrasse.COL_isDeleted);
    }
    if (this.anzahlBilder != null) {
      values.put(Waschstrasse.COL_anzahlBilder, this.anzahlBilder);
    } else {
      values.putNull(Waschstrasse.COL_anzahlBilder);
    }
    if (this.identifier != null) {
      values.put(Waschstrasse.COL_identifier, this.identifier);
    } else {
      values.putNull(Waschstrasse.COL_identifier);
    }
    if (this.isAufbereitung != null) {
      values.put(Waschstrasse.COL_isAufbereitung, this.isAufbereitung);
    } else {
      values.putNull(Waschstrasse.COL_isAufbereitung);
    }
    if (this.isAussenpflege != null) {
      values.put(Waschstrasse.COL_isAussenpflege, this.isAussenpflege);
    } else {
      values.putNull(Waschstrasse.COL_isAussenpflege);
    }
    if (this.isInnenraumpflege != null) {
      values.put(Waschstrasse.COL_isInnenraumpflege, this.isInnenraumpflege);
    } else {
      values.putNull(Waschstrasse.COL_isInnenraumpflege);
    }
    if (this.isLkw != null) {
      values.put(Waschstrasse.COL_isLkw, this.isLkw);
    } else {
      values.putNull(Waschstrasse.COL_isLkw);
    }
    if (this.isLkwWaesche != null) {
      values.put(Waschstrasse.COL_isLkwWaesche, this.isLkwWaesche);
    } else {
      values.putNull(Waschstrasse.COL_isLkwWaesche);
    }
    if (this.isPkwWaesche != null) {
      values.put(Waschstrasse.COL_isPkwWaesche, this.isPkwWaesche);
    } else {
      values.putNull(Waschstrasse.COL_isPkwWaesche);
    }
    if (this.isPortalanlage != null) {
      values.put(Waschstrasse.COL_isPortalanlage, this.isPortalanlage);
    } else {
      values.putNull(Waschstrasse.COL_isPortalanlage);
    }
    if (this.isRepair != null) {
      values.put(Waschstrasse.COL_isRepair, this.isRepair);
    } else {
      values.putNull(Waschstrasse.COL_isRepair);
    }
    if (this.isSbPlatz != null) {
      values.put(Waschstrasse.COL_isSbPlatz, this.isSbPlatz);
    } else {
      values.putNull(Waschstrasse.COL_isSbPlatz);
    }
    if (this.isTankinnenreinigung != null) {
      values.put(Waschstrasse.COL_isTankinnenreinigung, this.isTankinnenreinigung);
    } else {
      values.putNull(Waschstrasse.COL_isTankinnenreinigung);
    }
    if (this.isWaschstrasse != null) {
      values.put(Waschstrasse.COL_isWaschstrasse, this.isWaschstrasse);
    } else {
      values.putNull(Waschstrasse.COL_isWaschstrasse);
    }
    if (this.isWohnmobile != null) {
      values.put(Waschstrasse.COL_isWohnmobile, this.isWohnmobile);
    } else {
      values.putNull(Waschstrasse.COL_isWohnmobile);
    }
    // The BigDecimal is converted with doubleValue() because ContentValues has no BigDecimal
    // overload.
    if (this.latitude != null) {
      values.put(Waschstrasse.COL_latitude, this.latitude.doubleValue());
    } else {
      values.putNull(Waschstrasse.COL_latitude);
    }
    if (this.longitude != null) {
      values.put(Waschstrasse.COL_longitude, this.longitude.doubleValue());
    } else {
      values.putNull(Waschstrasse.COL_longitude);
    }
    // The text fields are already trimmed or null from their setters, so no extra cleaning is done
    // here.
    if (this.marker != null) {
      values.put(Waschstrasse.COL_marker, this.marker);
    } else {
      values.putNull(Waschstrasse.COL_marker);
    }
    if (this.name != null) {
      values.put(Waschstrasse.COL_name, this.name);
    } else {
      values.putNull(Waschstrasse.COL_name);
    }
    if (this.waehrung != null) {
      values.put(Waschstrasse.COL_waehrung, this.waehrung);
    } else {
      values.putNull(Waschstrasse.COL_waehrung);
    }
    if (this.isBewertungErlaubt != null) {
      values.put(Waschstrasse.COL_isBewertungErlaubt, this.isBewertungErlaubt);
    } else {
      values.putNull(Waschstrasse.COL_isBewertungErlaubt);
    }
    // Add foreign key references
    if (this.fkPropAllgemein != null) {
      // A referenced object must already have a primary key, which in practice means it was saved
      // first. Otherwise this throws ReferencedObjectPkNotSetException, and because the method
      // declares no checked exceptions that exception is unchecked. The whole conversion is then
      // abandoned with nothing returned.
      if (this.fkPropAllgemein.getId() == null) {
        throw new ReferencedObjectPkNotSetException();
      }
      values.put(Waschstrasse.COL_fkPropAllgemein, this.fkPropAllgemein.getId());
    } else {
      // NULL is written whenever the object field is null, even if fkPropAllgemeinSimple holds an
      // id. Saving a row whose references were never loaded or set therefore clears this column.
      values.putNull(Waschstrasse.COL_fkPropAllgemein);
    }
    if (this.fkPropSb != null) {
      if (this.fkPropSb.getId() == null) {
        throw new ReferencedObjectPkNotSetException();
      }
      // Same rule for the SB reference: the id comes from the loaded object, and an object without
      // an id stops the conversion.
      values.put(Waschstrasse.COL_fkPropSb, this.fkPropSb.getId());
    } else {
      values.putNull(Waschstrasse.COL_fkPropSb);
    }
    if (this.fkPropWaschstrasse != null) {
      if (this.fkPropWaschstrasse.getId() == null) {
        throw new ReferencedObjectPkNotSetException();
      }
      values.put(Waschstrasse.COL_fkPropWaschstrasse, this.fkPropWaschstrasse.getId());
    } else {
      values.putNull(Waschstrasse.COL_fkPropWaschstrasse);
    }
    if (this.fkPropZahlung != null) {
      if (this.fkPropZahlung.getId() == null) {
        throw new ReferencedObjectPkNotSetException();
      }
      values.put(Waschstrasse.COL_fkPropZahlung, this.fkPropZahlung.getId());
    } else {
      values.putNull(Waschstrasse.COL_fkPropZahlung);
    }
    // The location key is written only from fkStandort's id; a row loaded without initfkStandort
    // writes NULL here.
    if (this.fkStandort != null) {
      if (this.fkStandort.getId() == null) {
        throw new ReferencedObjectPkNotSetException();
      }
      values.put(Waschstrasse.COL_fkStandort, this.fkStandort.getId());
    } else {
      values.putNull(Waschstrasse.COL_fkStandort);
    }
    if (this.fkPropPortal != null) {
      if (this.fkPropPortal.getId() == null) {
        throw new ReferencedObjectPkNotSetException();
      }
      values.put(Waschstrasse.COL_fkPropPortal, this.fkPropPortal.getId());
    } else {
      values.putNull(Waschstrasse.COL_fkPropPortal);
    }
    if (this.fkPropAufbereitung != null) {
      if (this.fkPropAufbereitung.getId() == null) {
        throw new ReferencedObjectPkNotSetException();
      }
      values.put(Waschstrasse.COL_fkPropAufbereitung, this.fkPropAufbereitung.getId());
    } else {
      values.putNull(Waschstrasse.COL_fkPropAufbereitung);
    }
    // Last foreign key; once all eight are added the map holds one entry per COL constant plus
    // "id".
    if (this.fkPropNufa != null) {
      if (this.fkPropNufa.getId() == null) {
        throw new ReferencedObjectPkNotSetException();
      }
      values.put(Waschstrasse.COL_fkPropNufa, this.fkPropNufa.getId());
    } else {
      values.putNull(Waschstrasse.COL_fkPropNufa);
    }
    return values;
  }

  @Override
  public String getTablename() {
    // Returns the same constant that prefixes the TABLE_COL names, so the table name lives in
    // DB_NAME alone.
    return Waschstrasse.DB_NAME;
  }
}
