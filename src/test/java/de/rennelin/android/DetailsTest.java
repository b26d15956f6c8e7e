/*
 * Robolectric tests for the car wash details screen, plus static helpers that other tests import.
 * The helpers grant permissions and sync, select a site from the local database into Session,
 * build the activity that another activity started, and read images and text from views. Each test
 * selects a site by its server id and category, builds WaschstrasseDetailsActivity, and checks the
 * header, the logo, the call and navigation intents, the gallery and the promotion screen. The
 * detail activities are built only after auswaehlen has stored the site in Session.
 */
package de.rennelin.android;

import static de.rennelin.android.Testserver.warten;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.utils.FilterPkwUtil;
import de.rennelin.android.utils.FilterUtil;
import de.rennelin.android.utils.Session;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.WaschstrasseExtended;
import de.rennelin.entities.WaschstrasseExtendedDao;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Kopf der Details, Anrufen, Navigation, Galerie und Aktion.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	/** Rechte des Manifests wie bei der Installation, dann die erste Synchronisation. */
	static Application installieren() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric does not grant manifest permissions by itself. This grants every permission
		// the package requests, as an install would.
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		// The sync runs after the permissions are granted.
		Testserver.synchronisieren(app);
		return app;
	}

	/** Wählt die Waschstraße aus der Datenbank aus wie ein Tipp auf ihren Marker. */
	static WaschstrasseExtended auswaehlen(long idWs, EnumOberkategorie oberkategorie) throws Exception {
		SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		// findByIdWs maps the server id to the local row, and load then reads it by its local id.
		// initForeignKeyReferences resolves the linked rows such as location and props while the
		// database is still open, so close runs only after it.
		WaschstrasseExtended ws = WaschstrasseExtendedDao.getInstance().load(WaschstrasseExtendedDao.getInstance().findByIdWs(idWs, db).getId(), db);
		ws.initForeignKeyReferences(db, true);
		db.close();
		// Both values go into the Session singleton, where they stay for later code in the same
		// JVM until they are overwritten.
		Session.getInstance().setSelectedOberkategorie(oberkategorie);
		Session.getInstance().setSelectedWaschstrasseForDetails(ws);
		return ws;
	}

	static WaschstrasseDetailsActivity details(long idWs, EnumOberkategorie oberkategorie) throws Exception {
		auswaehlen(idWs, oberkategorie);
		return Robolectric.buildActivity(WaschstrasseDetailsActivity.class).setup().get();
	}

	/** Startet die Activity, die activity zuletzt gestartet hat, aus ihrem Intent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T gestartet(Activity activity) throws Exception {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The unchecked cast relies on the caller expecting the class named in the Intent. A
		// mismatch fails with ClassCastException at the call site. setup() drives the activity
		// through create, start and resume.
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}


	static Bitmap bild(Activity activity, int id) {
		// This assumes the ImageView holds a BitmapDrawable. Any other drawable would throw
		// ClassCastException here.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = installieren();
	}

	@Test
	public void kopfMitLogoUndAktion() throws Exception {
		WaschstrasseDetailsActivity a = details(1001, EnumOberkategorie.PKWWaesche);
		View v = a.getWindow().getDecorView();
		// The header fields of site 1001 from the test server data, joined with "|" so one
		// assertion covers all six views.
		assertEquals("Waschstraße am Wall|Autopflege Wall GmbH|Königswall 12|44137 Dortmund|0231 5550101|www.waschstrasse-am-wall.example",
				String.join("|", text(v, R.id.name), text(v, R.id.inhaber), text(v, R.id.strasse), text(v, R.id.plzUndOrt), text(v, R.id.telefon), text(v, R.id.www)));
		// The logo loads asynchronously, so the test waits until the progress indicator is GONE
		// before reading the bitmap.
		warten(() -> a.findViewById(R.id.progress).getVisibility() == View.GONE);
		assertEquals(96, bild(a, R.id.logo).getWidth());
		assertEquals(View.VISIBLE, a.findViewById(R.id.btnAktion).getVisibility());

		// ohne Logo das Standardbild, ohne laufende Aktion kein Button
		WaschstrasseDetailsActivity ohneLogo = details(1003, EnumOberkategorie.PKWWaesche);
		warten(() -> ohneLogo.findViewById(R.id.progress).getVisibility() == View.GONE);
		// With PKW selected and no logo, the fallback is sb_default. This is what ImageUtil picks
		// when the Waschstraße and Portalanlage flags are not set but the SB flag is.
		assertTrue(bild(ohneLogo, R.id.logo).sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.sb_default)));
		// INVISIBLE rather than GONE, so the button keeps its space in the layout.
		assertEquals(View.INVISIBLE, ohneLogo.findViewById(R.id.btnAktion).getVisibility());
		assertEquals(View.INVISIBLE, details(1002, EnumOberkategorie.PKWWaesche).findViewById(R.id.btnAktion).getVisibility());
	}

	@Test
	public void anrufenNachRueckfrage() throws Exception {
		WaschstrasseDetailsActivity a = details(1001, EnumOberkategorie.PKWWaesche);
		a.findViewById(R.id.btn_phone).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The number is only dialed after confirmation: the click shows this dialog first and
		// starts nothing yet.
		assertEquals("Möchten Sie wirklich die Telefonnummer 0231 5550101 anrufen ?", shadowOf(dialog).getMessage().toString());
		assertEquals("Anrufen", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the button click so the dial Intent is recorded before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		// The number is passed exactly as stored, including the space.
		assertEquals("tel:0231 5550101", intent.getDataString());

		// The Session's site object is changed in place, then a new activity is built from it.
		// Without a phone number, the call button is hidden.
		Session.getInstance().getSelectedWaschstrasseForDetails().getFkStandort().setTelefon(null);
		a = Robolectric.buildActivity(WaschstrasseDetailsActivity.class).setup().get();
		assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_phone).getVisibility());
	}

	@Test
	public void navigationVomLetztenStandort() throws Exception {
		WaschstrasseDetailsActivity a = details(1001, EnumOberkategorie.PKWWaesche);
		a.findViewById(R.id.btnNavigationStarten).performClick();
		// No last known location is set yet, so the click shows a toast and starts no activity.
		assertEquals("Ihr aktueller Standort konnte nicht ermittelt werden !", ShadowToast.getTextOfLatestToast());

		Location standort = new Location(LocationManager.GPS_PROVIDER);
		standort.setLatitude(51.5136);
		standort.setLongitude(7.4653);
		// ShadowLocationManager supplies this fix as the last known GPS location.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, standort);
		a.findViewById(R.id.btnNavigationStarten).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The coordinates appear rounded to three decimals: 51.5136 becomes 51.514 and 7.4653
		// becomes 7.465. The destination shows 7.46 without a trailing zero.
		assertEquals("http://maps.google.com/maps?saddr=51.514,7.465&daddr=51.515,7.46", intent.getDataString());
	}

	@Test
	public void logoOeffnetGalerie() throws Exception {
		WaschstrasseDetailsActivity a = details(1001, EnumOberkategorie.PKWWaesche);
		a.findViewById(R.id.logo).performClick();
		WaschstrasseGalleryActivity galerie = gestartet(a);
		Gallery gallery = galerie.findViewById(R.id.gallery);
		// The gallery adapter is set asynchronously once the images are available.
		warten(() -> gallery.getAdapter() != null);
		assertEquals(3, gallery.getAdapter().getCount());
		// jedes Bild gehört zu seiner Position, auch nach dem Blättern
		View drittes = gallery.getAdapter().getView(2, null, gallery);
		// getItem returns the same View instance that getView produced for that position.
		assertSame(drittes, gallery.getAdapter().getItem(2));
	}

	@Test
	public void aktionAusDetailsUndListe() throws Exception {
		WaschstrasseDetailsActivity a = details(1001, EnumOberkategorie.PKWWaesche);
		a.findViewById(R.id.btnAktion).performClick();
		AktionActivity aktion = gestartet(a);
		warten(() -> aktion.findViewById(R.id.progress).getVisibility() == View.GONE);
		// 480 is the pixel width of the promotion image once it has loaded.
		assertEquals(480, bild(aktion, R.id.img).getWidth());

		// Aktion-Bild in der Liste: ohne Filter und Standort nach Namen sortiert, die Waschstraße am Wall zuletzt
		for (Class<?> filter : new Class<?>[] { FilterUtil.class, FilterPkwUtil.class }) {
			// Each filter singleton's static "instance" field is cleared through reflection so the
			// next access creates a fresh one without filters.
			Field instance = filter.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// With no subcategory selected, the list shows all PKW sites.
		Session.getInstance().setSelectedUnterkategorie(null);
		ListWaschstrassenActivity liste = Robolectric.buildActivity(ListWaschstrassenActivity.class).setup().get();
		warten(() -> liste.getListAdapter() != null);
		ListAdapter adapter = liste.getListAdapter();
		// Sorted by name, the sites are Autowaschstraße Ost, Portalwäsche Hafen, SB-Waschpark Nord
		// and Waschstraße am Wall, so the last row is the one with a running promotion.
		View zeile = adapter.getView(adapter.getCount() - 1, null, liste.getListView());
		assertEquals("Waschstraße am Wall", text(zeile, R.id.name));
		zeile.findViewById(R.id.imgAktion).performClick();
		AktionActivity ausListe = gestartet(liste);
		warten(() -> ausListe.findViewById(R.id.progress).getVisibility() == View.GONE);
		assertEquals(480, bild(ausListe, R.id.img).getWidth());
	}
}
