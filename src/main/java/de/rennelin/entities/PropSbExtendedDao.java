/*
 * Holds one shared DAO instance: getInstance creates it on the first call and returns that same
 * object on every later call.
 */
package de.rennelin.entities;

public class PropSbExtendedDao extends PropSbDao {
    private static final String TAG = PropSbExtendedDao.class.getSimpleName();

    private static PropSbExtendedDao instance;

    public static PropSbExtendedDao getInstance() {
        if (instance == null) {
            instance = new PropSbExtendedDao();
        }
        return instance;
    }
}
