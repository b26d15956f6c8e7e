/*
 * Computes the great-circle distance in kilometres between two latitude/longitude pairs with the
 * haversine formula on a sphere of radius 6371 km. It is reached through a shared instance that is
 * created on first use.
 */
package de.rennelin.android.utils;

/**
 * Entfernungsberechnung zwischen zwei Koordinaten auf der Erdkugel.
 */
public class DistanceUtil {

	/**
	 * Mittlerer Erdradius in km
	 */
	private static final double ERDRADIUS_KM = 6371.0;

	/**
	 * Singleton
	 */
	private static DistanceUtil instance;

	public static DistanceUtil getInstance() {
		if (instance == null) {
			instance = new DistanceUtil();
		}
		return instance;
	}

	private DistanceUtil() {
	}

	/**
	 * Großkreis-Entfernung (Haversine) in km.
	 */
	public Double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// The central angle is 2·atan2(√a, √(1−a)), and multiplying by the radius gives km. For
		// example, two points 1° of latitude apart on the same longitude give a = sin²(0.5°),
		// which yields 6371·π/180 ≈ 111.2 km.
		return ERDRADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
