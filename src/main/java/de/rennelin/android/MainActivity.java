/*
 * Start screen of the app. Each of its three buttons stores a top-level category in the Session
 * singleton, clears the subcategory and opens the map screen, which reads both values from
 * Session. onCreate also stores the telephony manager and an exception handler in Session, then
 * starts SyncService. onResume reads the last-sync timestamp from the default shared preferences
 * and runs SyncTask while that value still equals the default. SyncTask shows a blocking progress
 * dialog, calls SyncHelper off the UI thread and shows an error dialog when the result is false.
 */
package de.rennelin.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.services.SyncService;
import de.rennelin.android.utils.Session;
import de.rennelin.android.utils.SyncHelper;
import de.rennelin.entities.AktionExtended;
import de.rennelin.entities.AktionExtendedDao;
import de.rennelin.entities.DBHelper;

import java.util.List;

public class MainActivity extends AbstractActivity {

	// Debugging
	private static final String TAG = MainActivity.class.getSimpleName();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Button btnPkwWaesche = (Button) findViewById(R.id.btnPkwWaesche);
		btnPkwWaesche.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Session.getInstance().setSelectedOberkategorie(EnumOberkategorie.PKWWaesche);
				// null means no subcategory, the same value the map's toggle buttons store when
				// all are unchecked, so the map opens without a subcategory filter.
				Session.getInstance().setSelectedUnterkategorie(null);
				showActivity(MapViewActivity.class);
			}
		});

		Button btnLkwWaesche = (Button) findViewById(R.id.btnLkwWaesche);
		btnLkwWaesche.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Session.getInstance().setSelectedOberkategorie(EnumOberkategorie.LKWWaesche);
				Session.getInstance().setSelectedUnterkategorie(null);
				showActivity(MapViewActivity.class);
			}
		});

		Button btnAutoaufbereitung = (Button) findViewById(R.id.btnAutoaufbereitung);
		btnAutoaufbereitung.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Session.getInstance().setSelectedOberkategorie(EnumOberkategorie.Autoaufbereitung);
				Session.getInstance().setSelectedUnterkategorie(null);
				showActivity(MapViewActivity.class);
			}
		});

		// Session-Singleton initialisieren und darin TelephoneManager merken
		Session.getInstance().setTelephonyManager((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		// Unbehandelte Exception abfangen und loggen
		Session.getInstance().initExceptionhandler(this);

		// SyncService starten
		Intent svc = new Intent(this, SyncService.class);
		// Runs on every onCreate; for a service that is already running, Android delivers another
		// start request instead of creating a second instance.
		startService(svc);

	}

	private void testGallery() {
	}

	/**
	 * Logging der importierten Datenbank.
	 */
	private void debugDb() {
		// Declared outside the try so the finally block can close it; it stays null if the
		// constructor throws, which the null check covers.
		DBHelper dbHelper = null;
		try {
			dbHelper = new DBHelper(this);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			List<AktionExtended> listAktionen = AktionExtendedDao.getInstance().loadAll(db);
			Log.d(TAG, String.format("--- Anzahl Aktionen: %d ---", listAktionen.size()));
			for (AktionExtended aktion : listAktionen) {
				Log.d(TAG, aktion.getDebugString());
			}
			Log.d(TAG, "--------------------");

		} catch (Exception e1) {
			// Any failure is only logged, since the method just writes the imported rows to the
			// debug log.
			Log.e(TAG, "", e1);
		} finally {
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		long lastSync = prefs.getLong(SyncHelper.LAST_SYNC, SyncHelper.LAST_SYNC_DEFAULT);
		Log.d(TAG, String.format("last sync: %d", lastSync));
		// LAST_SYNC_DEFAULT is the fallback for a missing LAST_SYNC key, so a sync runs on every
		// resume while no value is stored.
		if (lastSync == SyncHelper.LAST_SYNC_DEFAULT) {
			sync();
		}
	}

	private void sync() {
		// A new task is created per call because an AsyncTask instance may be executed only once.
		new SyncTask().execute();
	}

	/**
	 * Ausführung der Synchronisation in separatem Task.
	 */
	private class SyncTask extends AsyncTask<Void, Void, Boolean> {
		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// Indeterminate (true) and not cancelable (false), so the back key cannot close the
			// dialog while the sync runs.
			progressDialog = ProgressDialog.show(MainActivity.this, "", "Standorte werden geladen ...", true, false);
			progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Returning true consumes the search key so it has no effect while the dialog
					// is shown; every other key returns false and gets default handling.
					if (keyCode == KeyEvent.KEYCODE_SEARCH) {
						return true;
					}
					return false;
				}
			});
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Starts as false so an exception in the sync still yields false and leads to the
			// error dialog in onPostExecute.
			Boolean res = false;
			try {
				res = SyncHelper.getInstance().syncWaschstrassen(MainActivity.this);
			} catch (Exception e) {
				Log.e(TAG, "", e);
			}

			return res;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Runs on the UI thread after doInBackground, so the progress dialog is gone before
			// any error dialog appears.
			progressDialog.dismiss();

			if (!result) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				// Not cancelable, so only the neutral button closes it; AlertDialog buttons
				// dismiss the dialog themselves, which is why the listener body is empty.
				builder.setMessage("Standorte konnten nicht geladen werden.").setCancelable(false).setNeutralButton("Schließen", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// do nothing - close dialog
					}
				});
				AlertDialog alert = builder.create();

				alert.show();
			}

		}
	}

}
