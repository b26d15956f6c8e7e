// Stand-in for the Google Maps v1 library (com.google.android.maps), which is not available from any
// registry. Written for this project; it has only the members the app calls.
package com.google.android.maps;

/**
 * Moves and zooms its MapView. There is no animation: animateTo moves at once.
 */
public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void animateTo(GeoPoint point) {
		mapView.setCenter(point);
	}

	public void setZoom(int zoomLevel) {
		mapView.setZoom(zoomLevel);
	}
}
