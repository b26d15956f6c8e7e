/*
 * Robolectric tests that drive the car-wash list screen from the outside. Each test opens the
 * start screen, then the car map through MapViewActivityTest's helpers, then the list, and waits
 * for the list adapter to appear. Rows are built by calling the adapter's getView, so their texts,
 * visibilities and bitmaps can be read without scrolling. A location is set on the shadow
 * LocationManager before the list opens. In two tests the database file is replaced by a
 * directory, so that a later row tap has nothing to open.
 */
package de.rennelin.android;

import static de.rennelin.android.Testserver.warten;
import static de.rennelin.android.MapViewActivityTest.karteOeffnen;
import static de.rennelin.android.MapViewActivityTest.standortSetzen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.MapView;

import de.rennelin.android.utils.Session;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Liste der Waschanlagen (Sortierung, Entfernung, Bilder, Aktion), Details, zurück zur Karte.
 */
@RunWith(RobolectricTestRunner.class)
public class ListWaschstrassenActivityTest {

	@Before
	public void vorbereiten() throws Exception {
		// Permission is granted before any activity is built, so that reading the location is not
		// refused.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Fills the app database from the stub server, and throws if the sync reports failure.
		Testserver.synchronisieren(RuntimeEnvironment.getApplication());
		// wie auf dem Gerät: keine Bitmap aus einer Antwort, die kein Bild ist (404 ohne Logo)
		ShadowBitmapFactory.setAllowInvalidImageData(false);
	}

	/** PKW-Karte → Listen-Button → Liste mit allen Zeilen. */
	private static ListWaschstrassenActivity listeOeffnen() throws Exception {
		MapViewActivity karte = karteOeffnen(R.id.btnPkwWaesche).get();
		karte.findViewById(R.id.btn_liste).performClick();
		// Robolectric does not start the next activity itself, so the list is built from the
		// intent the map recorded, and setup() takes it to resumed.
		ListWaschstrassenActivity liste = Robolectric.buildActivity(ListWaschstrassenActivity.class, shadowOf(karte).getNextStartedActivity()).setup().get();
		// The adapter is set only after background loading ends, so this polls, idling the main
		// looper, for up to 30 s.
		warten(() -> liste.getListAdapter() != null);
		return liste;
	}

	private static View[] zeilen(ListWaschstrassenActivity liste) throws Exception {
		// A null convertView makes getView inflate a new row for each position, one per adapter
		// entry.
		View[] zeilen = new View[liste.getListAdapter().getCount()];
		for (int i = 0; i < zeilen.length; i++) {
			zeilen[i] = liste.getListAdapter().getView(i, null, liste.getListView());
		}
		return zeilen;
	}

	private static String text(View zeile, int id) {
		return ((TextView) zeile.findViewById(id)).getText().toString();
	}

	private static Bitmap bild(View zeile, int id) {
		// Fails with ClassCastException if the view holds a drawable other than a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) zeile.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void sortierungEntfernungBilderUndAktion() throws Exception {
		// Without a known location the rows are sorted by name, have empty distance text and a
		// hidden moveTo button.
		View[] zeilen = zeilen(listeOeffnen());
		String[] namen = { "Autowaschstraße Ost", "Portalwäsche Hafen", "SB-Waschpark Nord", "Waschstraße am Wall" };
		for (int i = 0; i < namen.length; i++) {
			assertEquals(namen[i], text(zeilen[i], R.id.name));
			assertEquals("", text(zeilen[i], R.id.entfernung));
			assertEquals(View.GONE, zeilen[i].findViewById(R.id.moveTo).getVisibility());
		}

		// The list is opened again after setting the location, so that its loading sees the
		// location.
		standortSetzen(51.5136, 7.4653);
		View[] zeilenMitStandort = zeilen(listeOeffnen());
		// Waits until the logo and action-image progress indicators of row 0 and the logo
		// indicator of row 3 are hidden, so the image loads have finished before bitmaps are
		// checked.
		warten(() -> zeilenMitStandort[0].findViewById(R.id.progress).getVisibility() == View.GONE && zeilenMitStandort[0].findViewById(R.id.progressAktion).getVisibility() == View.GONE
				&& zeilenMitStandort[3].findViewById(R.id.progress).getVisibility() == View.GONE);
		// With a location, rows are ordered by ascending distance. Under 1 km the distance shows
		// in metres, otherwise in km with one decimal and a German comma, e.g. 420 m, then 1,9 km.
		String[] erwartet = { "Waschstraße am Wall|Entfernung: 420 m", "Portalwäsche Hafen|Entfernung: 1,9 km",
				"Autowaschstraße Ost|Entfernung: 2,0 km", "SB-Waschpark Nord|Entfernung: 2,2 km" };
		for (int i = 0; i < erwartet.length; i++) {
			assertEquals(erwartet[i], text(zeilenMitStandort[i], R.id.name) + "|" + text(zeilenMitStandort[i], R.id.entfernung));
			// Only the first row shows the action frame.
			assertEquals(i == 0 ? View.VISIBLE : View.GONE, zeilenMitStandort[i].findViewById(R.id.frameAktion).getVisibility());
		}
		// Logo vom Bild-Server (96 px), ohne Logo das Standardbild; Aktionsbild (120 px) nur bei der laufenden Aktion
		assertEquals(96, bild(zeilenMitStandort[0], R.id.logo).getWidth());
		// Row 3 gets no valid image from the server, and with invalid data disallowed no bitmap is
		// decoded, so the default drawable resource is shown.
		assertEquals(R.drawable.sb_default, shadowOf(bild(zeilenMitStandort[3], R.id.logo)).getCreatedFromResId());
		assertEquals(120, bild(zeilenMitStandort[0], R.id.imgAktion).getWidth());
		assertNull(bild(zeilenMitStandort[1], R.id.imgAktion));
	}

