/*
 * Entity mapped to the propallgemein table: two INTEGER counts, one TEXT remark and fifteen
 * BOOLEAN flags. Each field carries @Type so DBHelper can derive its column. The COL_ constants
 * give the column names that DBHelper finds by the pattern COL_ plus field name. TABLE_COL_
 * constants prefix those names with the table for qualified queries. Setters store values as given
 * except setBemerkungen, which trims. toContentValues writes every column with explicit NULLs for
 * unset fields.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Inherits from AbstractEntity the id field that toContentValues reads.
 */
public class PropAllgemein extends AbstractEntity {

	public final static String DB_NAME = "propallgemein";
	
	/**
	 * Each value equals its field's name. DBHelper reads COL_<field> reflectively, so renaming a
	 * field without renaming its constant makes table creation throw NoSuchFieldException.
	 */
	public final static String COL_anzahlSauger = "anzahlSauger";
	public final static String COL_anzahlSterne = "anzahlSterne";
	public final static String COL_bemerkungen = "bemerkungen";
	public final static String COL_hasDruckluft = "hasDruckluft";
	public final static String COL_hasDuftsprueher = "hasDuftsprueher";
	public final static String COL_hasGeldautomat = "hasGeldautomat";
	public final static String COL_hasHurricane = "hasHurricane";
	public final static String COL_hasIso = "hasIso";
	public final static String COL_hasMattenklopfer = "hasMattenklopfer";
	public final static String COL_hasMattenreiniger = "hasMattenreiniger";
	public final static String COL_hasMietwagen = "hasMietwagen";
	public final static String COL_hasShop = "hasShop";
	public final static String COL_hasSterne = "hasSterne";
	public final static String COL_hasTankstelle = "hasTankstelle";
	public final static String COL_hasTuev = "hasTuev";
	public final static String COL_hasVda = "hasVda";
	public final static String COL_hasWertkarten = "hasWertkarten";
	public final static String COL_hasZehnerkarten = "hasZehnerkarten";
		
	
	/**
	 * Counts stored as INTEGER columns; null means unset and is written as NULL.
	 */
	@Type("INTEGER")
	private Integer anzahlSauger;

	@Type("INTEGER")
	private Integer anzahlSterne;
	
	/**
	 * Free-text column, and the only field of this class whose setter changes its input.
	 */
	@Type("TEXT")
	private String bemerkungen;
	
	/**
	 * BOOLEAN is the type text DBHelper places in CREATE TABLE. SQLite gives a column declared
	 * that way numeric affinity.
	 */
	@Type("BOOLEAN")
	private Boolean hasDruckluft;
	
	@Type("BOOLEAN")
	private Boolean hasDuftsprueher;
	
	@Type("BOOLEAN")
	private Boolean hasGeldautomat;

	@Type("BOOLEAN")
	private Boolean hasHurricane;
	
	@Type("BOOLEAN")
	private Boolean hasIso;
	
	@Type("BOOLEAN")
	private Boolean hasMattenklopfer;
	
	@Type("BOOLEAN")
	private Boolean hasMattenreiniger;
	
	@Type("BOOLEAN")
	private Boolean hasMietwagen;

	@Type("BOOLEAN")
	private Boolean hasShop;
	
	@Type("BOOLEAN")
	private Boolean hasSterne;
	
	@Type("BOOLEAN")
	private Boolean hasTankstelle;
	
	@Type("BOOLEAN")
	private Boolean hasTuev;

	@Type("BOOLEAN")
	private Boolean hasVda;
	
	@Type("BOOLEAN")
	private Boolean hasWertkarten;
	
	@Type("BOOLEAN")
	private Boolean hasZehnerkarten;
	

