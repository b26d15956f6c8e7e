// The start command of the app here (see README): not a test. Robolectric is the app's host; this
// starts the web-service stand-in on the address the setting de.rennelin.server names (the pom sets
// it), grants the manifest's permissions as an install does, launches MainActivity with the
// launcher intent, lets the first sync finish and saves a screenshot of the start screen.
package de.rennelin.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import de.rennelin.android.MainActivity;
import de.rennelin.android.utils.Config;
import de.rennelin.android.utils.SyncHelper;

import java.io.FileOutputStream;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		WebServiceStub server = WebServiceStub.start(URI.create(System.getProperty(Config.PROPERTY_SERVER)).getPort());
		try {
			Application app = RuntimeEnvironment.getApplication();
			String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
			shadowOf(app).grantPermissions(permissions);

			Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

			// erste Synchronisation abwarten
			long ende = System.nanoTime() + 60_000_000_000L;
			while (PreferenceManager.getDefaultSharedPreferences(main).getLong(SyncHelper.LAST_SYNC, SyncHelper.LAST_SYNC_DEFAULT) == SyncHelper.LAST_SYNC_DEFAULT && System.nanoTime() < ende) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();

			View decor = main.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/startbildschirm.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Start screen saved: target/startbildschirm.png (last sync: "
					+ PreferenceManager.getDefaultSharedPreferences(main).getLong(SyncHelper.LAST_SYNC, SyncHelper.LAST_SYNC_DEFAULT) + ")");
		} finally {
			server.stop();
		}
	}
}