	/** Während die Liste im Hintergrund neu lädt, zählt der angezeigte Adapter weiter die alten Zeilen. */
	@Test
	public void listeWechseltErstNachDemLaden() throws Exception {
		ListWaschstrassenActivity liste = listeOeffnen();
		ListAdapter alt = liste.getListAdapter();
		// Toggling the first subcategory starts a reload in the background.
		liste.findViewById(R.id.toggleButton1).performClick();
		// erst nach dem Laden läuft, was danach in die Warteschlange der AsyncTasks kommt
		CountDownLatch geladen = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time, so this countdown runs only after the reload's
		// background work. Its onPostExecute still waits for the main looper, which nothing has
		// idled yet.
		AsyncTask.SERIAL_EXECUTOR.execute(geladen::countDown);
		assertTrue(geladen.await(30, TimeUnit.SECONDS));
		// The old adapter still reports all 4 rows after the background work.
		assertEquals(4, alt.getCount());
		warten(() -> liste.getListAdapter() != alt);
		// Only after the looper is idled is the adapter replaced, now with 2 rows.
		assertEquals(2, liste.getListAdapter().getCount());
	}

	/** Eine Datenbank, die sich nicht öffnen lässt (hier ein Ordner an ihrer Stelle): der Tipp bleibt ohne Folgen. */
	static void datenbankUnlesbar() {
		// Deleting the database file and making a directory at its path leaves SQLite unable to
		// open it. mkdirs must succeed, otherwise the test has no unreadable database.
		File datei = RuntimeEnvironment.getApplication().getDatabasePath("rennelin.db");
		datei.delete();
		assertTrue(datei.mkdirs());
	}

	@Test
	public void zeileOeffnetDetails() throws Exception {
		ListWaschstrassenActivity liste = listeOeffnen();
		ListView listView = liste.getListView();
		// Position and id 2 fire the list's item-click handler for the third row.
		listView.performItemClick(zeilen(liste)[2], 2, 2);

		Intent intent = shadowOf(liste).getNextStartedActivity();
		assertEquals(WaschstrasseDetailsActivity.class.getName(), intent.getComponent().getClassName());
		// The handler puts the chosen car wash, with its location row loaded, into the Session
		// singleton.
		assertEquals("SB-Waschpark Nord", Session.getInstance().getSelectedWaschstrasseForDetails().getName());
		assertEquals("Burgholzstraße 40", Session.getInstance().getSelectedWaschstrasseForDetails().getFkStandort().getStrasse());

		datenbankUnlesbar();
		listView.performItemClick(zeilen(liste)[1], 1, 1);
		// With the database unreadable, the tap starts no activity.
		assertNull(shadowOf(liste).getNextStartedActivity());
	}

	@Test
	public void karteAufWaschanlageZentrieren() throws Exception {
		standortSetzen(51.5136, 7.4653);
		ListWaschstrassenActivity liste = listeOeffnen();
		// With the location set, row 3 is the farthest wash, and its moveTo button is visible.
		zeilen(liste)[3].findViewById(R.id.moveTo).performClick();

		Intent intent = shadowOf(liste).getNextStartedActivity();
		// CLEAR_TOP brings back the map that is already in the task, not a second map.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		MapViewActivity karte = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
		MapView mapView = (MapView) karte.findViewById(R.id.mapView);
		// E6 values are degrees times 1,000,000 with a tolerance of 1, e.g. 51.5335° gives
		// 51533500.
		assertEquals(51533500, mapView.getMapCenter().getLatitudeE6(), 1);
		assertEquals(7470200, mapView.getMapCenter().getLongitudeE6(), 1);
		assertEquals(12, mapView.getZoomLevel());
	}
}
