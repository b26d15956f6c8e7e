/*
 * Holds the car-wash filter choices as shared, process-wide state and turns them into SQL
 * condition strings. initVerfuegbareMaterialien reads the distinct wash materials from two
 * property tables into a set and a sorted list. Callers fill the selected-material set and the
 * flag and height fields through the setters. getListPredicates then reads the top category and
 * subcategory from Session and emits one condition per active filter. The conditions name columns
 * of the waschstrasse, propwaschstrasse, propportal and propsb tables, so the consuming query must
 * join those tables under these names.
 */
package de.rennelin.android.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.enums.EnumUnterkategorie;
import de.rennelin.entities.AbstractDao;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.PropPortalExtendedDao;
import de.rennelin.entities.PropWaschstrasseExtendedDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterPkwUtil {
	private static final String TAG = FilterPkwUtil.class.getSimpleName();
	
	/**
	 * Created on the first getInstance call and then reused, so every caller reads and changes the
	 * same filter settings until they are set again.
	 */
	private static FilterPkwUtil instance;

	public static FilterPkwUtil getInstance() {
		if (instance == null) {
			instance = new FilterPkwUtil();
		}
		
		return instance;
	}
	
	/**
	 * Built by initVerfuegbareMaterialien from the deduplicated set and sorted by material name.
	 */
	private List<Waschmaterial> listVerfuegbareMaterialien = new ArrayList<Waschmaterial>();
	/**
	 * Union of the distinct materials from both property tables; being a set, a material found in
	 * both tables is kept once.
	 */
	private Set<String> hashSetVerfuegbareMaterialien = new HashSet<String>();
	/**
	 * Materials the user picked; getListPredicates turns them into an SQL IN list, and an empty
	 * set adds no material condition at all.
	 */
	private Set<String> hashSetAusgewaehlteMaterialien = new HashSet<String>();
	
	private boolean cabrioProgramm;
	private boolean suvWaesche;
	private boolean manuelleVorwaesche;
	private boolean maschinelleVorwaesche;
	private boolean unterbodenwaesche;
	
	private boolean hochdruckreiniger;
	private boolean motorwaesche;
	private boolean geldwechsler;
	
	private boolean endkontrolle;
	/**
	 * Minimum wash height; null means no height filter, while any value becomes a >= comparison on
	 * the matching waschhoehe column.
	 */
	private Integer waschhoehe;
	
	private FilterPkwUtil() {
		
	}

	/**
	 * Rebuilds both available-material collections from scratch, so a second call drops earlier
	 * results instead of merging. On any exception the error is logged, and the collections keep
	 * whatever was added before the failure. The database is closed in every case.
	 */
	public void initVerfuegbareMaterialien(Context context) {
		listVerfuegbareMaterialien = new ArrayList<Waschmaterial>();
		SQLiteDatabase db = null;		
		
		hashSetVerfuegbareMaterialien = new HashSet<String>();
		
		try {
			DBHelper helper = new DBHelper(context);		
			db = helper.getReadableDatabase();
			
			// Wash-line materials are read first and portal materials next, both into the same
			// set, so a material listed in both tables ends up once.
			List<String> listPropWaschstrasse = PropWaschstrasseExtendedDao.getInstance().getDistinctWaschmaterialien(db);
			for (String s : listPropWaschstrasse) {
				System.out.println(s);
				hashSetVerfuegbareMaterialien.add(s);
			}	
			System.out.println("----");
			
			List<String> listPropPortal = PropPortalExtendedDao.getInstance().getDistinctWaschmaterialien(db);
			for (String s : listPropPortal) {
				System.out.println(s);
				hashSetVerfuegbareMaterialien.add(s);
			}	
			System.out.println("----");
			
			// HashSet iteration order is unspecified, which is why an explicit sort follows.
			for (String s : hashSetVerfuegbareMaterialien) {
				System.out.println(s);
				listVerfuegbareMaterialien.add(new Waschmaterial(s));
			}	
			System.out.println("----");
			
			// String.compareTo is case-sensitive, so names starting with an uppercase letter sort
			// before those starting with a lowercase one.
			Collections.sort(listVerfuegbareMaterialien, new Comparator<Waschmaterial>() {
				@Override
				public int compare(Waschmaterial lhs, Waschmaterial rhs) {
					return lhs.getMaterial().compareTo(rhs.getMaterial());
				}
			});
			for (Waschmaterial w : listVerfuegbareMaterialien) {
				System.out.println(w.getMaterial());
			}
			System.out.println("----");
			
		} catch (Exception ex) {
			// The exception is logged with an empty message and not rethrown, so callers see only
			// the partly or wholly filled collections.
			Log.e(TAG, "", ex);
		} finally {
			// db stays null if opening the helper fails, so the check keeps finally from throwing.
			if (db != null) {
				db.close();
			}
		}
	}
	
	/**
	 * Returns an empty list unless the selected top category is PKWWaesche. Otherwise each active
	 * filter adds one entry, shaped by the subcategory. A specific subcategory gets a plain
	 * condition on its own property table. No subcategory (null) gets an OR of branches guarded by
	 * the is* flags, so each kind of POI is judged by its own columns.
	 */
	public List<String> getListPredicates() {
		List<String> listPredicates = new ArrayList<String>();
		
		if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.PKWWaesche) {
			EnumUnterkategorie uk = Session.getInstance().getSelectedUnterkategorie();
			
			
			// Waschmaterialien (single quotes are doubled so they stay inside the SQL literal)
			String in = null;
			for (String mat: hashSetAusgewaehlteMaterialien) {
				// String.valueOf turns a null element into the text null instead of throwing.
				String escaped = String.valueOf(mat).replace("'", "''");
				// Example: selections A and O'B give ('A', 'O''B'); element order follows HashSet
				// iteration, which does not matter to SQL IN.
				if (in == null) {
					in = "'"+escaped+"'";
					
				} else {
					in = in+", '"+escaped+"'";
				}
			}
			in = "("+in+")";
			
		
			// show POIs which contain one of the selected Waschmaterials
			// 1. if no unterkategorie has been selected, show all POIs containing at least one of the selected Waschmaterials, plus all SB-Waschplaetze
			// 2. if uk PKWWaesche_Waschstrasse, show all POIs of category waschstrasse containing at least one of the selected Waschmaterials
			// 3. if uk PKWWaesche_Portalanlage, show all POIs of category portalanlage containing at least one of the selected Waschmaterials
			// 4. do nothing for the SB-Waschplatz category because there is no field containing Waschmaterial
			if (hashSetAusgewaehlteMaterialien.size() > 0) {
				// With no subcategory, SB places pass unconditionally because they have no
				// material column, so selecting materials never hides them.
				if (uk == null) {
					String pred = String.format("    ( (%s = %d) AND (%s IN %s) )", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "propwaschstrasse.waschmaterial", in);
					pred += String.format(" OR ( (%s = %d) AND (%s IN %s) )", "waschstrasse.isPortalanlage", AbstractDao.DB_TRUE, "propportal.waschmaterial", in);
					pred += String.format(" OR ( (%s = %d) )", "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE);
					listPredicates.add(pred);
					
				} else if (uk == EnumUnterkategorie.PKWWaesche_Waschstrasse) {
					// A specific subcategory gets a condition on only that kind's property table,
					// with no is* guard.
					listPredicates.add(String.format("%s IN %s", "propwaschstrasse.waschmaterial", in));
				
				} else if (uk == EnumUnterkategorie.PKWWaesche_Portalanlage) {
					listPredicates.add(String.format("%s IN %s", "propportal.waschmaterial", in));	
					
				} else if (uk == EnumUnterkategorie.PKWWaesche_SBWaschplatz) {
					// FOR SB-WASCHPLATZ, NO FIELD CONTAINING WASCHMATERIAL
				}	
				
			}

			
			// show POIs which has size of waschhoehe greater or equal than selected size
			if (waschhoehe != null) {
				// Unlike the material filter, SB places are checked too, through
				// propsb.waschhoehe. Example: waschhoehe 200 with no subcategory keeps a wash line
				// only if its propwaschstrasse.waschhoehe is at least 200.
				if (uk == null) {
					String pred = String.format("    ( (%s = %d) AND (%s >= %d) )", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "propwaschstrasse.waschhoehe", waschhoehe);
					pred += String.format(" OR ( (%s = %d) AND (%s >= %d) )", "waschstrasse.isPortalanlage", AbstractDao.DB_TRUE, "propportal.waschhoehe", waschhoehe);
					pred += String.format(" OR ( (%s = %d) AND (%s >= %d) )", "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE, "propsb.waschhoehe", waschhoehe);
					listPredicates.add(pred);
					
				} else if (uk == EnumUnterkategorie.PKWWaesche_Waschstrasse) {
					listPredicates.add(String.format("%s >= %d", "propwaschstrasse.waschhoehe", waschhoehe));
				
				} else if (uk == EnumUnterkategorie.PKWWaesche_Portalanlage) {
					listPredicates.add(String.format("%s >= %d", "propportal.waschhoehe", waschhoehe));	
					
				} else if (uk == EnumUnterkategorie.PKWWaesche_SBWaschplatz) {
					listPredicates.add(String.format("%s >= %d", "propsb.waschhoehe", waschhoehe));	
				}	
				
			}
			
			
			// With no subcategory, SB places pass unconditionally. With the SB subcategory no
			// cabrio condition is added, so the flag has no effect there. equals on the enum
			// constant behaves like == and tolerates a null uk.
			if (cabrioProgramm) {
				if (uk == null) {
					String pred = String.format("    ( (%s = %d) AND (%s = %d) )", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "propwaschstrasse.cabrioAllowed", AbstractDao.DB_TRUE);
					pred += String.format(" OR ( (%s = %d) AND (%s = %d) )", "waschstrasse.isPortalanlage", AbstractDao.DB_TRUE, "propportal.cabrioAllowed", AbstractDao.DB_TRUE);
					pred += String.format(" OR (%s = %d)", "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE);
					listPredicates.add(pred);
					
				} else if (EnumUnterkategorie.PKWWaesche_Waschstrasse.equals(uk)) {
					listPredicates.add(String.format("%s = %d", "propwaschstrasse.cabrioAllowed", AbstractDao.DB_TRUE));	
				} else if (EnumUnterkategorie.PKWWaesche_Portalanlage.equals(uk)) {
					listPredicates.add(String.format("%s = %d", "propportal.cabrioAllowed", AbstractDao.DB_TRUE));	
				}	
			}
			
			// Same shape as the cabrio filter, on the suvAllowed columns.
			if (suvWaesche) {
				if (uk == null) {
					String pred = String.format("    ( (%s = %d) AND (%s = %d) )", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "propwaschstrasse.suvAllowed", AbstractDao.DB_TRUE);
					pred += String.format(" OR ( (%s = %d) AND (%s = %d) )", "waschstrasse.isPortalanlage", AbstractDao.DB_TRUE, "propportal.suvAllowed", AbstractDao.DB_TRUE);
					pred += String.format(" OR (%s = %d)", "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE);
					listPredicates.add(pred);
					
				} else if (EnumUnterkategorie.PKWWaesche_Waschstrasse.equals(uk)) {
					listPredicates.add(String.format("%s = %d", "propwaschstrasse.suvAllowed", AbstractDao.DB_TRUE));	
				} else if (EnumUnterkategorie.PKWWaesche_Portalanlage.equals(uk)) {
					listPredicates.add(String.format("%s = %d", "propportal.suvAllowed", AbstractDao.DB_TRUE));	
				}	
			}

			// Each subcategory branch below returns at once and applies only the feature flags of
			// its own kind. For example, hochdruckreiniger set while the Waschstrasse subcategory
			// is selected adds nothing.
			if (uk == EnumUnterkategorie.PKWWaesche_Waschstrasse) {
				if (manuelleVorwaesche) {
					listPredicates.add(String.format("%s = %d", "propwaschstrasse.hasManuelleVorwaesche", AbstractDao.DB_TRUE));	
				}
				if (maschinelleVorwaesche) {
					listPredicates.add(String.format("%s = %d", "propwaschstrasse.hasMaschinelleVorwaesche", AbstractDao.DB_TRUE));	
				}			
				if (endkontrolle) {
					listPredicates.add(String.format("%s = %d", "propwaschstrasse.hasEndkontrolle", AbstractDao.DB_TRUE));	
				}	
				if (unterbodenwaesche) {
					listPredicates.add(String.format("%s = %d", "propwaschstrasse.hasUnterbodenwaesche", AbstractDao.DB_TRUE));	
				}
				return listPredicates;
				
			} else if (uk == EnumUnterkategorie.PKWWaesche_Portalanlage) {
				// unterbodenwaesche is also used in the Waschstrasse branch, but here it reads the
				// propportal column.
				if (hochdruckreiniger) {
					listPredicates.add(String.format("%s = %d", "propportal.hasHochdruck", AbstractDao.DB_TRUE));	
				}
				if (unterbodenwaesche) {
					listPredicates.add(String.format("%s = %d", "propportal.hasUnterbodenwaesche", AbstractDao.DB_TRUE));	
				}	
				return listPredicates;
				
			} else if (uk == EnumUnterkategorie.PKWWaesche_SBWaschplatz) {
				if (motorwaesche) {
					listPredicates.add(String.format("%s = %d", "propsb.hasMotorreinigung", AbstractDao.DB_TRUE));	
				}
				if (geldwechsler) {
					listPredicates.add(String.format("%s = %d", "propsb.hasGeldwechsler", AbstractDao.DB_TRUE));	
				}
				return listPredicates;
				
			} else if (uk == null) {
				// Each condition binds only POIs of its kind, through the is* flag. POIs of the
				// other kinds have no such column and pass, as with the cabrio filter.
				final String sonstPortalOderSb = String.format(" OR (%s = %d) OR (%s = %d)", "waschstrasse.isPortalanlage", AbstractDao.DB_TRUE, "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE);
				final String sonstWaschstrasseOderSb = String.format(" OR (%s = %d) OR (%s = %d)", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE);
				final String sonstWaschstrasseOderPortal = String.format(" OR (%s = %d) OR (%s = %d)", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "waschstrasse.isPortalanlage", AbstractDao.DB_TRUE);
				// Example: manuelleVorwaesche alone gives ( (waschstrasse.isWaschstrasse = T) AND
				// (propwaschstrasse.hasManuelleVorwaesche = T) ) OR (waschstrasse.isPortalanlage =
				// T) OR (waschstrasse.isSbPlatz = T), where T is AbstractDao.DB_TRUE.
				if (manuelleVorwaesche) {
					String pred = String.format("( (%s = %d) AND (%s = %d) )", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "propwaschstrasse.hasManuelleVorwaesche", AbstractDao.DB_TRUE);	
					listPredicates.add(pred + sonstPortalOderSb);
				}
				if (maschinelleVorwaesche) {
					String pred = String.format("( (%s = %d) AND (%s = %d) )", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "propwaschstrasse.hasMaschinelleVorwaesche", AbstractDao.DB_TRUE);	
					listPredicates.add(pred + sonstPortalOderSb);
				}			
				if (endkontrolle) {
					String pred = String.format("( (%s = %d) AND (%s = %d) )", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "propwaschstrasse.hasEndkontrolle", AbstractDao.DB_TRUE);	
					listPredicates.add(pred + sonstPortalOderSb);
				}	
				if (hochdruckreiniger) {
					String pred = String.format("( (%s = %d) AND (%s = %d) )", "waschstrasse.isPortalanlage", AbstractDao.DB_TRUE, "propportal.hasHochdruck", AbstractDao.DB_TRUE);	
					listPredicates.add(pred + sonstWaschstrasseOderSb);
				}				
				if (motorwaesche) {
					String pred = String.format("( (%s = %d) AND (%s = %d) )", "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE, "propsb.hasMotorreinigung", AbstractDao.DB_TRUE);	
					listPredicates.add(pred + sonstWaschstrasseOderPortal);
				}
				if (geldwechsler) {
					String pred = String.format("( (%s = %d) AND (%s = %d) )", "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE, "propsb.hasGeldwechsler", AbstractDao.DB_TRUE);	
					listPredicates.add(pred + sonstWaschstrasseOderPortal);
				}
				// Both wash lines and portals have this column, so either kind can satisfy it, and
				// SB places pass.
				if (unterbodenwaesche) {
					String pred1 = String.format("( (%s = %d) AND (%s = %d) )", "waschstrasse.isWaschstrasse", AbstractDao.DB_TRUE, "propwaschstrasse.hasUnterbodenwaesche", AbstractDao.DB_TRUE);
					String pred2 = String.format("( (%s = %d) AND (%s = %d) )", "waschstrasse.isPortalanlage", AbstractDao.DB_TRUE, "propportal.hasUnterbodenwaesche", AbstractDao.DB_TRUE);
					listPredicates.add(String.format("(%s OR %s OR (%s = %d))", pred1, pred2, "waschstrasse.isSbPlatz", AbstractDao.DB_TRUE));	
				}
				return listPredicates;
			}	
		}
		
		// Reached when the top category is not PKWWaesche, or when uk holds a value that none of
		// the branches above match; in that case only the material, height, cabrio and SUV entries
		// that matched are returned.
		return listPredicates;
	}
	
	public boolean isCabrioProgramm() {
		return cabrioProgramm;
	}

	public void setCabrioProgramm(boolean cabrioProgramm) {
		this.cabrioProgramm = cabrioProgramm;
	}

	public boolean isSuvWaesche() {
		return suvWaesche;
	}

	public void setSuvWaesche(boolean suvWaesche) {
		this.suvWaesche = suvWaesche;
	}

	public boolean isManuelleVorwaesche() {
		return manuelleVorwaesche;
	}

	public void setManuelleVorwaesche(boolean manuelleVorwaesche) {
		this.manuelleVorwaesche = manuelleVorwaesche;
	}

	public boolean isMaschinelleVorwaesche() {
		return maschinelleVorwaesche;
	}

	public void setMaschinelleVorwaesche(boolean maschinelleVorwaesche) {
		this.maschinelleVorwaesche = maschinelleVorwaesche;
	}

	public boolean isUnterbodenwaesche() {
		return unterbodenwaesche;
	}

	public void setUnterbodenwaesche(boolean unterbodenwaesche) {
		this.unterbodenwaesche = unterbodenwaesche;
	}

	public boolean isHochdruckreiniger() {
		return hochdruckreiniger;
	}

	public void setHochdruckreiniger(boolean hochdruckreiniger) {
		this.hochdruckreiniger = hochdruckreiniger;
	}

	public boolean isMotorwaesche() {
		return motorwaesche;
	}

	public void setMotorwaesche(boolean motorwaesche) {
		this.motorwaesche = motorwaesche;
	}

	public boolean isGeldwechsler() {
		return geldwechsler;
	}

	public void setGeldwechsler(boolean geldwechsler) {
		this.geldwechsler = geldwechsler;
	}

	public boolean isEndkontrolle() {
		return endkontrolle;
	}

	public void setEndkontrolle(boolean endkontrolle) {
		this.endkontrolle = endkontrolle;
	}

	public Integer getWaschhoehe() {
		return waschhoehe;
	}

	public void setWaschhoehe(Integer waschhoehe) {
		this.waschhoehe = waschhoehe;
	}

	/**
	 * Returns the stored set itself, so changes made through it act on this instance.
	 */
	public Set<String> getHashSetVerfuegbareMaterialien() {
		return hashSetVerfuegbareMaterialien;
	}

	/**
	 * Replaces the set reference; a later initVerfuegbareMaterialien call replaces it again with a
	 * new set.
	 */
	public void setHashSetVerfuegbareMaterialien(
			Set<String> hashSetVerfuegbareMaterialien) {
		this.hashSetVerfuegbareMaterialien = hashSetVerfuegbareMaterialien;
	}

	/**
	 * Returns the stored set itself; selections added or removed through it are seen by the next
	 * getListPredicates call.
	 */
	public Set<String> getHashSetAusgewaehlteMaterialien() {
		return hashSetAusgewaehlteMaterialien;
	}

	/**
	 * Stores the given set as is; a null set would make getListPredicates throw when it reads the
	 * set's size.
	 */
	public void setHashSetAusgewaehlteMaterialien(
			Set<String> hashSetAusgewaehlteMaterialien) {
		this.hashSetAusgewaehlteMaterialien = hashSetAusgewaehlteMaterialien;
	}

}
