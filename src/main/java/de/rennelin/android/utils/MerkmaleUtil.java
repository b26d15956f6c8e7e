/*
 * Builds the feature panels of a Waschstrasse detail screen by adding views to layouts that
 * already exist in an Activity. Each public fill method reads one property object, finds its
 * section container and upper box by resource id, and appends label/value rows, a header with a
 * list of offered items, and an optional remark to the upper box. Each block after the first is
 * preceded by a thin ruler, but only when something was already added above it. The type-specific
 * methods then append opening hours and, when allowed, a rating panel to the outer container, and
 * hide the upper box when it received nothing. The methods only add views and never remove any, so
 * each should run once on a freshly inflated layout; the shared singleton caches the ruler colour
 * between calls.
 */
package de.rennelin.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import de.rennelin.android.BewertungErstellenActivity;
import de.rennelin.android.ListBewertungenActivity;
import de.rennelin.android.R;
import de.rennelin.entities.IRateableProp;
import de.rennelin.entities.Oeffnungszeiten;
import de.rennelin.entities.PropAllgemein;
import de.rennelin.entities.PropAufbereitungExtended;
import de.rennelin.entities.PropNufaExtended;
import de.rennelin.entities.PropPortalExtended;
import de.rennelin.entities.PropSbExtended;
import de.rennelin.entities.PropWaschstrasseExtended;
import de.rennelin.entities.PropZahlung;
import de.rennelin.entities.Waschstrasse;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Lazily created singleton whose only state besides the instance is the cached ruler colour, so
 * one object serves every activity that shows these panels.
 */
public class MerkmaleUtil {
	/**
	 * Set on the first getInstance call and kept for the rest of the process.
	 */
	private static MerkmaleUtil instance = null;	
	
	/**
	 * Header text shared by the offer areas of the type-specific fill methods;
	 * fillMerkmaleAllgemein sets its own headers instead.
	 */
	private static final String ANGEBOT =				"Angebot:";
	
	/**
	 * Ruler colour read from resources on the first addRuler call and reused afterwards; null
	 * means it has not been loaded yet.
	 */
	private Integer rulerColor = null;
	
	/**
	 * Returns the single instance, constructing it on first use; every later call gets the same
	 * object, so the cached ruler colour is shared by all callers.
	 */
	public static MerkmaleUtil getInstance() {
		if(instance == null) {
			instance = new MerkmaleUtil();
		}
		return instance;
	}
	
	/**
	 * Private so that instances only come from getInstance.
	 */
	private MerkmaleUtil() {
	}
	
	/**
	 * Fills the general section from the Waschstrasse's PropAllgemein and PropZahlung. Unlike the
	 * type-specific methods, it adds no remark, opening hours or ratings. Both property objects
	 * are dereferenced directly, so they must not be null, and the activity's content view must
	 * already contain merkmale_allgemein_obere_box.
	 */
	public void fillMerkmaleAllgemein(Waschstrasse waschstrasse, Activity activity) {
		PropAllgemein prop = waschstrasse.getFkPropAllgemein();
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.merkmale_allgemein);
		 
		LinearLayout llMerkmaleObereBox = (LinearLayout) activity.findViewById(R.id.merkmale_allgemein_obere_box);
		
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Counts single key-value rows added so far; later blocks read it to decide whether they
		// need a leading ruler.
		int anzahlMerkmale = 0;
		
