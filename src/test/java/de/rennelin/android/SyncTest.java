/*
 * Tests the sync with the stub web service. They cover the first sync, started by the start screen
 * through SyncService; a failed sync with the server stopped; the service's timer ending with the
 * service; and a later sync that takes over changes and deletions. Success is judged by the
 * last-sync timestamp in default shared preferences and by rows read through the entity DAOs.
 * After each test the stub is restarted with its initial data, because tests stop it or change its
 * data.
 */
package de.rennelin.android;

import static de.rennelin.android.Testserver.warten;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.TextView;

import de.rennelin.android.services.SyncService;
import de.rennelin.android.utils.SyncHelper;
import de.rennelin.entities.AktionExtendedDao;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.Waschstrasse;
import de.rennelin.entities.WaschstrasseExtendedDao;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Erste Synchronisation beim Start, spätere Synchronisation mit Änderungen und Löschungen.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() throws Exception {
		Testserver.neuStarten();
	}

	private long lastSync() {
		// Gives LAST_SYNC_DEFAULT while no sync has ever succeeded, which is how the tests tell
		// success from failure.
		return PreferenceManager.getDefaultSharedPreferences(app).getLong(SyncHelper.LAST_SYNC, SyncHelper.LAST_SYNC_DEFAULT);
	}


	@Test
	public void ersterStartLaedtWaschstrassen() throws Exception {
		// Makes sure the stub is running, but does not sync, so the app's own first sync is what
		// gets tested.
		Testserver.server();
		Robolectric.buildActivity(MainActivity.class).setup();
		// Starting the start screen starts SyncService.
		assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// The timestamp changes only after a successful sync, and it must not lie in the future.
		warten(() -> lastSync() != SyncHelper.LAST_SYNC_DEFAULT);
		assertTrue(lastSync() <= System.currentTimeMillis());

		SQLiteDatabase db = new DBHelper(app).getReadableDatabase();
		assertEquals(7, WaschstrasseExtendedDao.getInstance().loadAll(db).size());
		Waschstrasse ws = WaschstrasseExtendedDao.getInstance().findByIdWs(1001L, db);
		// Loads the referenced rows, so the property, opening-hours and payment objects are filled
		// in.
		ws.initForeignKeyReferences(db, true);
		assertEquals("Waschstraße am Wall", ws.getName());
		assertNotNull(ws.getFkPropWaschstrasse().getFkOeffnungszeiten().getMoAb());
		assertNotNull(ws.getFkPropZahlung());
		assertEquals(1, AktionExtendedDao.getInstance().getAktiveAktionenByWaschstrasse(db, ws.getId()).size());
		db.close();
	}

	@Test
	public void ohneServerErscheintFehlermeldung() throws Exception {
		// With the server down, the first sync must fail.
		Testserver.stoppen();
		Robolectric.buildActivity(MainActivity.class).setup();
		// zuerst erscheint der Fortschrittsdialog (auch ein AlertDialog), danach die Meldung
		warten(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Standorte konnten nicht geladen werden.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// A failed sync leaves the timestamp at its default.
		assertEquals(SyncHelper.LAST_SYNC_DEFAULT, lastSync());
	}

	/** Endet der SyncService, endet auch sein Timer. */
	@Test
	public void dienstEndetMitSeinemTimer() throws Exception {
		ServiceController<SyncService> dienst = Robolectric.buildService(SyncService.class).create();
		// Reads the service's private timer field by reflection.
		Field feld = SyncService.class.getDeclaredField("timer");
		feld.setAccessible(true);
		Timer timer = (Timer) feld.get(dienst.get());
		dienst.destroy();
		// java.util.Timer throws IllegalStateException when scheduling after cancel, so this
		// proves destroy cancelled the timer.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 0));
	}

	@Test
	public void spaetereSynchronisationUebernimmtAenderungenUndLoeschungen() throws Exception {
		Testserver.synchronisieren(app);
		long ersterSync = lastSync();
		Testserver.server().aendereWaschstrasse(1002, "Portalwäsche Hafen Neu");
		// These changes stay on the stub until tearDown restarts it.
		Testserver.server().loescheWaschstrasse(1006);

		// wie der Timer-Task des SyncService
		assertTrue(SyncHelper.getInstance().syncWaschstrassen(app));

		assertNotEquals(ersterSync, lastSync());
		SQLiteDatabase db = new DBHelper(app).getReadableDatabase();
		// 7 washes minus the deleted one leaves 6.
		assertEquals(6, WaschstrasseExtendedDao.getInstance().loadAll(db).size());
		assertEquals("Portalwäsche Hafen Neu", WaschstrasseExtendedDao.getInstance().findByIdWs(1002L, db).getName());
		assertNull(WaschstrasseExtendedDao.getInstance().findByIdWs(1006L, db));
		db.close();
	}
}
