/*
 * Gives a single shared StandortDao, which getInstance creates on its first call and then returns
 * on every later call.
 */
package de.rennelin.entities;

public class StandortExtendedDao extends StandortDao {

	private static StandortExtendedDao instance;

	private static final String TAG = StandortExtendedDao.class.getSimpleName();

	public static StandortExtendedDao getInstance() {
		if (instance == null) {
			instance = new StandortExtendedDao();
		}
		return instance;
	}

}
