/*
 * Queries the waschstrasse table for one entry by idWs and for lists narrowed by category, user
 * filter predicates and search radius. fromCursor extends the parent mapping with idWs, and both
 * finders pass every row through it, so each query must return that column. findByKategorie builds
 * its WHERE clause from the two category enums, appends predicates from four filter singletons,
 * runs one raw join over seven prop tables, then may trim the result by distance from the last
 * known location. Both finders log and rethrow failures and close their cursor in finally.
 */
package de.rennelin.entities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.util.Log;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.enums.EnumUnterkategorie;
import de.rennelin.android.utils.DistanceUtil;
import de.rennelin.android.utils.FilterAufbereitungUtil;
import de.rennelin.android.utils.FilterLkwUtil;
import de.rennelin.android.utils.FilterPkwUtil;
import de.rennelin.android.utils.FilterUtil;
import de.rennelin.android.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public class WaschstrasseExtendedDao extends WaschstrasseDao {

	private static final String TAG = WaschstrasseExtendedDao.class.getSimpleName();
	
	private static WaschstrasseExtendedDao instance;
	
	/**
	 * Creates the shared instance on the first call; later calls return that same object.
	 */
	public static WaschstrasseExtendedDao getInstance() {
		if (instance == null) {
			instance = new WaschstrasseExtendedDao();
		}
		
		return instance;
	}	
	
	@Override
	protected WaschstrasseExtended fromCursor(Cursor cursor) {
		WaschstrasseExtended res = super.fromCursor(cursor);
		int idxIdWs = cursor.getColumnIndexOrThrow(WaschstrasseExtended.COL_idWs);
		if (cursor.isNull(idxIdWs)) {
			res.setIdWs(null);
		} else {
			res.setIdWs(cursor.getLong(idxIdWs));
		}
		return res;
	}
	
	/**
	 * Returns the first row whose idWs matches, or null when none does; idWs must be non-null
	 * because its toString() builds the bound selection argument.
	 */
	public Waschstrasse findByIdWs(Long idWs, SQLiteDatabase db) throws Exception {
		Cursor cursor = null;
		
		try {
			cursor = db.query(getTablename(), null, WaschstrasseExtended.COL_idWs + "= ?", 
					new String[] {idWs.toString()}, null, null, null);
			
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			
			return fromCursor(cursor);
		} catch (Exception e) {
			Log.e(TAG, "", e);
			throw e;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	public List<WaschstrasseExtended> findByKategorie(EnumOberkategorie oberkategorie, EnumUnterkategorie unterkategorie, 
			SQLiteDatabase db, Context context) throws Exception {
		Cursor cursor = null;
		
		String whereOberkategorie = null;
		// A null oberkategorie throws NullPointerException at this switch; a value outside the
		// three listed cases leaves whereOberkategorie null.
		switch (oberkategorie) {
		case PKWWaesche:
			whereOberkategorie = String.format("%s = %d", "isPkwWaesche", DB_TRUE);
			break;
		case LKWWaesche:
			whereOberkategorie = String.format("%s = %d", "isLkwWaesche", DB_TRUE);
			break;
		case Autoaufbereitung:
			whereOberkategorie = String.format("%s = %d", "isAufbereitung", DB_TRUE);
			break;
		default:
			break;
		}
		
		String whereUnterkategorie = null;
		// unterkategorie is optional and narrows the main category: PKWWaesche with
		// PKWWaesche_Portalanlage gives isPkwWaesche = DB_TRUE AND isPortalanlage = DB_TRUE, with
		// the constant's value formatted in by %d.
		if (unterkategorie != null) {
			switch (unterkategorie) {
			case PKWWaesche_Waschstrasse:
				whereUnterkategorie = String.format("%s = %d", "isWaschstrasse", DB_TRUE);						
				break;
			case PKWWaesche_Portalanlage:
				whereUnterkategorie = String.format("%s = %d", "isPortalanlage", DB_TRUE);
				break;
			case PKWWaesche_SBWaschplatz:
				whereUnterkategorie = String.format("%s = %d", "isSbPlatz", DB_TRUE);							
				break;
			case LKWWaesche_LKW:
				whereUnterkategorie = String.format("%s = %d", "isLkw", DB_TRUE);
				break;
			case LKWWaesche_Wohnmobile:
				whereUnterkategorie = String.format("%s = %d", "isWohnmobile", DB_TRUE);
				break;
			case LKWWaesche_Tankreinigung:
				whereUnterkategorie = String.format("%s = %d", "isTankinnenreinigung", DB_TRUE);
				break;
			case Autoaufbereitung_Aussen:
				whereUnterkategorie = String.format("%s = %d", "isAussenpflege", DB_TRUE);
				break;
			case Autoaufbereitung_Innen:
				whereUnterkategorie = String.format("%s = %d", "isInnenraumpflege", DB_TRUE);
				break;
			case Autoaufbereitung_SRepair:
				whereUnterkategorie = String.format("%s = %d", "isRepair", DB_TRUE);
				break;
			default:
				break;
			}
		}
		
		String where = whereOberkategorie;
		if (whereUnterkategorie != null) {
			where += " AND " + whereUnterkategorie;
		}
		
    	try {
    		// fuer Filter die Abfrage
    		List<String> listPredicates = FilterUtil.getInstance().getListPredicates();
    	  	listPredicates.addAll(FilterPkwUtil.getInstance().getListPredicates());
    	  	listPredicates.addAll(FilterLkwUtil.getInstance().getListPredicates());
    	  	listPredicates.addAll(FilterAufbereitungUtil.getInstance().getListPredicates());
    	  	
        	String filter = null;
        	// Each predicate is wrapped in parentheses before joining with AND, so an OR inside
        	// one predicate stays contained; predicates a and b give (a) AND (b), appended as AND
        	// ((a) AND (b)), while no predicates leave filter null and append nothing.
        	for (String pred : listPredicates) {    	
        		System.out.println("pred: " + pred);
        		if (filter == null) {
        			filter = "(" + pred + ")";
        		} else {
        			filter += " AND (" + pred + ")";
        		}
        	}

    		// Inner joins drop any row whose fk columns lack a match in all seven prop tables;
    		// selecting only waschstrasse.* keeps prop columns out of the cursor, so fromCursor
    		// sees only waschstrasse's own column names.
    		String sql = "SELECT " + getTablename() + ".* " +
			"FROM " + getTablename() + " " +
			"JOIN " + "propallgemein" + " " +
			"ON " + "fkPropAllgemein" + " = " + "propallgemein" + "." + "id" + " " +
			"JOIN " + "propaufbereitung" + " " +
			"ON " + "fkPropAufbereitung" + " = " + "propaufbereitung" + "." + "id" + " " +
			"JOIN " + "propnufa" + " " +
			"ON " + "fkPropNufa" + " = " + "propnufa" + "." + "id" + " " +
			"JOIN " + "propportal" + " " +
			"ON " + "fkPropPortal" + " = " + "propportal" + "." + "id" + " " +
			"JOIN " + "propsb" + " " +
			"ON " + "fkPropSb" + " = " + "propsb" + "." + "id" + " " +
			"JOIN " + "propwaschstrasse" + " " +
			"ON " + "fkPropWaschstrasse" + " = " + "propwaschstrasse" + "." + "id" + " " +
			"JOIN " + "propzahlung" + " " +
			"ON " + "fkPropZahlung" + " = " + "propzahlung" + "." + "id" + " " +
			"WHERE " + where + (filter == null ? "" : " AND (" + filter + ")");
    	    	
    		Log.i(TAG, sql);

			// All values are already written into the SQL text, so no bind arguments are passed.
			cursor = db.rawQuery(sql, new String[] {});
			if (cursor == null || !cursor.moveToFirst()) {
				return new ArrayList<WaschstrasseExtended>();
			}

			List<WaschstrasseExtended> items = new ArrayList<WaschstrasseExtended>();
			do {
				items.add(fromCursor(cursor));
			} while (cursor.moveToNext());

            Log.i(TAG, "fetch size: " + items.size());

            // Umkreis Filter setzen (und checken)
            Location location =  LocationUtil.getInstance().getLastKnownLocation(context);
			Integer umkreisKm = FilterUtil.getInstance().getUmkreis();

            // The radius filter runs in memory after the query and only when both a radius and a
            // last known location exist; otherwise every fetched row is returned with distance
            // left null.
            if (umkreisKm != null && location != null){

                List<WaschstrasseExtended> listTempWslOnlyForDistance = new ArrayList<WaschstrasseExtended>();

                for (WaschstrasseExtended wsl : items) {
                    // Each row needs non-null latitude and longitude for doubleValue(); the stored
                    // distance is compared to umkreisKm, so with radius 10 a distance of 10.0 is
                    // kept and 10.01 dropped.
                    Double distance = DistanceUtil.getInstance().distance(location.getLatitude(), location.getLongitude(), wsl.getLatitude().doubleValue(), wsl.getLongitude().doubleValue());


                    wsl.setDistance(distance);
                    if (wsl.getDistance() <= umkreisKm) {
                        listTempWslOnlyForDistance.add(wsl);
                    }
                }

                Log.i(TAG, String.format("fetch size (umkreis %d km): %d", umkreisKm, listTempWslOnlyForDistance.size()));
                items = listTempWslOnlyForDistance;

            }

            return items;
		} catch (Exception e) {
			Log.e(TAG, "", e);
			throw e;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}	
}
