/*
 * Maps the marker name stored on a Waschstrasse to a drawable with its bounds already set, and
 * converts decimal-degree coordinates into GeoPoint microdegrees. One lazily created instance
 * holds the drawable map, so every overlay item shares the same drawables. initMapMarkerToDrawable
 * must run with a Context before getDrawableByWaschstrasse is called;
 * isMapMarkerToDrawableInitialized lets callers check this first. When a Waschstrasse has no
 * marker name, or a name with no drawable, the generic drawable for the category selected in
 * Session is used.
 */
package de.rennelin.android.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;

import de.rennelin.android.R;
import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.utils.Session;
import de.rennelin.entities.Waschstrasse;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {

	/**
	 * These constants are also keys in the drawable map. getDrawableByWaschstrasse uses them as
	 * fallback keys, so they must stay equal to the keys used in initMapMarkerToDrawable.
	 */
	public static final String PKW = "pkw";
	public static final String LKW = "lkw";
	public static final String AUFBEREITUNG = "aufbereitung";
	
	/**
	 * GeoPoint takes whole microdegrees, so degrees are multiplied by one million before they are
	 * cast to int.
	 */
	private final static double MIKROGRAD_PRO_GRAD = 1000000;
	/**
	 * Singleton
	 */
	private static MapUtil instance;
	/**
	 * The instance is created on the first call, and every later call returns it, so the drawable
	 * map is shared by all callers.
	 */
	public static MapUtil getInstance(){
		
		if (MapUtil.instance == null){
			MapUtil.instance = new MapUtil();
		}
		
		return MapUtil.instance;
	}
	
	/**
	 * Singleton is initialized once.
	 */
	private MapUtil(){
	}
	
	
	/**
	 * Keys are marker names and values are drawables with bounds already set. The map stays null
	 * until initMapMarkerToDrawable runs.
	 */
	private Map<String, Drawable> mapMarkerToDrawable;
	public boolean isMapMarkerToDrawableInitialized(){
		return this.mapMarkerToDrawable != null;
	}
	public void initMapMarkerToDrawable(final Context context){
		
		// A new map replaces any earlier one, so calling this again reloads every drawable through
		// the given context's resources.
		this.mapMarkerToDrawable = new HashMap<String, Drawable>();
		
		this.mapMarkerToDrawable.put("aral", this.getDrawable(context, R.drawable.aral_marker));
		this.mapMarkerToDrawable.put("aufbereitung", this.getDrawable(context, R.drawable.aufbereitung_marker));
		this.mapMarkerToDrawable.put("autowaschtag", this.getDrawable(context, R.drawable.autowaschtag_marker));
		this.mapMarkerToDrawable.put("avia", this.getDrawable(context, R.drawable.avia_marker));
		this.mapMarkerToDrawable.put("best", this.getDrawable(context, R.drawable.best_marker));
		this.mapMarkerToDrawable.put("bft", this.getDrawable(context, R.drawable.bft_marker));
		this.mapMarkerToDrawable.put("cleanpark", this.getDrawable(context, R.drawable.cleanpark_marker));
		this.mapMarkerToDrawable.put("ed", this.getDrawable(context, R.drawable.ed_marker));
		this.mapMarkerToDrawable.put("eni", this.getDrawable(context, R.drawable.eni_marker));
		this.mapMarkerToDrawable.put("esso", this.getDrawable(context, R.drawable.esso_marker));
		this.mapMarkerToDrawable.put("go", this.getDrawable(context, R.drawable.go_marker));
		this.mapMarkerToDrawable.put("hem", this.getDrawable(context, R.drawable.hem_marker));
		this.mapMarkerToDrawable.put("imo", this.getDrawable(context, R.drawable.imo_marker));
		this.mapMarkerToDrawable.put("jet", this.getDrawable(context, R.drawable.jet_marker));
		this.mapMarkerToDrawable.put("lkw", this.getDrawable(context, R.drawable.lkw_marker));
		this.mapMarkerToDrawable.put("oil", this.getDrawable(context, R.drawable.oil_marker));
		this.mapMarkerToDrawable.put("omv", this.getDrawable(context, R.drawable.omv_marker));
		this.mapMarkerToDrawable.put("pkw", this.getDrawable(context, R.drawable.pkw_marker));
		this.mapMarkerToDrawable.put("sb", this.getDrawable(context, R.drawable.sb_marker));
		this.mapMarkerToDrawable.put("shell", this.getDrawable(context, R.drawable.shell_marker));
		this.mapMarkerToDrawable.put("star", this.getDrawable(context, R.drawable.star_marker));
		this.mapMarkerToDrawable.put("tamoil", this.getDrawable(context, R.drawable.tamoil_marker));
		this.mapMarkerToDrawable.put("total", this.getDrawable(context, R.drawable.total_marker));
		this.mapMarkerToDrawable.put("waschbaer", this.getDrawable(context, R.drawable.waschbaer_marker));
		this.mapMarkerToDrawable.put("westfalen", this.getDrawable(context, R.drawable.westfalen_marker));
	}
	
	/**
	 * Bounds come from boundCenterBottom via the overlay's static helper, so the bottom centre of
	 * each image sits on the map point.
	 */
	private Drawable getDrawable(final Context context, final int resourceId) {
		
		final Drawable drawable = context.getResources().getDrawable(resourceId);
		
		return WaschstrasseItemizedOverlay.setBounds(drawable);
	}

	/**
	 * A known marker name wins; otherwise the selected category picks the pkw, lkw or aufbereitung
	 * drawable. For example, marker "esso" returns the esso drawable, while a null marker under
	 * LKWWaesche returns the lkw drawable.
	 */
	public Drawable getDrawableByWaschstrasse(Waschstrasse waschstrasse){
		
		Drawable drawable = null;
		
		if (waschstrasse.getMarker() != null){

			drawable = this.mapMarkerToDrawable.get(waschstrasse.getMarker());
		
			// A marker name that has no entry in the map falls through to the category fallback
			// below.
			if (drawable != null){
				return drawable;
			}
		}
		
		
		//Markername bei Object nicht gesetzt.
		if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.PKWWaesche){
			
			drawable = this.mapMarkerToDrawable.get(MapUtil.PKW);
			
		}
		else if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.LKWWaesche){
			
			drawable = this.mapMarkerToDrawable.get(MapUtil.LKW);
			
		}
		else if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.Autoaufbereitung){
			
			drawable = this.mapMarkerToDrawable.get(MapUtil.AUFBEREITUNG);
		}
		else{
			// Any other category, or none at all, gives null.
			drawable = null;
		}
		
		
		return drawable;
	}
	
	
	public GeoPoint getGeoPointFromWaschstrasse(final Waschstrasse ws){
		
		final double latitude = ws.getLatitude().doubleValue();
		final double longitude = ws.getLongitude().doubleValue();
		
		return getGeoPoint(latitude, longitude);
	}
	
	
	public GeoPoint getGeoPoint(final double latitude, final double longitude){
		
		// The cast truncates toward zero, so fractions of a microdegree are dropped. For example,
		// latitude 53.5 becomes 53500000.
		return new GeoPoint((int) (latitude * MIKROGRAD_PRO_GRAD), (int) (longitude * MIKROGRAD_PRO_GRAD));
	}

}
