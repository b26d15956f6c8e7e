/*
 * Keeps a local SQLite copy of Waschstrasse records in step with a JSON webservice, and sends and
 * fetches Bewertung entries through the same service. Each remote call posts a JSON object with
 * id, method, params and encoding "zip" to Config.URL_WEBSERVICE. It opens the first zip entry of
 * the response and walks it with a streaming JsonReader, where each private read method consumes
 * exactly one JSON object and fills one entity. syncWaschstrassen drives the sync: it reads the
 * stored lastSync time, asks getListWaschstrassen for changes since then, deletes and re-inserts
 * rows through the DAO singletons, and stores the server's currentSync only after the database
 * work has committed.
 */
package de.rennelin.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import de.rennelin.android.enums.EnumBewertungProp;
import de.rennelin.entities.AktionExtended;
import de.rennelin.entities.AktionExtendedDao;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.OeffnungszeitenExtended;
import de.rennelin.entities.OeffnungszeitenExtendedDao;
import de.rennelin.entities.PropAllgemeinExtended;
import de.rennelin.entities.PropAllgemeinExtendedDao;
import de.rennelin.entities.PropAufbereitungExtended;
import de.rennelin.entities.PropAufbereitungExtendedDao;
import de.rennelin.entities.PropNufaExtended;
import de.rennelin.entities.PropNufaExtendedDao;
import de.rennelin.entities.PropPortalExtended;
import de.rennelin.entities.PropPortalExtendedDao;
import de.rennelin.entities.PropSbExtended;
import de.rennelin.entities.PropSbExtendedDao;
import de.rennelin.entities.PropWaschstrasseExtended;
import de.rennelin.entities.PropWaschstrasseExtendedDao;
import de.rennelin.entities.PropZahlungExtended;
import de.rennelin.entities.PropZahlungExtendedDao;
import de.rennelin.entities.StandortExtended;
import de.rennelin.entities.StandortExtendedDao;
import de.rennelin.entities.VOBewertungListItem;
import de.rennelin.entities.Waschstrasse;
import de.rennelin.entities.WaschstrasseExtended;
import de.rennelin.entities.WaschstrasseExtendedDao;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance fields, so every call works only on its arguments, the DAO singletons and
 * shared preferences; callers reach it through getInstance, since the constructor is private.
 */
public class SyncHelper {

	/**
	 * Created on the first getInstance call and returned unchanged on every later call.
	 */
	private static SyncHelper instance;

	/**
	 * Log tag for every message written here, taken from the simple class name.
	 */
	private static final String TAG = SyncHelper.class.getSimpleName();

	/**
	 * Key in the default shared preferences under which the server time of the last committed sync
	 * is stored, as read from the response's currentSync field.
	 */
	public static final String LAST_SYNC = "lastSync";
	/**
	 * Value returned by getLong when no sync has ever been stored; syncWaschstrassen turns it into
	 * a null since parameter instead of sending -1 to the service.
	 */
	public static final long LAST_SYNC_DEFAULT = -1;

	/**
	 * Creates the single instance lazily on first use; later calls return that same object.
	 */
	public static SyncHelper getInstance() {
		if (instance == null) {
			instance = new SyncHelper();
		}
		return instance;
	}

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private SyncHelper() {
	}

	/**
	 * Returns true only when the download, all database changes and the new LAST_SYNC value have
	 * gone through. Any exception, including an HTTP status of 400 or more raised by
	 * getListWaschstrassen, is logged and turned into false. In that case LAST_SYNC is left
	 * unchanged, so the next call asks for the same range again. Being synchronized, two
	 * concurrent calls on the singleton run one after the other and never share the database
	 * handle.
	 */
	public synchronized boolean syncWaschstrassen(Context context) throws Exception {

		// The stored time decides how much the server sends: the default -1 leads to a request
		// with null as since.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long lastSync = prefs.getLong(LAST_SYNC, LAST_SYNC_DEFAULT);

		Log.i(TAG, String.format("last sync: %d", lastSync));

		// A fresh helper and writable database per call; both are closed in the finally block
		// whatever the outcome.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {

			// get list of waschstrassen from webservice
			SyncResult r = getListWaschstrassen(lastSync == LAST_SYNC_DEFAULT ? null : lastSync);

			// Ids of records the server reports as removed; an id with no local row is passed over
			// by the null check below.
			List<Long> listDelete = r.getListDelete();
			Log.i(TAG, String.format("about to delete %d Waschstrassen in database", listDelete.size()));

			// These deletes run before beginTransaction, so each one is applied on its own and
			// stays in place even if the later transaction is rolled back.
			for (Long id : listDelete) {

				// find waschstrasse, delete it and all referenced objects
				Waschstrasse ws = WaschstrasseExtendedDao.getInstance().findByIdWs(id, db);
				// deleteWaschstrasse reads every fk getter of the row, so the row is first
				// prepared with initForeignKeyReferences before being handed over.
				if (ws != null) {
					ws.initForeignKeyReferences(db, true);
					deleteWaschstrasse(ws, db);
				}

			}

			// Every entry here replaces any local row with the same idWs: the old row and its
			// referenced rows are deleted, then the new graph is inserted.
			List<WaschstrasseExtended> listCreateOrUpdate = r.getListCreateOrUpdate();

			// Start time for the duration log after the commit; it covers only the transaction
			// part, not the deletes above.
			long preExecute = Calendar.getInstance().getTimeInMillis();

			Log.i(TAG, String.format("about to update %d Waschstrassen in database", listCreateOrUpdate.size()));
			// All replacements run in one transaction, so a failure at any record leaves none of
			// this loop's changes in the database.
			db.beginTransaction();

			// Per record the work is a full delete followed by a full insert, so a record the
			// server sends twice in the list ends up as the last copy parsed.
			for (WaschstrasseExtended ws : listCreateOrUpdate) {

				// if waschstrasse exists in database, delete it and all referenced objects
				Waschstrasse existing = WaschstrasseExtendedDao.getInstance().findByIdWs(ws.getIdWs(), db);
				// Deleting with the same steps as for listDelete keeps the unique idWs from being
				// stored twice and removes the old Aktion and property rows.
				if (existing != null) {
					existing.initForeignKeyReferences(db, true);
					deleteWaschstrasse(existing, db);
				}

				// insert waschstrasse and all referenced objects
				PropAllgemeinExtendedDao.getInstance().insert(ws.getFkPropAllgemein(), db);
				PropZahlungExtendedDao.getInstance().insert(ws.getFkPropZahlung(), db);
				StandortExtendedDao.getInstance().insert(ws.getFkStandort(), db);
				// Each Oeffnungszeiten object is inserted just before the property object that
				// holds it.
				OeffnungszeitenExtendedDao.getInstance().insert(ws.getFkPropSb().getFkOeffnungszeiten(), db);
				PropSbExtendedDao.getInstance().insert(ws.getFkPropSb(), db);
				OeffnungszeitenExtendedDao.getInstance().insert(ws.getFkPropWaschstrasse().getFkOeffnungszeiten(), db);
				PropWaschstrasseExtendedDao.getInstance().insert(ws.getFkPropWaschstrasse(), db);
				OeffnungszeitenExtendedDao.getInstance().insert(ws.getFkPropPortal().getFkOeffnungszeiten(), db);
				PropPortalExtendedDao.getInstance().insert(ws.getFkPropPortal(), db);
				OeffnungszeitenExtendedDao.getInstance().insert(ws.getFkPropAufbereitung().getFkOeffnungszeiten(), db);
				PropAufbereitungExtendedDao.getInstance().insert(ws.getFkPropAufbereitung(), db);
				OeffnungszeitenExtendedDao.getInstance().insert(ws.getFkPropNufa().getFkOeffnungszeiten(), db);
				PropNufaExtendedDao.getInstance().insert(ws.getFkPropNufa(), db);
				// Inserted after all the objects it refers to.
				WaschstrasseExtendedDao.getInstance().insert(ws, db);
				// Each Aktion was linked to this record while parsing, in readSingleWaschstrasse.
				for (AktionExtended a : ws.getListAktionen()) {
					AktionExtendedDao.getInstance().insert(a, db);
				}

			}

			// Marks the work as committed; endTransaction then writes it. Without
			// setTransactionSuccessful the same endTransaction would roll everything back.
			db.setTransactionSuccessful();
			db.endTransaction();

			// Integer division truncates the elapsed milliseconds, so for example 2,500 ms is
			// logged as 2 seconds.
			long postExecute = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, String.format("deleting %d and updating %d Waschstrassen in database took %d seconds", listDelete.size(), listCreateOrUpdate.size(),
					((postExecute - preExecute) / 1000)));

