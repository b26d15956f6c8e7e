/*
 * Provides one lazily created, shared detailing DAO. getInstance builds it on the first call and
 * returns that same object on every later call.
 */
package de.rennelin.entities;

public class PropAufbereitungExtendedDao extends PropAufbereitungDao
{
    private static PropAufbereitungExtendedDao instance;

    private static final String TAG = PropAufbereitungExtendedDao.class.getSimpleName();

    public static PropAufbereitungExtendedDao getInstance()
    {
        if (instance == null)
        {
            instance = new PropAufbereitungExtendedDao();
        }
        return instance;
    }
}
