/*
 * Lists the ratings for the id and rating type stored in Session. onCreate sets up the views and
 * runs RefreshListTask. The task disables the list, shows the progress panel and loads the ratings
 * in the background into the shared listBewertungen field. On success it attaches a new
 * BewertungenAdapter. The adapter reads that field directly rather than ArrayAdapter's own
 * storage, so the field must be filled before an adapter is attached.
 */
package de.rennelin.android;

import android.app.Activity;
import android.app.ListActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import de.rennelin.android.utils.Session;
import de.rennelin.android.utils.SyncHelper;
import de.rennelin.entities.VOBewertungListItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class ListBewertungenActivity extends ListActivity {

	private static final String TAG = ListBewertungenActivity.class
	        .getSimpleName();

	private TextView txtKeineBewertungVorhanden;
	private TransparentPanel progressPanel;
	/**
	 * Written by RefreshListTask on a background thread and read by the adapter on the UI thread;
	 * it stays null until the first successful load.
	 */
	private List<VOBewertungListItem> listBewertungen;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.list_bewertungen);
		progressPanel = (TransparentPanel) findViewById(R.id.progressPanel);
		progressPanel.setVisibility(View.INVISIBLE);
		// ListActivity uses the view with this id as the list's empty view, shown when the adapter
		// has no items.
		txtKeineBewertungVorhanden = (TextView) findViewById(android.R.id.empty);

		getListView().setFastScrollEnabled(true);

		refreshList();
	}

	private void refreshList() {
		new RefreshListTask().execute();
	}

	public class BewertungenAdapter extends ArrayAdapter<String> {

		private final LayoutInflater inflater;
		private final SimpleDateFormat sdf;
		/**
		 * Stored for callers only; getView does not read it.
		 */
		private Integer selectedIndex;

		public BewertungenAdapter(final Activity activity) {
			super(activity, R.layout.list_bewertungen_item);
			inflater = activity.getLayoutInflater();
			// Dates are shown as two-digit day and month and four-digit year, separated by dots.
			sdf = new SimpleDateFormat("dd.MM.yyyy");
		}

		public Integer getSelectedIndex() {
			return selectedIndex;
		}

		public void setSelectedIndex(final Integer selectedIndex) {
			this.selectedIndex = selectedIndex;
		}

		@Override
		public int getCount() {
			// The adapter is built without data, so the count comes from the shared list rather
			// than ArrayAdapter's empty internal one.
			return listBewertungen.size();
		}

		@Override
		public View getView(final int position, View convertView,
		        final ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated only when no recycled view is given; the holder is kept in the
			// view's tag so recycled rows skip the lookups.
			if (convertView == null) {
				convertView = inflater.inflate(
				        R.layout.list_bewertungen_item, null);
				holder = new ViewHolder();
				holder.viewKommentar = (TextView) convertView
				        .findViewById(R.id.kommentar);
				holder.viewBewertetAm = (TextView) convertView
				        .findViewById(R.id.bewertet_am);
				holder.viewRatingBar = (RatingBar) convertView
				        .findViewById(R.id.rating);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// striped table
			if ((position % 2) == 0) {
				// Even positions 0, 2, 4 and so on get the even selector and odd positions get the
				// odd one, which gives alternating row backgrounds.
				convertView.setBackgroundResource(R.drawable.evenrow_selector);
			} else {
				convertView.setBackgroundResource(R.drawable.oddrow_selector);
			}

			final VOBewertungListItem vo = listBewertungen.get(position);

			holder.viewKommentar.setText(vo.getKommentar());
			holder.viewBewertetAm.setText(sdf.format(vo.getBewertetAm()));
			// The star count is converted to float because RatingBar takes a float rating.
			holder.viewRatingBar.setRating(vo.getAnzahlSterne().floatValue());

			return convertView;
		}
	}

	private class ViewHolder {
		public TextView viewKommentar;
		public TextView viewBewertetAm;
		public RatingBar viewRatingBar;
	}

	private class RefreshListTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			getListView().setEnabled(false);
			progressPanel.setVisibility(View.VISIBLE);
			// The empty text is hidden while loading so it does not flash. After a new adapter is
			// attached the list shows or hides it again by count; after a failure it stays hidden.
			txtKeineBewertungVorhanden.setVisibility(View.INVISIBLE);
		}

		@Override
		protected Boolean doInBackground(final Void... params) {
			boolean erfolgreich = true;
			try {
				listBewertungen = SyncHelper.getInstance().getListBewertungen(
				        Session.getInstance().getSelectedWaschstrasseForDetails().getIdWs(),
				        Session.getInstance().getCurrentBewertungType());
			} catch (final Exception e) {
				if (BuildConfig.DEBUG) {
					Log.e(TAG, "", e);
				}
				// On failure no new adapter is set, so the list keeps showing whatever it showed
				// before, and a toast tells why.
				erfolgreich = false;
			}
			return erfolgreich;
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			if (result) {
				// A fresh adapter is attached on each successful load, and it reads the list just
				// assigned in doInBackground.
				setListAdapter(new BewertungenAdapter(ListBewertungenActivity.this));
			} else {
				Toast.makeText(ListBewertungenActivity.this, "Der Server ist derzeit nicht verfügbar. Bitte versuchen Sie es zu einem späteren Zeitpunkt erneut.", Toast.LENGTH_LONG).show();
			}
			// Runs on both paths, so the list is usable again and the panel hidden after a failed
			// load too.
			getListView().setEnabled(true);
			progressPanel.setVisibility(View.INVISIBLE);
		}
	}
}