			// The new sync time is written only after the commit, so an interrupted sync never
			// advances LAST_SYNC past data that was not stored. If the response had no
			// currentSync, unboxing the null Long here throws, and the catch returns false after
			// the data has already been committed.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(LAST_SYNC, r.getLastSync());
			// commit writes synchronously, so the value is on disk before true is returned.
			editor.commit();

			return true;

		} catch (Exception e) {

			// An exception thrown inside the open transaction leaves it active. Ending it without
			// setTransactionSuccessful rolls back every insert and delete of the loop.
			Log.e(TAG, "", e);
			if (db.inTransaction()) {
				db.endTransaction();
			}

			return false;

		} finally {

			// Runs after both the true and the false return, releasing the database even on
			// failure.
			db.close();
			dbHelper.close();

		}

	}

	/**
	 * Reads one JSON object into a new PropAufbereitungExtended and leaves the reader just past
	 * its closing brace. This pattern holds for every read method below: a known key with a JSON
	 * null value fails its peek test and falls through to skipValue, which consumes the null. The
	 * setter is then not called and the field keeps the value the constructor gave it. Unknown
	 * keys are skipped the same way, so new server fields do not break parsing.
	 */
	private PropAufbereitungExtended readPropAufbereitung(JsonReader reader) throws java.io.IOException {
		PropAufbereitungExtended propAufbereitung = new PropAufbereitungExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			// The peek must come after nextName and before the value is consumed; calling
			// nextString on a null token would throw.
			if (name.equals("bemerkungen") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setBemerkungen(reader.nextString());
			} else if (name.equals("hasAussenreinigung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasAussenreinigung(reader.nextBoolean());
			} else if (name.equals("hasDellenentfernung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasDellenentfernung(reader.nextBoolean());
			} else if (name.equals("hasFelgenreparatur") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasFelgenreparatur(reader.nextBoolean());
			} else if (name.equals("hasFelgenversiegelung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasFelgenversiegelung(reader.nextBoolean());
			} else if (name.equals("hasFleckentfernung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasFleckentfernung(reader.nextBoolean());
			} else if (name.equals("hasGeruchsbeseitigung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasGeruchsbeseitigung(reader.nextBoolean());
			} else if (name.equals("hasHandpolitur") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasHandpolitur(reader.nextBoolean());
			} else if (name.equals("hasHandwaesche") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasHandwaesche(reader.nextBoolean());
			} else if (name.equals("hasInnenreinigung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasInnenreinigung(reader.nextBoolean());
			} else if (name.equals("hasInnenSaugen") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasInnenSaugen(reader.nextBoolean());
			} else if (name.equals("hasKunststoffreparatur") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasKunststoffreparatur(reader.nextBoolean());
			} else if (name.equals("hasLackaufbereitung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasLackaufbereitung(reader.nextBoolean());
			} else if (name.equals("hasLackreparatur") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasLackreparatur(reader.nextBoolean());
			} else if (name.equals("hasLackversiegelung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasLackversiegelung(reader.nextBoolean());
			} else if (name.equals("hasLangzeitversiegelung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasLangzeitversiegelung(reader.nextBoolean());
			} else if (name.equals("hasLederpflege") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasLederpflege(reader.nextBoolean());
			} else if (name.equals("hasLederreparatur") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasLederreparatur(reader.nextBoolean());
			} else if (name.equals("hasMaschinenpolitur") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasMaschinenpolitur(reader.nextBoolean());
			} else if (name.equals("hasMotorwaesche") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasMotorwaesche(reader.nextBoolean());
			} else if (name.equals("hasRepair") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasRepair(reader.nextBoolean());
			} else if (name.equals("hasScheibenreinigung") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasScheibenreinigung(reader.nextBoolean());
			} else if (name.equals("hasScheibenreparatur") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasScheibenreparatur(reader.nextBoolean());
			} else if (name.equals("hasSitzeShampoonieren") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasSitzeShampoonieren(reader.nextBoolean());
			} else if (name.equals("hasSmartrepair") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasSmartrepair(reader.nextBoolean());
			} else if (name.equals("hasStoffreparatur") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setHasStoffreparatur(reader.nextBoolean());
			} else if (name.equals("fkOeffnungszeiten") && reader.peek() != JsonToken.NULL) {
				// A nested object, consumed in full by readOeffnungszeiten so the loop resumes at
				// the next key of this object.
				propAufbereitung.setFkOeffnungszeiten(readOeffnungszeiten(reader));
			} else if (name.equals("bewertungAnzahl") && reader.peek() != JsonToken.NULL) {
				propAufbereitung.setBewertungAnzahl(reader.nextInt());
			} else if (name.equals("bewertungDurchschnitt") && reader.peek() != JsonToken.NULL) {
				// The number is taken as text, because nextString returns a numeric token's
				// digits, and converted to BigDecimal. A value such as 4.35 is therefore kept
				// exactly rather than passing through double.
				propAufbereitung.setBewertungDurchschnitt(new BigDecimal(reader.nextString()));
			} else {
				// Consumes the whole value, including nested objects or arrays, so the reader
				// stays aligned on the next key.
				reader.skipValue();
			}
		}
		// Requires the closing brace next; the while loop above only ends when no key is left in
		// this object.
		reader.endObject();
		return propAufbereitung;
	}

	/**
	 * Removes one stored Waschstrasse and every row hanging off it, in the reverse of the insert
	 * order in syncWaschstrassen. Every fk getter is dereferenced, so the caller must have loaded
	 * them with initForeignKeyReferences. The method does not open a transaction itself; it runs
	 * inside whatever the caller has open.
	 */
	private void deleteWaschstrasse(Waschstrasse ws, SQLiteDatabase db) {

		// Aktion rows go first because they refer to the Waschstrasse row.
		AktionExtendedDao.getInstance().deleteByWaschstrasse(ws, db);
		// The Waschstrasse row is removed before the property rows it refers to.
		WaschstrasseExtendedDao.getInstance().delete(ws, db);
		// Each Oeffnungszeiten row is removed just before the property row that holds it,
		// mirroring the insert pairs.
		OeffnungszeitenExtendedDao.getInstance().delete(ws.getFkPropNufa().getFkOeffnungszeiten(), db);
		PropNufaExtendedDao.getInstance().delete(ws.getFkPropNufa(), db);
		OeffnungszeitenExtendedDao.getInstance().delete(ws.getFkPropAufbereitung().getFkOeffnungszeiten(), db);
		PropAufbereitungExtendedDao.getInstance().delete(ws.getFkPropAufbereitung(), db);
		OeffnungszeitenExtendedDao.getInstance().delete(ws.getFkPropPortal().getFkOeffnungszeiten(), db);
		PropPortalExtendedDao.getInstance().delete(ws.getFkPropPortal(), db);
		OeffnungszeitenExtendedDao.getInstance().delete(ws.getFkPropWaschstrasse().getFkOeffnungszeiten(), db);
		PropWaschstrasseExtendedDao.getInstance().delete(ws.getFkPropWaschstrasse(), db);
		OeffnungszeitenExtendedDao.getInstance().delete(ws.getFkPropSb().getFkOeffnungszeiten(), db);
		PropSbExtendedDao.getInstance().delete(ws.getFkPropSb(), db);
		StandortExtendedDao.getInstance().delete(ws.getFkStandort(), db);
		PropZahlungExtendedDao.getInstance().delete(ws.getFkPropZahlung(), db);
		PropAllgemeinExtendedDao.getInstance().delete(ws.getFkPropAllgemein(), db);

	}

	/**
	 * Calls the service method getListWaschstrassen and parses the zipped JSON reply into a
	 * SyncResult. Any HTTP status from 400 upwards, network error or malformed JSON is thrown to
	 * the caller; nothing is caught here. A result object missing a list leaves that list empty,
	 * never null. The finally block frees stream and connection on every path.
	 */
	private SyncResult getListWaschstrassen(Long since) throws Exception {

		SyncResult res = new SyncResult();

		JSONObject request = new JSONObject();
		JSONArray params = new JSONArray();
		// The only parameter, the last sync time or null for a full download.
		params.put(since);
		request.put("id", 1);
		request.put("method", "getListWaschstrassen");
		request.put("params", params);
		// Asks the server to answer with a zip stream; the reading code below relies on that
		// format.
		request.put("encoding", "zip");

		PostMethod postMethod = null;
		InputStream is = null;
		ZipInputStream zis = null;

		try {

			postMethod = new PostMethod(Config.URL_WEBSERVICE);
			// The request body is the JSON text, sent as UTF-8 with content type application/json.
			postMethod.setRequestEntity(new StringRequestEntity(request.toString(), "application/json", "utf-8"));

			HttpClient client = new HttpClient();

			long preExecute = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, "about to call executeMethod()");
			// Blocks until the server has sent its status line; the body is read afterwards as a
			// stream.
			int status = client.executeMethod(postMethod);
			long postExecute = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, String.format("executeMethod() took %d seconds", ((postExecute - preExecute) / 1000)));

			// Error statuses end the call here; the finally block still releases the connection.
			if (status >= 400) {
				throw new HttpException("Webservice returned error: " + status);
			}

			is = postMethod.getResponseBodyAsStream();
			// Only the first entry of the zip stream is read; getNextEntry positions the stream at
			// its data, and any further entries are ignored.
			zis = new ZipInputStream(is);
			zis.getNextEntry();
			// Decodes the entry as UTF-8 and parses it token by token, without building a full
			// object tree in memory.
			JsonReader reader = new JsonReader(new InputStreamReader(zis, "UTF-8"));

			// Filled while parsing and set on the SyncResult only after the whole reply has been
			// read.
			List<WaschstrasseExtended> listCreateOrUpdate = new ArrayList<WaschstrasseExtended>();
			List<Long> listDelete = new ArrayList<Long>();

			long preParse = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, "about to parse Json");

			// The reply is one object whose result member holds listCreateOrUpdate, listDelete and
			// currentSync.
			reader.beginObject();
			while (reader.hasNext()) {

				String name = reader.nextName();

				// The id is read and discarded; nextString also accepts a numeric id and returns
				// its digits.
				if (name.equals("id")) {
					// Consumed only to keep the reader in step; the value itself is not used.
					reader.nextString();
				} else if (name.equals("error") && reader.peek() != JsonToken.NULL) {
					reader.nextString();
				} else if (name.equals("result") && reader.peek() != JsonToken.NULL) {
					// Keys inside result are handled in whatever order the server sends them.
					reader.beginObject();
					while (reader.hasNext()) {
						String name1 = reader.nextName();
						// Each array element is one full Waschstrasse object, read together with
						// all its nested objects.
						if (name1.equals("listCreateOrUpdate")) {
							reader.beginArray();
							while (reader.hasNext()) {
								listCreateOrUpdate.add(readSingleWaschstrasse(reader));
							}
							reader.endArray();
						} else if (name1.equals("listDelete")) {
							reader.beginArray();
							while (reader.hasNext()) {
								// Ids of records to remove, read as longs.
								listDelete.add(reader.nextLong());
							}
							reader.endArray();
						} else if (name1.equals("currentSync") && reader.peek() != JsonToken.NULL) {
							// Becomes the next LAST_SYNC value; if it is missing or null, lastSync
							// stays null in the SyncResult.
							res.setLastSync(reader.nextLong());
						} else {
							// Unknown members of result are consumed whole.
							reader.skipValue();
						}
					}
					reader.endObject();
				} else {
					// Covers unknown top-level keys and null values of error or result, so a reply
					// with result null yields two empty lists.
					reader.skipValue();
				}

			}

			// Throws if anything other than the closing brace follows, which the caller treats as
			// a failed sync.
			reader.endObject();

			long postParse = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, String.format("parsing Json took %d seconds", ((postParse - preParse) / 1000)));

			// Lists are set only on success; on an exception nothing is returned.
			res.setListCreateOrUpdate(listCreateOrUpdate);
			res.setListDelete(listDelete);

			return res;

		} finally {
			// Each close sits in its own try, so a failure closing one resource is logged and the
			// others are still released.
			if (zis != null) {
				try {
					zis.close();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
			// Closing the zip stream usually closes this one too; closing it separately also
			// covers the case where the ZipInputStream was never created.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
			// Returns the HTTP connection to the client whether or not the body was read to the
			// end.
			if (postMethod != null) {
				try {
					postMethod.releaseConnection();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
		}

	}

	/**
	 * Reads one Waschstrasse object, including all nested fk objects and the Aktion array, into a
	 * new WaschstrasseExtended. Keys that are absent or null leave their fields as the constructor
	 * set them.
	 */
	private WaschstrasseExtended readSingleWaschstrasse(JsonReader reader) throws java.io.IOException {

		WaschstrasseExtended waschstrasse = new WaschstrasseExtended();

		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("anzahlBilder") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setAnzahlBilder(reader.nextInt());
			} else if (name.equals("identifier") && reader.peek() != JsonToken.NULL) {
				// The identifier key fills identifier, while the key id fills idWs below;
				// syncWaschstrassen matches local rows on idWs.
				waschstrasse.setIdentifier(reader.nextLong());
			} else if (name.equals("isAufbereitung") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsAufbereitung(reader.nextBoolean());
			} else if (name.equals("isAussenpflege") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsAussenpflege(reader.nextBoolean());
			} else if (name.equals("isInnenraumpflege") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsInnenraumpflege(reader.nextBoolean());
			} else if (name.equals("isLkw") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsLkw(reader.nextBoolean());
			} else if (name.equals("isLkwWaesche") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsLkwWaesche(reader.nextBoolean());
			} else if (name.equals("isPkwWaesche") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsPkwWaesche(reader.nextBoolean());
			} else if (name.equals("isPortalanlage") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsPortalanlage(reader.nextBoolean());
			} else if (name.equals("isRepair") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsRepair(reader.nextBoolean());
			} else if (name.equals("isSbPlatz") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsSbPlatz(reader.nextBoolean());
			} else if (name.equals("isTankinnenreinigung") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsTankinnenreinigung(reader.nextBoolean());
			} else if (name.equals("isWaschstrasse") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsWaschstrasse(reader.nextBoolean());
			} else if (name.equals("isWohnmobile") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsWohnmobile(reader.nextBoolean());
			} else if (name.equals("marker") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setMarker(reader.nextString());
			} else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setName(reader.nextString());
			} else if (name.equals("waehrung") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setWaehrung(reader.nextString());
			} else if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
				// Coordinates come in as number text and are kept as exact BigDecimal digits.
				waschstrasse.setLatitude(new BigDecimal(reader.nextString()));
			} else if (name.equals("longitude") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setLongitude(new BigDecimal(reader.nextString()));
			} else if (name.equals("id") && reader.peek() != JsonToken.NULL) {
				// This id is the value syncWaschstrassen looks up with findByIdWs before replacing
				// a row.
				waschstrasse.setIdWs(reader.nextLong());
			} else if (name.equals("isBewertungErlaubt") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setIsBewertungErlaubt(reader.nextBoolean());
			} else if (name.equals("fkStandort") && reader.peek() != JsonToken.NULL) {
				// Each fk key holds a nested object, parsed by the matching read method, which
				// returns with the reader on the next key here.
				waschstrasse.setFkStandort(readStandort(reader));
			} else if (name.equals("fkPropZahlung") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setFkPropZahlung(readPropZahlung(reader));
			} else if (name.equals("fkPropAllgemein") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setFkPropAllgemein(readPropAllgemein(reader));
			} else if (name.equals("fkPropSb") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setFkPropSb(readPropSb(reader));
			} else if (name.equals("fkPropWaschstrasse") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setFkPropWaschstrasse(readPropWaschstrasse(reader));
			} else if (name.equals("fkPropAufbereitung") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setFkPropAufbereitung(readPropAufbereitung(reader));
			} else if (name.equals("fkPropPortal") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setFkPropPortal(readPropPortal(reader));
			} else if (name.equals("fkPropNufa") && reader.peek() != JsonToken.NULL) {
				waschstrasse.setFkPropNufa(readPropNufa(reader));
			} else if (name.equals("listAktionen") && reader.peek() != JsonToken.NULL) {
				// Appends to the list returned by getListAktionen of the new object, so that
				// getter must return a list ready to add to.
				reader.beginArray();
				while (reader.hasNext()) {
					AktionExtended aktion = readAktion(reader);
					// Links each Aktion back to its parent before the parent's own id is known to
					// the database.
					aktion.setFkWaschstrasse(waschstrasse);
					waschstrasse.getListAktionen().add(aktion);
				}
				reader.endArray();
			} else {
				// Also consumes a null listAktionen, leaving the list as constructed.
				reader.skipValue();
			}
		}
		reader.endObject();
		return waschstrasse;

	}

	/**
	 * Reads one Aktion; von and bis are epoch milliseconds, and the image URLs are kept as text.
	 */
	private AktionExtended readAktion(JsonReader reader) throws java.io.IOException {
		AktionExtended aktion = new AktionExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("von") && reader.peek() != JsonToken.NULL) {
				// The start is taken as given, in milliseconds since the epoch.
				aktion.setVon(new Date(reader.nextLong()));
			} else if (name.equals("bis") && reader.peek() != JsonToken.NULL) {
				// 24*60*60*1000 - 1 adds 86,399,999 ms, so bis points to the last millisecond of
				// the 24 hours that begin at the sent value. A sent bis of 1,000 becomes
				// 86,400,999, which makes the end inclusive for the whole day.
				aktion.setBis(new Date(reader.nextLong() + 24 * 60 * 60 * 1000 - 1));
			} else if (name.equals("imgUrlSmall") && reader.peek() != JsonToken.NULL) {
				aktion.setImgUrlSmall(reader.nextString());
			} else if (name.equals("imgUrlLarge") && reader.peek() != JsonToken.NULL) {
				aktion.setImgUrlLarge(reader.nextString());
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return aktion;
	}

	/**
	 * Reads one Standort object; all nine known fields are strings, and anything else is skipped.
	 */
	private StandortExtended readStandort(JsonReader reader) throws java.io.IOException {
		StandortExtended standort = new StandortExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("email") && reader.peek() != JsonToken.NULL) {
				standort.setEmail(reader.nextString());
			} else if (name.equals("inhaber") && reader.peek() != JsonToken.NULL) {
				standort.setInhaber(reader.nextString());
			} else if (name.equals("internet") && reader.peek() != JsonToken.NULL) {
				standort.setInternet(reader.nextString());
			} else if (name.equals("mobiltelefon") && reader.peek() != JsonToken.NULL) {
				standort.setMobiltelefon(reader.nextString());
			} else if (name.equals("ort") && reader.peek() != JsonToken.NULL) {
				standort.setOrt(reader.nextString());
			} else if (name.equals("plz") && reader.peek() != JsonToken.NULL) {
				standort.setPlz(reader.nextString());
			} else if (name.equals("strasse") && reader.peek() != JsonToken.NULL) {
				standort.setStrasse(reader.nextString());
			} else if (name.equals("telefax") && reader.peek() != JsonToken.NULL) {
				standort.setTelefax(reader.nextString());
			} else if (name.equals("telefon") && reader.peek() != JsonToken.NULL) {
				standort.setTelefon(reader.nextString());
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return standort;
	}

	/**
	 * Reads one PropZahlung object, where each known key is a boolean flag.
	 */
	private PropZahlungExtended readPropZahlung(JsonReader reader) throws java.io.IOException {
		PropZahlungExtended propZahlung = new PropZahlungExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("hasAmex") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasAmex(reader.nextBoolean());
			} else if (name.equals("hasBar") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasBar(reader.nextBoolean());
			} else if (name.equals("hasBonus") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasBonus(reader.nextBoolean());
			} else if (name.equals("hasDiners") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasDiners(reader.nextBoolean());
			} else if (name.equals("hasDkv") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasDkv(reader.nextBoolean());
			} else if (name.equals("hasEuroshell") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasEuroshell(reader.nextBoolean());
			} else if (name.equals("hasGirocard") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasGirocard(reader.nextBoolean());
			} else if (name.equals("hasKundenkarte") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasKundenkarte(reader.nextBoolean());
			} else if (name.equals("hasMaster") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasMaster(reader.nextBoolean());
			} else if (name.equals("hasPayback") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasPayback(reader.nextBoolean());
			} else if (name.equals("hasRechnung") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasRechnung(reader.nextBoolean());
			} else if (name.equals("hasRoutex") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasRoutex(reader.nextBoolean());
			} else if (name.equals("hasUta") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasUta(reader.nextBoolean());
			} else if (name.equals("hasVisa") && reader.peek() != JsonToken.NULL) {
				propZahlung.setHasVisa(reader.nextBoolean());
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return propZahlung;
	}

	/**
	 * Reads one PropAllgemein object: two counts as int, one text field and boolean flags.
	 */
	private PropAllgemeinExtended readPropAllgemein(JsonReader reader) throws java.io.IOException {
		PropAllgemeinExtended propAllgemein = new PropAllgemeinExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("anzahlSauger") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setAnzahlSauger(reader.nextInt());
			} else if (name.equals("anzahlSterne") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setAnzahlSterne(reader.nextInt());
			} else if (name.equals("bemerkungen") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setBemerkungen(reader.nextString());
			} else if (name.equals("hasDruckluft") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasDruckluft(reader.nextBoolean());
			} else if (name.equals("hasDuftsprueher") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasDuftsprueher(reader.nextBoolean());
			} else if (name.equals("hasGeldautomat") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasGeldautomat(reader.nextBoolean());
			} else if (name.equals("hasHurricane") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasHurricane(reader.nextBoolean());
			} else if (name.equals("hasIso") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasIso(reader.nextBoolean());
			} else if (name.equals("hasMattenklopfer") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasMattenklopfer(reader.nextBoolean());
			} else if (name.equals("hasMattenreiniger") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasMattenreiniger(reader.nextBoolean());
			} else if (name.equals("hasMietwagen") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasMietwagen(reader.nextBoolean());
			} else if (name.equals("hasShop") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasShop(reader.nextBoolean());
			} else if (name.equals("hasSterne") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasSterne(reader.nextBoolean());
			} else if (name.equals("hasTankstelle") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasTankstelle(reader.nextBoolean());
			} else if (name.equals("hasTuev") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasTuev(reader.nextBoolean());
			} else if (name.equals("hasVda") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasVda(reader.nextBoolean());
			} else if (name.equals("hasWertkarten") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasWertkarten(reader.nextBoolean());
			} else if (name.equals("hasZehnerkarten") && reader.peek() != JsonToken.NULL) {
				propAllgemein.setHasZehnerkarten(reader.nextBoolean());
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return propAllgemein;
	}

	/**
	 * Reads one PropSb object, including its nested Oeffnungszeiten and the Bewertung count and
	 * average.
	 */
	private PropSbExtended readPropSb(JsonReader reader) throws java.io.IOException {
		PropSbExtended propSb = new PropSbExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("anzahlPlaetze") && reader.peek() != JsonToken.NULL) {
				propSb.setAnzahlPlaetze(reader.nextInt());
			} else if (name.equals("anzahlProgramme") && reader.peek() != JsonToken.NULL) {
				propSb.setAnzahlProgramme(reader.nextInt());
			} else if (name.equals("bemerkung") && reader.peek() != JsonToken.NULL) {
				propSb.setBemerkung(reader.nextString());
			} else if (name.equals("hasFahrradhalterung") && reader.peek() != JsonToken.NULL) {
				propSb.setHasFahrradhalterung(reader.nextBoolean());
			} else if (name.equals("hasFelgenprogramm") && reader.peek() != JsonToken.NULL) {
				propSb.setHasFelgenprogramm(reader.nextBoolean());
			} else if (name.equals("hasFreiwaschplaetze") && reader.peek() != JsonToken.NULL) {
				propSb.setHasFreiwaschplaetze(reader.nextBoolean());
			} else if (name.equals("hasGeldwechsler") && reader.peek() != JsonToken.NULL) {
				propSb.setHasGeldwechsler(reader.nextBoolean());
			} else if (name.equals("hasHelmablage") && reader.peek() != JsonToken.NULL) {
				propSb.setHasHelmablage(reader.nextBoolean());
			} else if (name.equals("hasMotorreinigung") && reader.peek() != JsonToken.NULL) {
				propSb.setHasMotorreinigung(reader.nextBoolean());
			} else if (name.equals("hasVerkaufsautomat") && reader.peek() != JsonToken.NULL) {
				propSb.setHasVerkaufsautomat(reader.nextBoolean());
			} else if (name.equals("hasWarmwasser") && reader.peek() != JsonToken.NULL) {
				propSb.setHasWarmwasser(reader.nextBoolean());
			} else if (name.equals("waschhoehe") && reader.peek() != JsonToken.NULL) {
				propSb.setWaschhoehe(reader.nextInt());
			} else if (name.equals("fkOeffnungszeiten") && reader.peek() != JsonToken.NULL) {
				propSb.setFkOeffnungszeiten(readOeffnungszeiten(reader));
			} else if (name.equals("bewertungAnzahl") && reader.peek() != JsonToken.NULL) {
				propSb.setBewertungAnzahl(reader.nextInt());
			} else if (name.equals("bewertungDurchschnitt") && reader.peek() != JsonToken.NULL) {
				propSb.setBewertungDurchschnitt(new BigDecimal(reader.nextString()));
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return propSb;
	}

	/**
	 * Reads one PropWaschstrasse object; bodenfreiheit, reifenbreite, waschpreisAb and
	 * bewertungDurchschnitt are parsed from number text into BigDecimal.
	 */
	private PropWaschstrasseExtended readPropWaschstrasse(JsonReader reader) throws java.io.IOException {
		PropWaschstrasseExtended propWaschstrasse = new PropWaschstrasseExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("anzahlProgramme") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setAnzahlProgramme(reader.nextInt());
			} else if (name.equals("bemerkung") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setBemerkung(reader.nextString());
			} else if (name.equals("bodenfreiheit") && reader.peek() != JsonToken.NULL) {
				// Read as text so that decimals keep their exact digits.
				propWaschstrasse.setBodenfreiheit(new BigDecimal(reader.nextString()));
			} else if (name.equals("cabrioAllowed") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setCabrioAllowed(reader.nextBoolean());
			} else if (name.equals("hasAktivschaum") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasAktivschaum(reader.nextBoolean());
			} else if (name.equals("hasEndkontrolle") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasEndkontrolle(reader.nextBoolean());
			} else if (name.equals("hasFelgenprogramm") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasFelgenprogramm(reader.nextBoolean());
			} else if (name.equals("hasHochdruck") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasHochdruck(reader.nextBoolean());
			} else if (name.equals("hasLackkonservierung") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasLackkonservierung(reader.nextBoolean());
			} else if (name.equals("hasManuelleVorwaesche") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasManuelleVorwaesche(reader.nextBoolean());
			} else if (name.equals("hasMaschinelleVorwaesche") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasMaschinelleVorwaesche(reader.nextBoolean());
			} else if (name.equals("hasNanowachs") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasNanowachs(reader.nextBoolean());
			} else if (name.equals("hasPolierstation") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasPolierstation(reader.nextBoolean());
			} else if (name.equals("hasReifenglanz") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasReifenglanz(reader.nextBoolean());
			} else if (name.equals("hasTuchtrockner") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasTuchtrockner(reader.nextBoolean());
			} else if (name.equals("hasUnterbodenkonservierung") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasUnterbodenkonservierung(reader.nextBoolean());
			} else if (name.equals("hasUnterbodenwaesche") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setHasUnterbodenwaesche(reader.nextBoolean());
			} else if (name.equals("reifenbreite") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setReifenbreite(new BigDecimal(reader.nextString()));
			} else if (name.equals("suvAllowed") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setSuvAllowed(reader.nextBoolean());
			} else if (name.equals("waschbreite") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setWaschbreite(reader.nextInt());
			} else if (name.equals("waschhoehe") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setWaschhoehe(reader.nextInt());
			} else if (name.equals("waschmaterial") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setWaschmaterial(reader.nextString());
			} else if (name.equals("waschpreisAb") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setWaschpreisAb(new BigDecimal(reader.nextString()));
			} else if (name.equals("fkOeffnungszeiten") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setFkOeffnungszeiten(readOeffnungszeiten(reader));
			} else if (name.equals("bewertungAnzahl") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setBewertungAnzahl(reader.nextInt());
			} else if (name.equals("bewertungDurchschnitt") && reader.peek() != JsonToken.NULL) {
				propWaschstrasse.setBewertungDurchschnitt(new BigDecimal(reader.nextString()));
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return propWaschstrasse;
	}

	/**
	 * Reads one PropPortal object with the same Oeffnungszeiten and Bewertung members as the other
	 * property readers.
	 */
	private PropPortalExtended readPropPortal(JsonReader reader) throws java.io.IOException {
		PropPortalExtended propPortal = new PropPortalExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("anzahlProgramme") && reader.peek() != JsonToken.NULL) {
				propPortal.setAnzahlProgramme(reader.nextInt());
			} else if (name.equals("bemerkung") && reader.peek() != JsonToken.NULL) {
				propPortal.setBemerkung(reader.nextString());
			} else if (name.equals("cabrioAllowed") && reader.peek() != JsonToken.NULL) {
				propPortal.setCabrioAllowed(reader.nextBoolean());
			} else if (name.equals("fahrzeuglaenge") && reader.peek() != JsonToken.NULL) {
				propPortal.setFahrzeuglaenge(reader.nextInt());
			} else if (name.equals("hasHeisswachs") && reader.peek() != JsonToken.NULL) {
				propPortal.setHasHeisswachs(reader.nextBoolean());
			} else if (name.equals("hasHochdruck") && reader.peek() != JsonToken.NULL) {
				propPortal.setHasHochdruck(reader.nextBoolean());
			} else if (name.equals("hasKonservierung") && reader.peek() != JsonToken.NULL) {
				propPortal.setHasKonservierung(reader.nextBoolean());
			} else if (name.equals("hasPolish") && reader.peek() != JsonToken.NULL) {
				propPortal.setHasPolish(reader.nextBoolean());
			} else if (name.equals("hasSchaumwachs") && reader.peek() != JsonToken.NULL) {
				propPortal.setHasSchaumwachs(reader.nextBoolean());
			} else if (name.equals("hasUnterbodenkonservierung") && reader.peek() != JsonToken.NULL) {
				propPortal.setHasUnterbodenkonservierung(reader.nextBoolean());
			} else if (name.equals("hasUnterbodenwaesche") && reader.peek() != JsonToken.NULL) {
				propPortal.setHasUnterbodenwaesche(reader.nextBoolean());
			} else if (name.equals("suvAllowed") && reader.peek() != JsonToken.NULL) {
				propPortal.setSuvAllowed(reader.nextBoolean());
			} else if (name.equals("waschbreite") && reader.peek() != JsonToken.NULL) {
				propPortal.setWaschbreite(reader.nextInt());
			} else if (name.equals("waschhoehe") && reader.peek() != JsonToken.NULL) {
				propPortal.setWaschhoehe(reader.nextInt());
			} else if (name.equals("waschmaterial") && reader.peek() != JsonToken.NULL) {
				propPortal.setWaschmaterial(reader.nextString());
			} else if (name.equals("waschpreisAb") && reader.peek() != JsonToken.NULL) {
				propPortal.setWaschpreisAb(new BigDecimal(reader.nextString()));
			} else if (name.equals("fkOeffnungszeiten") && reader.peek() != JsonToken.NULL) {
				propPortal.setFkOeffnungszeiten(readOeffnungszeiten(reader));
			} else if (name.equals("bewertungAnzahl") && reader.peek() != JsonToken.NULL) {
				propPortal.setBewertungAnzahl(reader.nextInt());
			} else if (name.equals("bewertungDurchschnitt") && reader.peek() != JsonToken.NULL) {
				propPortal.setBewertungDurchschnitt(new BigDecimal(reader.nextString()));
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return propPortal;
	}

	/**
	 * Reads one PropNufa object with the same Oeffnungszeiten and Bewertung members as the other
	 * property readers.
	 */
	private PropNufaExtended readPropNufa(JsonReader reader) throws java.io.IOException {
		PropNufaExtended propNufa = new PropNufaExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("anzahlAnlagen") && reader.peek() != JsonToken.NULL) {
				propNufa.setAnzahlAnlagen(reader.nextInt());
			} else if (name.equals("bemerkung") && reader.peek() != JsonToken.NULL) {
				propNufa.setBemerkung(reader.nextString());
			} else if (name.equals("hasAufenthaltsraum") && reader.peek() != JsonToken.NULL) {
				propNufa.setHasAufenthaltsraum(reader.nextBoolean());
			} else if (name.equals("hasDuschen") && reader.peek() != JsonToken.NULL) {
				propNufa.setHasDuschen(reader.nextBoolean());
			} else if (name.equals("hasFax") && reader.peek() != JsonToken.NULL) {
				propNufa.setHasFax(reader.nextBoolean());
			} else if (name.equals("hasImbiss") && reader.peek() != JsonToken.NULL) {
				propNufa.setHasImbiss(reader.nextBoolean());
			} else if (name.equals("hasWerkstatt") && reader.peek() != JsonToken.NULL) {
				propNufa.setHasWerkstatt(reader.nextBoolean());
			} else if (name.equals("hasWlan") && reader.peek() != JsonToken.NULL) {
				propNufa.setHasWlan(reader.nextBoolean());
			} else if (name.equals("lkwAllowed") && reader.peek() != JsonToken.NULL) {
				propNufa.setLkwAllowed(reader.nextBoolean());
			} else if (name.equals("tankreinigungAllowed") && reader.peek() != JsonToken.NULL) {
				propNufa.setTankreinigungAllowed(reader.nextBoolean());
			} else if (name.equals("waschhoehe") && reader.peek() != JsonToken.NULL) {
				propNufa.setWaschhoehe(reader.nextInt());
			} else if (name.equals("wohnmobileAllowed") && reader.peek() != JsonToken.NULL) {
				propNufa.setWohnmobileAllowed(reader.nextBoolean());
			} else if (name.equals("fkOeffnungszeiten") && reader.peek() != JsonToken.NULL) {
				propNufa.setFkOeffnungszeiten(readOeffnungszeiten(reader));
			} else if (name.equals("bewertungAnzahl") && reader.peek() != JsonToken.NULL) {
				propNufa.setBewertungAnzahl(reader.nextInt());
			} else if (name.equals("bewertungDurchschnitt") && reader.peek() != JsonToken.NULL) {
				propNufa.setBewertungDurchschnitt(new BigDecimal(reader.nextString()));
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return propNufa;
	}

	/**
	 * Reads one Oeffnungszeiten object; only the six keys moAb, moBis, saAb, saBis, soAb and soBis
	 * are stored, as plain strings, and every other key is skipped.
	 */
	private OeffnungszeitenExtended readOeffnungszeiten(JsonReader reader) throws java.io.IOException {
		OeffnungszeitenExtended oz = new OeffnungszeitenExtended();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("moAb") && reader.peek() != JsonToken.NULL) {
				oz.setMoAb(reader.nextString());
			} else if (name.equals("moBis") && reader.peek() != JsonToken.NULL) {
				oz.setMoBis(reader.nextString());
			} else if (name.equals("saAb") && reader.peek() != JsonToken.NULL) {
				oz.setSaAb(reader.nextString());
			} else if (name.equals("saBis") && reader.peek() != JsonToken.NULL) {
				oz.setSaBis(reader.nextString());
			} else if (name.equals("soAb") && reader.peek() != JsonToken.NULL) {
				oz.setSoAb(reader.nextString());
			} else if (name.equals("soBis") && reader.peek() != JsonToken.NULL) {
				oz.setSoBis(reader.nextString());
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return oz;
	}

	/**
	 * Posts one Bewertung to the service method bewertungAbgeben and never throws; every outcome
	 * is reported through the returned object. A result of -400 means the call failed, either by
	 * HTTP status or by an exception before any result was read. Otherwise result holds the
	 * server's own code, together with the new count and average when the server sends them.
	 * Unlike the other two service calls, this one also parses the body after an error status.
	 */
	public SendBewertungResult sendBewertung(Long waschstrasseId, EnumBewertungProp prop, float rating, String kommentar) {

		SendBewertungResult res = new SendBewertungResult();

		PostMethod postMethod = null;
		InputStream is = null;
		ZipInputStream zis = null;

		try {

			JSONObject request = new JSONObject();
			JSONObject params = new JSONObject();
			// A float rating is stored as a JSON number, widened to double by JSONObject.put.
			params.put("anzahlSterne", rating);
			params.put("deviceId", Session.getInstance().getTelephonyManager().getDeviceId());
			params.put("idWaschstrasse", waschstrasseId);
			params.put("prop", prop.getCode());
			params.put("kommentar", kommentar);
			JSONArray ar = new JSONArray();
			// The service expects one parameter object inside the params array, unlike the
			// positional parameters of the other calls.
			ar.put(params);
			request.put("id", 1);
			request.put("method", "bewertungAbgeben");
			request.put("params", ar);
			request.put("encoding", "zip");

			postMethod = new PostMethod(Config.URL_WEBSERVICE);
			// Writes the full request, including the device id, to the debug log.
			Log.d(TAG, request.toString());
			postMethod.setRequestEntity(new StringRequestEntity(request.toString(), "application/json", "utf-8"));

			HttpClient client = new HttpClient();

			long preExecute = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, "about to call executeMethod()");
			int status = client.executeMethod(postMethod);
			long postExecute = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, String.format("executeMethod() took %d seconds", ((postExecute - preExecute) / 1000)));

			// Marks the call as failed but does not stop; if the body still parses and contains
			// result.result, that value replaces -400.
			if (status >= 400) {
				res.setResult(-400);
			}

			is = postMethod.getResponseBodyAsStream();
			zis = new ZipInputStream(is);
			// Positions the stream at the first zip entry, as in the other calls; further entries
			// are ignored.
			zis.getNextEntry();
			JsonReader reader = new JsonReader(new InputStreamReader(zis, "UTF-8"));

			reader.beginObject();
			while (reader.hasNext()) {

				String name = reader.nextName();

				if (name.equals("id")) {
					reader.nextString();
				} else if (name.equals("error") && reader.peek() != JsonToken.NULL) {
					reader.nextString();
				} else if (name.equals("result") && reader.peek() != JsonToken.NULL) {
					reader.beginObject();
					while (reader.hasNext()) {
						String name1 = reader.nextName();
						// This inner result is the server's status code for the Bewertung,
						// distinct from the outer result object that contains it.
						if (name1.equals("result") && reader.peek() != JsonToken.NULL) {
							res.setResult(reader.nextInt());
						} else if (name1.equals("anzahlBewertungenNeu") && reader.peek() != JsonToken.NULL) {
							res.setAnzahlBewertungenNeu(reader.nextInt());
						} else if (name1.equals("bewertungNeu") && reader.peek() != JsonToken.NULL) {
							// The new average comes as number text and is kept as an exact
							// BigDecimal.
							res.setBewertungNeu(new BigDecimal(reader.nextString()));
						} else {
							reader.skipValue();
						}
					}
					reader.endObject();
				} else {
					reader.skipValue();
				}

			}

			reader.endObject();

		} catch (Exception e) {
			// server not reachable or answer unreadable: -400, unless a result was read so far
			Log.e(TAG, "", e);
			// A result already read from the reply, or the -400 set for an error status, is kept;
			// only a call that got no result at all is marked -400 here.
			if (res.getResult() == null) {
				res.setResult(-400);
			}
		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
			if (postMethod != null) {
				try {
					postMethod.releaseConnection();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
		}

		// Never null; result is null only if the reply parsed without any result.result value and
		// the status was below 400.
		return res;

	}

	/**
	 * Fetches the Bewertung list for one Waschstrasse and one prop through the service method
	 * getListBewertungen. Errors, including a status of 400 or more, are thrown to the caller,
	 * unlike sendBewertung. A reply without listBewertungen, or with a null result, gives an empty
	 * list.
	 */
	public List<VOBewertungListItem> getListBewertungen(Long waschstrasseId, EnumBewertungProp prop) throws Exception {

		JSONObject request = new JSONObject();
		JSONArray params = new JSONArray();
		// Positional parameters: first the Waschstrasse id, then the prop code.
		params.put(waschstrasseId);
		params.put(prop.getCode());
		request.put("id", 1);
		request.put("method", "getListBewertungen");
		request.put("params", params);
		request.put("encoding", "zip");

		List<VOBewertungListItem> res = new ArrayList<VOBewertungListItem>();

		PostMethod postMethod = null;
		InputStream is = null;
		ZipInputStream zis = null;

		try {

			postMethod = new PostMethod(Config.URL_WEBSERVICE);
			postMethod.setRequestEntity(new StringRequestEntity(request.toString(), "application/json", "utf-8"));

			HttpClient client = new HttpClient();

			long preExecute = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, "about to call executeMethod()");
			int status = client.executeMethod(postMethod);
			long postExecute = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, String.format("executeMethod() took %d seconds", ((postExecute - preExecute) / 1000)));

			// Thrown before any of the body is read; the finally block still releases the
			// connection.
			if (status >= 400) {
				throw new HttpException("Webservice returned error: " + status);
			}

			is = postMethod.getResponseBodyAsStream();
			zis = new ZipInputStream(is);
			zis.getNextEntry();
			JsonReader reader = new JsonReader(new InputStreamReader(zis, "UTF-8"));

			long preParse = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, "about to parse Json");

			reader.beginObject();
			while (reader.hasNext()) {

				String name = reader.nextName();

				if (name.equals("id")) {
					reader.nextString();
				} else if (name.equals("error") && reader.peek() != JsonToken.NULL) {
					reader.nextString();
				} else if (name.equals("result") && reader.peek() != JsonToken.NULL) {
					reader.beginObject();
					while (reader.hasNext()) {
						String name1 = reader.nextName();
						// Each element is read by readSingleBewertung and appended in the server's
						// order.
						if (name1.equals("listBewertungen")) {
							reader.beginArray();
							while (reader.hasNext()) {
								res.add(readSingleBewertung(reader));
							}
							reader.endArray();
						} else {
							reader.skipValue();
						}
					}
					reader.endObject();
				} else {
					reader.skipValue();
				}

			}

			reader.endObject();

			long postParse = Calendar.getInstance().getTimeInMillis();
			Log.i(TAG, String.format("parsing Json took %d seconds", ((postParse - preParse) / 1000)));

			// Returned only after the closing brace has been read; a truncated reply throws
			// instead of returning a partial list.
			return res;

		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
			if (postMethod != null) {
				try {
					postMethod.releaseConnection();
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}
		}

	}

	/**
	 * Reads one Bewertung item; the stars come as number text into BigDecimal, and bewertetAm is
	 * kept as a raw long.
	 */
	private VOBewertungListItem readSingleBewertung(JsonReader reader) throws java.io.IOException {

		VOBewertungListItem res = new VOBewertungListItem();

		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("anzahlSterne") && reader.peek() != JsonToken.NULL) {
				// Read as text so a fractional star value keeps its exact digits.
				res.setAnzahlSterne(new BigDecimal(reader.nextString()));
			} else if (name.equals("kommentar") && reader.peek() != JsonToken.NULL) {
				res.setKommentar(reader.nextString());
			} else if (name.equals("bewertetAm") && reader.peek() != JsonToken.NULL) {
				// Stored as a long without conversion to Date, unlike the dates in readAktion.
				res.setBewertetAm(reader.nextLong());
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();

		return res;

	}

	/**
	 * Returned by sendBewertung. Being a non-static inner class, it can only be created through a
	 * SyncHelper instance, which sendBewertung does itself.
	 */
	public class SendBewertungResult {

		/**
		 * Null until set; sendBewertung sets it to -400 on failure or to the server's code.
		 */
		private Integer result;
		private Integer anzahlBewertungenNeu;
		private BigDecimal bewertungNeu;

		public Integer getResult() {
			return result;
		}

		public void setResult(Integer result) {
			this.result = result;
		}

		public Integer getAnzahlBewertungenNeu() {
			return anzahlBewertungenNeu;
		}

		public void setAnzahlBewertungenNeu(Integer anzahlBewertungenNeu) {
			this.anzahlBewertungenNeu = anzahlBewertungenNeu;
		}

		public BigDecimal getBewertungNeu() {
			return bewertungNeu;
		}

		public void setBewertungNeu(BigDecimal bewertungNeu) {
			this.bewertungNeu = bewertungNeu;
		}

	}

	/**
	 * Carries the parsed reply of getListWaschstrassen to syncWaschstrassen; it is filled only by
	 * that method.
	 */
	private class SyncResult {

		/**
		 * The server's currentSync; left null when the reply did not contain it.
		 */
		private Long lastSync;
		private List<WaschstrasseExtended> listCreateOrUpdate;
		private List<Long> listDelete;

		public Long getLastSync() {
			return lastSync;
		}

		public void setLastSync(Long lastSync) {
			this.lastSync = lastSync;
		}

		public List<WaschstrasseExtended> getListCreateOrUpdate() {
			return listCreateOrUpdate;
		}

		public void setListCreateOrUpdate(List<WaschstrasseExtended> listCreateOrUpdate) {
			this.listCreateOrUpdate = listCreateOrUpdate;
		}

		public List<Long> getListDelete() {
			return listDelete;
		}

		public void setListDelete(List<Long> listDelete) {
			this.listDelete = listDelete;
		}

	}

}
