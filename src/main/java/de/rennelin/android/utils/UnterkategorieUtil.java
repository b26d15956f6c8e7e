/*
 * Labels and checks a row of three toggle buttons for the Unterkategorie choices of the
 * Oberkategorie stored in Session. setupButtons gives each button the same text for its on, off
 * and plain states, so the label does not change when toggled, and tags it with its
 * EnumUnterkategorie so getTag returns that choice. setupButtonStates then checks the button whose
 * slot matches a given Unterkategorie; both methods rely on the same slot order.
 */
package de.rennelin.android.utils;

import android.widget.ToggleButton;

import de.rennelin.android.enums.EnumUnterkategorie;

public class UnterkategorieUtil {
	private static UnterkategorieUtil instance;
	
	public static UnterkategorieUtil getInstance() {
		if (instance == null) {
			instance = new UnterkategorieUtil();
		}
		
		return instance;
	}
	
	private UnterkategorieUtil() {
	}
	
	public void setupButtons(ToggleButton button1, ToggleButton button2, ToggleButton button3) {
		// Session must already hold an Oberkategorie, because a switch on a null enum throws
		// NullPointerException. Any value not listed falls to default and leaves the buttons as
		// they were.
		switch(Session.getInstance().getSelectedOberkategorie()) {
		case PKWWaesche:
			button1.setTextOn("Waschstraße");
			button1.setTextOff("Waschstraße");
			button1.setText("Waschstraße");
			button1.setTag(EnumUnterkategorie.PKWWaesche_Waschstrasse);
			
			button2.setTextOn("Portalanlage");
			button2.setTextOff("Portalanlage");
			button2.setText("Portalanlage");
			button2.setTag(EnumUnterkategorie.PKWWaesche_Portalanlage);
			
			button3.setTextOn("SB-Waschplatz");
			button3.setTextOff("SB-Waschplatz");
			button3.setText("SB-Waschplatz");
			button3.setTag(EnumUnterkategorie.PKWWaesche_SBWaschplatz);
			break;
		case LKWWaesche:
			button1.setTextOn("LKW");
			button1.setTextOff("LKW");
			button1.setText("LKW");
			button1.setTag(EnumUnterkategorie.LKWWaesche_LKW);
			
			button2.setTextOn("Wohnmobile");
			button2.setTextOff("Wohnmobile");
			button2.setText("Wohnmobile");
			button2.setTag(EnumUnterkategorie.LKWWaesche_Wohnmobile);
			
			button3.setTextOn("Tankreinigung");
			button3.setTextOff("Tankreinigung");
			button3.setText("Tankreinigung");
			button3.setTag(EnumUnterkategorie.LKWWaesche_Tankreinigung);
			break;
		case Autoaufbereitung:
			button1.setTextOn("Außen");
			button1.setTextOff("Außen");
			button1.setText("Außen");
			button1.setTag(EnumUnterkategorie.Autoaufbereitung_Aussen);
			
			button2.setTextOn("Innen");
			button2.setTextOff("Innen");
			button2.setText("Innen");
			button2.setTag(EnumUnterkategorie.Autoaufbereitung_Innen);
			
			button3.setTextOn("S-Repair");
			button3.setTextOff("S-Repair");
			button3.setText("S-Repair");
			button3.setTag(EnumUnterkategorie.Autoaufbereitung_SRepair);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Checks by slot position, not by the current Oberkategorie: for LKWWaesche_Wohnmobile only
	 * button2 is checked, and for null or any other value all three are unchecked.
	 */
	public void setupButtonStates(ToggleButton button1, ToggleButton button2, ToggleButton button3, EnumUnterkategorie selectedUnterkategorie) {
		button1.setChecked(selectedUnterkategorie == EnumUnterkategorie.PKWWaesche_Waschstrasse || selectedUnterkategorie == EnumUnterkategorie.LKWWaesche_LKW || selectedUnterkategorie == EnumUnterkategorie.Autoaufbereitung_Aussen);
		button2.setChecked(selectedUnterkategorie == EnumUnterkategorie.PKWWaesche_Portalanlage || selectedUnterkategorie == EnumUnterkategorie.LKWWaesche_Wohnmobile || selectedUnterkategorie == EnumUnterkategorie.Autoaufbereitung_Innen);
		button3.setChecked(selectedUnterkategorie == EnumUnterkategorie.PKWWaesche_SBWaschplatz || selectedUnterkategorie == EnumUnterkategorie.LKWWaesche_Tankreinigung || selectedUnterkategorie == EnumUnterkategorie.Autoaufbereitung_SRepair);
	}
}
