/*
 * Robolectric tests checking that filters set in FilterActivity narrow both the map markers and
 * the list rows. Each test opens the map from a category button of MainActivity, opens the filter
 * screen while the map is paused, and sets checkboxes or spinner values found by their row label.
 * It then finishes the filter and resumes the map. zurueck collects the marker names, opens the
 * list from the map and asserts that both show the same names. Filter singletons and the Session's
 * changed flag are reset before each test because they outlive a single test in one JVM.
 */
package de.rennelin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import de.rennelin.android.map.WaschstrasseItemizedOverlay;
import de.rennelin.android.utils.FilterAufbereitungUtil;
import de.rennelin.android.utils.FilterLkwUtil;
import de.rennelin.android.utils.FilterPkwUtil;
import de.rennelin.android.utils.FilterUtil;
import de.rennelin.android.utils.Session;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Karte -> btn_filter -> FilterActivity -> Filter setzen -> zurück; Karte und Liste zeigen
 * danach nur die passenden Waschstraßen.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

	/**
	 * The controller is kept so the map can be paused and resumed around the filter screen, as
	 * real navigation would do.
	 */
	private ActivityController<MapViewActivity> karte;

	@Before
	public void vorbereiten() throws Exception {
		// Die Filter-Singletons überleben die Tests einer JVM: frisch anlegen lassen.
		for (Class<?> c : Arrays.asList(FilterUtil.class, FilterPkwUtil.class, FilterLkwUtil.class, FilterAufbereitungUtil.class)) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		// The flag is cleared so a filter change left by an earlier test does not carry over.
		Session.getInstance().setFilterChanged(false);
		Testserver.synchronisieren(RuntimeEnvironment.getApplication());
	}

	private void karteOeffnen(int kategorieButton) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
		main.findViewById(kategorieButton).performClick();
		// The map is built from the Intent that the category button recorded, so whatever that
		// Intent carries reaches MapViewActivity.
		karte = Robolectric.buildActivity(MapViewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		warten(karte.get());
	}

	private static void warten(Activity a) {
		try {
			// The progress panel is visible while data loads. An interruption is rethrown
			// unchecked so the callers need no throws clause.
			Testserver.warten(() -> a.findViewById(R.id.progressPanel).getVisibility() != View.VISIBLE);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private FilterActivity filterOeffnen() {
		karte.get().findViewById(R.id.btn_filter).performClick();
		Intent intent = shadowOf(karte.get()).getNextStartedActivity();
		// Pausing the map here and resuming it in zurueck mirrors another activity covering the
		// map and then closing.
		karte.pause();
		return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
	}

	/**
	 * Zurück zur Karte; gibt die Namen der Marker zurück, nachdem geprüft ist, dass die Liste
	 * (btn_liste) dieselben Waschstraßen zeigt.
	 */
	private Set<String> zurueck(FilterActivity filter) {
		filter.finish();
		karte.resume();
		// Resuming the map leads to a new load, and the marker names are read only after it has
		// finished.
		warten(karte.get());
		Set<String> marker = new TreeSet<String>();
		// Only WaschstrasseItemizedOverlay layers hold car wash markers, so other overlays are
		// skipped. A TreeSet makes the comparison independent of order and counts a repeated name
		// only once.
		for (Overlay o : ((MapView) karte.get().findViewById(R.id.mapView)).getOverlays()) {
			if (o instanceof WaschstrasseItemizedOverlay) {
				WaschstrasseItemizedOverlay w = (WaschstrasseItemizedOverlay) o;
				for (int i = 0; i < w.size(); i++) {
					marker.add(w.getItem(i).getWaschstrasse().getName());
				}
			}
		}
		karte.get().findViewById(R.id.btn_liste).performClick();
		ListWaschstrassenActivity liste = Robolectric.buildActivity(ListWaschstrassenActivity.class,
				shadowOf(karte.get()).getNextStartedActivity()).setup().get();
		warten(liste);
		ListView lv = liste.getListView();
		Set<String> zeilen = new TreeSet<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Each row is rendered with a null convertView, and only its name is read.
			zeilen.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.name)).getText().toString());
		}
		assertEquals(marker, zeilen);
		return marker;
	}

	private static View zeile(FilterActivity filter, String text) {
		// The specific section is searched before the general one, and the first row whose label
		// matches wins. Rows without a label view are skipped.
		for (int id : new int[] { R.id.filter_speziell, R.id.filter_allgemein }) {
			ViewGroup vg = (ViewGroup) filter.findViewById(id);
			for (int i = 0; i < vg.getChildCount(); i++) {
				TextView txt = (TextView) vg.getChildAt(i).findViewById(R.id.txt);
				if (txt != null && text.equals(txt.getText().toString())) {
					return vg.getChildAt(i);
				}
			}
		}
		throw new AssertionError("keine Zeile " + text);
	}

	private static void ankreuzen(FilterActivity filter, String text) {
		// performClick toggles the checkbox, so calling this twice for the same label unchecks it
		// again.
		zeile(filter, text).findViewById(R.id.chk).performClick();
	}

	private static void waehlen(FilterActivity filter, String text, int position) {
		((Spinner) zeile(filter, text).findViewById(R.id.spin)).setSelection(position);
		// Runs the spinner's selection handling, posted to the main looper, before the test
		// continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Set<String> namen(String... namen) {
		return new TreeSet<String>(Arrays.asList(namen));
	}

	/** Max. Entfernung 5 km lässt nur die Waschstraßen im Umkreis des letzten Standorts. */
	@Test
	public void umkreis() {
		// gut 4 km nördlich der Waschstraßen: 1002 und 1003 liegen unter 5 km, 1001 und 1004 darüber
		Context app = RuntimeEnvironment.getApplication();
		// The permission lets the app read the last known location set below.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location standort = new Location(LocationManager.GPS_PROVIDER);
		standort.setLatitude(51.565);
		standort.setLongitude(7.47);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, standort);
		karteOeffnen(R.id.btnPkwWaesche);

		FilterActivity filter = filterOeffnen();
		waehlen(filter, "Max. Entfernung", 1); // 5 km
		assertEquals(namen("Portalwäsche Hafen", "SB-Waschpark Nord"), zurueck(filter));
	}

	/** Zahlungs- und allgemeine Merkmale engen schrittweise ein. */
	@Test
	public void allgemeinUndZahlung() {
		karteOeffnen(R.id.btnPkwWaesche);
		FilterActivity filter = filterOeffnen();
		ankreuzen(filter, "Kreditkartenzahlung möglich");
		// Each result is a subset of the one before, since the earlier checkbox stays set when the
		// filter screen is reopened.
		assertEquals(namen("Waschstraße am Wall", "Autowaschstraße Ost"), zurueck(filter));

		filter = filterOeffnen();
		ankreuzen(filter, "Shop vorhanden");
		assertEquals(namen("Waschstraße am Wall"), zurueck(filter));
	}

	/** Waschmaterial-Dialog (Auswahl aus der Datenbank), Cabrio/SUV, Waschhöhe. */
	@Test
	public void pkw() {
		karteOeffnen(R.id.btnPkwWaesche);
		FilterActivity filter = filterOeffnen();
		filter.findViewById(R.id.rightArea).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The material choices come from the synced database and appear in this order.
		assertEquals(Arrays.asList("PE-Bürsten", "Schaumstoff", "Textil"), Arrays.asList(shadowOf(dialog).getItems()));
		// Index 1 selects "Schaumstoff" from the list above.
		shadowOf(dialog).clickOnItem(1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Schaumstoff", ((TextView) filter.findViewById(R.id.txtMaterialien)).getText().toString());
		assertEquals(namen("Waschstraße am Wall", "Portalwäsche Hafen", "SB-Waschpark Nord"), zurueck(filter));

		filter = filterOeffnen();
		ankreuzen(filter, "Cabrio-Programm");
		ankreuzen(filter, "SUV-Wäsche");
		// Cabrio and SUV, together with the material already chosen, leave two sites.
		assertEquals(namen("Waschstraße am Wall", "SB-Waschpark Nord"), zurueck(filter));

		filter = filterOeffnen();
		// Added to the earlier settings, the minimum height leaves a single site.
		waehlen(filter, "Waschhöhe (min.)", 10); // 250 cm
		assertEquals(namen("SB-Waschpark Nord"), zurueck(filter));
	}

	/** PKW ohne Unterkategorie: ein Merkmal einer Art schließt die anderen Arten nicht aus. */
	@Test
	public void pkwMerkmalEinerArt() {
		karteOeffnen(R.id.btnPkwWaesche);
		FilterActivity filter = filterOeffnen();
		ankreuzen(filter, "Manuelle Vorwäsche");
		// A feature that only one kind of site has still keeps the Waschstraße, Portalanlage and
		// SB sites in the result.
		assertEquals(namen("Waschstraße am Wall", "Portalwäsche Hafen", "SB-Waschpark Nord"), zurueck(filter));

		filter = filterOeffnen();
		ankreuzen(filter, "Motorwäsche");
		// Together with the earlier checkbox, Motorwäsche excludes the SB site.
		assertEquals(namen("Waschstraße am Wall", "Portalwäsche Hafen"), zurueck(filter));
	}

	/** Der Info-Bereich der Waschmaterial-Zeile öffnet die Erklärung. */
	@Test
	public void waschmaterialInfo() {
		karteOeffnen(R.id.btnPkwWaesche);
		FilterActivity filter = filterOeffnen();
		filter.findViewById(R.id.leftArea).performClick();
		WaschmaterialInfoActivity info = Robolectric.buildActivity(WaschmaterialInfoActivity.class,
				shadowOf(filter).getNextStartedActivity()).setup().get();
		String text = ((TextView) info.findViewById(R.id.txtInfo)).getText().toString();
		// On failure, the full info text is shown as the assertion message.
		assertTrue(text, text.startsWith("Welche Spezifikationen") && text.contains("Microfaser"));
	}

	@Test
	public void lkw() {
		// Same flow, started from the LKW button, with an LKW-specific checkbox.
		karteOeffnen(R.id.btnLkwWaesche);
		FilterActivity filter = filterOeffnen();
		ankreuzen(filter, "Werkstatt vorhanden");
		assertEquals(namen("Tankreinigung Hafenstraße"), zurueck(filter));
	}

	@Test
	public void aufbereitung() {
		karteOeffnen(R.id.btnAutoaufbereitung);
		FilterActivity filter = filterOeffnen();
		// Same flow, started from the Autoaufbereitung button, where Handpolitur leaves one site.
		ankreuzen(filter, "Handpolitur");
		assertEquals(namen("Autowaschstraße Ost"), zurueck(filter));
	}
}
