/*
 * Adds a one-line debug text to Aktion; von and bis must both be set, since toLocaleString is
 * called on each.
 */
package de.rennelin.entities;

public class AktionExtended extends Aktion {
	public String getDebugString() {
		return String.format("fkWaschstrasse: %d, von: %s, bis: %s, imgUrlSmall: %s, imgUrlLarge: %s", 
				this.getFkWaschstrasseSimple(),			
				this.getVon().toLocaleString(),
				this.getBis().toLocaleString(),
				this.getImgUrlSmall(),
				this.getImgUrlLarge());
	}
}
