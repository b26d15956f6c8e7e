/*
 * Map overlay that shows one marker per WaschstrasseOverlayItem. Items are added to a list, and
 * doPopulate must be called afterwards so the base class reads size and createItem. Touch events
 * set a pinch flag, and onTap checks it so that a two-finger gesture does not open details. A
 * normal tap loads the full record for the tapped item from the database, stores it in Session,
 * and opens the details activity through the owning activity.
 */
package de.rennelin.android.map;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;

import de.rennelin.android.MapViewActivity;
import de.rennelin.android.WaschstrasseDetailsActivity;
import de.rennelin.android.utils.Session;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.WaschstrasseExtended;
import de.rennelin.entities.WaschstrasseExtendedDao;

import java.util.ArrayList;
import java.util.List;

public class WaschstrasseItemizedOverlay extends ItemizedOverlay<WaschstrasseOverlayItem>{
	 
	private static final String TAG = WaschstrasseItemizedOverlay.class.getSimpleName();
 
private List<WaschstrasseOverlayItem> listOverlayItems = new ArrayList<WaschstrasseOverlayItem>();
	private MapViewActivity owningActivity;

	
	/**
	 * Set to true by a two-finger move and reset on every ACTION_DOWN, so it describes the current
	 * gesture only.
	 */
	private boolean isPinch = false;

    public WaschstrasseItemizedOverlay(final MapViewActivity owningActivity, final Drawable defaultMarker) {
        super(boundCenterBottom(defaultMarker));

    	this.owningActivity = owningActivity;

    }
    
    
    /**
     * Public static access to the protected boundCenterBottom, used by MapUtil to prepare its
     * marker drawables.
     */
    public static Drawable setBounds(final Drawable drawable){
    	return boundCenterBottom(drawable);
    }
	
    public void addOverlayItem(WaschstrasseOverlayItem item){
    	this.listOverlayItems.add(item);
    }

    /**
     * populate is protected in the base class; it reads size and createItem for each index, so
     * items added after the last call are not shown until this runs again.
     */
    public void doPopulate(){
    	this.populate();
    }
    
    @Override
    protected WaschstrasseOverlayItem createItem(int i) {
        return this.listOverlayItems.get(i);
    }

    @Override
    public int size() {
        return this.listOverlayItems.size();
    }

    @Override
    protected boolean onTap(final int index) {
    	
    	boolean handled = true;
    	
    	//Bei Pinch soll onTap nicht ausgefuehrt werden.
    	if (this.isPinch){
       		// Returning false leaves the tap unhandled, so it is not consumed as a marker
       		// selection.
       		handled = false;
    	}
    	else{
    	
    		final WaschstrasseOverlayItem item = this.listOverlayItems.get(index);
	        
	        final DBHelper dbHelper;
	        SQLiteDatabase readableDatabase = null;

	        try {
	        	
	        	dbHelper = new DBHelper(owningActivity);
	        	
	        	readableDatabase = dbHelper.getReadableDatabase();
	        	
	        	// Only the id is taken from the overlay item; the full record and its references
	        	// are read fresh from the database.
	        	final WaschstrasseExtended selectedWaschstrasse = WaschstrasseExtendedDao.getInstance().load(item.getWaschstrasse().getId(),readableDatabase);
	        	selectedWaschstrasse.initForeignKeyReferences(readableDatabase,true);
	        	
	        	Session.getInstance().setSelectedWaschstrasseForDetails(selectedWaschstrasse);
	        	
	        	
	        	this.owningActivity.showActivity(WaschstrasseDetailsActivity.class);
	        	
	        } 
	        catch (Exception e){
	        	// Any failure while loading is only logged, and onTap still returns true.
	        	Log.e(TAG, "", e);
	        }
	        finally
	        {
	        	// The database is closed in every case, including after a failed load, once the
	        	// details activity has been requested.
	        	if (readableDatabase != null) {
	        		readableDatabase.close();
	        	}
	        }
    	}
    	
        return handled;
    }
    
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) 
    {
        //---a move with two fingers is treated as pinch---
    	int pointers = event.getPointerCount();
    	
        if (event.getAction() == MotionEvent.ACTION_DOWN) {       
           
        	
        	this.isPinch = false;
        } 
        
        // Only a move with exactly two pointers counts as a pinch.
        if (event.getAction() == MotionEvent.ACTION_MOVE && pointers == 2){
        	
        	this.isPinch = true;
        	
        }
        
        return super.onTouchEvent(event, mapView);
    }
    
    
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// The shadow pass is skipped, so markers are drawn without shadows.
		if (!shadow) {
			super.draw(canvas, mapView, shadow);
		}
	}

}
