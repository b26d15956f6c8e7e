/*
 * Declares nine plain constants, each named after an EnumOberkategorie constant followed by an
 * underscore and a sub-name.
 */
package de.rennelin.android.enums;

public enum EnumUnterkategorie {

	PKWWaesche_Waschstrasse, PKWWaesche_Portalanlage, PKWWaesche_SBWaschplatz, LKWWaesche_LKW, LKWWaesche_Wohnmobile, LKWWaesche_Tankreinigung, Autoaufbereitung_Aussen, Autoaufbereitung_Innen, Autoaufbereitung_SRepair

}