	/**
	 * Qualified names such as "propallgemein.hasShop", usable in queries over several tables where
	 * a bare column name could clash.
	 */
	public final static String TABLE_COL_anzahlSauger = DB_NAME + "." + COL_anzahlSauger;
	public final static String TABLE_COL_anzahlSterne = DB_NAME + "." + COL_anzahlSterne;
	public final static String TABLE_COL_bemerkungen = DB_NAME + "." + COL_bemerkungen;
	public final static String TABLE_COL_hasDruckluft = DB_NAME + "." + COL_hasDruckluft;
	public final static String TABLE_COL_hasDuftsprueher = DB_NAME + "." + COL_hasDuftsprueher;
	public final static String TABLE_COL_hasGeldautomat = DB_NAME + "." + COL_hasGeldautomat;
	public final static String TABLE_COL_hasHurricane = DB_NAME + "." + COL_hasHurricane;
	public final static String TABLE_COL_hasIso = DB_NAME + "." + COL_hasIso;
	public final static String TABLE_COL_hasMattenklopfer = DB_NAME + "." + COL_hasMattenklopfer;
	public final static String TABLE_COL_hasMattenreiniger = DB_NAME + "." + COL_hasMattenreiniger;
	public final static String TABLE_COL_hasMietwagen = DB_NAME + "." + COL_hasMietwagen;
	public final static String TABLE_COL_hasShop = DB_NAME + "." + COL_hasShop;
	public final static String TABLE_COL_hasSterne = DB_NAME + "." + COL_hasSterne;
	public final static String TABLE_COL_hasTankstelle = DB_NAME + "." + COL_hasTankstelle;
	public final static String TABLE_COL_hasTuev = DB_NAME + "." + COL_hasTuev;
	public final static String TABLE_COL_hasVda = DB_NAME + "." + COL_hasVda;
	public final static String TABLE_COL_hasWertkarten = DB_NAME + "." + COL_hasWertkarten;
	public final static String TABLE_COL_hasZehnerkarten = DB_NAME + "." + COL_hasZehnerkarten;
	
	
	
	
	
	
	/**
	 * Plain accessors. Apart from setBemerkungen, each setter stores its argument unchanged, null
	 * included.
	 */
	public Integer getAnzahlSauger() {
		return anzahlSauger;
	}
	public void setAnzahlSauger(Integer anzahlSauger) {
		this.anzahlSauger = anzahlSauger;
	}
	public Integer getAnzahlSterne() {
		return anzahlSterne;
	}
	public void setAnzahlSterne(Integer anzahlSterne) {
		this.anzahlSterne = anzahlSterne;
	}
	public String getBemerkungen() {
		return bemerkungen;
	}
	public void setBemerkungen(String bemerkungen) {
		// Trims the remark and maps null or blank input to null, so "  ok  " becomes "ok" and "  "
		// becomes null.
		this.bemerkungen = (bemerkungen == null || bemerkungen.trim().length() == 0) ? null : bemerkungen.trim();
	}
	public Boolean getHasDruckluft() {
		return hasDruckluft;
	}
	public void setHasDruckluft(Boolean hasDruckluft) {
		this.hasDruckluft = hasDruckluft;
	}
	public Boolean getHasDuftsprueher() {
		return hasDuftsprueher;
	}
	public void setHasDuftsprueher(Boolean hasDuftsprueher) {
		this.hasDuftsprueher = hasDuftsprueher;
	}
	public Boolean getHasGeldautomat() {
		return hasGeldautomat;
	}
	public void setHasGeldautomat(Boolean hasGeldautomat) {
		this.hasGeldautomat = hasGeldautomat;
	}
	public Boolean getHasHurricane() {
		return hasHurricane;
	}
	public void setHasHurricane(Boolean hasHurricane) {
		this.hasHurricane = hasHurricane;
	}
	public Boolean getHasIso() {
		return hasIso;
	}
	public void setHasIso(Boolean hasIso) {
		this.hasIso = hasIso;
	}
	public Boolean getHasMattenklopfer() {
		return hasMattenklopfer;
	}
	public void setHasMattenklopfer(Boolean hasMattenklopfer) {
		this.hasMattenklopfer = hasMattenklopfer;
	}
	public Boolean getHasMattenreiniger() {
		return hasMattenreiniger;
	}
	public void setHasMattenreiniger(Boolean hasMattenreiniger) {
		this.hasMattenreiniger = hasMattenreiniger;
	}
	public Boolean getHasMietwagen() {
		return hasMietwagen;
	}
	public void setHasMietwagen(Boolean hasMietwagen) {
		this.hasMietwagen = hasMietwagen;
	}
	public Boolean getHasShop() {
		return hasShop;
	}
	public void setHasShop(Boolean hasShop) {
		this.hasShop = hasShop;
	}
	public Boolean getHasSterne() {
		return hasSterne;
	}
	public void setHasSterne(Boolean hasSterne) {
		this.hasSterne = hasSterne;
	}
	public Boolean getHasTankstelle() {
		return hasTankstelle;
	}
	public void setHasTankstelle(Boolean hasTankstelle) {
		this.hasTankstelle = hasTankstelle;
	}
	public Boolean getHasTuev() {
		return hasTuev;
	}
	public void setHasTuev(Boolean hasTuev) {
		this.hasTuev = hasTuev;
	}
	public Boolean getHasVda() {
		return hasVda;
	}
	public void setHasVda(Boolean hasVda) {
		this.hasVda = hasVda;
	}
	public Boolean getHasWertkarten() {
		return hasWertkarten;
	}
	public void setHasWertkarten(Boolean hasWertkarten) {
		this.hasWertkarten = hasWertkarten;
	}
	public Boolean getHasZehnerkarten() {
		return hasZehnerkarten;
	}
	public void setHasZehnerkarten(Boolean hasZehnerkarten) {
		this.hasZehnerkarten = hasZehnerkarten;
	}
	/**
	 * Left empty since no column here refers to another table, so the database and cascade
	 * arguments are not used.
	 */
	public void initForeignKeyReferences(SQLiteDatabase readableDatabase, boolean cascade) throws Exception {
		// keine FK vorhanden, daher keine Notwendigkeit diese Methode zu implementieren
	}
	@Override
	public ContentValues toContentValues() {
		// A fresh ContentValues that ends up holding nineteen keys: "id" plus the eighteen COL_
		// names.
		ContentValues contentValues = new ContentValues();
		
		// id goes in under the literal key "id". When it is null, an explicit NULL is written. If
		// id is an INTEGER PRIMARY KEY column, SQLite then assigns a value on insert.
		if (this.id != null) {
			contentValues.put("id", this.id);
		}
		else {
			contentValues.putNull("id");
		}
		
		// Each branch below follows one pattern: a set value is put as it is, and an unset one
		// becomes an explicit NULL, so no key is ever left out.
		if (this.anzahlSauger != null) {
			contentValues.put(COL_anzahlSauger, this.anzahlSauger);
		}
		else {
			contentValues.putNull(COL_anzahlSauger);
		}
		
		if (this.anzahlSterne != null) {
			contentValues.put(COL_anzahlSterne, this.anzahlSterne);
		}
		else {
			contentValues.putNull(COL_anzahlSterne);
		}
		
		if (this.bemerkungen != null) {
			contentValues.put(COL_bemerkungen, this.bemerkungen);
		}
		else {
			contentValues.putNull(COL_bemerkungen);
		}
		
		// Flags are put as Boolean objects, so a row can hold three states for each: true, false,
		// or NULL when never set.
		if (this.hasDruckluft != null) {
			contentValues.put(COL_hasDruckluft, this.hasDruckluft);
		}
		else {
			contentValues.putNull(COL_hasDruckluft);
		}
		
		if (this.hasDuftsprueher != null) {
			contentValues.put(COL_hasDuftsprueher, this.hasDuftsprueher);
		}
		else {
			contentValues.putNull(COL_hasDuftsprueher);
		}
		
		if (this.hasGeldautomat != null) {
			contentValues.put(COL_hasGeldautomat, this.hasGeldautomat);
		}
		else {
			contentValues.putNull(COL_hasGeldautomat);
		}
		
		if (this.hasHurricane != null) {
			contentValues.put(COL_hasHurricane, this.hasHurricane);
		}
		else {
			contentValues.putNull(COL_hasHurricane);
		}
		
		if (this.hasIso != null) {
			contentValues.put(COL_hasIso, this.hasIso);
		}
		else {
			contentValues.putNull(COL_hasIso);
		}
		
		if (this.hasMattenklopfer != null) {
			contentValues.put(COL_hasMattenklopfer, this.hasMattenklopfer);
		}
		else {
			contentValues.putNull(COL_hasMattenklopfer);
		}
		
		if (this.hasMattenreiniger != null) {
			contentValues.put(COL_hasMattenreiniger, this.hasMattenreiniger);
		}
		else {
			contentValues.putNull(COL_hasMattenreiniger);
		}
		
		if (this.hasMietwagen != null) {
			contentValues.put(COL_hasMietwagen, this.hasMietwagen);
		}
		else {
			contentValues.putNull(COL_hasMietwagen);
		}
		
		if (this.hasShop != null) {
			contentValues.put(COL_hasShop, this.hasShop);
		}
		else {
			contentValues.putNull(COL_hasShop);
		}
		
		if (this.hasSterne != null) {
			contentValues.put(COL_hasSterne, this.hasSterne);
		}
		else {
			contentValues.putNull(COL_hasSterne);
		}
		
		if (this.hasTankstelle != null) {
			contentValues.put(COL_hasTankstelle, this.hasTankstelle);
		}
		else {
			contentValues.putNull(COL_hasTankstelle);
		}
		
		if (this.hasTuev != null) {
			contentValues.put(COL_hasTuev, this.hasTuev);
		}
		else {
			contentValues.putNull(COL_hasTuev);
		}
		
		if (this.hasVda != null) {
			contentValues.put(COL_hasVda, this.hasVda);
		}
		else {
			contentValues.putNull(COL_hasVda);
		}
		
		if (this.hasWertkarten != null) {
			contentValues.put(COL_hasWertkarten, this.hasWertkarten);
		}
		else {
			contentValues.putNull(COL_hasWertkarten);
		}
		
		if (this.hasZehnerkarten != null) {
			contentValues.put(COL_hasZehnerkarten, this.hasZehnerkarten);
		}
		else {
			contentValues.putNull(COL_hasZehnerkarten);
		}
		
		
		// Each call builds a new map, so later changes to the entity do not alter values returned
		// earlier.
		return contentValues;
	}
	
	/**
	 * Returns the same value DBHelper reads reflectively as this table's name.
	 */
	@Override
	public String getTablename() {
		return DB_NAME;
	}


	
	
	
}
