/*
 * Tab screen showing the gantry-wash attributes of the wash location that Session holds as
 * selected for details; the layout's header is hidden and MerkmaleUtil fills the views.
 */
package de.rennelin.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import de.rennelin.android.utils.MerkmaleUtil;
import de.rennelin.android.utils.Session;

public class MerkmalePortalanlageActivity extends Activity {

	public static final String TAB_NAME = "Portalanlage";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merkmale_portalanlage);
		findViewById(R.id.header).setVisibility(View.GONE);
		MerkmaleUtil.getInstance().fillMerkmalePortalanlage(Session.getInstance().getSelectedWaschstrasseForDetails(), MerkmalePortalanlageActivity.this);
	}
}
