/*
 * Adds IRateableProp to PropWaschstrasse and always reports EnumBewertungProp.Waschstrasse as its
 * kind.
 */
package de.rennelin.entities;

import de.rennelin.android.enums.EnumBewertungProp;

public class PropWaschstrasseExtended extends PropWaschstrasse implements IRateableProp
{
	@Override
	public EnumBewertungProp getProp() 
	{
		return EnumBewertungProp.Waschstrasse;
	}
}
