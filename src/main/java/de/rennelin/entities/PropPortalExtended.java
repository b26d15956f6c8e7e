/*
 * Marks a portal row as rateable, always reporting the Portal rating category.
 */
package de.rennelin.entities;

import de.rennelin.android.enums.EnumBewertungProp;

public class PropPortalExtended extends PropPortal implements IRateableProp
{
   @Override
   public EnumBewertungProp getProp()
   {
      return EnumBewertungProp.Portal;
   }
}
