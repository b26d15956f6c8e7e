package de.rennelin.entities;

import de.rennelin.android.enums.EnumBewertungProp;

import java.math.BigDecimal;

/**
 * A property with its average rating and number of ratings; both can be set when a new rating
 * arrives.
 */
public interface IRateableProp {

	/**
	 * Ein Property
	 */
	public EnumBewertungProp getProp();
	
	public Long getId();
	
	/**
	 * Der durchschnittlich erreichte Wert
	 */
	public BigDecimal getBewertungDurchschnitt();
	
	/**
	 * Die Anzahl an erhaltenen Bewertungen
	 */
	public Integer getBewertungAnzahl();
	
	public void setBewertungDurchschnitt(BigDecimal bewertungDurchschnitt);
	
	public void setBewertungAnzahl(Integer bewertungAnzahl);
	


	
}
