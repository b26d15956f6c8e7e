/*
 * Hands out one lazily created instance, built on the first getInstance call and reused
 * afterwards.
 */
package de.rennelin.entities;

public class OeffnungszeitenExtendedDao extends OeffnungszeitenDao{

	private static final String TAG = OeffnungszeitenExtendedDao.class.getSimpleName();

	
	private static OeffnungszeitenExtendedDao instance;
	

	public static OeffnungszeitenExtendedDao getInstance() {
		if (instance == null) {
			instance = new OeffnungszeitenExtendedDao();
		}
		return instance;	
	}


		
}
