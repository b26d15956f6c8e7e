/*
 * Holds five checkbox flags for the LKWWaesche filter in one shared instance, so the choices
 * persist while the instance lives. getListPredicates turns each set flag into a condition string
 * "propnufa.<column> = DB_TRUE". It does so only while Session's selected category is LKWWaesche;
 * otherwise it returns an empty list.
 */
package de.rennelin.android.utils;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.entities.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class FilterLkwUtil {

	private static final String TAG = FilterLkwUtil.class
			.getSimpleName();
	
	private static FilterLkwUtil instance;
	
	
	//-----------------------------------------------------
	//Checkboxen fuer Filter
	private boolean faxService;
	/**
	 * Like faxService, these flags start as false, and a flag that is false adds no condition.
	 */
	private boolean imbiss;
	private boolean wlan;
	private boolean duschen;
	private boolean werkstatt;


	public static FilterLkwUtil getInstance(){		
		if (instance == null){
			instance = new FilterLkwUtil();
		}		
		return instance;
	}
	
	
	/**
	 * For example, with wlan and duschen set, the list holds "propnufa.hasWlan = " plus DB_TRUE,
	 * then the same for hasDuschen, always in this order. DB_TRUE must be an integer type for %d.
	 */
	public List<String> getListPredicates(){
		
		List<String> listPredicates = new ArrayList<String>();
		
		// Under any other category the result is empty, although the flags keep their values.
		if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.LKWWaesche){
			
			//Fax-Service
			if (this.faxService){
				// The faxService flag maps to the column hasFax, so the flag name and the column
				// name differ.
				listPredicates.add(String.format("%s = %d", "propnufa.hasFax", AbstractDao.DB_TRUE));
			}
			
			//Imbiss
			if (this.imbiss){
				listPredicates.add(String.format("%s = %d", "propnufa.hasImbiss", AbstractDao.DB_TRUE));
			}
			
			//WLAN
			if (this.wlan){
				listPredicates.add(String.format("%s = %d", "propnufa.hasWlan", AbstractDao.DB_TRUE));
			}
			
			//Duschen
			if (this.duschen){
				listPredicates.add(String.format("%s = %d", "propnufa.hasDuschen", AbstractDao.DB_TRUE));
			}
			
			//Werkstatt
			if (this.werkstatt){
				listPredicates.add(String.format("%s = %d", "propnufa.hasWerkstatt", AbstractDao.DB_TRUE));
			}
		}
		
		return listPredicates;
	}
	
	
	public boolean isFaxService() {
		return faxService;
	}
	public void setFaxService(boolean faxService) {
		this.faxService = faxService;
	}
	public boolean isImbiss() {
		return imbiss;
	}
	public void setImbiss(boolean imbiss) {
		this.imbiss = imbiss;
	}
	public boolean isWlan() {
		return wlan;
	}
	public void setWlan(boolean wlan) {
		this.wlan = wlan;
	}
	public boolean isDuschen() {
		return duschen;
	}
	public void setDuschen(boolean duschen) {
		this.duschen = duschen;
	}
	public boolean isWerkstatt() {
		return werkstatt;
	}
	public void setWerkstatt(boolean werkstatt) {
		this.werkstatt = werkstatt;
	}
}
