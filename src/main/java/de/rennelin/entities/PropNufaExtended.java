/*
 * Marks Nufa properties as rateable by reporting EnumBewertungProp.Nufa through IRateableProp.
 */
package de.rennelin.entities;

import de.rennelin.android.enums.EnumBewertungProp;

public class PropNufaExtended extends PropNufa implements IRateableProp {
	
	@Override
	public EnumBewertungProp getProp() {
		return EnumBewertungProp.Nufa;
	}

}
