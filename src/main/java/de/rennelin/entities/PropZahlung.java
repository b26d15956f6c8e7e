/*
 * Entity for the propzahlung table: fourteen nullable Boolean flags plus the id inherited from
 * AbstractEntity, each flag with a plain getter and setter. Column names exist in two forms: bare
 * in the COL_ constants, which toContentValues and PropZahlungDao use, and table-qualified in the
 * TABLE_COL_ constants. toContentValues turns the current field values into a row for insert or
 * update, and PropZahlungDao reads rows back using the same COL_ names, so writer and reader stay
 * in step.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class PropZahlung extends AbstractEntity
{
    /**
     * This must equal the literal that PropZahlungDao.getTablename returns, which repeats the
     * name; renaming the table means changing both.
     */
    public static final String DB_NAME = "propzahlung";
    

    /**
     * These names must match the database columns exactly, since toContentValues and
     * PropZahlungDao.fromCursor both address columns by them.
     */
    public static final String COL_hasAmex = "hasAmex";
    public static final String COL_hasBar = "hasBar";
    public static final String COL_hasBonus = "hasBonus";
    public static final String COL_hasDiners = "hasDiners";
    public static final String COL_hasDkv = "hasDkv";
    public static final String COL_hasEuroshell = "hasEuroshell";
    public static final String COL_hasGirocard = "hasGirocard";
    public static final String COL_hasKundenkarte = "hasKundenkarte";
    public static final String COL_hasMaster = "hasMaster";
    public static final String COL_hasPayback = "hasPayback";
    public static final String COL_hasRechnung = "hasRechnung";
    public static final String COL_hasRoutex = "hasRoutex";
    public static final String COL_hasUta = "hasUta";
    public static final String COL_hasVisa = "hasVisa";
    /**
     * Each qualified form, such as propzahlung.hasAmex, names the column unambiguously when a
     * query also involves another table with a column of the same name.
     */
    public static final String TABLE_COL_hasAmex = DB_NAME + "." + COL_hasAmex;
    public static final String TABLE_COL_hasBar = DB_NAME + "." + COL_hasBar;
    public static final String TABLE_COL_hasBonus = DB_NAME + "." + COL_hasBonus;
    public static final String TABLE_COL_hasDiners = DB_NAME + "." + COL_hasDiners;
    public static final String TABLE_COL_hasDkv = DB_NAME + "." + COL_hasDkv;
    public static final String TABLE_COL_hasEuroshell = DB_NAME + "." + COL_hasEuroshell;
    public static final String TABLE_COL_hasGirocard = DB_NAME + "." + COL_hasGirocard;
    public static final String TABLE_COL_hasKundenkarte = DB_NAME + "." + COL_hasKundenkarte;
    public static final String TABLE_COL_hasMaster = DB_NAME + "." + COL_hasMaster;
    public static final String TABLE_COL_hasPayback = DB_NAME + "." + COL_hasPayback;
    public static final String TABLE_COL_hasRechnung = DB_NAME + "." + COL_hasRechnung;
    public static final String TABLE_COL_hasRoutex = DB_NAME + "." + COL_hasRoutex;
    public static final String TABLE_COL_hasUta = DB_NAME + "." + COL_hasUta;
    public static final String TABLE_COL_hasVisa = DB_NAME + "." + COL_hasVisa;

    
    /**
     * Each flag is tri-state. null means the value is unknown; it is written as NULL and read back
     * as null, never turned into false.
     */
    @Type("BOOLEAN")
    private Boolean hasAmex;
    @Type("BOOLEAN")
    private Boolean hasBar;
    @Type("BOOLEAN")
    private Boolean hasBonus;
    @Type("BOOLEAN")
    private Boolean hasDiners;
    @Type("BOOLEAN")
    private Boolean hasDkv;
    @Type("BOOLEAN")
    private Boolean hasEuroshell;
    @Type("BOOLEAN")
    private Boolean hasGirocard;
    @Type("BOOLEAN")
    private Boolean hasKundenkarte;
    @Type("BOOLEAN")
    private Boolean hasMaster;
    @Type("BOOLEAN")
    private Boolean hasPayback;
    @Type("BOOLEAN")
    private Boolean hasRechnung;
    @Type("BOOLEAN")
    private Boolean hasRoutex;
    @Type("BOOLEAN")
    private Boolean hasUta;
    @Type("BOOLEAN")
    private Boolean hasVisa;



    public Boolean getHasAmex()
    {
        return this.hasAmex;
    }

    public void setHasAmex(Boolean hasAmex)
    {
        this.hasAmex = hasAmex;
    }
    
    public Boolean getHasBar()
    {
        return this.hasBar;
    }

    public void setHasBar(Boolean hasBar)
    {
        this.hasBar = hasBar;
    }
    
    public Boolean getHasBonus()
    {
        return this.hasBonus;
    }

    public void setHasBonus(Boolean hasBonus)
    {
        this.hasBonus = hasBonus;
    }
    
    public Boolean getHasDiners()
    {
        return this.hasDiners;
    }

    public void setHasDiners(Boolean hasDiners)
    {
        this.hasDiners = hasDiners;
    }
    
    public Boolean getHasDkv()
    {
        return this.hasDkv;
    }

    public void setHasDkv(Boolean hasDkv)
    {
        this.hasDkv = hasDkv;
    }
    
    public Boolean getHasEuroshell()
    {
        return this.hasEuroshell;
    }

    public void setHasEuroshell(Boolean hasEuroshell)
    {
        this.hasEuroshell = hasEuroshell;
    }
    
    public Boolean getHasGirocard()
    {
        return this.hasGirocard;
    }

    public void setHasGirocard(Boolean hasGirocard)
    {
        this.hasGirocard = hasGirocard;
    }
    
    public Boolean getHasKundenkarte()
    {
        return this.hasKundenkarte;
    }

    public void setHasKundenkarte(Boolean hasKundenkarte)
    {
        this.hasKundenkarte = hasKundenkarte;
    }
    
    public Boolean getHasMaster()
    {
        return this.hasMaster;
    }

    public void setHasMaster(Boolean hasMaster)
    {
        this.hasMaster = hasMaster;
    }
    
    public Boolean getHasPayback()
    {
        return this.hasPayback;
    }

    public void setHasPayback(Boolean hasPayback)
    {
        this.hasPayback = hasPayback;
    }
    
    public Boolean getHasRechnung()
    {
        return this.hasRechnung;
    }

    public void setHasRechnung(Boolean hasRechnung)
    {
        this.hasRechnung = hasRechnung;
    }
    
    public Boolean getHasRoutex()
    {
        return this.hasRoutex;
    }

    public void setHasRoutex(Boolean hasRoutex)
    {
        this.hasRoutex = hasRoutex;
    }
    
    public Boolean getHasUta()
    {
        return this.hasUta;
    }

    public void setHasUta(Boolean hasUta)
    {
        this.hasUta = hasUta;
    }
    
    public Boolean getHasVisa()
    {
        return this.hasVisa;
    }

    public void setHasVisa(Boolean hasVisa)
    {
        this.hasVisa = hasVisa;
    }
    


    
    
    
    
    /**
     * Has nothing to resolve, because every field is a plain Boolean and none refers to another
     * row. Both db and cascade go unused.
     */
    public void initForeignKeyReferences(SQLiteDatabase db, boolean cascade) throws Exception
    {

    }


    /**
     * Every column, id included, is put explicitly, with putNull for null fields. An update
     * changes only the columns present in the ContentValues, so this makes an update also
     * overwrite a column with NULL instead of leaving its old value.
     */
    @Override
    public ContentValues toContentValues() 
	{
		ContentValues contentValues = new ContentValues();
		// id comes from AbstractEntity and is written as NULL while it is unset.
		if (this.id != null) contentValues.put(COL_id, this.id); else contentValues.putNull(COL_id);
		if (this.hasAmex != null) contentValues.put(COL_hasAmex, this.hasAmex); else contentValues.putNull(COL_hasAmex);
		if (this.hasBar != null) contentValues.put(COL_hasBar, this.hasBar); else contentValues.putNull(COL_hasBar);
        if (this.hasBonus != null) contentValues.put(COL_hasBonus, this.hasBonus); else contentValues.putNull(COL_hasBonus);
        if (this.hasDiners != null) contentValues.put(COL_hasDiners, this.hasDiners); else contentValues.putNull(COL_hasDiners);
        if (this.hasDkv != null) contentValues.put(COL_hasDkv, this.hasDkv); else contentValues.putNull(COL_hasDkv);
        if (this.hasEuroshell != null) contentValues.put(COL_hasEuroshell, this.hasEuroshell); else contentValues.putNull(COL_hasEuroshell);
        if (this.hasGirocard != null) contentValues.put(COL_hasGirocard, this.hasGirocard); else contentValues.putNull(COL_hasGirocard);
        if (this.hasKundenkarte != null) contentValues.put(COL_hasKundenkarte, this.hasKundenkarte); else contentValues.putNull(COL_hasKundenkarte);
        if (this.hasMaster != null) contentValues.put(COL_hasMaster, this.hasMaster); else contentValues.putNull(COL_hasMaster);
        if (this.hasPayback != null) contentValues.put(COL_hasPayback, this.hasPayback); else contentValues.putNull(COL_hasPayback);
        if (this.hasRechnung != null) contentValues.put(COL_hasRechnung, this.hasRechnung); else contentValues.putNull(COL_hasRechnung);
        if (this.hasRoutex != null) contentValues.put(COL_hasRoutex, this.hasRoutex); else contentValues.putNull(COL_hasRoutex);
        if (this.hasUta != null) contentValues.put(COL_hasUta, this.hasUta); else contentValues.putNull(COL_hasUta);
        if (this.hasVisa != null) contentValues.put(COL_hasVisa, this.hasVisa); else contentValues.putNull(COL_hasVisa);
        return contentValues;
	}
    
    
    
    
    

    /**
     * Returns DB_NAME, the same value the TABLE_COL_ constants are built from.
     */
    @Override
	public String getTablename() 
	{
		return DB_NAME;
	}

}
