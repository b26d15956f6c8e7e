/*
 * Robolectric tests for submitting and listing ratings from the rating block of a details tab.
 * Each test restarts the test server, installs and syncs through DetailsTest, and creates
 * MainActivity before it drives the buttons. The static helpers send a rating and return the
 * message of the dialog that follows, open the ratings list once its adapter is set, and render a
 * list row as comment|date|stars. Other tests can reuse these helpers. Results are checked against
 * dialog texts, the entity reloaded from the local database, and the rows the list adapter
 * renders.
 */
package de.rennelin.android;

import static de.rennelin.android.Testserver.warten;
import static de.rennelin.android.DetailsTest.auswaehlen;
import static de.rennelin.android.DetailsTest.details;
import static de.rennelin.android.DetailsTest.gestartet;
import static de.rennelin.android.DetailsTest.text;
import static de.rennelin.android.MerkmaleTest.reiter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.utils.Session;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.IRateableProp;
import de.rennelin.entities.PropAufbereitungExtended;
import de.rennelin.entities.PropAufbereitungExtendedDao;
import de.rennelin.entities.PropPortalExtended;
import de.rennelin.entities.PropPortalExtendedDao;
import de.rennelin.entities.PropWaschstrasse;
import de.rennelin.entities.PropWaschstrasseExtendedDao;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bewertung abgeben und Bewertungen anzeigen, über den Bewertungsblock des Reiters.
 */
@RunWith(RobolectricTestRunner.class)
public class BewertungTest {

	/**
	 * Milliseconds in one day: 24·60·60·1000 = 86,400,000. datum uses this to go back a number of
	 * days.
	 */
	private static final long TAG_MS = 24L * 60 * 60 * 1000;

	/** Frische Daten im Webservice-Ersatz; die App startet wie üblich mit MainActivity (sie merkt sich den TelephonyManager). */
	@Before
	public void setUp() throws Exception {
		// installieren syncs the app from the test server, so the server is restarted first to
		// hand each test the initial data.
		Testserver.neuStarten();
		DetailsTest.installieren();
		Robolectric.buildActivity(MainActivity.class).create();
	}

	/** Die gesendeten Bewertungen nicht an spätere Tests weitergeben. */
	@After
	public void tearDown() throws Exception {
		Testserver.neuStarten();
	}

