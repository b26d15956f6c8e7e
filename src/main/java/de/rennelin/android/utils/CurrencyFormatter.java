/*
 * Shares one DecimalFormat with German symbols and the pattern "#,###,##0.00", so 1234.5 formats
 * as "1.234,50".
 */
package de.rennelin.android.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class CurrencyFormatter {

	/**
	 * Singleton 
	 */
    private static CurrencyFormatter instance;
	/**
	 * Returns the shared DecimalFormat itself, so any change a caller makes to it also affects
	 * every later caller.
	 */
	public static DecimalFormat getInstance(){
		
		if (CurrencyFormatter.instance == null){
			CurrencyFormatter.instance = new CurrencyFormatter();
		}
		
		return CurrencyFormatter.instance.getFormat();
	}
	
	
    private final DecimalFormat decimalFormat;

    
    protected CurrencyFormatter(){
    	this.decimalFormat = (DecimalFormat)DecimalFormat.getInstance(Locale.GERMAN);
    	this.decimalFormat.applyPattern("#,###,##0.00");
    }
    
    
    private DecimalFormat getFormat(){
    	return this.decimalFormat;
    }
}
