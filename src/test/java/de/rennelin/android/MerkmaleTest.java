/*
 * Checks the tabs of the details screen for each top category. reiter builds the activity of a
 * named tab from the intent stored in its TabSpec, and texte flattens the visible texts of a view
 * tree into one string. Assertions use contains or endsWith on that string to check labels,
 * values, opening hours and whether the rating block is present.
 */
package de.rennelin.android;

import static de.rennelin.android.DetailsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import de.rennelin.android.enums.EnumOberkategorie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reiter je Oberkategorie mit Merkmalen, Öffnungszeiten und Bewertungsblock.
 */
@RunWith(RobolectricTestRunner.class)
public class MerkmaleTest {

	/** Robolectric startet die Reiter nicht: die Activity des Reiters aus dessen Intent starten (null ohne Reiter). */
	@SuppressWarnings("unchecked")
	static Activity reiter(Activity details, String tag) throws Exception {
		// getSpecByTag gives null when the screen has no tab with this tag, e.g. no portal tab for
		// wash 1001.
		TabHost.TabSpec spec = shadowOf((TabHost) details.findViewById(android.R.id.tabhost)).getSpecByTag(tag);
		if (spec == null) {
			return null;
		}
		Intent intent = shadowOf(spec).getContentAsIntent();
		// The class named in the intent is loaded by reflection, so any tab activity can be built
		// and taken through setup().
		return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	/** Alle Texte der sichtbaren Anzeige, mit "|" getrennt. */
	static String texte(View view) {
		// Views that are GONE or INVISIBLE add nothing, and neither do their children.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			// Any TextView subclass, buttons included, adds its text and "|". For example, a label
			// and a value give "Waschhöhe bis:|210 cm|".
			return ((TextView) view).getText() + "|";
		}
		StringBuilder texte = new StringBuilder();
		// Views that are neither text nor group add "". Groups add their children depth-first in
		// order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texte.append(texte(((ViewGroup) view).getChildAt(i)));
		}
		return texte.toString();
	}

	@Test
	public void reiterJeOberkategorie() throws Exception {
		DetailsTest.installieren();
		Activity pkw = details(1001, EnumOberkategorie.PKWWaesche);
		assertTrue(texte(reiter(pkw, "info").getWindow().getDecorView()).contains("Anzahl Sauger:|6 Staubsauger|Leistungen:|Hurricane Car Gun|"));
		assertNull(reiter(pkw, "portalanlage"));
		assertNotNull(reiter(pkw, "sb-plätze"));
		Activity waschstrasse = reiter(pkw, "waschstraße");
		assertTrue(texte(waschstrasse.getWindow().getDecorView()).contains(
				"Waschmaterial:|Textil|Waschpreis ab:|6,90 €|Waschhöhe bis:|210 cm|"));
		assertTrue(texte(waschstrasse.getWindow().getDecorView()).contains(
				"Öffnungszeiten|Mo.-Fr.|07:00 - 20:00|Samstag|08:00 - 18:00|Bewertung|(2)|Bewerten|Bewertungen|"));
		// The average rating is checked with a tolerance of 0.01.
		assertEquals(4.5f, ((RatingBar) waschstrasse.findViewById(R.id.rating)).getRating(), 0.01f);

		// ohne erlaubte Bewertung kein Bewertungsblock
		Activity sb = reiter(details(1003, EnumOberkategorie.PKWWaesche), "sb-plätze");
		// endsWith shows that nothing follows the opening hours, so no rating block is present.
		assertTrue(texte(sb.getWindow().getDecorView()).endsWith("Öffnungszeiten|Mo.-Fr.|00:00 - 24:00|Samstag|00:00 - 24:00|Sonntag|00:00 - 24:00|"));
		// Without the block, the new-rating button is absent from the layout.
		assertNull(sb.findViewById(R.id.btn_neue_bewertung));

		Activity lkw = details(1005, EnumOberkategorie.LKWWaesche);
		assertNotNull(reiter(lkw, "info"));
		assertTrue(texte(reiter(lkw, "nutzfahrzeuge").getWindow().getDecorView()).contains("LKW-Wäsche|Wohnmobil-Wäsche|"));
		Activity aufbereitung = details(1007, EnumOberkategorie.Autoaufbereitung);
		assertNotNull(reiter(aufbereitung, "info"));
		assertTrue(texte(reiter(aufbereitung, "aufbereitung").getWindow().getDecorView()).contains("Termine nach Vereinbarung.|"));
	}
}
