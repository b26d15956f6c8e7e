/*
 * Supplies AbstractDao with this table's name and a mapper that turns the current cursor row into
 * a PropAllgemeinExtended. Each column is looked up by name, and SQL NULL is kept as a Java null
 * rather than a default value, so unknown counts and flags stay distinct from zero or false.
 */
package de.rennelin.entities;

import android.database.Cursor;

public class PropAllgemeinDao extends AbstractDao<PropAllgemein, PropAllgemeinExtended> {
	
	/**
	 * Protected, so instances come from subclasses such as PropAllgemeinExtendedDao, which hands
	 * out a shared one.
	 */
	protected PropAllgemeinDao() {}
	
	@Override
	protected String getTablename() {
		return "propallgemein";
	}
	
	@Override
	protected PropAllgemeinExtended fromCursor(Cursor cursor) {
		PropAllgemeinExtended propallgemein = new PropAllgemeinExtended();
		
		int columnIndex;
		
		// The id is a nullable Long, so a row without an id maps to null, not to 0.
		columnIndex = cursor.getColumnIndexOrThrow("id");
		if (cursor.isNull(columnIndex)) propallgemein.setId(null);
		else propallgemein.setId(cursor.getLong(columnIndex));
	
		// Counts are read as int. For example, a stored 4 gives Integer 4, and NULL gives null.
		columnIndex = cursor.getColumnIndexOrThrow("anzahlSauger");
		if (cursor.isNull(columnIndex)) propallgemein.setAnzahlSauger(null);
		else propallgemein.setAnzahlSauger(cursor.getInt(columnIndex));
	
		columnIndex = cursor.getColumnIndexOrThrow("anzahlSterne");
		if (cursor.isNull(columnIndex)) propallgemein.setAnzahlSterne(null);
		else propallgemein.setAnzahlSterne(cursor.getInt(columnIndex));
	
		// Text is taken as stored; NULL stays null rather than becoming an empty string.
		columnIndex = cursor.getColumnIndexOrThrow("bemerkungen");
		if (cursor.isNull(columnIndex)) propallgemein.setBemerkungen(null);
		else propallgemein.setBemerkungen(cursor.getString(columnIndex));
	
		// Flags are stored as integers and become true only when equal to DB_TRUE. Any other
		// non-null integer maps to false, and NULL maps to null.
		columnIndex = cursor.getColumnIndexOrThrow("hasDruckluft");
		if (cursor.isNull(columnIndex)) propallgemein.setHasDruckluft(null);
		else propallgemein.setHasDruckluft(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasDuftsprueher");
		if (cursor.isNull(columnIndex)) propallgemein.setHasDuftsprueher(null);
		else propallgemein.setHasDuftsprueher(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasGeldautomat");
		if (cursor.isNull(columnIndex)) propallgemein.setHasGeldautomat(null);
		else propallgemein.setHasGeldautomat(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasHurricane");
		if (cursor.isNull(columnIndex)) propallgemein.setHasHurricane(null);
		else propallgemein.setHasHurricane(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasIso");
		if (cursor.isNull(columnIndex)) propallgemein.setHasIso(null);
		else propallgemein.setHasIso(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasMattenklopfer");
		if (cursor.isNull(columnIndex)) propallgemein.setHasMattenklopfer(null);
		else propallgemein.setHasMattenklopfer(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasMattenreiniger");
		if (cursor.isNull(columnIndex)) propallgemein.setHasMattenreiniger(null);
		else propallgemein.setHasMattenreiniger(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasMietwagen");
		if (cursor.isNull(columnIndex)) propallgemein.setHasMietwagen(null);
		else propallgemein.setHasMietwagen(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasShop");
		if (cursor.isNull(columnIndex)) propallgemein.setHasShop(null);
		else propallgemein.setHasShop(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasSterne");
		if (cursor.isNull(columnIndex)) propallgemein.setHasSterne(null);
		else propallgemein.setHasSterne(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasTankstelle");
		if (cursor.isNull(columnIndex)) propallgemein.setHasTankstelle(null);
		else propallgemein.setHasTankstelle(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasTuev");
		if (cursor.isNull(columnIndex)) propallgemein.setHasTuev(null);
		else propallgemein.setHasTuev(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasVda");
		if (cursor.isNull(columnIndex)) propallgemein.setHasVda(null);
		else propallgemein.setHasVda(cursor.getInt(columnIndex) == DB_TRUE);
	
		columnIndex = cursor.getColumnIndexOrThrow("hasWertkarten");
		if (cursor.isNull(columnIndex)) propallgemein.setHasWertkarten(null);
		else propallgemein.setHasWertkarten(cursor.getInt(columnIndex) == DB_TRUE);
		
		// The same flag rule applies here. A new column needs its own block like this one, with
		// the column also selected by the query.
		columnIndex = cursor.getColumnIndexOrThrow("hasZehnerkarten");
		if (cursor.isNull(columnIndex)) propallgemein.setHasZehnerkarten(null);
		else propallgemein.setHasZehnerkarten(cursor.getInt(columnIndex) == DB_TRUE);
	
		// Each call returns a new object, never null.
		return propallgemein;
	}
	
}