	/** Sendet die Bewertung und liefert die Meldung, die nach dem Senden erscheint. */
	static String senden(BewertungErstellenActivity neu, float sterne, String kommentar) throws Exception {
		((RatingBar) neu.findViewById(R.id.rating)).setRating(sterne);
		((EditText) neu.findViewById(R.id.text)).setText(kommentar);
		neu.findViewById(R.id.btn_senden).performClick();
		// Right after the click, the latest dialog is taken to be the progress dialog. Once a
		// different dialog becomes the latest, sending has finished and its result dialog is
		// showing.
		AlertDialog fortschritt = ShadowAlertDialog.getLatestAlertDialog();
		warten(() -> ShadowAlertDialog.getLatestAlertDialog() != fortschritt);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static ListBewertungenActivity bewertungen(Activity reiter) throws Exception {
		reiter.findViewById(R.id.btn_list_bewertungen).performClick();
		// gestartet builds the list activity from the Intent recorded by the click. The ratings
		// load asynchronously, so the helper waits until the adapter exists.
		ListBewertungenActivity liste = gestartet(reiter);
		warten(() -> liste.getListAdapter() != null);
		return liste;
	}

	static String zeile(ListBewertungenActivity liste, int position) {
		// A null convertView makes the adapter inflate a fresh row for this position. The result
		// joins comment, date and rating, for example "Prima|<today>|3.0".
		View zeile = liste.getListAdapter().getView(position, null, liste.getListView());
		return text(zeile, R.id.kommentar) + "|" + text(zeile, R.id.bewertet_am) + "|" + ((RatingBar) zeile.findViewById(R.id.rating)).getRating();
	}

	static String datum(long vorTagen) {
		// Subtracts vorTagen whole days from now and formats the result in the default time zone.
		// For example, vorTagen 3 gives the date three days ago as dd.MM.yyyy.
		return new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() - vorTagen * TAG_MS));
	}

	@Test
	public void bewertungAbgeben() throws Exception {
		// reiter opens the tab named "waschstraße" on the details of site 1001 in the PKW
		// category.
		Activity reiter = reiter(details(1001, EnumOberkategorie.PKWWaesche), "waschstraße");
		reiter.findViewById(R.id.btn_neue_bewertung).performClick();
		// gestartet builds BewertungErstellenActivity from the Intent that the new-rating button
		// recorded.
		assertEquals("Bewertung erfolgreich", senden(gestartet(reiter), 3, "Prima"));

		SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		// The prop is reloaded from the local database through the site held in Session, which
		// shows that a successful send also updated the stored rating statistics.
		PropWaschstrasse prop = PropWaschstrasseExtendedDao.getInstance().load(Session.getInstance().getSelectedWaschstrasseForDetails().getFkPropWaschstrasse().getId(), db);
		db.close();
		// This matches the two existing ratings listed in bewertungenAnzeigen (4 and 5) plus the
		// new 3: count 3 and average (4+5+3)/3 = 4.0.
		assertEquals(Integer.valueOf(3), prop.getBewertungAnzahl());
		assertEquals(4.0, prop.getBewertungDurchschnitt().doubleValue(), 0.001);
		// The new rating appears first in the list, carrying today's date.
		assertEquals("Prima|" + datum(0) + "|3.0", zeile(bewertungen(reiter), 0));
	}

	@Test
	public void ablehnungenUndServerfehler() throws Exception {
		// Three failure outcomes are tested in order: a prop type whose rating is refused for this
		// site, a prop that cannot be rated at the moment, and no server at all. The server is
		// stopped only for the last case, so the first two still get answers from it.
		assertEquals("Eine Bewertung dieser Waschstraße ist nicht gestattet.", senden(auswaehlen(1003, EnumOberkategorie.PKWWaesche).getFkPropSb()));
		assertEquals("Das gewählte Merkmal kann derzeit nicht bewertet werden.", senden(auswaehlen(1002, EnumOberkategorie.PKWWaesche).getFkPropWaschstrasse()));
		// tearDown restarts the server, so stopping it here does not affect later tests.
		Testserver.stoppen();
		assertEquals("Der Server ist derzeit nicht verfügbar. Bitte versuchen Sie es zu einem späteren Zeitpunkt erneut.", senden(auswaehlen(1001, EnumOberkategorie.PKWWaesche).getFkPropWaschstrasse()));
	}

	/** Wie der Bewerten-Button: Merkmal in die Session, dann die Activity starten und senden. */
	private static String senden(IRateableProp prop) throws Exception {
		// Both the prop type and the prop are stored in Session before the activity is built, in
		// the same order the rating button uses.
		Session.getInstance().setCurrentBewertungType(prop.getProp());
		Session.getInstance().setCurrentRateableProp(prop);
		// Every send through this helper uses 4 stars and the comment "Test".
		return senden(Robolectric.buildActivity(BewertungErstellenActivity.class).setup().get(), 4, "Test");
	}

	/** Ein Merkmal, dessen Öffnungszeiten nur als Schlüssel geladen sind, behält sie nach der Bewertung. */
	@Test
	public void bewertungBehaeltOeffnungszeiten() throws Exception {
		// The entity is loaded fresh from the local database, where its opening hours are held
		// only as a key.
		PropPortalExtended portal = PropPortalExtendedDao.getInstance().load(auswaehlen(1002, EnumOberkategorie.PKWWaesche).getFkPropPortal().getId(), datenbank());
		assertEquals("Bewertung erfolgreich", senden(portal));
		PropAufbereitungExtended aufbereitung = PropAufbereitungExtendedDao.getInstance().load(auswaehlen(1007, EnumOberkategorie.Autoaufbereitung).getFkPropAufbereitung().getId(), datenbank());
		assertEquals("Bewertung erfolgreich", senden(aufbereitung));

		// The object that was sent still carries its key, and a new load from the database returns
		// the same key, so rating did not overwrite it.
		assertNotNull(portal.getFkOeffnungszeitenSimple());
		assertEquals(portal.getFkOeffnungszeitenSimple(), PropPortalExtendedDao.getInstance().load(portal.getId(), datenbank()).getFkOeffnungszeitenSimple());
		assertNotNull(aufbereitung.getFkOeffnungszeitenSimple());
		assertEquals(aufbereitung.getFkOeffnungszeitenSimple(), PropAufbereitungExtendedDao.getInstance().load(aufbereitung.getId(), datenbank()).getFkOeffnungszeitenSimple());
	}

	private static SQLiteDatabase datenbank() {
		return new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
	}

	@Test
	public void bewertungenOhneServer() throws Exception {
		Activity reiter = reiter(details(1001, EnumOberkategorie.PKWWaesche), "waschstraße");
		// The server is stopped only after the details tab is open, so only the ratings request
		// meets the missing server.
		Testserver.stoppen();
		reiter.findViewById(R.id.btn_list_bewertungen).performClick();
		ListBewertungenActivity liste = gestartet(reiter);
		// Once the progress panel is no longer visible, loading has ended and the error toast has
		// been shown.
		warten(() -> liste.findViewById(R.id.progressPanel).getVisibility() != View.VISIBLE);
		assertEquals("Der Server ist derzeit nicht verfügbar. Bitte versuchen Sie es zu einem späteren Zeitpunkt erneut.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bewertungenAnzeigen() throws Exception {
		ListBewertungenActivity liste = bewertungen(reiter(details(1001, EnumOberkategorie.PKWWaesche), "waschstraße"));
		// The server data holds two ratings for 1001, newest first: three days old, then twelve
		// days old.
		assertEquals(2, liste.getListAdapter().getCount());
		assertEquals("Gut, am Samstag aber lange Schlange.|" + datum(3) + "|4.0", zeile(liste, 0));
		assertEquals("Gründlich und schnell, sehr freundlich.|" + datum(12) + "|5.0", zeile(liste, 1));
	}
}
