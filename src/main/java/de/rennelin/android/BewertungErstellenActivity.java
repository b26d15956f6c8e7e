/*
 * Screen for writing a rating, made of stars and text, and sending it. The send button starts
 * SendBewertungTask with the widget values at that moment. The task shows a blocking progress
 * dialog and sends through SyncHelper using the id and rating type from Session. On result 1 it
 * stores the returned count and average in Session's current rateable prop and writes that prop to
 * the local database. onPostExecute maps the result code to a dialog, and only the success dialog
 * closes the screen.
 */
package de.rennelin.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import de.rennelin.android.utils.Session;
import de.rennelin.android.utils.SyncHelper;
import de.rennelin.android.utils.SyncHelper.SendBewertungResult;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.IRateableProp;
import de.rennelin.entities.PropAufbereitung;
import de.rennelin.entities.PropAufbereitungExtendedDao;
import de.rennelin.entities.PropNufa;
import de.rennelin.entities.PropNufaExtendedDao;
import de.rennelin.entities.PropPortal;
import de.rennelin.entities.PropPortalExtendedDao;
import de.rennelin.entities.PropSb;
import de.rennelin.entities.PropSbExtendedDao;
import de.rennelin.entities.PropWaschstrasse;
import de.rennelin.entities.PropWaschstrasseExtendedDao;

public class BewertungErstellenActivity extends Activity implements
        View.OnClickListener {

	private static final String TAG = BewertungErstellenActivity.class
	        .getSimpleName();

	private EditText txtText;
	private RatingBar ratingBar;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neue_bewertung);
		ratingBar = (RatingBar) findViewById(R.id.rating);
		txtText = (EditText) findViewById(R.id.text);

		final Button btnSenden = (Button) findViewById(R.id.btn_senden);
		btnSenden.setOnClickListener(this);
	}

	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.btn_senden:
			// The rating and text are read here on the UI thread and passed in, so doInBackground
			// never touches the views.
			new SendBewertungTask(ratingBar.getRating(), txtText.getText().toString()).execute();
			break;
		}
	}

	private class SendBewertungTask extends AsyncTask<Void, Void, SendBewertungResult> {

		private final float rating;
		private final String text;
		private ProgressDialog progressDialog;

		public SendBewertungTask(final float rating, final String text) {
			this.rating = rating;
			this.text = text;
		}

		@Override
		protected void onPreExecute() {
			// Indeterminate and not cancelable, so the user cannot dismiss it or resend until
			// onPostExecute dismisses it.
			progressDialog = ProgressDialog.show(BewertungErstellenActivity.this, "",
			        "Sende Bewertung", true, false);
		}

		@Override
		protected SendBewertungResult doInBackground(final Void... params) {
			final SendBewertungResult res = SyncHelper.getInstance()
			        .sendBewertung(Session.getInstance().getSelectedWaschstrasseForDetails().getIdWs(),
			                       Session.getInstance().getCurrentBewertungType(),
			                       rating, text);

			// Only result 1 updates local data; every other code is returned to onPostExecute
			// unchanged.
			if (res.getResult() == 1) {
				final DBHelper dbHelper = new DBHelper(BewertungErstellenActivity.this);
				final SQLiteDatabase db = dbHelper.getWritableDatabase();
				try {
					// The Session's object is changed in place, so anything else holding it sees
					// the new count and average even if the database write below fails.
					final IRateableProp p = Session.getInstance().getCurrentRateableProp();
					p.setBewertungAnzahl(res.getAnzahlBewertungenNeu());
					p.setBewertungDurchschnitt(res.getBewertungNeu());

					db.beginTransaction();
					// getProp() picks the DAO whose entity type matches the cast; a prop kind not
					// listed here updates nothing but the transaction is still committed.
					switch (p.getProp()) {
					case Aufbereitung:
						PropAufbereitungExtendedDao.getInstance().update((PropAufbereitung) p, db);
						break;
					case Nufa:
						PropNufaExtendedDao.getInstance().update((PropNufa) p, db);
						break;
					case Portal:
						PropPortalExtendedDao.getInstance().update((PropPortal) p, db);
						break;
					case Sb:
						PropSbExtendedDao.getInstance().update((PropSb) p, db);
						break;
					case Waschstrasse:
						PropWaschstrasseExtendedDao.getInstance().update((PropWaschstrasse) p, db);
						break;
					}
					// Marking the transaction successful before ending it commits the update. The
					// catch path ends it without this mark, so the update is rolled back.
					db.setTransactionSuccessful();
					db.endTransaction();
				} catch (final Exception e) {
					if (BuildConfig.DEBUG) {
						Log.e(TAG, "", e);
					}
					db.endTransaction();
				} finally {
					// Runs on both paths, so the database and helper are released whether or not
					// the update failed.
					db.close();
					dbHelper.close();
				}
			}

			return res;
		}

		@Override
		protected void onPostExecute(final SendBewertungResult result) {
			progressDialog.dismiss();

			if (result == null) {
				showMessage("Beim Senden der Bewertung ist ein unbekannter Fehler aufgetreten.");
			} else {
				// Result 1 means success, -400 server unavailable, 0 rating not allowed and 2
				// feature not ratable at present. Any other code gets the generic error text.
				switch (result.getResult()) {
				case 1:
					final AlertDialog.Builder builder = new AlertDialog.Builder(BewertungErstellenActivity.this);
					builder.setMessage("Bewertung erfolgreich")
					       .setCancelable(false)
					       .setNeutralButton("Schließen",
					               new DialogInterface.OnClickListener() {
					       			public void onClick(final DialogInterface dialog, final int id) {
					       				// The screen closes only after the user confirms the
					       				// success dialog.
					       				finish();
					       			}
					       		});
					final AlertDialog alert = builder.create();
					alert.show();
					break;
				case -400:
					showMessage("Der Server ist derzeit nicht verfügbar. Bitte versuchen Sie es zu einem späteren Zeitpunkt erneut.");
					break;
				case 0:
					showMessage("Eine Bewertung dieser Waschstraße ist nicht gestattet.");
					break;
				case 2:
					showMessage("Das gewählte Merkmal kann derzeit nicht bewertet werden.");
					break;
				default:
					showMessage("Beim Senden der Bewertung ist ein unbekannter Fehler aufgetreten.");
				}
			}
		}

		/**
		 * Error dialogs close without leaving the screen, so the entered rating stays and can be
		 * sent again.
		 */
		private void showMessage(final String message) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(BewertungErstellenActivity.this);
			builder.setMessage(message)
			       .setCancelable(false)
			       .setNeutralButton("Schließen",
			               new DialogInterface.OnClickListener() {
			       			public void onClick(final DialogInterface dialog, final int id) {
			       				// do nothing
			       			}
			       		});
			final AlertDialog alert = builder.create();
			alert.show();
		}
	}
}
