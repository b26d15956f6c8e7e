// Stand-in for the Google Maps v1 library (com.google.android.maps), which is not available from any
// registry. Written for this project; it has only the members the app calls.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay of markers. Subclasses supply the items through size() and createItem(int);
 * populate() reads them once, in index order, and only the items read then are drawn and tapped.
 * <p>
 * Each item is drawn with its getMarker(0), or the default marker when that is null, with the
 * drawable's bounds taken relative to the item's point (see boundCenterBottom). Nothing is drawn
 * in the shadow pass.
 * <p>
 * A tap hits an item when it lies inside the item's marker bounds widened by the touch slop. Of
 * the items hit, the one whose point is nearest the tap wins (on a tie, the higher index, which
 * is drawn on top); its index goes to onTap(int), whose result is the result of the tap.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	private static final int HIT_TOLERANCE_DP = 8;

	private final Drawable defaultMarker;
	private List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/**
	 * Sets the drawable's bounds so that the middle of its bottom edge lies on the item's point,
	 * and returns the same drawable.
	 */
	protected static Drawable boundCenterBottom(Drawable drawable) {
		int width = Math.max(0, drawable.getIntrinsicWidth());
		int height = Math.max(0, drawable.getIntrinsicHeight());
		drawable.setBounds(-width / 2, -height, width - width / 2, 0);
		return drawable;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/**
	 * Reads all items through size() and createItem(int).
	 */
	protected final void populate() {
		int count = size();
		List<Item> read = new ArrayList<Item>(count);
		for (int i = 0; i < count; i++) {
			read.add(createItem(i));
		}
		items = read;
	}

	/**
	 * The item read by populate() at this index.
	 */
	public final Item getItem(int index) {
		return items.get(index);
	}

	/**
	 * Called when a tap hits the item at this index. Returns false: the tap is not handled.
	 */
	protected boolean onTap(int index) {
		return false;
	}

	private Drawable markerOf(Item item) {
		Drawable marker = item.getMarker(0);
		return marker != null ? marker : defaultMarker;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow) {
			return;
		}
		PointF pixel = new PointF();
		for (Item item : items) {
			Drawable marker = markerOf(item);
			if (marker == null) {
				continue;
			}
			mapView.toPixels(item.getPoint(), pixel);
			int saved = canvas.save();
			canvas.translate(pixel.x, pixel.y);
			marker.draw(canvas);
			canvas.restoreToCount(saved);
		}
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		float density = mapView.getResources().getDisplayMetrics().density;
		int tolerance = Math.round(HIT_TOLERANCE_DP * density);
		PointF tap = new PointF();
		mapView.toPixels(point, tap);
		PointF pixel = new PointF();
		int hit = -1;
		double hitDistance = Double.MAX_VALUE;
		List<Item> current = items;
		for (int i = 0; i < current.size(); i++) {
			Item item = current.get(i);
			mapView.toPixels(item.getPoint(), pixel);
			float dx = tap.x - pixel.x;
			float dy = tap.y - pixel.y;
			Drawable marker = markerOf(item);
			Rect area = marker != null ? new Rect(marker.getBounds()) : new Rect();
			area.inset(-tolerance, -tolerance);
			if (dx < area.left || dx > area.right || dy < area.top || dy > area.bottom) {
				continue;
			}
			double distance = Math.hypot(dx, dy);
			if (distance <= hitDistance) {
				hit = i;
				hitDistance = distance;
			}
		}
		return hit >= 0 && onTap(hit);
	}
}
