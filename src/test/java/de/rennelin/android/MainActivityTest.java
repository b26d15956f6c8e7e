/*
 * Checks that each category button on the start screen stores its top category in the Session and
 * opens the map, whose first subcategory toggle matches that category.
 */
package de.rennelin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ToggleButton;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.utils.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Startbildschirm, jeder Kategorie-Button öffnet die Karte für seine Oberkategorie.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void kategorieButtonOeffnetKarte() {
		// The buttons are listed in the order of EnumOberkategorie.values(), and ersterToggle
		// holds the expected label of the map's first toggle for each button.
		int[] buttons = { R.id.btnPkwWaesche, R.id.btnLkwWaesche, R.id.btnAutoaufbereitung };
		String[] ersterToggle = { "Waschstraße", "LKW", "Außen" };
		for (int i = 0; i < buttons.length; i++) {
			// A new start screen is built for each button, so each one's started intent is read on
			// its own.
			MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
			main.findViewById(buttons[i]).performClick();

			assertEquals(EnumOberkategorie.values()[i], Session.getInstance().getSelectedOberkategorie());
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(MapViewActivity.class.getName(), intent.getComponent().getClassName());

			ActivityController<MapViewActivity> karte = Robolectric.buildActivity(MapViewActivity.class, intent).setup();
			assertNotNull(karte.get().findViewById(R.id.mapView));
			assertEquals(ersterToggle[i], ((ToggleButton) karte.get().findViewById(R.id.toggleButton1)).getText().toString());
		}
	}
}
