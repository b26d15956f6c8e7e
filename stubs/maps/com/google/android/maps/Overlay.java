// Stand-in for the Google Maps v1 library (com.google.android.maps), which is not available from any
// registry. Written for this project; it has only the members the app calls.
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * A layer drawn over the map. The MapView draws every overlay twice (shadow pass, then normal
 * pass), hands every touch event to it and reports taps as the GeoPoint under the finger.
 * Nothing is drawn or handled unless a subclass overrides these methods.
 */
public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/**
	 * Returns true when the event is used up; the MapView then stops handing it on.
	 */
	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		return false;
	}

	/**
	 * Returns true when the tap is handled; the MapView then stops handing it on.
	 */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
