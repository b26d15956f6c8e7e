/*
 * Holds app-wide selection state in one lazily created instance that every caller reaches through
 * getInstance, so a value set in one place is read back unchanged elsewhere. Apart from the
 * exception handler setup, every member is a plain field with a getter and setter and no checks,
 * so nothing is validated on the way in. UnterkategorieUtil reads the selected Oberkategorie from
 * here, so it must be set before those buttons are laid out.
 */
package de.rennelin.android.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.maps.GeoPoint;

import de.rennelin.android.enums.EnumBewertungProp;
import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.enums.EnumUnterkategorie;
import de.rennelin.android.exception.ExceptionHandler;
import de.rennelin.entities.IRateableProp;
import de.rennelin.entities.WaschstrasseExtended;

public class Session {
	/**
	 * Created on the first getInstance call and kept from then on; the private constructor leaves
	 * getInstance as the only way to obtain one.
	 */
	private static Session instance;
	
	/**
	 * Guards initExceptionhandler so the default handler is installed at most once per instance.
	 */
	private boolean isExceptionHandlerInitialized;
	
	private EnumOberkategorie selectedOberkategorie;
	private EnumUnterkategorie selectedUnterkategorie;
	private boolean isFilterChanged;
	private EnumBewertungProp currentBewertungType;
	/**
	 * Two separate slots, one for a Waschstrasse chosen for details and one for a Waschstrasse
	 * chosen for an Aktion; setting one leaves the other untouched.
	 */
	private WaschstrasseExtended selectedWaschstrasseForDetails;
	private WaschstrasseExtended selectedWaschstrasseForAktion;
	private TelephonyManager telephonyManager;
	private IRateableProp currentRateableProp;
	private GeoPoint moveToGeoPoint;
	
	public static Session getInstance() {
		if (instance == null) {
			instance = new Session();
		}
		
		return instance;
	}
	
	private Session() {
	}
	
	/**
	 * Replaces the JVM-wide default uncaught exception handler with one built from the given
	 * context; later calls are ignored, so the context from the first call is the one kept.
	 */
	public void initExceptionhandler(Context context) {
		if (!this.isExceptionHandlerInitialized) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(context));
			this.isExceptionHandlerInitialized = true;
		}
	}

	public WaschstrasseExtended getSelectedWaschstrasseForDetails() {
		return selectedWaschstrasseForDetails;
	}

	public void setSelectedWaschstrasseForDetails(WaschstrasseExtended selectedWaschstrasseForDetails) {
		this.selectedWaschstrasseForDetails = selectedWaschstrasseForDetails;
	}

	public EnumOberkategorie getSelectedOberkategorie() {
		return selectedOberkategorie;
	}

	public void setSelectedOberkategorie(EnumOberkategorie selectedOberkategorie) {
		this.selectedOberkategorie = selectedOberkategorie;
	}

	public EnumUnterkategorie getSelectedUnterkategorie() {
		return selectedUnterkategorie;
	}

	public void setSelectedUnterkategorie(EnumUnterkategorie selectedUnterkategorie) {
		this.selectedUnterkategorie = selectedUnterkategorie;
	}

	public boolean isFilterChanged() {
		return isFilterChanged;
	}

	public void setFilterChanged(boolean isFilterChanged) {
		this.isFilterChanged = isFilterChanged;
	}

	public EnumBewertungProp getCurrentBewertungType() {
		return currentBewertungType;
	}

	public void setCurrentBewertungType(EnumBewertungProp currentBewertungType) {
		this.currentBewertungType = currentBewertungType;
	}

	public TelephonyManager getTelephonyManager() {
		return telephonyManager;
	}

	public void setTelephonyManager(TelephonyManager telephonyManager) {
		this.telephonyManager = telephonyManager;
	}

	public IRateableProp getCurrentRateableProp() {
		return currentRateableProp;
	}

	public void setCurrentRateableProp(IRateableProp currentRateableProp) {
		this.currentRateableProp = currentRateableProp;
	}

	public GeoPoint getMoveToGeoPoint() {
		return moveToGeoPoint;
	}

	public void setMoveToGeoPoint(GeoPoint moveToGeoPoint) {
		this.moveToGeoPoint = moveToGeoPoint;
	}

	public WaschstrasseExtended getSelectedWaschstrasseForAktion() {
		return selectedWaschstrasseForAktion;
	}

	public void setSelectedWaschstrasseForAktion(
			WaschstrasseExtended selectedWaschstrasseForAktion) {
		this.selectedWaschstrasseForAktion = selectedWaschstrasseForAktion;
	}
	
}
