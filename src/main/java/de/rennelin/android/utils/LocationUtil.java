/*
 * Returns the last fix cached by the GPS provider through a lazily created shared instance; no new
 * location request is made, and the result is null when nothing is cached.
 */
package de.rennelin.android.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtil {
	private static final String TAG = LocationUtil.class.getSimpleName();
	
	private static LocationUtil instance;
	
	public static LocationUtil getInstance() {
		if (instance == null) {
			instance = new LocationUtil();
		}
		
		return instance;
	}
	
	public Location getLastKnownLocation(Context context) {
	    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	    
	    return lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}
}
