// Stand-in for the Google Maps v1 library (com.google.android.maps), which is not available from any
// registry. Written for this project; it has only the members the app calls.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;

/**
 * Shows the device's position while enabled: a blue dot at the newest last known location of
 * the enabled location providers, read at each draw. It does not handle touches or taps.
 */
public class MyLocationOverlay extends Overlay {

	private static final float DOT_RADIUS_DP = 6;

	private final Context context;
	private boolean enabled;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.context = context;
	}

	/**
	 * Returns whether any location provider is enabled.
	 */
	public boolean enableMyLocation() {
		enabled = true;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager != null && !manager.getProviders(true).isEmpty();
	}

	public void disableMyLocation() {
		enabled = false;
	}

	private Location lastKnownLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return null;
		}
		Location newest = null;
		for (String provider : manager.getProviders(true)) {
			try {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (newest == null || location.getTime() > newest.getTime())) {
					newest = location;
				}
			} catch (SecurityException e) {
				// no permission for this provider: it is skipped
			}
		}
		return newest;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || !enabled) {
			return;
		}
		Location location = lastKnownLocation();
		if (location == null) {
			return;
		}
		GeoPoint point = new GeoPoint((int) (location.getLatitude() * 1000000), (int) (location.getLongitude() * 1000000));
		PointF pixel = new PointF();
		mapView.toPixels(point, pixel);
		float radius = DOT_RADIUS_DP * mapView.getResources().getDisplayMetrics().density;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFF3377DD);
		canvas.drawCircle(pixel.x, pixel.y, radius, paint);
	}
}
