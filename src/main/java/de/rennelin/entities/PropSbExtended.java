/*
 * Marks a PropSb entity as belonging to the Sb rating category.
 */
package de.rennelin.entities;

import de.rennelin.android.enums.EnumBewertungProp;

public class PropSbExtended extends PropSb implements IRateableProp {
    @Override
    public EnumBewertungProp getProp() {
        return EnumBewertungProp.Sb;
    }
}
