package de.rennelin.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import de.rennelin.android.utils.SyncHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Started service that syncs car washes on a timer thread every 30 minutes. It cannot be bound.
 */
public class SyncService extends Service {

	private static final String TAG = SyncService.class.getSimpleName();

	private static final long timerInterval = 1800000; // 30 minutes

	private Timer timer;

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Log.d(TAG, "SyncService.onStart");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// When service gets created
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "SyncService.onCreate");

		timer = new Timer();
		// fire up the timer, wait one interval for first request, then use
		// interval
		// defined by timerInterval variable

		SyncTask syncTask = new SyncTask();
		// The first sync runs one interval after creation, not at start; 1800000 ms is 30 × 60 ×
		// 1000.
		timer.schedule(syncTask, timerInterval, timerInterval);
	}

	// When service gets destroyed: its timer thread ends with it
	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	private class SyncTask extends TimerTask {

		@Override
		public void run() {
			Log.d(TAG, "running SyncTask");
			// An exception escaping run would cancel the Timer and stop all later syncs, so every
			// failure is caught here.
			try {
				SyncHelper.getInstance().syncWaschstrassen(
						getApplicationContext());
			} catch (Exception e) {
				// Log error
				Log.e(TAG, "Error while syncing", e);
			}
		}
	}
}
