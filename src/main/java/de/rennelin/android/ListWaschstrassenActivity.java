/*
 * Shows a list of Waschstrasse entries loaded from the local SQLite database, filtered by the
 * category and optional subcategory held in Session. Each load runs in RefreshListTask. The task
 * sorts the entries by distance when a last known location exists and by name otherwise, then
 * attaches active Aktionen before installing a new WaschstrassenAdapter. While binding rows, the
 * adapter shows cached bitmaps or starts DownloadImageTask and DownloadAktionImageTask, but only
 * while the list is not scrolling; when scrolling stops, the rows are rebound. Clicks on a row, on
 * its Aktion image or on its move-to icon store the chosen entry or point in Session and start
 * another activity.
 */
package de.rennelin.android;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.maps.GeoPoint;

import de.rennelin.android.enums.EnumUnterkategorie;
import de.rennelin.android.map.MapUtil;
import de.rennelin.android.utils.Config;
import de.rennelin.android.utils.DistanceUtil;
import de.rennelin.android.utils.FilterUtil;
import de.rennelin.android.utils.ImageUtil;
import de.rennelin.android.utils.LRUCache;
import de.rennelin.android.utils.LocationUtil;
import de.rennelin.android.utils.Session;
import de.rennelin.android.utils.UnterkategorieUtil;
import de.rennelin.entities.AktionExtended;
import de.rennelin.entities.AktionExtendedDao;
import de.rennelin.entities.DBHelper;
import de.rennelin.entities.Standort;
import de.rennelin.entities.Waschstrasse;
import de.rennelin.entities.WaschstrasseExtended;
import de.rennelin.entities.WaschstrasseExtendedDao;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ListWaschstrassenActivity extends ListActivity implements AbsListView.OnScrollListener, View.OnClickListener {
	private static final String TAG						= ListWaschstrassenActivity.class.getSimpleName();

	/**
	 * Written only on the UI thread in RefreshListTask.onPostExecute; the adapter's getCount and
	 * getView read it directly, so it must not be null once an adapter is set.
	 */
	private List<WaschstrasseExtended> listWaschstrassen;
	/**
	 * Thumbnail cache keyed by Waschstrasse identifier; it holds the rounded-corner version
	 * produced in DownloadImageTask.
	 */
	private LRUCache<Long, Bitmap> bitmapCache;
	/**
	 * Separate cache for Aktion images, also keyed by Waschstrasse identifier, so the two image
	 * kinds never overwrite each other.
	 */
	private LRUCache<Long, Bitmap> bitmapCacheAktion;
	/**
	 * Identifiers whose thumbnail download or decode returned null; getView then shows the default
	 * image and never retries for the life of this activity.
	 */
	private Set<Long> waschstrassenWithoutThumb;
	/**
	 * Set by onScrollStateChanged; while true, getView starts no downloads, so a fast fling does
	 * not queue a task for every row it passes.
	 */
	private boolean isScrolling											= false;
	
	private ToggleButton btn1;
	private ToggleButton btn2;
	private ToggleButton btn3;

	private TransparentPanel progressPanel;
	private TextView txtKeineWaschstrassenVorhanden;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_waschstrassen);

		bitmapCache = new LRUCache<Long, Bitmap>(25);
		bitmapCacheAktion = new LRUCache<Long, Bitmap>(25);
		
		waschstrassenWithoutThumb = new HashSet<Long>();

		progressPanel = (TransparentPanel)findViewById(R.id.progressPanel);
		progressPanel.setVisibility(View.INVISIBLE);

		btn1 = (ToggleButton)findViewById(R.id.toggleButton1);
		btn2 = (ToggleButton)findViewById(R.id.toggleButton2);
		btn3 = (ToggleButton)findViewById(R.id.toggleButton3);
		UnterkategorieUtil.getInstance().setupButtons(btn1, btn2, btn3);
		// Button states are restored from the subcategory stored in Session, so they match the
		// filter that refreshList applies next.
		UnterkategorieUtil.getInstance().setupButtonStates(btn1, btn2, btn3, Session.getInstance().getSelectedUnterkategorie());
		
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		
		txtKeineWaschstrassenVorhanden = (TextView)findViewById(android.R.id.empty);
		
		final ListView listView = getListView();
		listView.setOnScrollListener(this);
		listView.setFastScrollEnabled(true);

		// The first load runs asynchronously; until it finishes no adapter is set.
		refreshList();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		SQLiteDatabase db = null;
		
		try {
			db = new DBHelper(this).getReadableDatabase();
			Waschstrasse selectedWs = listWaschstrassen.get(position);
			WaschstrasseExtended waschstrasse = WaschstrasseExtendedDao.getInstance().load(selectedWs.getId(), db);
			waschstrasse.initForeignKeyReferences(db, true);
			
			Session.getInstance().setSelectedWaschstrasseForDetails(waschstrasse);
			showActivity(WaschstrasseDetailsActivity.class);
		}catch(Exception e) {
			Log.e(TAG, "", e);
		}finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Builds an explicit intent from the class's package name and full class name.
	 */
	public void showActivity(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClassName(clazz.getPackage().getName(), clazz.getName());
		startActivity(intent);
	}

	/**
	 * Unchecking the current button stores null as the subcategory; every click reloads the whole
	 * list.
	 */
	private void onUnterkategorieClicked(EnumUnterkategorie unterkategorie, boolean isChecked) {
		Session.getInstance().setSelectedUnterkategorie((isChecked) ? unterkategorie : null);
		refreshList();
	}

	private void refreshList() {
		new RefreshListTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.toggleButton1:
				btn2.setChecked(false);
				btn3.setChecked(false);
				onUnterkategorieClicked((EnumUnterkategorie)btn1.getTag(), btn1.isChecked());
				break;
			case R.id.toggleButton2:
				btn1.setChecked(false);
				btn3.setChecked(false);
				onUnterkategorieClicked((EnumUnterkategorie)btn2.getTag(), btn2.isChecked());
				break;
			case R.id.toggleButton3:
				btn1.setChecked(false);
				btn2.setChecked(false);
				onUnterkategorieClicked((EnumUnterkategorie)btn3.getTag(), btn3.isChecked());
				break;
		}
	}
	
	/**
	 * Caches the row's child views in the row's tag so recycled rows skip findViewById; the
	 * download tasks keep a reference to it and update the row later.
	 */
	private class ViewHolder {
		public ProgressBar progressBar;
		public ImageView viewImage;
		public TextView viewStrasse;
		public TextView viewPlzUndOrt;
		public TextView viewName;
		public TextView viewEntfernung;
		public ImageView viewMoveTo;
		public FrameLayout frameAktion;
		public ImageView viewAktion;
		public ProgressBar progressBarAktion;
	}

	/**
	 * Downloads and decodes one thumbnail off the UI thread, caches it, and shows it only if the
	 * row still belongs to the same entry.
	 */
	private class DownloadImageTask extends AsyncTask<Void, Void, Bitmap> {
		private final LRUCache<Long, Bitmap> cache;
		private final ViewHolder viewHolder;
		private final Waschstrasse ws;
		private final Set<Long> waschstrassenWithoutThumb;

		public DownloadImageTask(LRUCache<Long, Bitmap> cache, Waschstrasse ws, ViewHolder viewHolder, Set<Long> waschstrassenWithoutThumb) {
			this.cache = cache;
			this.viewHolder = viewHolder;
			this.ws = ws;
			this.waschstrassenWithoutThumb = waschstrassenWithoutThumb;
		}

		@Override
		protected void onPreExecute() {
			viewHolder.progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Bitmap doInBackground(Void ... v) {
			InputStream is					= null;

			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 1;
				is = fetch();
				return BitmapFactory.decodeStream(is, null, options);
			}catch(Exception e) {
				Log.e(TAG, "", e);
			}finally {
				if (is != null) {
					try {
						is.close();
					}catch(Exception e) {}
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				Bitmap bm = ImageUtil.getInstance().getRoundedCornerBitmap(result);
				cache.put(ws.getIdentifier(), bm);

				// Rows are recycled, so by now the view may show another entry; the image tag
				// holds the identifier set in getView, and a mismatch means the bitmap only goes
				// into the cache.
				if (ws.getIdentifier().equals(viewHolder.viewImage.getTag())) {
					viewHolder.viewImage.setImageBitmap(bm);
				}
			}else {
				// Remembered so later getView calls show the default image instead of downloading
				// again.
				waschstrassenWithoutThumb.add(ws.getIdentifier());
				
				if (ws.getIdentifier().equals(viewHolder.viewImage.getTag())) {
					viewHolder.viewImage.setImageBitmap(ImageUtil.getInstance().getDefaultImageForWaschstrasse(ws, getResources()));
				}
			}
			
			viewHolder.progressBar.setVisibility(View.GONE);
		}

		private InputStream fetch() throws Exception {
			// For an identifier of 42, the URL is Config.URL_IMAGE_REQUEST followed by
			// "42/thumb.png".
			final String url = String.format("%s%d/thumb.png", Config.URL_IMAGE_REQUEST, ws.getIdentifier());
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			HttpResponse response = httpClient.execute(request);
			return response.getEntity().getContent();
		}
	}

	/**
	 * Same flow as DownloadImageTask for the Aktion image, but without a no-image set and without
	 * rounding, so a failed download is retried the next time the row is bound.
	 */
	private class DownloadAktionImageTask extends AsyncTask<Void, Void, Bitmap> {
		private final LRUCache<Long, Bitmap> cache;
		private final ViewHolder viewHolder;
		private final WaschstrasseExtended ws;

		public DownloadAktionImageTask(LRUCache<Long, Bitmap> cache, WaschstrasseExtended ws, ViewHolder viewHolder) {
			this.cache = cache;
			this.viewHolder = viewHolder;
			this.ws = ws;
		}

		@Override
		protected void onPreExecute() {
			viewHolder.progressBarAktion.setVisibility(View.VISIBLE);
		}

		@Override
		protected Bitmap doInBackground(Void ... v) {
			InputStream is						= null;
			
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 1;
				is = fetch();
				return BitmapFactory.decodeStream(is, null, options);
			}catch(Exception e) {
				Log.e(TAG, "", e);
			}finally {
				if (is != null) {
					try {
						is.close();
					}catch(Exception e) {}
				}
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// The Aktion view's tag holds the whole entry (set in getView), so identifiers are
			// compared through it to detect a recycled row.
			WaschstrasseExtended wsTag = (WaschstrasseExtended)viewHolder.viewAktion.getTag();
			
			if (result != null) {
				cache.put(ws.getIdentifier(), result);

				if (ws.getIdentifier().equals(wsTag.getIdentifier())) {
					viewHolder.viewAktion.setImageBitmap(result);
				}
			}else {
				if (ws.getIdentifier().equals(wsTag.getIdentifier())) {
					viewHolder.viewAktion.setImageBitmap(ImageUtil.getInstance().getDefaultImageForWaschstrasse(ws, getResources()));
				}
			}
			
			viewHolder.progressBarAktion.setVisibility(View.GONE);
		}

		private InputStream fetch() throws Exception {
			// getView starts this task only when the entry has at least one Aktion, so get(0) has
			// an element; the URL is the base followed by that Aktion's small image path.
			Log.d(TAG, String.format("%s%s", Config.URL_AKTIONEN_IMAGE_REQUEST, ws.getListAktionen().get(0).getImgUrlSmall()));
			
			final String url = String.format("%s%s", Config.URL_AKTIONEN_IMAGE_REQUEST, ws.getListAktionen().get(0).getImgUrlSmall());
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			HttpResponse response = httpClient.execute(request);
			return response.getEntity().getContent();
		}
	}

	public class WaschstrassenAdapter extends ArrayAdapter<String> implements View.OnClickListener {
		private final LayoutInflater inflater;
		private final DecimalFormat formatMeter;
		private final DecimalFormat formatKilometer;
		/**
		 * Only stored and returned here.
		 */
		private Integer selectedIndex;

		public WaschstrassenAdapter(Activity activity) {
			// The String item type is not used for data: getCount and getView work from the
			// activity's listWaschstrassen instead.
			super(activity, R.layout.list_waschstrassen_item);
			inflater = activity.getLayoutInflater();

			formatMeter = (DecimalFormat)DecimalFormat.getInstance(Locale.GERMAN);
			formatMeter.applyPattern("#,###,##0");

			formatKilometer =  (DecimalFormat)DecimalFormat.getInstance(Locale.GERMAN);
			// With the German locale, 12.34 km formats as "12,3" and 1234.5 km as "1.234,5".
			formatKilometer.applyPattern("#,###,##0.0");
		}

		public Integer getSelectedIndex() {
			return selectedIndex;
		}

		public void setSelectedIndex(Integer selectedIndex) {
			this.selectedIndex = selectedIndex;
		}

		@Override
		public int getCount() {
			return listWaschstrassen.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_waschstrassen_item, null);

				holder = new ViewHolder();
				holder.viewName			= (TextView)convertView.findViewById(R.id.name);
				holder.viewEntfernung	= (TextView)convertView.findViewById(R.id.entfernung);
				holder.viewStrasse		= (TextView)convertView.findViewById(R.id.strasse);
				holder.viewPlzUndOrt	= (TextView)convertView.findViewById(R.id.plzUndOrt);
				holder.viewImage		= (ImageView)convertView.findViewById(R.id.logo);
				holder.progressBar		= (ProgressBar)convertView.findViewById(R.id.progress);
				holder.viewMoveTo		= (ImageView)convertView.findViewById(R.id.moveTo);
				holder.viewMoveTo.setOnClickListener(this);
				holder.viewAktion		= (ImageView)convertView.findViewById(R.id.imgAktion);
				holder.viewAktion.setOnClickListener(this);
				holder.frameAktion 		= (FrameLayout)convertView.findViewById(R.id.frameAktion);
				holder.progressBarAktion = (ProgressBar)convertView.findViewById(R.id.progressAktion);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder)convertView.getTag();
			}

			if ((position % 2) == 0) {
				// Alternates background selectors by position, so parity follows the list index,
				// not the recycled view.
				convertView.setBackgroundResource(R.drawable.evenrow_selector);
			}else {
				convertView.setBackgroundResource(R.drawable.oddrow_selector);
			}

			final WaschstrasseExtended ws = listWaschstrassen.get(position);
			final Standort standort = ws.getFkStandort();
			final String plzUndOrt = new StringBuilder()
											.append(((standort.getPlz() == null) ? "" : standort.getPlz()))
											.append(" ")
											.append(((standort.getOrt() == null) ? "" : standort.getOrt()))
											.toString();
			String entfernung = null;
			if (ws.getDistance() != null) {
				// Distances below 1.0 are shown in metres: 0.4567 becomes 456.7 and is formatted
				// as "457 m"; 3.25 stays in km as "3,2 km" or "3,3 km", depending on the format's
				// rounding mode.
				if (ws.getDistance() < 1.0) {
					entfernung = String.format("Entfernung: %s m", formatMeter.format(ws.getDistance() * 1000.0));
				}else {
					entfernung = String.format("Entfernung: %s km", formatKilometer.format(ws.getDistance()));
				}
			}

			holder.viewName.setText(ws.getName());
			holder.viewEntfernung.setText(entfernung);
			holder.viewStrasse.setText(standort.getStrasse());
			holder.viewPlzUndOrt.setText(plzUndOrt.trim());
			// These tags let the download tasks and the click handler find which entry the
			// recycled row shows now.
			holder.viewImage.setTag(ws.getIdentifier());
			holder.viewMoveTo.setTag(ws);
			// The move-to icon is shown only when a distance is known for the entry.
			holder.viewMoveTo.setVisibility((ws.getDistance() != null) ? View.VISIBLE : View.GONE);
			holder.viewAktion.setTag(ws);
			
			if (ws.getListAktionen().size() > 0) {
				holder.frameAktion.setVisibility(View.VISIBLE);
				
				final Bitmap bitmap = bitmapCacheAktion.get(ws.getIdentifier());
				
				if (bitmap == null) {
					// Clears any image left from the entry this recycled row showed before; the
					// cell stays blank until a download finishes or the row is bound again after
					// scrolling.
					holder.viewAktion.setImageBitmap(null);
	
					if (!isScrolling) {
						new DownloadAktionImageTask(bitmapCacheAktion, ws, holder).execute();
					}
				}else {
					holder.viewAktion.setImageBitmap(bitmap);
				}
			}else {
				holder.frameAktion.setVisibility(View.GONE);
				holder.viewAktion.setImageBitmap(null);
			}
				
			
			if (waschstrassenWithoutThumb.contains(ws.getIdentifier())) {
				holder.viewImage.setImageBitmap(ImageUtil.getInstance().getDefaultImageForWaschstrasse(ws, getResources()));	
			}else {
				final Bitmap bitmap = bitmapCache.get(ws.getIdentifier());

				if (bitmap == null) {
					holder.viewImage.setImageBitmap(null);
	
					if (!isScrolling) {
						new DownloadImageTask(bitmapCache, ws, holder, waschstrassenWithoutThumb).execute();
					}
				}else {
					holder.viewImage.setImageBitmap(bitmap);
				}
			}
				
			return convertView;
		}

		@Override
		public void onClick(View v) {
			switch(v.getId()) {
				case R.id.imgAktion:
					final WaschstrasseExtended wsAktion = (WaschstrasseExtended)v.getTag();
					Session.getInstance().setSelectedWaschstrasseForAktion(wsAktion);
					showActivity(AktionActivity.class);
					break;
				case R.id.moveTo:
					final WaschstrasseExtended ws = (WaschstrasseExtended)v.getTag();
					final Intent intent = new Intent();
					intent.setClassName(MapViewActivity.class.getPackage().getName(), MapViewActivity.class.getName());
					// CLEAR_TOP lets an existing MapViewActivity instance in the task be reused,
					// with the activities above it closed, rather than stacking a new map.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					final GeoPoint gp = MapUtil.getInstance().getGeoPointFromWaschstrasse(ws);
					Session.getInstance().setMoveToGeoPoint(gp);
					startActivity(intent);
					break;
			}
		}
	}

	private class RefreshListTask extends AsyncTask<Void, Void, Boolean> {
		// filled in the background and handed to listWaschstrassen only in onPostExecute, so the
		// displayed adapter never reads a list that is being replaced, filled or sorted
		private List<WaschstrasseExtended> listWaschstrassen;

		public RefreshListTask() {
		}

		@Override
		protected void onPreExecute() {
			// The list and buttons stay disabled while the background thread loads the new list,
			// so no click starts a second refresh midway.
			getListView().setEnabled(false);
			progressPanel.setVisibility(View.VISIBLE);
			txtKeineWaschstrassenVorhanden.setVisibility(View.INVISIBLE);
			btn1.setClickable(false);
			btn2.setClickable(false);
			btn3.setClickable(false);
		}

		@Override
		protected Boolean doInBackground(Void ... v) {
			// The location is read once per refresh, before the database work.
			final Location location = LocationUtil.getInstance().getLastKnownLocation(ListWaschstrassenActivity.this);
			SQLiteDatabase db = null;
			
			try {
				db = new DBHelper(ListWaschstrassenActivity.this).getReadableDatabase();
				
				listWaschstrassen = WaschstrasseExtendedDao.getInstance().findByKategorie(Session.getInstance().getSelectedOberkategorie(), Session.getInstance().getSelectedUnterkategorie(), db, ListWaschstrassenActivity.this);
				
				// Distances are computed only when no radius filter is set; otherwise the entries
				// keep the distance values the DAO gave them.
				final boolean initDistance = (FilterUtil.getInstance().getUmkreis() == null) ? true : false;
				Log.i(TAG, "init distance: " + initDistance);
				
				for(WaschstrasseExtended ws : listWaschstrassen) {
					// Loads each entry's Standort, which getView reads for the street, postal code
					// and town.
					ws.initfkStandort(db, false);
					
					if (initDistance && (location != null)) {
						ws.setDistance(DistanceUtil.getInstance().distance(location.getLatitude(), location.getLongitude(), ws.getLatitude().doubleValue(), ws.getLongitude().doubleValue()));
					}
				}

				if (location != null) {
					// With a location, entries are ordered nearest first by comparing the distance
					// values on each entry.
					Collections.sort(listWaschstrassen, new Comparator<WaschstrasseExtended>() {
						@Override
						public int compare(WaschstrasseExtended lhs, WaschstrasseExtended rhs) {
							return lhs.getDistance().compareTo(rhs.getDistance());
						}
					});
				}else {
					Collections.sort(listWaschstrassen, new Comparator<WaschstrasseExtended>() {
						@Override
						public int compare(WaschstrasseExtended lhs, WaschstrasseExtended rhs) {
							// Without a location, entries are sorted by name alphabetically,
							// ignoring case.
							return lhs.getName().compareToIgnoreCase(rhs.getName());
						}
					});
				}
				
				// Keyed by database id because Aktionen reference their Waschstrasse through
				// getFkWaschstrasseSimple; Aktionen for entries outside the current filtered list
				// find no match and are skipped.
				final HashMap<Long, WaschstrasseExtended> mapIdToWaschstrasse = new HashMap<Long, WaschstrasseExtended>();
				
				for(WaschstrasseExtended waschstrasse : listWaschstrassen) {
					mapIdToWaschstrasse.put(waschstrasse.getId(), waschstrasse);
				}
				
				final List<AktionExtended> listAktionen = AktionExtendedDao.getInstance().getAktiveAktionen(db);
				
				// only the first active Aktion per Waschstrasse is kept
				for(AktionExtended aktion : listAktionen) {
					final WaschstrasseExtended ws = mapIdToWaschstrasse.get(aktion.getFkWaschstrasseSimple());
					
					if ((ws != null) && (ws.getListAktionen().size() == 0)) {
						ws.getListAktionen().add(aktion);
					}
				}
				
				return true;
			}catch(Exception e) {
				Log.e(TAG, "", e);
				return false;
			}finally {
				if (db != null) {
					db.close();
				}
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				// On failure the previous list and adapter stay, and the controls below are
				// re-enabled either way.
				ListWaschstrassenActivity.this.listWaschstrassen = listWaschstrassen;
				// A new adapter is built on every successful refresh, so the list starts from its
				// top.
				setListAdapter(new WaschstrassenAdapter(ListWaschstrassenActivity.this));
			}

			getListView().setEnabled(true);
			progressPanel.setVisibility(View.INVISIBLE);
			btn1.setClickable(true);
			btn2.setClickable(true);
			btn3.setClickable(true);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch(scrollState) {
			case SCROLL_STATE_IDLE:
				isScrolling = false;
				view.invalidateViews();
				break;
			case SCROLL_STATE_TOUCH_SCROLL:
				isScrolling = true;
				break;
			case SCROLL_STATE_FLING:
				isScrolling = true;
				break;
		}
	}
}
