/*
 * Declares three plain constants with no fields; their declaration order fixes their ordinals.
 */
package de.rennelin.android.enums;

public enum EnumOberkategorie {

	PKWWaesche, LKWWaesche, Autoaufbereitung;
	
}
