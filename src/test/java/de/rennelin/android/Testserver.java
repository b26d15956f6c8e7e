package de.rennelin.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import de.rennelin.android.utils.Config;
import de.rennelin.android.utils.SyncHelper;
import de.rennelin.stub.WebServiceStub;

import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * Startet den Webservice-Ersatz aus stubs/ einmal je Testlauf auf der Adresse, auf die die
 * Systemeigenschaft der App (Config.PROPERTY_SERVER, gesetzt in der pom.xml) zeigt.
 */
public class Testserver {

	private static WebServiceStub server;

	public static synchronized WebServiceStub server() throws Exception {
		if (server == null) {
			server = WebServiceStub.start(URI.create(System.getProperty(Config.PROPERTY_SERVER)).getPort());
		}
		return server;
	}

	/**
	 * Neustart mit den Ausgangsdaten, z.B. nach Änderungen oder Löschungen eines Tests.
	 */
	public static synchronized WebServiceStub neuStarten() throws Exception {
		stoppen();
		return server();
	}

	public static synchronized void stoppen() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/**
	 * Erste Synchronisation in die (je Test neue) Datenbank der App.
	 */
	public static void synchronisieren(Context context) throws Exception {
		server();
		if (!SyncHelper.getInstance().syncWaschstrassen(context)) {
			throw new IllegalStateException("Synchronisation fehlgeschlagen");
		}
	}

	/**
	 * Wartet (höchstens 30 s), bis die Bedingung gilt; Hintergrund-Tasks laufen auf echten Threads,
	 * ihr onPostExecute erst, wenn der Main-Looper abgearbeitet wird.
	 */
	public static void warten(BooleanSupplier bedingung) throws InterruptedException {
		long ende = System.nanoTime() + 30_000_000_000L;
		while (!bedingung.getAsBoolean() && System.nanoTime() < ende) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(bedingung.getAsBoolean());
	}
}
