/*
 * Holds one location's contact and address data as nine text fields and turns them into a
 * ContentValues row for the "standort" table. Each setter normalises its input the same way:
 * surrounding whitespace is trimmed, and null or blank input is stored as null, so a field never
 * holds an empty string. toContentValues writes the id plus all nine columns, using an explicit
 * NULL wherever a field is null. getTablename and the column constants give the same names that
 * StandortDao uses when it reads rows back.
 */
package de.rennelin.entities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class Standort extends AbstractEntity {

    /**
     * Bare column names, used both as ContentValues keys here and as cursor column lookups in
     * StandortDao.
     */
    public static final String COL_email = "email";
    public static final String COL_inhaber = "inhaber";
    public static final String COL_internet = "internet";
    public static final String COL_mobiltelefon = "mobiltelefon";
    public static final String COL_ort = "ort";
    public static final String COL_plz = "plz";
    public static final String COL_strasse = "strasse";
    public static final String COL_telefax = "telefax";
    public static final String COL_telefon = "telefon";
    public static final String DB_NAME = "standort";
    /**
     * The same columns qualified with the table name, for example "standort.email" instead of
     * "email".
     */
    public static final String TABLE_COL_email = "standort.email";
    public static final String TABLE_COL_inhaber = "standort.inhaber";
    public static final String TABLE_COL_internet = "standort.internet";
    public static final String TABLE_COL_mobiltelefon = "standort.mobiltelefon";
    public static final String TABLE_COL_ort = "standort.ort";
    public static final String TABLE_COL_plz = "standort.plz";
    public static final String TABLE_COL_strasse = "standort.strasse";
    public static final String TABLE_COL_telefax = "standort.telefax";
    public static final String TABLE_COL_telefon = "standort.telefon";

    @Type("TEXT")
    private String email;

    @Type("TEXT")
    private String inhaber;

    @Type("TEXT")
    private String internet;

    @Type("TEXT")
    private String mobiltelefon;

    @Type("TEXT")
    private String ort;

    @Type("TEXT")
    private String plz;

    @Type("TEXT")
    private String strasse;

    @Type("TEXT")
    private String telefax;

    @Type("TEXT")
    private String telefon;

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
        // Example: "  a b  " is stored as "a b", while "", "   " and null all leave the field
        // null; every setter below applies this same rule.
        if (email != null && email.trim().length() != 0) {
            this.email = email.trim();
            return;
        }
        this.email = null;
	}

	public String getInhaber() {
		return this.inhaber;
	}

	public void setInhaber(String inhaber) {
        if (inhaber != null && inhaber.trim().length() != 0) {
            this.inhaber = inhaber.trim();
            return;
        }
        this.inhaber = null;
	}

	public String getInternet() {
		return this.internet;
	}

	public void setInternet(String internet) {
        if (internet != null && internet.trim().length() != 0) {
            this.internet = internet.trim();
            return;
        }
        this.internet = null;
	}

	public String getMobiltelefon() {
		return this.mobiltelefon;
	}

	public void setMobiltelefon(String mobiltelefon) {
        if (mobiltelefon != null && mobiltelefon.trim().length() != 0) {
            this.mobiltelefon = mobiltelefon.trim();
            return;
        }
        this.mobiltelefon = null;
	}

	public String getOrt() {
		return this.ort;
	}

	public void setOrt(String ort) {
        if (ort != null && ort.trim().length() != 0) {
            this.ort = ort.trim();
            return;
        }
        this.ort = null;
	}

	public String getPlz() {
		return this.plz;
	}

	public void setPlz(String plz) {
        if (plz != null && plz.trim().length() != 0) {
            this.plz = plz.trim();
            return;
        }
        this.plz = null;
	}

	public String getStrasse() {
		return this.strasse;
	}

	public void setStrasse(String strasse) {
        if (strasse != null && strasse.trim().length() != 0) {
            this.strasse = strasse.trim();
            return;
        }
        this.strasse = null;
	}

	public String getTelefax() {
		return this.telefax;
	}

	public void setTelefax(String telefax) {
        if (telefax != null && telefax.trim().length() != 0) {
            this.telefax = telefax.trim();
            return;
        }
        this.telefax = null;
	}

	public String getTelefon() {
		return this.telefon;
	}

	public void setTelefon(String telefon) {
        if (telefon != null && telefon.trim().length() != 0) {
            this.telefon = telefon.trim();
            return;
        }
        this.telefon = null;
	}

	// Standort has no foreign key references to resolve.
	public void initForeignKeyReferences(SQLiteDatabase db, boolean cascade) throws Exception {
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues contentValues = new ContentValues();
		// The id is inherited, and a null id is still written, as an explicit NULL under the key
		// "id".
		if (id != null) {
			contentValues.put("id", id);
		} else {
			contentValues.putNull("id");
		}
		// Null fields go in through putNull rather than being left out, so the result always has
		// all ten keys and an update also clears the columns whose field is null.
		if (email != null) {
			contentValues.put(COL_email, email);
		} else {
			contentValues.putNull(COL_email);
		}
		if (inhaber != null) {
			contentValues.put(COL_inhaber, inhaber);
		} else {
			contentValues.putNull(COL_inhaber);
		}
		if (internet != null) {
			contentValues.put(COL_internet, internet);
		} else {
			contentValues.putNull(COL_internet);
		}
		if (mobiltelefon != null) {
			contentValues.put(COL_mobiltelefon, mobiltelefon);
		} else {
			contentValues.putNull(COL_mobiltelefon);
		}
		if (ort != null) {
			contentValues.put(COL_ort, ort);
		} else {
			contentValues.putNull(COL_ort);
		}
		if (plz != null) {
			contentValues.put(COL_plz, plz);
		} else {
			contentValues.putNull(COL_plz);
		}
		if (strasse != null) {
			contentValues.put(COL_strasse, strasse);
		} else {
			contentValues.putNull(COL_strasse);
		}
		if (telefax != null) {
			contentValues.put(COL_telefax, telefax);
		} else {
			contentValues.putNull(COL_telefax);
		}
		if (telefon != null) {
			contentValues.put(COL_telefon, telefon);
		} else {
			contentValues.putNull(COL_telefon);
		}
		return contentValues;
	}

	@Override
	public String getTablename() {
		// This is the same name that StandortDao.getTablename returns.
		return DB_NAME;
	}

}
