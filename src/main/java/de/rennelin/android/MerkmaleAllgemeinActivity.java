/*
 * Tab screen that hides its layout's header view and lets MerkmaleUtil fill the general attributes
 * of the wash location that Session holds as selected for details.
 */
package de.rennelin.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import de.rennelin.android.utils.MerkmaleUtil;
import de.rennelin.android.utils.Session;

public class MerkmaleAllgemeinActivity extends Activity {

	public static final String TAB_NAME = "Info";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merkmale_allgemein);
		findViewById(R.id.header).setVisibility(View.GONE);
		MerkmaleUtil.getInstance().fillMerkmaleAllgemein(Session.getInstance().getSelectedWaschstrasseForDetails(), MerkmaleAllgemeinActivity.this);
	}
}
