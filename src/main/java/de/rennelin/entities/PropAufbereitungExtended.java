/*
 * Tags the detailing entity with the Aufbereitung rating category, which getProp always returns
 * through IRateableProp.
 */
package de.rennelin.entities;

import de.rennelin.android.enums.EnumBewertungProp;

public class PropAufbereitungExtended extends PropAufbereitung implements IRateableProp
{
	@Override
	public EnumBewertungProp getProp()
	{
		return EnumBewertungProp.Aufbereitung;
	}
}
