/*
 * Tab screen for the self-service bay attributes of the wash location Session holds as selected
 * for details; its header view is hidden and MerkmaleUtil fills the layout.
 */
package de.rennelin.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import de.rennelin.android.utils.MerkmaleUtil;
import de.rennelin.android.utils.Session;

public class MerkmaleSbPlatzActivity extends Activity {

	public static final String TAB_NAME = "SB-Plätze";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merkmale_sbplatz);
		findViewById(R.id.header).setVisibility(View.GONE);
		MerkmaleUtil.getInstance().fillMerkmaleSbPlatz(Session.getInstance().getSelectedWaschstrasseForDetails(), MerkmaleSbPlatzActivity.this);
	}
}
