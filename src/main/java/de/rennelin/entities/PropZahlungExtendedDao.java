/*
 * Keeps a single PropZahlungExtendedDao: the first getInstance call creates it, and later calls
 * return it.
 */
package de.rennelin.entities;

public class PropZahlungExtendedDao extends PropZahlungDao
{
    private static final String TAG = PropZahlungExtendedDao.class.getSimpleName();


    private static PropZahlungExtendedDao instance;
    public static PropZahlungExtendedDao getInstance()
    {
        if (instance == null)
        {
            instance = new PropZahlungExtendedDao();
        }
        return instance;
    }

}
