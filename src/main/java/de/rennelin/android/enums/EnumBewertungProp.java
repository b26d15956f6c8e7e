/*
 * Each constant carries an integer code. A static map filled once at class load lets fromIntValue
 * turn a code back into its constant, and it returns null for an unknown or null code.
 */
package de.rennelin.android.enums;

import java.util.HashMap;
import java.util.Map;

public enum EnumBewertungProp {
	Aufbereitung(0), Nufa(1), Portal(2), Sb(3), Waschstrasse(4);

	private static final Map<Integer, EnumBewertungProp> mapCodeToEnum = new HashMap<Integer, EnumBewertungProp>();

	static {
		for (EnumBewertungProp type : EnumBewertungProp.values()) {
			mapCodeToEnum.put(type.code, type);
		}
	}

	public static EnumBewertungProp fromIntValue(Integer value) {
		return mapCodeToEnum.get(value);
	}

	private int code;

	EnumBewertungProp(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
