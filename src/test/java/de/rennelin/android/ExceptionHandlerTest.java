/*
 * Robolectric tests for the app's handling of uncaught exceptions. A crash on a background thread
 * should post notification 0, whose PendingIntent opens ExceptionHandler.ExceptionDialog.
 * Confirming that dialog sends the report to the test server or ends in a connection error dialog.
 * setUp creates MainActivity so the handler is installed for this test. absturz raises the crash,
 * okImDialog opens the dialog from the notification and presses OK, and fehlermeldung reads and
 * dismisses the resulting error dialog.
 */
package de.rennelin.android;

import static de.rennelin.android.Testserver.warten;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import de.rennelin.android.exception.ExceptionHandler;
import de.rennelin.android.utils.Session;

import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Eine unbehandelte Exception meldet sich per Benachrichtigung; deren Dialog sendet den
 * Fehlerbericht an den Webservice-Ersatz oder zeigt die Verbindungsfehler.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

	private Context context;
	private NotificationManager notificationManager;

	@Before
	public void setUp() throws Exception {
		// Session installiert den Handler nur einmal je JVM: für diesen Test neu mit seinem Kontext
		Field installiert = Session.class.getDeclaredField("isExceptionHandlerInitialized");
		installiert.setAccessible(true);
		installiert.setBoolean(Session.getInstance(), false);
		Robolectric.buildActivity(MainActivity.class).create();
		context = RuntimeEnvironment.getApplication();
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void absturzZeigtBenachrichtigung() throws Exception {
		Notification notification = absturz();
		assertEquals(context.getString(R.string.notification_crash_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(context.getString(R.string.notification_crash_description), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		// The notification's content Intent targets the dialog activity that offers to send the
		// report.
		assertEquals(ExceptionHandler.ExceptionDialog.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void okSendetBericht() throws Exception {
		// Counting the reports first means the report appended by this crash sits at index vorher,
		// even when earlier tests already sent some.
		int vorher = Testserver.server().getCrashReports().size();
		ExceptionHandler.ExceptionDialog dialog = okImDialog(absturz());
		// Sending runs asynchronously. The dialog starting to finish marks the end of it.
		warten(() -> dialog.isFinishing());
		String bericht = Testserver.server().getCrashReports().get(vorher);
		assertTrue(bericht.contains("java.lang.IllegalStateException: Testabsturz"));
		// The notification is cancelled once the report has been sent.
		assertNull(shadowOf(notificationManager).getNotification(0));
	}

	@Test
	public void zweiterAbsturzBringtSeineSpur() throws Exception {
		absturz("eins");
		// The second crash replaces notification 0, and its Intent carries the newest stack trace
		// in the "stacktrace" extra.
		Intent intent = shadowOf(absturz("zwei").contentIntent).getSavedIntent();
		assertTrue(intent.getStringExtra("stacktrace").contains("IllegalStateException: zwei"));
	}

	@Test
	public void verbindungsfehlerZeigenDialog() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netz = cm.getActiveNetworkInfo();
		// With no active network, the dialog takes the "connection inactive" path.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(context.getString(R.string.connection_inactive), fehlermeldung());

		// The network is restored and the server stopped, so this time the send fails with an I/O
		// error instead.
		shadowOf(cm).setActiveNetworkInfo(netz);
		Testserver.stoppen();
		try {
			assertEquals(context.getString(R.string.connection_ioerror), fehlermeldung());
		} finally {
			Testserver.server();
		}
	}

	/** Absturz bis zum Fehlerdialog; dessen OK schließt alles. */
	private String fehlermeldung() throws Exception {
		ExceptionHandler.ExceptionDialog dialog = okImDialog(absturz());
		// Waits past the ProgressDialog until a different, showing dialog is the latest one, which
		// is the error dialog.
		warten(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog fehler = ShadowAlertDialog.getLatestAlertDialog();
		String meldung = shadowOf(fehler).getMessage().toString();
		fehler.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted work of the OK click. After that, both the error dialog's owner and the
		// notification must be gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isFinishing());
		assertNull(shadowOf(notificationManager).getNotification(0));
		return meldung;
	}

	/** Unbehandelte Exception in einem eigenen Thread; das System.exit des Handlers wird abgewiesen. */
	@SuppressWarnings("removal")
	private Notification absturz() throws Exception {
		return absturz("Testabsturz");
	}

	@SuppressWarnings("removal")
	private Notification absturz(String text) throws Exception {
		// The exception is thrown on its own thread, so the default uncaught-exception handler
		// deals with it instead of the test thread. join waits for that handler, so the
		// notification exists when this method returns.
		Thread thread = new Thread(() -> {
			throw new IllegalStateException(text);
		});
		// checkExit throws, which keeps the test JVM alive when the handler calls System.exit.
		// checkPermission allows every other action, including removing this manager again in the
		// finally block.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("System.exit(" + status + ")");
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			thread.start();
			thread.join();
		} finally {
			System.setSecurityManager(null);
		}
		// Notification id 0 is the one the handler posts.
		return shadowOf(notificationManager).getNotification(0);
	}

	/** Öffnet den Dialog der Benachrichtigung und bestätigt das Senden. */
	private ExceptionHandler.ExceptionDialog okImDialog(Notification notification) {
		// The Intent saved in the PendingIntent is used to build the dialog activity directly, as
		// tapping the notification would.
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		ExceptionHandler.ExceptionDialog dialog = Robolectric.buildActivity(ExceptionHandler.ExceptionDialog.class, intent).setup().get();
		// The positive button confirms sending the report.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

}
