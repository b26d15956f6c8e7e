/*
 * Shows the large image of the first entry in getListAktionen() of the WaschstrasseExtended held
 * in Session, loaded off the UI thread. onCreate reads that selection from Session and starts
 * DownloadImageTask. The task shows the progress bar, fetches and decodes the image in the
 * background, then sets the bitmap only if decoding worked. It hides the bar in every case.
 */
package de.rennelin.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import de.rennelin.android.utils.Config;
import de.rennelin.android.utils.Session;
import de.rennelin.entities.WaschstrasseExtended;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AktionActivity extends Activity {

	private static final String TAG = ListWaschstrassenActivity.class
	        .getSimpleName();

	private WaschstrasseExtended waschstrasse;
	private ImageView imageView;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aktion);

		imageView = (ImageView) findViewById(R.id.img);
		progressBar = (ProgressBar) findViewById(R.id.progress);

		// Must be assigned before the task starts, because fetch() reads this field on the
		// background thread.
		waschstrasse = Session.getInstance().getSelectedWaschstrasseForAktion();

		new DownloadImageTask().execute();
	}

	private class DownloadImageTask extends AsyncTask<Void, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Bitmap doInBackground(final Void... params) {
			InputStream in = null;
			try {
				final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
				// A sample size of 1 decodes at full resolution with no downsampling.
				bitmapOptions.inSampleSize = 1;
				in = fetch();
				return BitmapFactory.decodeStream(in, null,
				        bitmapOptions);
			} catch (final Exception e) {
				// Any failure here, whether network, empty action list or decode, ends in null, so
				// onPostExecute leaves the image view as it was.
				if (BuildConfig.DEBUG) {
					Log.e(TAG, "", e);
				}
				return null;
			} finally {
				// The stream from fetch() belongs to this method, so it is closed after decoding;
				// errors on close are swallowed so they cannot replace the result.
				if (in != null) {
					try {
						in.close();
					} catch (Exception e2) {
						// ignore
					}
				}
			}
		}

		@Override
		protected void onPostExecute(final Bitmap result) {
			if (result != null) {
				imageView.setImageBitmap(result);
			}
			progressBar.setVisibility(View.GONE);
		}

		private InputStream fetch() throws Exception {
			// The URL is the configured prefix followed by the large-image path of entry 0. An
			// empty action list throws here, and doInBackground turns that into a null bitmap.
			final String url = String.format("%s%s",
			        Config.URL_AKTIONEN_IMAGE_REQUEST,
			        waschstrasse.getListAktionen().get(0).getImgUrlLarge());

			final DefaultHttpClient httpClient = new DefaultHttpClient();
			final HttpGet request = new HttpGet(url);
			final HttpResponse response = httpClient.execute(request);
			return response.getEntity().getContent();
		}
	}
}
