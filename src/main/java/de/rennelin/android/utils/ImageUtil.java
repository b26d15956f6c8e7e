/*
 * Loads bitmaps over HTTP, copies bitmaps with rounded corners, and picks a bundled fallback
 * drawable for a car wash, all through one shared instance created on first use. The fallback
 * choice reads the selected top category from Session, so its result depends on what was selected
 * before the call.
 */
package de.rennelin.android.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import de.rennelin.android.R;
import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.entities.Waschstrasse;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Laden und Aufbereiten der Bilder (Logos, Galerie, Standardbilder).
 */
public class ImageUtil {

	// Debugging
	private static final String TAG = ImageUtil.class.getSimpleName();

	/**
	 * Radius der abgerundeten Ecken in Pixel
	 */
	private static final float ROUND_PX = 8;

	/**
	 * Singleton
	 */
	private static ImageUtil instance;

	public static ImageUtil getInstance() {
		if (instance == null) {
			instance = new ImageUtil();
		}
		return instance;
	}

	private ImageUtil() {
	}

	/**
	 * Lädt ein Bild von der angegebenen URL. Liefert null, wenn es nicht geladen werden konnte.
	 */
	public Bitmap downloadFile(String url) {
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoInput(true);
			conn.connect();
			// Any status other than 200 yields null without reading the body. The finally block
			// still disconnects.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			is = conn.getInputStream();
			// BitmapFactory.decodeStream returns null when the bytes are not a decodable image, so
			// callers get null for that case as well.
			return BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			// Malformed URLs, I/O failures and other exceptions are logged and mapped to null
			// instead of being thrown.
			Log.e(TAG, "", e);
			return null;
		} finally {
			// A failure while closing the stream is ignored so that the disconnect below still
			// runs.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Kopie des Bildes mit abgerundeten Ecken.
	 */
	public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		// ARGB_8888 gives the copy an alpha channel, which the transparent corners need. The
		// output has the same size as the input.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

		canvas.drawRoundRect(new RectF(rect), ROUND_PX, ROUND_PX, paint);
		// With SRC_IN, the bitmap drawn next keeps its pixels only where the rounded rectangle
		// already covers the canvas, so the corners outside the 8 px radius stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * Standardbild passend zur Art der Waschstraße, wenn es kein eigenes Bild gibt. Die gewählte
	 * Oberkategorie geht vor, innerhalb der PKW-Wäsche entscheidet die Art der Anlage.
	 */
	public Bitmap getDefaultImageForWaschstrasse(Waschstrasse ws, Resources res) {
		EnumOberkategorie oberkategorie = Session.getInstance().getSelectedOberkategorie();
		int resId;
		// A selected category takes precedence. The site's own LKW or Aufbereitung flag is used
		// only when no category is selected. For example, with PKWWaesche selected, a site flagged
		// as LKW still falls through to the checks below. Boolean.TRUE.equals treats null flags as
		// false.
		if (EnumOberkategorie.LKWWaesche.equals(oberkategorie) || (oberkategorie == null && Boolean.TRUE.equals(ws.getIsLkwWaesche()))) {
			resId = R.drawable.lkw_default;
		} else if (EnumOberkategorie.Autoaufbereitung.equals(oberkategorie) || (oberkategorie == null && Boolean.TRUE.equals(ws.getIsAufbereitung()))) {
			resId = R.drawable.aufbereitung_default;
		} else if (Boolean.TRUE.equals(ws.getIsWaschstrasse())) {
			resId = R.drawable.ws_default;
		} else if (Boolean.TRUE.equals(ws.getIsPortalanlage())) {
			resId = R.drawable.portal_default;
		} else if (Boolean.TRUE.equals(ws.getIsSbPlatz())) {
			resId = R.drawable.sb_default;
		} else {
			// ws_default is used when no flag is set.
			resId = R.drawable.ws_default;
		}
		return BitmapFactory.decodeResource(res, resId);
	}
}
