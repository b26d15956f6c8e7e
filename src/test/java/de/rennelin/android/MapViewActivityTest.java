/*
 * Robolectric tests for the map screen and static helpers that the list and detail tests reuse.
 * karteOeffnen goes from the start screen through a category button to a running map. It then
 * waits, idling the looper, until a second overlay exists. marker and namen read the car washes
 * shown as markers in overlay order. Filter and subcategory choices live in singletons
 * (FilterUtil, Session), so changes made in the list or by a test carry over to the map when it
 * resumes.
 */
package de.rennelin.android;

import static de.rennelin.android.Testserver.warten;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ToggleButton;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import de.rennelin.android.map.WaschstrasseItemizedOverlay;
import de.rennelin.android.map.WaschstrasseOverlayItem;
import de.rennelin.android.utils.FilterUtil;
import de.rennelin.android.utils.Session;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Karte mit Markern, Unterkategorie-Schalter, eigener Standort, Tippen auf einen Marker.
 */
@RunWith(RobolectricTestRunner.class)
public class MapViewActivityTest {

	@Before
	public void vorbereiten() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Testserver.synchronisieren(RuntimeEnvironment.getApplication());
	}

	/**
	 * The last known GPS location stays on the shared LocationManager shadow for the rest of the
	 * test, so later maps and lists see it.
	 */
	static void standortSetzen(double lat, double lon) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}


	/** Startbildschirm → Kategorie-Button → Karte, bis die Marker geladen sind. */
	static ActivityController<MapViewActivity> karteOeffnen(int kategorieButton) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
		main.findViewById(kategorieButton).performClick();
		// setup() runs create, start and resume before waiting for the markers.
		ActivityController<MapViewActivity> karte = Robolectric.buildActivity(MapViewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		markerAbwarten(karte.get());
		return karte;
	}

	static void markerAbwarten(MapViewActivity karte) throws Exception {
		MapView mapView = (MapView) karte.findViewById(R.id.mapView);
		// Returns as soon as the map holds more than one overlay.
		warten(() -> mapView.getOverlays().size() > 1);
	}

	/**
	 * Gathers the items of every WaschstrasseItemizedOverlay in overlay order. Other overlay types
	 * are skipped.
	 */
	static List<WaschstrasseOverlayItem> marker(MapViewActivity karte) {
		List<WaschstrasseOverlayItem> items = new ArrayList<WaschstrasseOverlayItem>();
		for (Overlay overlay : ((MapView) karte.findViewById(R.id.mapView)).getOverlays()) {
			if (overlay instanceof WaschstrasseItemizedOverlay) {
				for (int i = 0; i < ((WaschstrasseItemizedOverlay) overlay).size(); i++) {
					items.add(((WaschstrasseItemizedOverlay) overlay).getItem(i));
				}
			}
		}
		return items;
	}

	/**
	 * Each name is followed by ';', e.g. "A;B;". With no markers the result is "".
	 */
	static String namen(MapViewActivity karte) {
		StringBuilder namen = new StringBuilder();
		for (WaschstrasseOverlayItem item : marker(karte)) {
			namen.append(item.getWaschstrasse().getName()).append(';');
		}
		return namen.toString();
	}

	@Test
	public void markerDerKategorieMitMarkenUndFilter() throws Exception {
		ActivityController<MapViewActivity> karte = karteOeffnen(R.id.btnPkwWaesche);
		assertEquals("Waschstraße am Wall;Portalwäsche Hafen;SB-Waschpark Nord;Autowaschstraße Ost;", namen(karte.get()));
		// Expected brand marker for each item in display order.
		int[] marken = { R.drawable.aral_marker, R.drawable.shell_marker, R.drawable.cleanpark_marker, R.drawable.jet_marker };
		List<WaschstrasseOverlayItem> items = marker(karte.get());
		for (int i = 0; i < marken.length; i++) {
			assertEquals(marken[i], shadowOf(items.get(i).getMarker(0)).getCreatedFromResId());
		}
		// After an unknown marker name, getMarker falls back to the generic car marker.
		items.get(0).getWaschstrasse().setMarker("unbekannt");
		assertEquals(R.drawable.pkw_marker, shadowOf(items.get(0).getMarker(0)).getCreatedFromResId());

		// Filter (Rückkehr aus dem Filter-Bildschirm)
		FilterUtil.getInstance().setShop(true);
		try {
			// The changed-filter flag makes the map reload on resume, as after returning from the
			// filter screen.
			Session.getInstance().setFilterChanged(true);
			karte.pause().resume();
			markerAbwarten(karte.get());
			// Only the two washes with a shop remain.
			assertEquals("Waschstraße am Wall;Portalwäsche Hafen;", namen(karte.get()));
		} finally {
			FilterUtil.getInstance().setShop(false);
		}
	}

	@Test
	public void unterkategorieAufKarteUndListe() throws Exception {
		ActivityController<MapViewActivity> karte = karteOeffnen(R.id.btnLkwWaesche);
		// In the truck category each subcategory toggle narrows the markers to one wash.
		karte.get().findViewById(R.id.toggleButton3).performClick();
		markerAbwarten(karte.get());
		assertEquals("Tankreinigung Hafenstraße;", namen(karte.get()));
		karte.get().findViewById(R.id.toggleButton2).performClick();
		markerAbwarten(karte.get());
		assertEquals("Truck-Wash Westfalendamm;", namen(karte.get()));

		// Liste übernimmt die Auswahl; dort abgewählt gilt sie auch für die Karte
		karte.get().findViewById(R.id.btn_liste).performClick();
		// The map is paused as it would be behind the list, and resumed later to pick up the
		// list's changes.
		karte.pause();
		ListWaschstrassenActivity liste = Robolectric.buildActivity(ListWaschstrassenActivity.class, shadowOf(karte.get()).getNextStartedActivity()).setup().get();
		ToggleButton wohnmobile = (ToggleButton) liste.findViewById(R.id.toggleButton2);
		warten(() -> liste.getListAdapter() != null);
		// The list opens with the subcategory chosen on the map already selected.
		assertTrue(wohnmobile.isChecked());
		assertEquals(1, liste.getListAdapter().getCount());
		wohnmobile.performClick();
		// Deselecting in the list widens it from 1 to 2 rows.
		warten(() -> liste.getListAdapter().getCount() == 2);

		karte.resume();
		markerAbwarten(karte.get());
		assertEquals("Truck-Wash Westfalendamm;Tankreinigung Hafenstraße;", namen(karte.get()));
		assertFalse(((ToggleButton) karte.get().findViewById(R.id.toggleButton2)).isChecked());
	}

	@Test
	public void aufEigenenStandortZentrieren() throws Exception {
		MapViewActivity karte = karteOeffnen(R.id.btnPkwWaesche).get();
		karte.findViewById(R.id.btn_location).performClick();
		// Without a last known location only a toast appears.
		assertEquals("Ihr aktueller Standort konnte nicht ermittelt werden !", ShadowToast.getTextOfLatestToast());

		standortSetzen(51.5136, 7.4653);
		karte.findViewById(R.id.btn_location).performClick();
		MapView mapView = (MapView) karte.findViewById(R.id.mapView);
		// 51.5136° times 1,000,000 gives 51513600, checked with a tolerance of 1. Zoom is set to
		// 12.
		assertEquals(51513600, mapView.getMapCenter().getLatitudeE6(), 1);
		assertEquals(7465300, mapView.getMapCenter().getLongitudeE6(), 1);
		assertEquals(12, mapView.getZoomLevel());
	}

	@Test
	public void markerOeffnetDetails() throws Exception {
		MapViewActivity karte = karteOeffnen(R.id.btnAutoaufbereitung).get();
		MapView mapView = (MapView) karte.findViewById(R.id.mapView);
		// The marker overlay sits at index 1 in this category.
		WaschstrasseItemizedOverlay overlay = (WaschstrasseItemizedOverlay) mapView.getOverlays().get(1);
		// Tapping exactly on item 1's point is handled and selects id 1007 for details.
		assertTrue(overlay.onTap(overlay.getItem(1).getPoint(), mapView));

		Intent intent = shadowOf(karte).getNextStartedActivity();
		assertEquals(WaschstrasseDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Long.valueOf(1007), Session.getInstance().getSelectedWaschstrasseForDetails().getIdWs());

		ListWaschstrassenActivityTest.datenbankUnlesbar();
		// With the database unreadable the tap is still reported as handled, but no activity
		// starts.
		assertTrue(overlay.onTap(overlay.getItem(0).getPoint(), mapView));
		assertNull(shadowOf(karte).getNextStartedActivity());
	}
}
