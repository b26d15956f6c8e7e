/*
 * Shows the images of the Waschstrasse currently selected in Session inside a Gallery. onCreate
 * takes the selection from Session and starts DownloadImagesTask. The task fetches the numbered
 * images one after another on a background thread. On the UI thread it then wraps the bitmaps it
 * got in an ImageAdapter and sets that adapter on the gallery. The adapter builds one ImageView
 * per requested position and remembers it so getItem can return it.
 */
package de.rennelin.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import de.rennelin.android.utils.Config;
import de.rennelin.android.utils.ImageUtil;
import de.rennelin.android.utils.Session;
import de.rennelin.entities.Waschstrasse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WaschstrasseGalleryActivity extends AbstractActivity {

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waschstrasse_gallery_activity);

		Waschstrasse waschstrasse = Session.getInstance().getSelectedWaschstrasseForDetails();
		waschstrasse.getIdentifier();

		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		new DownloadImagesTask(Session.getInstance().getSelectedWaschstrasseForDetails(), gallery).execute();
	}

	/**
	 * Downloads the images of one Waschstrasse off the UI thread. The Waschstrasse passed in must
	 * be non-null, since doInBackground reads its image count and identifier.
	 */
	private class DownloadImagesTask extends AsyncTask<Void, Void, List<Bitmap>> {

		private final Waschstrasse waschstrasse;
		private final Gallery gallery;

		public DownloadImagesTask(Waschstrasse waschstrasse, Gallery gallery) {
			this.waschstrasse = waschstrasse;
			this.gallery = gallery;
		}

		protected void onPreExecute() {

		}

		@Override
		protected List<Bitmap> doInBackground(Void... params) {
			List<Bitmap> listBitmaps = new ArrayList<Bitmap>();

			// Image numbers run from 1 up to getAnzahlBilder() inclusive. A count of zero or less
			// downloads nothing, and the gallery then gets an empty adapter.
			for (int i = 1; i <= waschstrasse.getAnzahlBilder(); i++) {
				// The URL is the configured prefix, then the identifier, a slash, the image number
				// and ".png". For identifier 7 and image 2 it ends in "7/2.png".
				String imgUrl = String.format("%s%d/%d.png", Config.URL_IMAGE_REQUEST, waschstrasse.getIdentifier(), i);

				Bitmap bm = ImageUtil.getInstance().downloadFile(imgUrl);

				// Failed downloads are left out, so positions stop matching image numbers: if
				// image 2 of 3 fails, position 1 shows image 3.
				if (bm != null) {
					listBitmaps.add(bm);
				}
			}

			return listBitmaps;
		}

		@Override
		protected void onPostExecute(List<Bitmap> result) {
			// Runs on the UI thread, where the gallery may be changed; the adapter uses the
			// downloaded list as it is.
			ImageAdapter imgAdapter = new ImageAdapter(WaschstrasseGalleryActivity.this, result);
			gallery.setAdapter(imgAdapter);
		}
	}

	public class ImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		Context context;
		List<Bitmap> listBitmaps;
		List<ImageView> listImageView;

		public ImageAdapter(Context context, List<Bitmap> listBitmaps) {
			this.context = context;
			this.listBitmaps = listBitmaps;
			// one place per position, null until getView has built its view
			this.listImageView = new ArrayList<ImageView>(Collections.<ImageView>nCopies(listBitmaps.size(), null));

			// The first entry of the default_gallery style becomes every item's background, or 0
			// if the theme does not set it.
			TypedArray attr = WaschstrasseGalleryActivity.this.obtainStyledAttributes(R.styleable.default_gallery);
			mGalleryItemBackground = attr.getResourceId(0, 0);
			attr.recycle();
		}

		@Override
		public int getCount() {
			return listBitmaps.size();
		}

		@Override
		public Object getItem(int position) {
			// The view getView built last for this position, or null before it was built.
			return listImageView.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a fresh view on every call and ignores convertView. It then records the view
			// so getItem returns the latest one for this position.
			ImageView img = new ImageView(context);
			img.setImageBitmap(listBitmaps.get(position));
			img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			img.setBackgroundResource(mGalleryItemBackground);
			listImageView.set(position, img);
			return img;
		}
	}
}
