/*
 * Map screen showing wash locations for the top-level and sub category stored in Session. onCreate
 * wires the buttons, adds the own-location overlay as the only permanent overlay, starts a
 * RefreshOverlayTask and centres the map. The map centres either on a one-shot point taken from
 * Session or on the last known location. The task strips every non-permanent overlay on the UI
 * thread, queries the database in the background, groups the results into itemized overlays of at
 * most 75 items and then attaches them and re-enables the UI. onPause records the subcategory, and
 * onResume reloads only if the subcategory or the filter-changed flag differs. The three toggle
 * buttons select at most one subcategory; the list and filter buttons open other activities.
 */
package de.rennelin.android;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;

import de.rennelin.android.enums.EnumUnterkategorie;
import de.rennelin.android.map.MapUtil;
import de.rennelin.android.map.WaschstrasseItemizedOverlay;
import de.rennelin.android.map.WaschstrasseOverlayItem;
import de.rennelin.android.utils.LocationUtil;
import de.rennelin.android.utils.Session;
import de.rennelin.android.utils.UnterkategorieUtil;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.Waschstrasse;
import de.rennelin.entities.WaschstrasseExtended;
import de.rennelin.entities.WaschstrasseExtendedDao;

import java.util.ArrayList;
import java.util.List;

public class MapViewActivity extends MapActivity implements View.OnClickListener {

	public static final String EXTRAS_KEY__MOVE_TO_LATITUDE = "MOVE_TO_LATITUDE";
	public static final String EXTRAS_KEY__MOVE_TO_LONGITUDE = "MOVE_TO_LONGITUDE";

	// Debugging
	private static final String TAG = MapViewActivity.class.getSimpleName();

