/*
 * Hands out a single shared PropAllgemeinDao through getInstance and adds no mapping behaviour of
 * its own.
 */
package de.rennelin.entities;

public class PropAllgemeinExtendedDao extends PropAllgemeinDao {
	@SuppressWarnings("unused")
	private static final String TAG = PropAllgemeinExtendedDao.class.getSimpleName();
	
	
	/**
	 * Null until the first getInstance call, then reused for every later call.
	 */
	private static PropAllgemeinExtendedDao instance;
	
	public static PropAllgemeinExtendedDao getInstance() {
		if (instance == null) instance = new PropAllgemeinExtendedDao();
		return instance;
	}
	
}