		// Only shown for a set, positive count; %d turns 3 into "3 Staubsauger".
		if(prop.getAnzahlSauger() != null && prop.getAnzahlSauger() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Anzahl Sauger:", 
					String.format("%d Staubsauger", prop.getAnzahlSauger()));
		}
		
		// The Leistungen area is inflated before it is known whether any item applies, so items
		// can go straight into it. It is attached to the box only if at least one flag was true;
		// otherwise it is simply dropped.
		View viewLeistungenArea = layoutInflater.inflate(R.layout.multiple_property_area, null);
		TextView txtLeistung = (TextView) viewLeistungenArea.findViewById(R.id.txt);
		txtLeistung.setText("Leistungen:");
		
		LinearLayout itemArea = (LinearLayout) viewLeistungenArea.findViewById(R.id.item_area);
		// Counts items in the Leistungen area; it is read again later to decide the ruler before
		// the payment block.
		int anzahlLeistungen = 0;
		
		// Each true flag adds one item, so the on-screen order follows the order of these checks.
		if(prop.getHasDruckluft()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Druckluft", layoutInflater);
		}
		
		if(prop.getHasDuftsprueher()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Duftspr\u00fcher", layoutInflater);
		}
		
		if(prop.getHasGeldautomat()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Geldautomat", layoutInflater);
		}
		
		if(prop.getHasHurricane()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Hurricane Car Gun", layoutInflater);
		}
		
		if(prop.getHasIso()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "ISO/T\u00dcV Zertifikat", layoutInflater);
		}
		
		if(prop.getHasMattenklopfer()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Mattenklopfer", layoutInflater);
		}
		
		if(prop.getHasMattenreiniger()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Mattenreiniger", layoutInflater);
		}
		
		if(prop.getHasMietwagen()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Mietwagen", layoutInflater);
		}
		
		if(prop.getHasShop()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Shop", layoutInflater);
		}
		
		if(prop.getHasSterne()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Sterne", layoutInflater);
		}
		
		if(prop.getHasTankstelle()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Tankstelle", layoutInflater);
		}
		
		if(prop.getHasTuev()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "T\u00fcv", layoutInflater);
		}
		
		if(prop.getHasVda()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "VDA-Siegel", layoutInflater);
		}
		
		if(prop.getHasWertkarten()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Wertkarten", layoutInflater);
		}
		
		if(prop.getHasZehnerkarten()) {
			anzahlLeistungen++;
			addItemToArea(itemArea, "Zehnerkarten", layoutInflater);
		}
		
		// A ruler separates the area from a key-value row above it; without the Sauger row, the
		// area opens the box with no leading ruler.
		if(anzahlLeistungen > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			llMerkmaleObereBox.addView(viewLeistungenArea);
		}
		
		// Payment options come from a separate property object on the same Waschstrasse and get
		// their own area, built the same way.
		PropZahlung propZahlung = waschstrasse.getFkPropZahlung();
		
		View viewZahlungArea = layoutInflater.inflate(R.layout.multiple_property_area, null);
		TextView txtZahlung = (TextView) viewZahlungArea.findViewById(R.id.txt);
		// The newline splits the header over two lines.
		txtZahlung.setText("Zahlungs-\noptionen:");
		
		LinearLayout itemAreaZahlung = (LinearLayout) viewZahlungArea.findViewById(R.id.item_area);
		int anzahlZahlungsoptionen = 0;
		
		// Each payment flag adds one item in check order, as in the Leistungen block.
		if(propZahlung.getHasAmex()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "American Express", layoutInflater);
		}
		
		if(propZahlung.getHasBar()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Barzahlung", layoutInflater);
		}
		
		if(propZahlung.getHasBonus()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Bonuskarte", layoutInflater);
		}
		
		if(propZahlung.getHasDiners()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Diners", layoutInflater);
		}
		
		if(propZahlung.getHasDkv()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "DKV", layoutInflater);
		}
		
		if(propZahlung.getHasEuroshell()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Euroshell", layoutInflater);
		}
		
		if(propZahlung.getHasGirocard()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Girocard", layoutInflater);
		}

		if(propZahlung.getHasKundenkarte()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Kundenkarte", layoutInflater);
		}
		
		if(propZahlung.getHasMaster()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Mastercard", layoutInflater);
		}
		
		if(propZahlung.getHasPayback()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Payback", layoutInflater);
		}
		
		if(propZahlung.getHasRechnung()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Rechnung", layoutInflater);
		}
		
		if(propZahlung.getHasRoutex()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Routex", layoutInflater);
		}
		
		if(propZahlung.getHasUta()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "UTA", layoutInflater);
		}
		
		if(propZahlung.getHasVisa()) {
			anzahlZahlungsoptionen++;
			addItemToArea(itemAreaZahlung, "Visa", layoutInflater);
		}
		
		// Needs a ruler if anything precedes it, either the Sauger row or the Leistungen area.
		// Example: no Sauger row, two Leistungen and one payment option give area, ruler, area.
		if(anzahlZahlungsoptionen > 0) {
			if(anzahlMerkmale > 0 || anzahlLeistungen > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			llMerkmaleObereBox.addView(viewZahlungArea);
		}
		
		// Hides the box when none of the three blocks added anything, so no empty frame stays on
		// screen.
		if(anzahlMerkmale == 0 && anzahlLeistungen == 0 && anzahlZahlungsoptionen == 0) {
			llMerkmaleObereBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills the Waschstrasse section in this order: single-value rows, offer area and remark
	 * inside the upper box, then opening hours and, optionally, ratings in the outer container.
	 */
	public void fillMerkmaleWaschstrasse(Waschstrasse waschstrasse, Activity activity) {
		PropWaschstrasseExtended prop = waschstrasse.getFkPropWaschstrasse();

		// The German locale gives '.' for grouping and ',' for decimals, and the pattern keeps at
		// most one fraction digit, dropping it when zero. So 19.5 becomes "19,5", 20.0 becomes
		// "20" and 1234.56 becomes "1.234,6".
		DecimalFormat formatZentimeter = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
		formatZentimeter.applyPattern("#,###,##0.#");
				
		// The outer container receives opening hours and ratings, and the upper box receives rows,
		// offers and the remark. Hiding the upper box later therefore leaves the outer additions
		// visible.
		LinearLayout llMerkmale = (LinearLayout) activity.findViewById(R.id.merkmale_waschstrasse); 
		LinearLayout llMerkmaleObereBox = (LinearLayout) activity.findViewById(R.id.merkmale_waschstrasse_obere_box);
		
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		int anzahlMerkmale = 0;
		
		// Only a null check here, so the text is shown exactly as stored.
		if(prop.getWaschmaterial() != null) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschmaterial:", 
					prop.getWaschmaterial());
		}
		
		// intValue truncates, so a price below 1, such as 0.5, counts as 0 and gets no row.
		if(prop.getWaschpreisAb() != null && prop.getWaschpreisAb().intValue() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			
			// CurrencyFormatter formats the amount. A space and the Waschstrasse's currency text
			// are then appended, e.g. currency "CHF" gives "<amount> CHF"; when the currency is
			// null, the euro sign is used instead.
			String waschpreisAb = CurrencyFormatter.getInstance().format(prop.getWaschpreisAb());
			if(waschstrasse.getWaehrung() != null) {
				waschpreisAb += (" " + waschstrasse.getWaehrung());
			} else {
				waschpreisAb += " \u20ac";			// Euro-Zeichen
			}
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschpreis ab:", 
					waschpreisAb);
		}
		
		// Height and width are shown as stored with " cm" appended; only Reifenbreite and
		// Bodenfreiheit go through formatZentimeter.
		if(prop.getWaschhoehe() != null && prop.getWaschhoehe() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschh\u00f6he bis:", 
					prop.getWaschhoehe() + " cm");
		}
		
		if(prop.getWaschbreite() != null && prop.getWaschbreite() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschbreite bis:", 
					prop.getWaschbreite() + " cm");
		}
		
		// Formatted with formatZentimeter, so 19.5 shows as "19,5 cm". As with the price, a value
		// whose integer part is 0 is skipped.
		if(prop.getReifenbreite() != null && prop.getReifenbreite().intValue() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Reifenbreite bis:", 
					String.format("%s cm", formatZentimeter.format(prop.getReifenbreite())));
		}
		
		if(prop.getBodenfreiheit() != null && prop.getBodenfreiheit().intValue() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Bodenfreiheit min.:", 
					String.format("%s cm", formatZentimeter.format(prop.getBodenfreiheit())));
		}
		
		// Singular only for exactly 1: 1 gives "1 Programm", 4 gives "4 Programme".
		if(prop.getAnzahlProgramme() != null && prop.getAnzahlProgramme() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			String waschprogramme = String.format("%d %s", prop.getAnzahlProgramme(), 
					(prop.getAnzahlProgramme() == 1) ? "Programm" : "Programme");
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschprogramme:", 
					waschprogramme);
		}
		
		// Same build-then-attach pattern as the general section: items go into the inflated area,
		// which is attached only if at least one flag is set.
		View viewAngebotArea = layoutInflater.inflate(R.layout.multiple_property_area, null);
		TextView txtAngebot = (TextView) viewAngebotArea.findViewById(R.id.txt);
		txtAngebot.setText(ANGEBOT);
		
		LinearLayout itemArea = (LinearLayout) viewAngebotArea.findViewById(R.id.item_area);
		int anzahlAngebote = 0;
		
		// Offer items appear in the order of these flag checks.
		if(prop.getCabrioAllowed()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Cabrio-Programm", layoutInflater);
		}
		
		if(prop.getSuvAllowed()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "SUV-W\u00e4sche", layoutInflater);
		}
		
		if(prop.getHasAktivschaum()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Aktivschaum", layoutInflater);
		}
		
		if(prop.getHasNanowachs()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Nanowachs", layoutInflater);
		}
		
		if(prop.getHasReifenglanz()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Reifenglanz", layoutInflater);
		}
		
		if(prop.getHasFelgenprogramm()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Felgenprogramm", layoutInflater);
		}
		
		if(prop.getHasHochdruck()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Hochdruck", layoutInflater);
		}
		
		if(prop.getHasManuelleVorwaesche()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Manuelle Vorw\u00e4sche", layoutInflater);
		}
		
		if(prop.getHasMaschinelleVorwaesche()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Maschinelle Vorw\u00e4sche", layoutInflater);
		}
		
		if(prop.getHasLackkonservierung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Lackkonservierung", layoutInflater);
		}
		
		if(prop.getHasPolierstation()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Polierstation", layoutInflater);
		}
		
		if(prop.getHasTuchtrockner()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Tuchtrockner", layoutInflater);
		}
		
		if(prop.getHasUnterbodenwaesche()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Unterbodenw\u00e4sche", layoutInflater);
		}
		
		if(prop.getHasUnterbodenkonservierung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Unterbodenkonserv.", layoutInflater);
		}
		
		if(prop.getHasEndkontrolle()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Endkontrolle", layoutInflater);
		}
		
		// A ruler is added only when key-value rows precede the area.
		if(anzahlAngebote > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			llMerkmaleObereBox.addView(viewAngebotArea);
		}
		
		// Kept in a variable because it is read both here and in the hide check at the end; any
		// non-null remark counts as content of the upper box.
		final boolean showBemerkungen = prop.getBemerkung() != null;
		
		if(showBemerkungen) {
			// The remark needs a ruler when either rows or the offer area precede it.
			if(anzahlAngebote > 0 || anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			addBemerkung(llMerkmaleObereBox, prop.getBemerkung(), layoutInflater);
		}
		
		// Opening hours are always attempted, and addOeffnungszeiten adds nothing when no day
		// range is complete. The Oeffnungszeiten object must not be null, because its getters are
		// called directly.
		addOeffnungszeiten(llMerkmale, layoutInflater, 
										prop.getFkOeffnungszeiten(), activity);
		
		// The rating panel appears only when the Waschstrasse allows ratings. The prop itself is
		// passed as the rateable, so the panel shows its average and count.
		if(waschstrasse.getIsBewertungErlaubt()) {
			addBewertungen(llMerkmale, layoutInflater, prop, activity);
		}
		
		// Only the upper box is hidden, and only when it got no row, item or remark; opening hours
		// and ratings in the outer container stay visible.
		if(anzahlMerkmale == 0 && anzahlAngebote == 0 && !showBemerkungen) {
			llMerkmaleObereBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills the Portalanlage section with the same structure as the Waschstrasse section. It has a
	 * Fahrzeuglänge row instead of Reifenbreite and Bodenfreiheit, and it checks its own set of
	 * offer flags.
	 */
	public void fillMerkmalePortalanlage(Waschstrasse waschstrasse, Activity activity) {
		PropPortalExtended prop = waschstrasse.getFkPropPortal();

		DecimalFormat formatZentimeter = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
		formatZentimeter.applyPattern("#,###,##0.#");
				
		LinearLayout llMerkmale = (LinearLayout) activity.findViewById(R.id.merkmale_portalanlage); 
		LinearLayout llMerkmaleObereBox = (LinearLayout) activity.findViewById(R.id.merkmale_portalanlage_obere_box);
		
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		int anzahlMerkmale = 0;
		
		if(prop.getWaschmaterial() != null) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschmaterial:", 
					prop.getWaschmaterial());
		}
		
		// As before, a price below 1 truncates to 0 and is skipped, and the euro sign is the
		// fallback when no currency is set.
		if(prop.getWaschpreisAb() != null && prop.getWaschpreisAb().intValue() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			
			String waschpreisAb = CurrencyFormatter.getInstance().format(prop.getWaschpreisAb());
			if(waschstrasse.getWaehrung() != null) {
				waschpreisAb += (" " + waschstrasse.getWaehrung());
			} else {
				waschpreisAb += " \u20ac";			// Euro-Zeichen
			}
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschpreis ab:", 
					waschpreisAb);
		}
		
		if(prop.getWaschhoehe() != null && prop.getWaschhoehe() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschh\u00f6he bis:", 
					prop.getWaschhoehe() + " cm");
		}
		
		if(prop.getWaschbreite() != null && prop.getWaschbreite() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschbreite bis:", 
					prop.getWaschbreite() + " cm");
		}

		// Shown as stored with " cm" appended when positive.
		if(prop.getFahrzeuglaenge() != null && prop.getFahrzeuglaenge() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Fahrzeugl\u00e4nge max.:", 
					prop.getFahrzeuglaenge() + " cm");
		}
		
		// Same singular/plural rule as the other sections: only 1 uses "Programm".
		if(prop.getAnzahlProgramme() != null && prop.getAnzahlProgramme() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			String waschprogramme = String.format("%d %s", prop.getAnzahlProgramme(), 
					(prop.getAnzahlProgramme() == 1) ? "Programm" : "Programme");
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschprogramme:", 
					waschprogramme);
		}
		
		// Offer items go into ll, the item area of the inflated block; the block is attached only
		// if anzahlAngebote ends above zero.
		View viewAngebotArea = layoutInflater.inflate(R.layout.multiple_property_area, null);
		TextView txtAngebot = (TextView) viewAngebotArea.findViewById(R.id.txt);
		txtAngebot.setText(ANGEBOT);
		
		LinearLayout ll = (LinearLayout) viewAngebotArea.findViewById(R.id.item_area);
		int anzahlAngebote = 0;
		
		if(prop.getCabrioAllowed()) {
			anzahlAngebote++;
			addItemToArea(ll, "Cabrio-Programm", layoutInflater);
		}
		
		if(prop.getSuvAllowed()) {
			anzahlAngebote++;
			addItemToArea(ll, "SUV-W\u00e4sche", layoutInflater);
		}
		
		if(prop.getHasHochdruck()) {
			anzahlAngebote++;
			addItemToArea(ll, "Hochdruck", layoutInflater);
		}
		
		if(prop.getHasSchaumwachs()) {
			anzahlAngebote++;
			addItemToArea(ll, "Schaumwachs", layoutInflater);
		}

		if(prop.getHasHeisswachs()) {
			anzahlAngebote++;
			addItemToArea(ll, "Hei\u00dfwachs", layoutInflater);
		}

		if(prop.getHasKonservierung()) {
			anzahlAngebote++;
			addItemToArea(ll, "Konservierung", layoutInflater);
		}

		if(prop.getHasPolish()) {
			anzahlAngebote++;
			addItemToArea(ll, "Polish", layoutInflater);
		}

		if(prop.getHasUnterbodenwaesche()) {
			anzahlAngebote++;
			addItemToArea(ll, "Unterbodenw\u00e4sche", layoutInflater);
		}

		if(prop.getHasUnterbodenkonservierung()) {
			anzahlAngebote++;
			addItemToArea(ll, "Unterbodenkonserv.", layoutInflater);
		}

		// Preceded by a ruler only when key-value rows were added.
		if(anzahlAngebote > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			llMerkmaleObereBox.addView(viewAngebotArea);
		}
		
		// Any non-null remark counts as content and keeps the upper box visible.
		final boolean showBemerkungen = prop.getBemerkung() != null;
		
		if(showBemerkungen) {
			if(anzahlAngebote > 0 || anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			addBemerkung(llMerkmaleObereBox, prop.getBemerkung(), layoutInflater);
		}
		
		// Appended to the outer container after the upper box is filled.
		addOeffnungszeiten(llMerkmale, layoutInflater, 
										prop.getFkOeffnungszeiten(), activity);
		
		if(waschstrasse.getIsBewertungErlaubt()) {
			addBewertungen(llMerkmale, layoutInflater, prop, activity);
		}
		
		// Hidden only when the box holds no row, offer or remark.
		if(anzahlMerkmale == 0 && anzahlAngebote == 0 && !showBemerkungen) {
			llMerkmaleObereBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills the SB-Platz section: rows for height, number of places and number of programmes, then
	 * its own offer flags, the remark, opening hours and ratings.
	 */
	public void fillMerkmaleSbPlatz(Waschstrasse waschstrasse, Activity activity) {
		PropSbExtended prop = waschstrasse.getFkPropSb();

		DecimalFormat formatZentimeter = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
		formatZentimeter.applyPattern("#,###,##0.#");
				
		LinearLayout llMerkmale = (LinearLayout) activity.findViewById(R.id.merkmale_sbplatz);
		LinearLayout llMerkmaleObereBox = (LinearLayout) activity.findViewById(R.id.merkmale_sbplatz_obere_box);
		
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		int anzahlMerkmale = 0;
		
		if(prop.getWaschhoehe() != null && prop.getWaschhoehe() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschh\u00f6he bis:", 
					prop.getWaschhoehe() + " cm");
		}
		
		// Shown as a plain toString with no unit, e.g. 6 gives "6".
		if(prop.getAnzahlPlaetze() != null && prop.getAnzahlPlaetze() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Anzahl Pl\u00e4tze:", 
					prop.getAnzahlPlaetze().toString());
		}
		
		if(prop.getAnzahlProgramme() != null && prop.getAnzahlProgramme() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			String waschprogramme = String.format("%d %s", prop.getAnzahlProgramme(), 
					(prop.getAnzahlProgramme() == 1) ? "Programm" : "Programme");
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschprogramme:", 
					waschprogramme);
		}
		
		// The offer area is inflated up front and discarded unless at least one of the flags below
		// is true.
		View viewAngebotArea = layoutInflater.inflate(R.layout.multiple_property_area, null);
		TextView txtAngebot = (TextView) viewAngebotArea.findViewById(R.id.txt);
		txtAngebot.setText(ANGEBOT);
		
		LinearLayout itemArea = (LinearLayout) viewAngebotArea.findViewById(R.id.item_area);
		int anzahlAngebote = 0;
		
		if(prop.getHasFreiwaschplaetze()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Freiwaschpl\u00e4tze", layoutInflater);
		}
		
		if(prop.getHasFelgenprogramm()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Felgenprogramm", layoutInflater);
		}
		
		if(prop.getHasMotorreinigung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Motorreinigung", layoutInflater);
		}
		
		if(prop.getHasWarmwasser()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Warmwasser", layoutInflater);
		}

		if(prop.getHasVerkaufsautomat()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Verkaufsautomat", layoutInflater);
		}

		if(prop.getHasGeldwechsler()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Geldwechsler", layoutInflater);
		}
		
		if(prop.getHasFahrradhalterung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Fahrradhalterung", layoutInflater);
		}
		
		if(prop.getHasHelmablage()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Helmablage", layoutInflater);
		}
		
		// A ruler is added only if one of the three rows above was added.
		if(anzahlAngebote > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			llMerkmaleObereBox.addView(viewAngebotArea);
		}
		
		// Checked once and reused in the final hide check.
		final boolean showBemerkungen = prop.getBemerkung() != null;
		
		if(showBemerkungen) {
			if(anzahlAngebote > 0 || anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			addBemerkung(llMerkmaleObereBox, prop.getBemerkung(), layoutInflater);
		}
		
		// Opening hours go to the outer container whether or not the upper box is hidden later.
		addOeffnungszeiten(llMerkmale, layoutInflater, 
										prop.getFkOeffnungszeiten(), activity);
		
		if(waschstrasse.getIsBewertungErlaubt()) {
			addBewertungen(llMerkmale, layoutInflater, prop, activity);
		}
		
		if(anzahlMerkmale == 0 && anzahlAngebote == 0 && !showBemerkungen) {
			llMerkmaleObereBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills the Nufa section with rows for Waschhöhe and Anzahl Anlagen plus its own offer flags;
	 * otherwise the sequence matches the other type-specific methods.
	 */
	public void fillMerkmaleNufa(Waschstrasse waschstrasse, Activity activity) {
		PropNufaExtended prop = waschstrasse.getFkPropNufa();

		DecimalFormat formatZentimeter = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
		formatZentimeter.applyPattern("#,###,##0.#");
				
		LinearLayout llMerkmale = (LinearLayout) activity.findViewById(R.id.merkmale_nufa);
		LinearLayout llMerkmaleObereBox = (LinearLayout) activity.findViewById(R.id.merkmale_nufa_obere_box);
		
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		int anzahlMerkmale = 0;
		
		if(prop.getWaschhoehe() != null && prop.getWaschhoehe() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Waschh\u00f6he bis:", 
					prop.getWaschhoehe() + " cm");
		}

		// Shown as a plain number without a unit, like Anzahl Plätze.
		if(prop.getAnzahlAnlagen() != null && prop.getAnzahlAnlagen() > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			anzahlMerkmale++;
			addKeyValuePair(llMerkmaleObereBox, layoutInflater, 
					"Anzahl Anlagen:",
					prop.getAnzahlAnlagen().toString());
		}
		
		// Built the same way as the other offer areas: filled first, attached only when non-empty.
		View viewAngebotArea = layoutInflater.inflate(R.layout.multiple_property_area, null);
		TextView txtAngebot = (TextView) viewAngebotArea.findViewById(R.id.txt);
		txtAngebot.setText(ANGEBOT);
		
		LinearLayout itemArea = (LinearLayout) viewAngebotArea.findViewById(R.id.item_area);
		int anzahlAngebote = 0;
		
		if(prop.getLkwAllowed()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "LKW-W\u00e4sche", layoutInflater);
		}
		
		if(prop.getWohnmobileAllowed()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Wohnmobil-W\u00e4sche", layoutInflater);
		}
		
		if(prop.getTankreinigungAllowed()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Tankinnenreinigung", layoutInflater);
		}
		
		if(prop.getHasFax()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Fax-Service", layoutInflater);
		}
		
		if(prop.getHasAufenthaltsraum()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Aufenthaltsraum", layoutInflater);
		}
		
		if(prop.getHasWlan()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "WLAN", layoutInflater);
		}

		if(prop.getHasDuschen()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Duschen", layoutInflater);
		}
		
		if(prop.getHasImbiss()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Imbiss", layoutInflater);
		}

		if(prop.getHasWerkstatt()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Werkstatt", layoutInflater);
		}
		
		// The ruler separates the area from any row above it.
		if(anzahlAngebote > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			llMerkmaleObereBox.addView(viewAngebotArea);
		}
		
		// A non-null remark keeps the upper box visible even when there are no rows or offers.
		final boolean showBemerkungen = prop.getBemerkung() != null;
		
		if(showBemerkungen) {
			if(anzahlAngebote > 0 || anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			addBemerkung(llMerkmaleObereBox, prop.getBemerkung(), layoutInflater);
		}
		
		addOeffnungszeiten(llMerkmale, layoutInflater, 
										prop.getFkOeffnungszeiten(), activity);
		
		// Ratings are added only if the Waschstrasse allows them.
		if(waschstrasse.getIsBewertungErlaubt()) {
			addBewertungen(llMerkmale, layoutInflater, prop, activity);
		}
		
		if(anzahlMerkmale == 0 && anzahlAngebote == 0 && !showBemerkungen) {
			llMerkmaleObereBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills the Aufbereitung section. It adds no key-value rows, so anzahlMerkmale stays 0: the
	 * offer area never gets a leading ruler, and the remark gets one only when offers exist.
	 */
	public void fillMerkmaleAufbereitung(Waschstrasse waschstrasse, Activity activity) {
		PropAufbereitungExtended prop = waschstrasse.getFkPropAufbereitung();

		DecimalFormat formatZentimeter = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
		formatZentimeter.applyPattern("#,###,##0.#");
				
		LinearLayout llMerkmale = (LinearLayout) activity.findViewById(R.id.merkmale_aufbereitung);
		LinearLayout llMerkmaleObereBox = (LinearLayout) activity.findViewById(R.id.merkmale_aufbereitung_obere_box);
		
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		int anzahlMerkmale = 0;
		
		View viewAngebotArea = layoutInflater.inflate(R.layout.multiple_property_area, null);
		TextView txtAngebot = (TextView) viewAngebotArea.findViewById(R.id.txt);
		txtAngebot.setText(ANGEBOT);
		
		LinearLayout itemArea = (LinearLayout) viewAngebotArea.findViewById(R.id.item_area);
		int anzahlAngebote = 0;
		
		// The longest flag list; each true flag adds one item, in this order.
		if(prop.getHasAussenreinigung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Au\u00dfenreinigung", layoutInflater);
		}
		
		if(prop.getHasDellenentfernung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Dellenentfernung", layoutInflater);
		}
		
		if(prop.getHasFelgenreparatur()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Felgenreparatur", layoutInflater);
		}
		
		if(prop.getHasFelgenversiegelung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Felgenversiegelung", layoutInflater);
		}
		
		if(prop.getHasFleckentfernung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Fleckenentfernung", layoutInflater);
		}
		
		if(prop.getHasGeruchsbeseitigung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Geruchsbeseitigung", layoutInflater);
		}
		
		if(prop.getHasHandpolitur()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Handpolitur", layoutInflater);
		}
		
		if(prop.getHasHandwaesche()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Handw\u00e4sche", layoutInflater);
		}
		
		if(prop.getHasInnenreinigung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Innenreinigung", layoutInflater);
		}
		
		if(prop.getHasInnenSaugen()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Innensaugen", layoutInflater);
		}
		
		if(prop.getHasKunststoffreparatur()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Kunststoffreparatur", layoutInflater);
		}
		
		if(prop.getHasLackaufbereitung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Lackaufbereitung", layoutInflater);
		}
		
		if(prop.getHasLackreparatur()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Lackreparatur", layoutInflater);
		}
		
		if(prop.getHasLackversiegelung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Lackversiegelung", layoutInflater);
		}
		
		if(prop.getHasLangzeitversiegelung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Langzeitversiegelung", layoutInflater);
		}
		
		if(prop.getHasLederpflege()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Lederpflege", layoutInflater);
		}
		
		if(prop.getHasLederreparatur()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Lederreparatur", layoutInflater);
		}
		
		if(prop.getHasMaschinenpolitur()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Maschinenpolitur", layoutInflater);
		}
		
		if(prop.getHasMotorwaesche()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Motorw\u00e4sche", layoutInflater);
		}
		
		if(prop.getHasRepair()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Repair", layoutInflater);
		}
		
		if(prop.getHasScheibenreinigung()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Scheibenreinigung", layoutInflater);
		}
		
		if(prop.getHasScheibenreparatur()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Scheibenreparatur", layoutInflater);
		}
		
		if(prop.getHasSitzeShampoonieren()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Sitze shampoonieren", layoutInflater);
		}
		
		if(prop.getHasSmartrepair()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Smartrepair", layoutInflater);
		}
		
		if(prop.getHasStoffreparatur()) {
			anzahlAngebote++;
			addItemToArea(itemArea, "Stoffreparatur", layoutInflater);
		}
		
		if(anzahlAngebote > 0) {
			if(anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			llMerkmaleObereBox.addView(viewAngebotArea);
		}
		
		// This property type exposes its remark through getBemerkungen instead of getBemerkung;
		// the value is handled the same way.
		final boolean showBemerkungen = prop.getBemerkungen() != null;
		
		if(showBemerkungen) {
			if(anzahlAngebote > 0 || anzahlMerkmale > 0) {
				addRuler(llMerkmaleObereBox, activity);
			}
			addBemerkung(llMerkmaleObereBox, prop.getBemerkungen(), layoutInflater);
		}
		
		// The Oeffnungszeiten object must not be null, since addOeffnungszeiten reads its getters
		// directly.
		addOeffnungszeiten(llMerkmale, layoutInflater, 
										prop.getFkOeffnungszeiten(), activity);
		
		if(waschstrasse.getIsBewertungErlaubt()) {
			addBewertungen(llMerkmale, layoutInflater, prop, activity);
		}
		
		// With anzahlMerkmale fixed at 0, the box is hidden exactly when no offer flag is set and
		// there is no remark.
		if(anzahlMerkmale == 0 && anzahlAngebote == 0 && !showBemerkungen) {
			llMerkmaleObereBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Adds one block with opening times for up to three day groups, each shown only when both its
	 * start and end are set. It returns false and adds nothing when no group is complete, and
	 * returns true after attaching the block to parent.
	 */
	private boolean addOeffnungszeiten(ViewGroup parent, LayoutInflater layoutInflater, 
			Oeffnungszeiten oz, Activity activity) {
		// A group with only one end set counts as absent, e.g. moAb set but moBis null leaves out
		// the Mo.-Fr. row.
		boolean showMo = (oz.getMoAb() != null && oz.getMoBis() != null);
		boolean showSa = (oz.getSaAb() != null && oz.getSaBis() != null);
		boolean showSo = (oz.getSoAb() != null && oz.getSoBis() != null);
		
		// Returning early keeps an empty opening-hours frame out of the parent.
		if(!showMo && !showSa && !showSo) {
			return false;
		}
		
		View view = layoutInflater.inflate(R.layout.oeffnungszeiten, null);
		
		// Rows are counted so that rulers appear only between them: with all three groups, the
		// order is row, ruler, row, ruler, row.
		int anzahlOz = 0;

		LinearLayout llOeffnungszeiten = (LinearLayout) view.findViewById(R.id.oeffnungszeiten);
		
		if(showMo) {
			if(anzahlOz > 0) {
				addRuler(llOeffnungszeiten, activity);
			}
			anzahlOz++;
			// %s uses each value's toString, and the two values are joined with " - ".
			String s = String.format("%s - %s", oz.getMoAb(), oz.getMoBis());
			addKeyValuePair(llOeffnungszeiten, layoutInflater, "Mo.-Fr.", s);																
		}
		
		// With Mo.-Fr. missing, Samstag becomes the first row and gets no ruler above it.
		if(showSa) {
			if(anzahlOz > 0) {
				addRuler(llOeffnungszeiten, activity);
			}
			anzahlOz++;
			String s = String.format("%s - %s", oz.getSaAb(), oz.getSaBis());
			addKeyValuePair(llOeffnungszeiten, layoutInflater, "Samstag", s);																
		}
		
		if(showSo) {
			if(anzahlOz > 0) {
				addRuler(llOeffnungszeiten, activity);
			}
			anzahlOz++;
			String s = String.format("%s - %s", oz.getSoAb(), oz.getSoBis());
			addKeyValuePair(llOeffnungszeiten, layoutInflater, "Sonntag", s);																
		}

		// The block is attached only after all its rows are in place.
		parent.addView(view);
		return true;
	}
	
	/**
	 * Appends a rating block with the rateable's average and count, a button to write a rating and
	 * a button to list ratings. Both buttons store the rateable and its prop in the Session
	 * singleton before starting the target activity; the Intent itself carries no extras.
	 */
	private void addBewertungen(ViewGroup parent, LayoutInflater layoutInflater,
								IRateableProp rateable, Activity activity) {
		View view = layoutInflater.inflate(R.layout.bewertung, null);
		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating);
		TextView txtAnzahlBewertungen = (TextView) view.findViewById(R.id.anzahl_bewertungen);
		
		Button btnNeueBewertung = (Button) view.findViewById(R.id.btn_neue_bewertung);
		Button btnListBewertungen = (Button) view.findViewById(R.id.btn_list_bewertungen);
		
		// floatValue is called on the average, so it must not be null. The count is shown in
		// parentheses, e.g. 12 gives "(12)".
		ratingBar.setRating(rateable.getBewertungDurchschnitt().floatValue());
		txtAnzahlBewertungen.setText(String.format("(%d)", rateable.getBewertungAnzahl()));
		
		btnNeueBewertung.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Session is written before startActivity so the values are in place when the new
				// screen starts. The listener uses rateable and activity captured from the
				// enclosing call.
				Session.getInstance().setCurrentBewertungType(rateable.getProp());
				Session.getInstance().setCurrentRateableProp(rateable);
				Intent intent = new Intent();
				// An explicit component given by package name and full class name, so the Intent
				// targets BewertungErstellenActivity directly.
				intent.setClassName(
						BewertungErstellenActivity.class.getPackage().getName(), 
						BewertungErstellenActivity.class.getName());
				activity.startActivity(intent);
			}
		});
		
		btnListBewertungen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same Session hand-over as the create button, here for the list screen.
				Session.getInstance().setCurrentBewertungType(rateable.getProp());
				Session.getInstance().setCurrentRateableProp(rateable);				
				Intent intent = new Intent();
				intent.setClassName(
						ListBewertungenActivity.class.getPackage().getName(), 
						ListBewertungenActivity.class.getName());
				activity.startActivity(intent);
			}
		});
		
		// Attached to parent after both listeners are set.
		parent.addView(view);
	}
	
	/**
	 * Inflates the remark layout, sets its text and appends it. Every type-specific method uses it
	 * as the last element of the upper box.
	 */
	private void addBemerkung(ViewGroup parent, String bemerkungen, LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.bemerkungen, null);
		TextView txt = (TextView) view.findViewById(R.id.bemerkungen);
		txt.setText(bemerkungen);
		parent.addView(view);
	}
	
	/**
	 * One inflated row per offered item; callers append rows in the order of their flag checks.
	 */
	private void addItemToArea(ViewGroup parent, String name,  LayoutInflater layoutInflater) {
		View angebot = layoutInflater.inflate(R.layout.multiple_property_area_item, null);
		TextView txtAngebot = (TextView) angebot.findViewById(R.id.item_name);
		txtAngebot.setText(name);
		parent.addView(angebot);
	}
	
	/**
	 * Adds a full-width separator 2 pixels high in the cached border colour. The colour is read
	 * through the first context passed in and reused for all later calls.
	 */
	private void addRuler(ViewGroup parent, Context context) {
		// Loaded once and stored on the singleton, so later rulers skip the resource lookup.
		if(rulerColor == null) {
			rulerColor = context.getResources().getColor(R.color.borderGray);
		}

		View ruler = new View(context);
		ruler.setBackgroundColor(rulerColor);
		// The height argument of LayoutParams is in pixels.
		parent.addView(ruler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 2));
	}
	
	/**
	 * Inflates the label/value row layout, sets both texts and appends it to parent; rows, rulers
	 * and areas appear in the order of these add calls.
	 */
	private void addKeyValuePair(ViewGroup parent, LayoutInflater layoutInflater, String key, String value) {
		View view = layoutInflater.inflate(R.layout.merkmale_key_value_pair, null);
		TextView txtKey = (TextView) view.findViewById(R.id.key);
		txtKey.setText(key);
		TextView txtValue= (TextView) view.findViewById(R.id.value);
		txtValue.setText(value);
		parent.addView(view);
	}
}