	/**
	 * Transparent 1x1 drawable handed to every WaschstrasseItemizedOverlay created in
	 * RefreshOverlayTask.
	 */
	private Drawable defaultMarker;
	private MapView mapView;
	private MapController mapController;
	private MyLocationOverlay myLocationOverlay;
	/**
	 * Subcategory as of the last onCreate or onPause; onResume compares it with Session to detect
	 * a change made on another screen.
	 */
	private EnumUnterkategorie lastKnownUnterkategorie;
	private ImageButton btnLocation;
	private ImageButton btnListe;
	private ImageButton btnFilter;
	private ToggleButton btn1;
	private ToggleButton btn2;
	private ToggleButton btn3;
	private TransparentPanel progressPanel;
	/**
	 * Overlays that survive every refresh; RefreshOverlayTask removes everything from the map that
	 * is not in this list.
	 */
	private List<Overlay> listPermanentOverlays;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_view);

		defaultMarker = getResources().getDrawable(R.drawable.transparent_1x1);
		// what onCreate loads below, so onResume does not load it a second time
		lastKnownUnterkategorie = Session.getInstance().getSelectedUnterkategorie();
		// Cleared because onResume follows onCreate and would otherwise reload the overlays a
		// second time for a filter change made before this screen existed.
		Session.getInstance().setFilterChanged(false);

		btnLocation = (ImageButton) findViewById(R.id.btn_location);
		btnLocation.setOnClickListener(this);
		btnListe = (ImageButton) findViewById(R.id.btn_liste);
		btnListe.setOnClickListener(this);
		btnFilter = (ImageButton) findViewById(R.id.btn_filter);
		btnFilter.setOnClickListener(this);
		progressPanel = (TransparentPanel) findViewById(R.id.progressPanel);
		progressPanel.setVisibility(View.INVISIBLE);

		btn1 = (ToggleButton) findViewById(R.id.toggleButton1);
		btn2 = (ToggleButton) findViewById(R.id.toggleButton2);
		btn3 = (ToggleButton) findViewById(R.id.toggleButton3);
		// onClick casts each toggle button's tag to EnumUnterkategorie, so the buttons must carry
		// such a tag after this setup.
		UnterkategorieUtil.getInstance().setupButtons(btn1, btn2, btn3);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		List<Overlay> mapViewOverlays = mapView.getOverlays();

		// Marker-ID zu Drawable-Zuordnung
		if (!MapUtil.getInstance().isMapMarkerToDrawableInitialized()) {
			MapUtil.getInstance().initMapMarkerToDrawable(this);
		}

		// eigene Position
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		// Enabled here and in onResume and disabled in onPause, so location updates stop while the
		// screen is not visible.
		myLocationOverlay.enableMyLocation();

		// Overlays zu Map hinzufügen
		listPermanentOverlays = new ArrayList<Overlay>();
		listPermanentOverlays.add(myLocationOverlay);
		// Added both to the map and to the permanent list so that retainAll in RefreshOverlayTask
		// keeps it.
		mapViewOverlays.add(myLocationOverlay);

		// refresh overlay items
		refreshOverlayItems();

		// zentrieren
		GeoPoint gp = Session.getInstance().getMoveToGeoPoint();
		// The Session point is a one-shot request: it is cleared before moving, so later creations
		// fall back to the last known location.
		if (gp != null) {
			// Parameter wurde detected
			Session.getInstance().setMoveToGeoPoint(null);
			goToPosition(gp);
		} else { // Standort anzeigen
			Location location = LocationUtil.getInstance().getLastKnownLocation(this);
			// With no known location the map keeps its default position and zoom.
			if (location != null) {
				goToPosition(MapUtil.getInstance().getGeoPoint(location.getLatitude(), location.getLongitude()));
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (myLocationOverlay != null) {
			myLocationOverlay.disableMyLocation();
		}
		lastKnownUnterkategorie = Session.getInstance().getSelectedUnterkategorie();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (myLocationOverlay != null) {
			myLocationOverlay.enableMyLocation();
		}

		// refresh unterkategorien buttons
		boolean isRefresh = lastKnownUnterkategorie != Session.getInstance().getSelectedUnterkategorie();
		// Reference comparison is enough for enum constants; for example, a subcategory changed to
		// another value, or cleared to null, on another screen makes isRefresh true.
		if (isRefresh || Session.getInstance().isFilterChanged()) {
			UnterkategorieUtil.getInstance().setupButtonStates(btn1, btn2, btn3, Session.getInstance().getSelectedUnterkategorie());
			refreshOverlayItems();
			// Reset after reloading so the next resume does not reload again for the same filter
			// change.
			Session.getInstance().setFilterChanged(false);
		}
	}

	private void refreshOverlayItems() {
		RefreshOverlayTask task = new RefreshOverlayTask();
		task.execute();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	private void goToPosition(GeoPoint gp) {
		mapController.animateTo(gp);
		// Every move sets zoom level 12, replacing any zoom the user chose.
		mapController.setZoom(12);
	}

	public void showActivity(Class<?> clazz) {
		Intent intent = new Intent();
		// Builds an explicit component from the class's package name and fully qualified name.
		intent.setClassName(clazz.getPackage().getName(), clazz.getName());
		startActivity(intent);
	}

	private void onUnterkategorieClicked(EnumUnterkategorie unterkategorie, boolean isChecked) {
		System.out.println("checked: " + unterkategorie.name() + " isChecked: " + isChecked);
		// An unchecked button clears the subcategory, which shows all locations of the top-level
		// category.
		Session.getInstance().setSelectedUnterkategorie(isChecked ? unterkategorie : null);
		refreshOverlayItems();
	}

	private class RefreshOverlayTask extends AsyncTask<Void, Void, Void> {

		/**
		 * The MapView's own overlay list; onCreate adds to the same list, so edits to it change
		 * what the map draws.
		 */
		private List<Overlay> mapViewOverlays;
		/**
		 * Filled only in doInBackground and read only in onPostExecute, which AsyncTask runs after
		 * the background step has finished.
		 */
		private List<Overlay> newMapViewOverlays = new ArrayList<Overlay>();

		public RefreshOverlayTask() {

		}

		@Override
		protected void onPreExecute() {
			// UI vorbereiten
			mapView.setEnabled(false);
			progressPanel.setVisibility(View.VISIBLE);

			// alle Overlays außer "permanent" löschen
			mapViewOverlays = mapView.getOverlays();
			// Runs on the UI thread before the query, so the old location markers disappear while
			// the panel shows progress.
			mapViewOverlays.retainAll(listPermanentOverlays);

			// Buttons erstmal disablen
			btn1.setClickable(false);
			btn2.setClickable(false);
			btn3.setClickable(false);

		}

		@Override
		protected Void doInBackground(Void... params) {
			SQLiteDatabase db = null;
			try {
				db = new DBHelper(MapViewActivity.this).getReadableDatabase();

				// Waschstrassen ermitteln
				List<WaschstrasseExtended> listWaschstrassen = WaschstrasseExtendedDao.getInstance().findByKategorie(Session.getInstance().getSelectedOberkategorie(),
						Session.getInstance().getSelectedUnterkategorie(), db, MapViewActivity.this);

				// Waschstrassen in Overlays zu je 75 Elementen zusammenfassen
				WaschstrasseItemizedOverlay overlay = null;
				WaschstrasseOverlayItem item;

				int count = 0;
				for (Waschstrasse ws : listWaschstrassen) {
					// A new overlay starts at counts 0, 75, 150 and so on; before that, the full
					// previous overlay is populated and stored. For example, 160 locations give
					// overlays of 75, 75 and 10, the last one stored after the loop. An empty
					// result leaves overlay null and adds nothing.
					if ((count % 75) == 0) {
						// Speichern der Elemente des ItemizedOverlays entsprechend populate()
						if (overlay != null) {
							overlay.doPopulate();
							newMapViewOverlays.add(overlay);
						}

						overlay = new WaschstrasseItemizedOverlay(MapViewActivity.this, defaultMarker);
					}

					item = new WaschstrasseOverlayItem(ws);
					overlay.addOverlayItem(item); // ItemizedOverlay
					count++;
				}

				// Speichern der letzten, nicht voll befuellten Liste
				if (overlay != null) {
					overlay.doPopulate();
					newMapViewOverlays.add(overlay);
				}
			} catch (Exception e1) {
				// On a failure, overlays completed before it are still in newMapViewOverlays and
				// get shown, but the partly filled current overlay is dropped.
				Log.e(TAG, "", e1);
			} finally {
				if (db != null) {
					db.close();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Permanente und neue Overlays werden wieder hinzugefügt
			mapViewOverlays.addAll(newMapViewOverlays);

			// Zeichnen
			mapView.invalidate();

			// UI aktivieren
			mapView.setEnabled(true);
			progressPanel.setVisibility(View.INVISIBLE);

			// Re-enabled whether or not the query succeeded, since onPostExecute runs in both
			// cases.
			btn1.setClickable(true);
			btn2.setClickable(true);
			btn3.setClickable(true);
		}
	}

	/**
	 * Uses only the last known location, without waiting for a new fix, and shows a toast when
	 * none exists.
	 */
	private void onButtonLocationClicked() {
		Location location = LocationUtil.getInstance().getLastKnownLocation(this);
		if (location != null) {
			goToPosition(MapUtil.getInstance().getGeoPoint(location.getLatitude(), location.getLongitude()));
		} else {
			Toast.makeText(this, "Ihr aktueller Standort konnte nicht ermittelt werden !", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Buttons unten
		case R.id.toggleButton1:
			// Each toggle unchecks the other two, so at most one is checked. The clicked button
			// has already switched its own state, which decides between setting and clearing. For
			// example, with btn1 checked, tapping btn2 selects btn2's subcategory; tapping btn2
			// again clears it to null.
			btn2.setChecked(false);
			btn3.setChecked(false);
			onUnterkategorieClicked((EnumUnterkategorie) btn1.getTag(), btn1.isChecked());
			break;
		case R.id.toggleButton2:
			btn1.setChecked(false);
			btn3.setChecked(false);
			onUnterkategorieClicked((EnumUnterkategorie) btn2.getTag(), btn2.isChecked());
			break;
		case R.id.toggleButton3:
			btn1.setChecked(false);
			btn2.setChecked(false);
			onUnterkategorieClicked((EnumUnterkategorie) btn3.getTag(), btn3.isChecked());
			break;

		// Buttons oben
		case R.id.btn_liste:
			showActivity(ListWaschstrassenActivity.class);
			break;
		case R.id.btn_filter:
			showActivity(FilterActivity.class);
			break;
		case R.id.btn_location:
			onButtonLocationClicked();
			break;
		}
	}
}
