/*
 * Builds a fixed list of eight sample Waschstrassen for debugging. They have ids 1 to 8,
 * coordinates, and marker names that are keys in MapUtil's drawable map, so each one shows a brand
 * marker instead of the category fallback. The helper itself is a lazily created single instance.
 */
package de.rennelin.android.utils;

import de.rennelin.entities.Waschstrasse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DebugUtil {

	private static DebugUtil instance;
	
	public static DebugUtil getInstance() {
		if (instance == null){
			instance = new DebugUtil();
		}
		return instance;
	}


	
	
	
	/**
	 * Each call builds new objects and a new list, so callers can change the result freely.
	 * Coordinates are given as strings to BigDecimal, so the decimal digits are exact before
	 * MapUtil converts them.
	 */
	public List<Waschstrasse> getListDummyWaschstrassen(){
		
		List<Waschstrasse> res = new ArrayList<Waschstrasse>();
		
		
		Waschstrasse ws1 = new Waschstrasse();
		ws1.setName("Waschstrasse 1");
		ws1.setId(1L);
		ws1.setLongitude(new BigDecimal("9.97313"));
		ws1.setLatitude(new BigDecimal("53.586808"));
		ws1.setMarker("aral");
		res.add(ws1);

		Waschstrasse ws2 = new Waschstrasse();
		ws2.setName("Waschstrasse 2");
		ws2.setId(2L);
		ws2.setLongitude(new BigDecimal("10.005953"));
		ws2.setLatitude(new BigDecimal("53.547508"));	
		ws2.setMarker("esso");
		res.add(ws2);

		Waschstrasse ws3 = new Waschstrasse();
		ws3.setName("Waschstrasse 3");
		ws3.setId(3L);
		ws3.setLongitude(new BigDecimal("9.94481"));
		ws3.setLatitude(new BigDecimal("53.549634"));
		ws3.setMarker("jet");
		res.add(ws3);

		// ws4 and ws5 differ by 0.0001 degrees in both latitude and longitude, which is 100
		// microdegrees after MapUtil's conversion, so their markers nearly overlap.
		Waschstrasse ws4 = new Waschstrasse();
		ws4.setName("Waschstrasse 4");
		ws4.setId(4L);
		ws4.setLongitude(new BigDecimal("10.026889"));
		ws4.setLatitude(new BigDecimal("53.517353"));
		ws4.setMarker("jet");
		res.add(ws4);

		Waschstrasse ws5 = new Waschstrasse();
		ws5.setName("Waschstrasse 5");
		ws5.setId(5L);
		ws5.setLongitude(new BigDecimal("10.026989"));
		ws5.setLatitude(new BigDecimal("53.517253"));
		ws5.setMarker("jet");
		res.add(ws5);

		Waschstrasse ws6 = new Waschstrasse();
		ws6.setName("Waschstrasse 6");
		ws6.setId(6L);
		ws6.setLongitude(new BigDecimal("9.992559"));
		ws6.setLatitude(new BigDecimal("53.549505"));
		ws6.setMarker("aral");
		res.add(ws6);

		Waschstrasse ws7 = new Waschstrasse();
		ws7.setName("Waschstrasse 7");
		ws7.setId(7L);
		ws7.setLongitude(new BigDecimal("9.99391"));
		ws7.setLatitude(new BigDecimal("53.547286"));
		ws7.setMarker("esso");
		res.add(ws7);

		Waschstrasse ws8 = new Waschstrasse();
		ws8.setName("Waschstrasse 8");
		ws8.setId(8L);
		ws8.setLongitude(new BigDecimal("9.996763"));
		ws8.setLatitude(new BigDecimal("53.553074"));
		ws8.setMarker("shell");
		res.add(ws8);

		return res;
		
	}
	
}
