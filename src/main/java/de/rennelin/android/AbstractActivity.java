/*
 * Base activity that opens another activity of this app by building an explicit intent from a
 * class's package name and full name.
 */
package de.rennelin.android;

import android.app.Activity;
import android.content.Intent;

public abstract class AbstractActivity extends Activity {

	public void showActivity(final Class<?> clazz) {
		final Intent intent = new Intent();
		intent.setClassName(clazz.getPackage().getName(), clazz.getName());
		startActivity(intent);
	}
}
