// Stand-in for the Google Maps v1 library (com.google.android.maps), which is not available from any
// registry. Written for this project; it has only the members the app calls.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map without tiles: a plain background with its overlays drawn on top. Points are placed
 * around the centre by a linear mapping, the same scale for latitude and longitude: at zoom z
 * the 360 degrees of longitude span 256 * 2^z pixels. The centre of the view shows the map
 * centre.
 * <p>
 * Touch events go to the overlays from the top one (last in the list) down until one returns
 * true. A press and release that stay within the touch slop, with one finger, is a tap: the
 * GeoPoint under it goes to onTap of the overlays, again from the top down until one returns
 * true. A disabled MapView takes touches and does nothing with them.
 */
public class MapView extends View {

	private static final int MIN_ZOOM = 1;
	private static final int MAX_ZOOM = 21;
	private static final int BACKGROUND_COLOR = 0xFFE9E5DC;

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final int touchSlop;
	private GeoPoint center = new GeoPoint(0, 0);
	private int zoomLevel = MIN_ZOOM;
	private boolean builtInZoomControls;
	private boolean tapPossible;
	private float downX;
	private float downY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public MapController getController() {
		return controller;
	}

	/**
	 * The overlays in drawing order. The list is live: changes show at the next draw.
	 */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	/**
	 * Only remembered; no zoom controls are shown.
	 */
	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	void setCenter(GeoPoint point) {
		center = point;
		invalidate();
	}

	void setZoom(int zoom) {
		zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
		invalidate();
	}

	private double pixelsPerMicrodegree() {
		return 256.0 * Math.pow(2, zoomLevel) / 360000000.0;
	}

	/**
	 * The view pixel at which a point is shown.
	 */
	void toPixels(GeoPoint point, PointF out) {
		double scale = pixelsPerMicrodegree();
		out.x = (float) (getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) * scale);
		out.y = (float) (getHeight() / 2.0 - (point.getLatitudeE6() - center.getLatitudeE6()) * scale);
	}

	/**
	 * The point shown at a view pixel.
	 */
	GeoPoint fromPixels(float x, float y) {
		double scale = pixelsPerMicrodegree();
		long lon = Math.round(center.getLongitudeE6() + (x - getWidth() / 2.0) / scale);
		long lat = Math.round(center.getLatitudeE6() - (y - getHeight() / 2.0) / scale);
		return new GeoPoint((int) lat, (int) lon);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(BACKGROUND_COLOR);
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, true);
			overlay.draw(canvas, this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return true;
		}
		List<Overlay> topFirst = new ArrayList<Overlay>(overlays);
		Collections.reverse(topFirst);
		for (Overlay overlay : topFirst) {
			if (overlay.onTouchEvent(event, this)) {
				tapPossible = false;
				return true;
			}
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			tapPossible = true;
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_CANCEL:
			tapPossible = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
				tapPossible = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (tapPossible && Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
				tapPossible = false;
				GeoPoint point = fromPixels(event.getX(), event.getY());
				for (Overlay overlay : topFirst) {
					if (overlay.onTap(point, this)) {
						break;
					}
				}
			}
			break;
		default:
			break;
		}
		return true;
	}
}
