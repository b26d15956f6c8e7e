/*
 * Extends Waschstrasse with a persisted idWs column plus a distance and a list of Aktionen that
 * live only in memory, since toContentValues writes idWs alongside the parent's values but neither
 * of the other two.
 */
package de.rennelin.entities;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class WaschstrasseExtended extends Waschstrasse {

	public static final String COL_idWs = "idWs";

	@Type("INTEGER")
	private Long idWs;

	/**
	 * Set by WaschstrasseExtendedDao.findByKategorie only when its radius filter applies;
	 * otherwise it stays null.
	 */
	private Double distance;		
	
	private List<AktionExtended> listAktionen;

	public WaschstrasseExtended() {
		super();
		listAktionen = new ArrayList<AktionExtended>();
	}
	
	public Long getIdWs() {
		return idWs;
	}

	public void setIdWs(Long idWs) {
		this.idWs = idWs;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues contentValues = super.toContentValues();
		// putNull writes an explicit NULL, so saving an entity without idWs clears the stored
		// column.
		if (idWs != null) {
			contentValues.put(COL_idWs, idWs);
		} else {
			contentValues.putNull(COL_idWs);
		}
		return contentValues;
	}

	public List<AktionExtended> getListAktionen() {
		return listAktionen;
	}

	public void setListAktionen(List<AktionExtended> listAktionen) {
		this.listAktionen = listAktionen;
	}
}
