/*
 * Holds general filter flags for wash locations as shared state and turns them into SQL conditions
 * on the propallgemein and propzahlung tables. Callers set flags through the setters of the single
 * instance and then call getListPredicates. That method adds one entry per active flag, whatever
 * category is selected. umkreis is only stored and returned; no condition here reads it.
 */
package de.rennelin.android.utils;

import de.rennelin.entities.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class FilterUtil {
	private static final String TAG = FilterUtil.class.getSimpleName();
	
	/**
	 * Created on the first getInstance call and then reused, so all callers share the same
	 * settings.
	 */
	private static FilterUtil instance;
	
	public static FilterUtil getInstance() {
		if (instance == null) {
			instance = new FilterUtil();
		}
		
		return instance;
	}
	
	private Integer umkreis;
	private boolean hurricaneCarGun;
	private boolean shop;
	private boolean staubsauger;
	private boolean wertkarten;
	private boolean zehnerkarten;
	private boolean vda;	
	private boolean iso;
	private boolean girocard;
	private boolean kreditkarte;
	private boolean uta;
	private boolean dkv;
	private boolean euroshell;

	
	private FilterUtil() {
		
	}

	/**
	 * Returns an empty list when no flag is set. Each flag maps to an equality check against
	 * AbstractDao.DB_TRUE, except staubsauger and kreditkarte.
	 */
	public List<String> getListPredicates() {
		List<String> listPredicates = new ArrayList<String>();
		
		if (hurricaneCarGun) {
			listPredicates.add(String.format("%s = %d", "propallgemein.hasHurricane", AbstractDao.DB_TRUE));
		}
		if (shop) {
			listPredicates.add(String.format("%s = %d", "propallgemein.hasShop", AbstractDao.DB_TRUE));
		}
		if (staubsauger) {
			// Compares a count rather than a flag, so any location with at least one vacuum
			// qualifies.
			listPredicates.add(String.format("%s > %d", "propallgemein.anzahlSauger", 0));
		}
		if (wertkarten) {
			listPredicates.add(String.format("%s = %d", "propallgemein.hasWertkarten", AbstractDao.DB_TRUE));
		}
		if (zehnerkarten) {
			listPredicates.add(String.format("%s = %d", "propallgemein.hasZehnerkarten", AbstractDao.DB_TRUE));
		}
		if (vda) {
			listPredicates.add(String.format("%s = %d", "propallgemein.hasVda", AbstractDao.DB_TRUE));
		}
		if (iso) {
			listPredicates.add(String.format("%s = %d", "propallgemein.hasIso", AbstractDao.DB_TRUE));
		}
		if (girocard) {
			listPredicates.add(String.format("%s = %d", "propzahlung.hasGirocard", AbstractDao.DB_TRUE));
		}
		// Any of the four card columns is enough. The outer parentheses keep the ORs grouped as
		// one entry, giving ((propzahlung.hasAmex = T) OR … OR (propzahlung.hasVisa = T)).
		if (kreditkarte) {
			String pred;
			pred = String.format("(%s = %d)", "propzahlung.hasAmex", AbstractDao.DB_TRUE);
			pred += String.format(" OR (%s = %d)", "propzahlung.hasDiners", AbstractDao.DB_TRUE);
			pred += String.format(" OR (%s = %d)", "propzahlung.hasMaster", AbstractDao.DB_TRUE);
			pred += String.format(" OR (%s = %d)", "propzahlung.hasVisa", AbstractDao.DB_TRUE);
			pred = "("+pred+")";
			listPredicates.add(pred);
		}
		if (uta) {
			listPredicates.add(String.format("%s = %d", "propzahlung.hasUta", AbstractDao.DB_TRUE));
		}
		if (dkv) {
			listPredicates.add(String.format("%s = %d", "propzahlung.hasDkv", AbstractDao.DB_TRUE));
		}
		if (euroshell) {
			listPredicates.add(String.format("%s = %d", "propzahlung.hasEuroshell", AbstractDao.DB_TRUE));
		}
		
		return listPredicates;
	}
	
	
	public Integer getUmkreis() {
		return umkreis;
	}

	public void setUmkreis(Integer umkreis) {
		this.umkreis = umkreis;
	}

	public boolean isHurricaneCarGun() {
		return hurricaneCarGun;
	}

	public void setHurricaneCarGun(boolean hurricaneCarGun) {
		this.hurricaneCarGun = hurricaneCarGun;
	}

	public boolean isShop() {
		return shop;
	}

	public void setShop(boolean shop) {
		this.shop = shop;
	}

	public boolean isStaubsauger() {
		return staubsauger;
	}

	public void setStaubsauger(boolean staubsauger) {
		this.staubsauger = staubsauger;
	}

	public boolean isWertkarten() {
		return wertkarten;
	}

	public void setWertkarten(boolean wertkarten) {
		this.wertkarten = wertkarten;
	}

	public boolean isZehnerkarten() {
		return zehnerkarten;
	}

	public void setZehnerkarten(boolean zehnerkarten) {
		this.zehnerkarten = zehnerkarten;
	}

	public boolean isVda() {
		return vda;
	}

	public void setVda(boolean vda) {
		this.vda = vda;
	}

	public boolean isIso() {
		return iso;
	}

	public void setIso(boolean iso) {
		this.iso = iso;
	}

	public boolean isGirocard() {
		return girocard;
	}

	public void setGirocard(boolean girocard) {
		this.girocard = girocard;
	}

	public boolean isKreditkarte() {
		return kreditkarte;
	}

	public void setKreditkarte(boolean kreditkarte) {
		this.kreditkarte = kreditkarte;
	}

	public boolean isUta() {
		return uta;
	}

	public void setUta(boolean uta) {
		this.uta = uta;
	}

	public boolean isDkv() {
		return dkv;
	}

	public void setDkv(boolean dkv) {
		this.dkv = dkv;
	}

	public boolean isEuroshell() {
		return euroshell;
	}

	public void setEuroshell(boolean euroshell) {
		this.euroshell = euroshell;
	}
	
}
