/*
 * Overlay item placed at the Waschstrasse's coordinates through MapUtil, with a null title and
 * snippet. Its marker is looked up again each time getMarker is called.
 */
package de.rennelin.android.map;

import android.graphics.drawable.Drawable;

import com.google.android.maps.OverlayItem;

import de.rennelin.entities.Waschstrasse;

public class WaschstrasseOverlayItem extends OverlayItem{

	
	private Waschstrasse waschstrasse;
	
	public WaschstrasseOverlayItem(final Waschstrasse waschstrasse) {
		super(MapUtil.getInstance().getGeoPointFromWaschstrasse(waschstrasse), null, null);
		this.waschstrasse = waschstrasse;
	}
	
	
	public Waschstrasse getWaschstrasse() {
		return waschstrasse;
	}
	
	/**
	 * The state bits are ignored, so every state shows the same drawable.
	 */
	public Drawable getMarker(int stateBitset) {
		return MapUtil.getInstance().getDrawableByWaschstrasse(waschstrasse);
	}
}
