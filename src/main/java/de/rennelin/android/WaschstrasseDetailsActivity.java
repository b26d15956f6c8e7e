/*
 * Shows the details of the car wash that the Session singleton holds as selected, so that
 * selection must be set before this activity starts. onCreate fills the address and contact views
 * and starts a background thumbnail download. It also builds tabs chosen by the session's selected
 * top category and by the wash's facility flags, and loads active promotions from the local SQLite
 * database to decide whether the promotion button shows. One onClick dispatches the logo, phone,
 * promotion and navigation clicks to the gallery, a dial confirmation, the promotion screen, or a
 * Google Maps route that starts at the last known location.
 */
package de.rennelin.android;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.utils.Config;
import de.rennelin.android.utils.ImageUtil;
import de.rennelin.android.utils.LocationUtil;
import de.rennelin.android.utils.Session;
import de.rennelin.entities.AktionExtendedDao;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.Waschstrasse;
import de.rennelin.entities.WaschstrasseExtended;

import java.text.DecimalFormat;
import java.util.Locale;

public class WaschstrasseDetailsActivity extends TabActivity implements View.OnClickListener {
	private static final String TAG = WaschstrasseDetailsActivity.class.getSimpleName();
	
	/**
	 * Kept as a field so the Runnable posted at the end of onCreate can reach it.
	 */
	private ScrollView scrollView;
	private WaschstrasseExtended waschstrasse;
	/**
	 * Uses English symbols so coordinates get a dot as decimal separator, which the maps query
	 * needs. The default number pattern keeps at most three fraction digits, so 52.520008 is
	 * formatted as "52.52".
	 */
	private DecimalFormat formatGoogleMapsUrl;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waschstrasse_details);
        
        this.waschstrasse = Session.getInstance().getSelectedWaschstrasseForDetails();
        this.formatGoogleMapsUrl = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
        
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        
        ImageView imgLogo = (ImageView) findViewById(R.id.logo);
        // Runs asynchronously. The progress bar stays visible until onPostExecute replaces the
        // logo with the downloaded image or a fallback image.
        new DownloadImageTask(imgLogo, this.waschstrasse, progressBar).execute();
        
        TextView txtName = (TextView) findViewById(R.id.name);
    	txtName.setText(this.waschstrasse.getName());
    	
    	TextView txtInhaber = (TextView) findViewById(R.id.inhaber);
        txtInhaber.setText(this.waschstrasse.getFkStandort().getInhaber());
        
        TextView txtStrasse = (TextView) findViewById(R.id.strasse);
        txtStrasse.setText(this.waschstrasse.getFkStandort().getStrasse());
        
        TextView txtPlzUndOrt = (TextView) findViewById(R.id.plzUndOrt);
        
        // Joins postcode and town: with both present it gives "12345 Ort", trimmed and separated
        // by one space. With only one present it gives that one, trimmed. With neither it stays
        // null, and the view shows empty text.
        String plzUndOrt = null;
        
        if (this.waschstrasse.getFkStandort().getPlz() != null && this.waschstrasse.getFkStandort().getOrt() != null) {
        	plzUndOrt = new StringBuilder(this.waschstrasse.getFkStandort().getPlz().trim()).append(" ").append(this.waschstrasse.getFkStandort().getOrt().trim()).toString();
        } else if (this.waschstrasse.getFkStandort().getPlz() != null) {
        	plzUndOrt = this.waschstrasse.getFkStandort().getPlz().trim();
        } else if (this.waschstrasse.getFkStandort().getOrt() != null) {
        	plzUndOrt = this.waschstrasse.getFkStandort().getOrt().trim();
        }
        
        txtPlzUndOrt.setText(plzUndOrt);
        
        TextView txtTelefon = (TextView) findViewById(R.id.telefon);
        
        String telefonNummer = this.waschstrasse.getFkStandort().getTelefon();
        txtTelefon.setText(telefonNummer);
        
        TextView txtWww = (TextView) findViewById(R.id.www);
        txtWww.setText(this.waschstrasse.getFkStandort().getInternet());
        
        // The logo gets a click listener only when the wash has at least one picture, so the
        // gallery can't be opened for a wash with none.
        if (this.waschstrasse.getAnzahlBilder() > 0) {
        	imgLogo.setOnClickListener(this);
        }
        
        // Each category adds its own tab set. A category value not listed here adds no tabs.
        switch (Session.getInstance().getSelectedOberkategorie()) {
		case PKWWaesche:
			setupDetailsPkwWaesche();
			break;
		case LKWWaesche:
			setupDetailsLkwWaesche();
			break;
		case Autoaufbereitung:
			setupDetailsAutoaufbereitung();
			break;
		}
        
        ImageButton btnPhone = (ImageButton) findViewById(R.id.btn_phone);
        // INVISIBLE keeps the button's space in the layout. The button is hidden when the number
        // is null, empty or only whitespace.
        btnPhone.setVisibility(telefonNummer == null || telefonNummer.trim().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        btnPhone.setOnClickListener(this);
        
        Button btnNavigationStarten = (Button) findViewById(R.id.btnNavigationStarten);
        btnNavigationStarten.setOnClickListener(this);
        
        SQLiteDatabase database = null;
		
		// The database is opened only for this query and closed in finally even if the query
		// throws. A failure is logged and not rethrown, so the screen still opens.
		try {
			database = new DBHelper(this).getReadableDatabase();			
			this.waschstrasse.setListAktionen(AktionExtendedDao.getInstance().getAktiveAktionenByWaschstrasse(database, this.waschstrasse.getId()));			
		} catch (Exception ex) {
			Log.e(TAG, "", ex);
		} finally {
			if (database != null)
				database.close();
		}
        
        Button btnAktion = (Button) findViewById(R.id.btnAktion);
        Log.d(TAG, String.format("waschstrasse.getListAktionen().size(): %d", this.waschstrasse.getListAktionen().size()));
        // The promotion button is visible only when at least one active promotion was loaded for
        // this wash.
        btnAktion.setVisibility(this.waschstrasse.getListAktionen().size() > 0 ? View.VISIBLE : View.INVISIBLE);
        btnAktion.setOnClickListener(this);
        
        scrollView = (ScrollView)findViewById(R.id.scroll_view);
        // Posted instead of called directly, so the scroll runs after onCreate returns and the
        // content has been laid out, leaving the view at the top.
        scrollView.post(new Runnable() { 
	        public void run() { 
	        		scrollView.scrollTo(0, 0);
	     		}
      	});
    }
	
	/**
	 * The Info tab is always first. A further tab is added for each facility flag that is set, in
	 * the order of these checks, so the tab indexes vary from one wash to another.
	 */
	private void setupDetailsPkwWaesche() {		
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		
		addTab(tabHost, MerkmaleAllgemeinActivity.class, "Info");
		
		if (this.waschstrasse.getIsWaschstrasse()) {
        	addTab(tabHost, MerkmaleWaschstrasseActivity.class, "Waschstraße");
        }
        
        if (this.waschstrasse.getIsPortalanlage()) {
        	addTab(tabHost, MerkmalePortalanlageActivity.class, "Portalanlage");
        }
                                
        if (this.waschstrasse.getIsSbPlatz()) {
        	addTab(tabHost, MerkmaleSbPlatzActivity.class, "SB-Plätze");
        }
        
        // Must run after all tabs are added, because it only adjusts tab views that already exist.
        shrinkTabs(tabHost);
        tabHost.setCurrentTab(0);
	}
	
	@SuppressWarnings("deprecation")
	private void shrinkTabs(TabHost tabHost) {
		// Scales each tab's height to 66 percent, truncated toward zero, so a height of 60 becomes
		// (int) 39.6 = 39. The title text is then centered, allowed to wrap over several lines,
		// stretched to the tab's height and set to 16 sp.
		int n = tabHost.getTabWidget().getTabCount();
		
		for(int i=0; i < n; i++) {
			View tabView = tabHost.getTabWidget().getChildTabViewAt(i);
			
			if(tabView != null) {
				ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
		        layoutParams.height = (int) (layoutParams.height * 0.66);
		        
		        View view = tabView.findViewById(android.R.id.title);
		        
				if (view instanceof TextView) {
		            TextView txt = (TextView) view;
		            txt.setGravity(Gravity.CENTER);
		            txt.setSingleLine(false);
		            view.getLayoutParams().height = ViewGroup.LayoutParams.FILL_PARENT;
		            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		            txt.setTextSize(16);
				}
			}
		}
	}
	
	/**
	 * Commercial-vehicle washes always get exactly two tabs: Info and the vehicle-specific
	 * features.
	 */
	private void setupDetailsLkwWaesche() {
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		
		addTab(tabHost, MerkmaleAllgemeinActivity.class, "Info");
		addTab(tabHost, MerkmaleNuFaActivity.class, "Nutzfahrzeuge");
		
		shrinkTabs(tabHost);
        tabHost.setCurrentTab(0);
	}
	
	/**
	 * Detailing locations always get exactly two tabs: Info and the detailing features.
	 */
	private void setupDetailsAutoaufbereitung() {
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		
		addTab(tabHost, MerkmaleAllgemeinActivity.class, "Info");
		addTab(tabHost, MerkmaleAufbereitungActivity.class, "Aufbereitung");
		
		shrinkTabs(tabHost);
        tabHost.setCurrentTab(0);
	}
	
	/**
	 * Each tab hosts its own activity, started through an explicit Intent. The tab tag is the
	 * title in lower case, so "SB-Plätze" gets the tag "sb-plätze", and titles that differ only in
	 * case would share a tag.
	 */
	private void addTab(TabHost tabHost, Class<?> clazz, String title) {
		Intent intent = new Intent().setClass(this, clazz);
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(title.toLowerCase()).setIndicator(title).setContent(intent);
		tabHost.addTab(tabSpec);
	}
	
	/**
	 * Asks for confirmation before dialing. ACTION_DIAL opens the dialer with the number filled in
	 * and does not place the call itself, and "Abbrechen" only closes the dialog.
	 */
	private void callWaschstrasse(final String phoneNumber) {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which) {
		        case DialogInterface.BUTTON_POSITIVE:
		        	Uri telUri = Uri.parse("tel:" + phoneNumber);
		    		Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
		    		startActivity(intent);
		            break;
		        case DialogInterface.BUTTON_NEGATIVE:
		            // Keine Aktion
		            break;
		        }
		    }
		};		

		final String question = String.format("Möchten Sie wirklich die Telefonnummer %s anrufen ?", phoneNumber);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(question).setPositiveButton("Anrufen", dialogClickListener).setNegativeButton("Abbrechen", dialogClickListener).show();		
	}
	
	/**
	 * The last known location can be null when none is available, in which case only a toast is
	 * shown. Otherwise the route URL carries the start and destination coordinates, for example
	 * "saddr=52.52,13.405&daddr=50.1,14.2".
	 */
	private void navigateTo(WaschstrasseExtended waschstrasse) {
		Location currentLocation = LocationUtil.getInstance().getLastKnownLocation(this);
		
		if (currentLocation != null) {
			String url = String.format("http://maps.google.com/maps?saddr=%s,%s&daddr=%s,%s",
					formatGoogleMapsUrl.format(currentLocation.getLatitude()),
	          		formatGoogleMapsUrl.format(currentLocation.getLongitude()),
	          		formatGoogleMapsUrl.format(waschstrasse.getLatitude()),
	          		formatGoogleMapsUrl.format(waschstrasse.getLongitude()));
				
			//http://maps.google.com/maps?saddr=52.0000,12.0000&daddr=50.1000,14.2000
			
			Log.d(TAG, url);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		} else {
			Toast.makeText(this, "Ihr aktueller Standort konnte nicht ermittelt werden !", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Dispatches by view id. The logo only reaches this method when onCreate attached the
	 * listener, that is, when pictures exist.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {		
		case R.id.logo:
			showActivity(WaschstrasseGalleryActivity.class);
			break;
		case R.id.btn_phone:
			callWaschstrasse(this.waschstrasse.getFkStandort().getTelefon());
			break;
		case R.id.btnAktion:
			// The wash is handed over through the session, because the intent built by
			// showActivity carries no extras.
			Session.getInstance().setSelectedWaschstrasseForAktion(this.waschstrasse);
			showActivity(AktionActivity.class);
			break;
		case R.id.btnNavigationStarten:
			navigateTo(this.waschstrasse);
			break;
		}
	}
	
	/**
	 * Builds an explicit intent from the class's package name and its fully qualified name, with
	 * no extras attached.
	 */
	public void showActivity(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClassName(clazz.getPackage().getName(), clazz.getName());
		startActivity(intent);
	}
	
	/**
	 * Downloads the wash's thumbnail off the UI thread. onPreExecute and onPostExecute run on the
	 * UI thread, which is why they are the only steps that touch the views.
	 */
	private class DownloadImageTask extends AsyncTask<Void, Void, Bitmap> {
	    private final ImageView imageView;
	    private final Waschstrasse ws;
	    private final ProgressBar progressBar;

	    public DownloadImageTask(ImageView imageView, Waschstrasse ws, ProgressBar progressBar) {
	        this.imageView = imageView;
	        this.ws = ws;
	        this.progressBar = progressBar;
	    }
	    
	    @Override
	    protected void onPreExecute() {
	    	this.progressBar.setVisibility(View.VISIBLE);
	    }
	    
	    protected Bitmap doInBackground(Void... params) {
	        // The URL is the configured base, then the wash identifier, then "/thumb.png".
	        // Identifier 42 gives the base followed by "42/thumb.png". The %d format requires the
	        // identifier to be an integral type.
	        String imgUrl = String.format("%s%d/thumb.png", Config.URL_IMAGE_REQUEST, this.ws.getIdentifier());
	        return ImageUtil.getInstance().downloadFile(imgUrl);
	    }

	    protected void onPostExecute(Bitmap result) {
	    	// A null result falls back to a default image that ImageUtil chooses for this wash,
	    	// while a downloaded image gets rounded corners. In both cases the progress bar is
	    	// then removed from the layout with GONE.
	    	if (result != null) {
	    		this.imageView.setImageBitmap(ImageUtil.getInstance().getRoundedCornerBitmap(result));
	    	} else {
	        	this.imageView.setImageBitmap(ImageUtil.getInstance().getDefaultImageForWaschstrasse(this.ws, getResources()));
	    	}
	    	
	    	this.progressBar.setVisibility(View.GONE);
	    }
	}
}
