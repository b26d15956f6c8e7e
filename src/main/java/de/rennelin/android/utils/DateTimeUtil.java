/*
 * Gives the current moment, and the start of today and of tomorrow, in the default time zone.
 */
package de.rennelin.android.utils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

	
	public static Date now(){
		
		return new Date();
	}
	
	public static Date today() {

		Calendar cal = Calendar.getInstance();
		Calendar res = Calendar.getInstance();
		// clear sets every field to zero, so hour, minute, second and millisecond stay zero and
		// the result is midnight.
		res.clear();
		
		res.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		res.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		res.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR));
		
		return res.getTime();
		
	}

	public static Date tomorrow(){
		
		Calendar cal = Calendar.getInstance();
		Calendar res = Calendar.getInstance();
		res.clear();
		
		res.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		res.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		res.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR));
		// add carries over into the month and year, so 31 December becomes 1 January of the next
		// year.
		res.add(Calendar.DAY_OF_YEAR, 1);
		
		return res.getTime();
		
	}
	
}
