/*
 * A plain value holder for one rating list entry: a Long rating time, a comment text and a star
 * count. Its setters store their input unchanged, with no checks, so any of the three may be null.
 */
package de.rennelin.entities;

import java.math.BigDecimal;

public class VOBewertungListItem {
	
	private Long bewertetAm;
	private String kommentar;
	/**
	 * BigDecimal allows star counts that are not whole numbers, such as 3.5.
	 */
	private BigDecimal anzahlSterne;
	
	public VOBewertungListItem() {
	}

	public Long getBewertetAm() {
		return bewertetAm;
	}

	public void setBewertetAm(Long bewertetAm) {
		this.bewertetAm = bewertetAm;
	}

	public String getKommentar() {
		return kommentar;
	}

	public void setKommentar(String kommentar) {
		this.kommentar = kommentar;
	}

	public BigDecimal getAnzahlSterne() {
		return anzahlSterne;
	}

	public void setAnzahlSterne(BigDecimal anzahlSterne) {
		this.anzahlSterne = anzahlSterne;
	}
	
}
