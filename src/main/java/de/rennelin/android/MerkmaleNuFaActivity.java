/*
 * Tab screen for the commercial-vehicle attributes of the wash location Session holds as selected
 * for details; it hides the layout header and MerkmaleUtil fills the rest.
 */
package de.rennelin.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import de.rennelin.android.utils.MerkmaleUtil;
import de.rennelin.android.utils.Session;

public class MerkmaleNuFaActivity extends Activity {

	public static final String TAB_NAME = "Nutzfahrzeuge";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merkmale_nufa);
		findViewById(R.id.header).setVisibility(View.GONE);
		MerkmaleUtil.getInstance().fillMerkmaleNufa(Session.getInstance().getSelectedWaschstrasseForDetails(), MerkmaleNuFaActivity.this);
	}
}
