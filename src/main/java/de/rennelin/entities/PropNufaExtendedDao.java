/*
 * Provides one shared PropNufaExtendedDao, created on the first getInstance call and returned by
 * every later call.
 */
package de.rennelin.entities;

public class PropNufaExtendedDao extends PropNufaDao {

	private final static String TAG = PropNufaExtendedDao.class.getSimpleName();
	private static PropNufaExtendedDao instance = null;

    public static PropNufaExtendedDao getInstance() {
    	if(instance == null){
    		instance = new PropNufaExtendedDao();
    	}
    	return instance;
    }
}
