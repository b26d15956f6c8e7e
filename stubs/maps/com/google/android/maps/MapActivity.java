// Stand-in for the Google Maps v1 library (com.google.android.maps), which is not available from any
// registry. Written for this project; it has only the members the app calls.
package com.google.android.maps;

import android.app.Activity;

/**
 * An Activity that shows a MapView. Subclasses say whether a route is shown.
 */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
