/*
 * Once installed as a thread's uncaught exception handler, turns a crash into a status-bar
 * notification that carries the stack trace, then ends the process. Tapping the notification opens
 * ExceptionDialog, which asks whether to send a report. If the user agrees, ReportTask builds a
 * JSON document from the trace plus app, device and display details and POSTs it to WEBSERVICE_URL
 * on a background thread. The crash side and the dialog side share the EXTRA_STACK_TRACE key for
 * the trace and the NOTIFICATION_EXCEPTION id. That shared id lets the dialog remove the
 * notification after a successful upload, after Cancel, or after an error is acknowledged.
 */
package de.rennelin.android.exception;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import de.rennelin.android.R;
import de.rennelin.android.utils.Config;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.json.JSONObject;

/**
 * Uncaught exception handler implementation.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Intent extra key under which the trace is written by uncaughtException and read back by
     * ExceptionDialog.onCreate.
     */
    private static final String EXTRA_STACK_TRACE = "stacktrace";
    /**
     * A fixed id means a later crash replaces an earlier notification that is still showing, and
     * cancel with this id removes whichever one is there.
     */
    private static final int NOTIFICATION_EXCEPTION = 0;
    private static final String LOG_TAG = ExceptionHandler.class.getSimpleName();
    private static final String WEBSERVICE_URL = Config.adresse("http://crashreports.example/report");

    /**
     * Held for the handler's whole lifetime and used at crash time to get the notification
     * service, strings and the intent target.
     */
    private Context context = null;

    /**
     * Constructor
     * 
     * @param context
     *            Context
     */
    public ExceptionHandler(Context context) {
        super();
        this.context = context;
    }

    /**
     * Builds and posts the notification first, and only then ends the process. The process is
     * killed inside the handler, so the exception is not passed on to any other handler.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // receive needed components
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // create values
        CharSequence description = context.getString(R.string.notification_crash_description);
        CharSequence title = context.getString(R.string.notification_crash_title);
        int icon = android.R.drawable.stat_notify_error;
        StringBuffer buffer = new StringBuffer();
        // Time stamp shown with the notification.
        long when = System.currentTimeMillis();

        // extract infos from exception
        reportException(buffer, exception);

        // building notification
        Notification notification = new Notification(icon, title, when);

        // The whole trace text travels to the dialog activity inside this intent; nothing else
        // keeps it.
        Intent notificationIntent = new Intent(context, ExceptionDialog.class);
        notificationIntent.putExtra(EXTRA_STACK_TRACE, buffer.toString());

        // With FLAG_UPDATE_CURRENT and request code 0, an existing pending intent of this shape
        // gets its extras replaced, so tapping always opens the newest trace.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setLatestEventInfo(context, title, description, contentIntent);

        notificationManager.notify(NOTIFICATION_EXCEPTION, notification);

        // exit app
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs only if killProcess returns; it ends the VM with status 10.
        System.exit(10);
    }

    /**
     * Method to extract an exceptions stacktrace stored within.
     * 
     * @param buffer
     *            StringBuffer
     * @param exception
     *            Throwable
     */
    private void reportException(StringBuffer buffer, Throwable exception) {
        // printStackTrace also writes the cause chain. If printing throws, only the placeholder
        // text is appended, so the notification always carries some text.
        try {
            StringWriter stacktrace = new StringWriter();
            exception.printStackTrace(new PrintWriter(stacktrace));
            buffer.append(stacktrace.getBuffer());
        } catch (Exception e) {
            buffer.append("no stacktrace available");
        }
    }

    /**
     * This class is needed to organize notifications.
     * 
     */
    public static class ExceptionDialog extends Activity {

        /**
         * Set in onCreate and also used by ReportTask's onPostExecute through the enclosing
         * instance, so those callbacks depend on onCreate having run first.
         */
        NotificationManager notificationManager = null;

        /**
         * Called when activity is first created.
         * 
         * @param savedInstanceState
         *            savedInstanceState
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // receive stacktrace from the intent
            final String stackTrace = getIntent().getStringExtra(EXTRA_STACK_TRACE);

            // receive notification manager
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // building a new dialog
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog shows fixed strings only; the trace itself is not displayed.
            builder.setMessage(getString(R.string.notification_crash_message));
            builder.setTitle(getString(R.string.app_name));

            // add positive button to allow report
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The activity serves as the task's context, for both its dialogs and its
                    // system service lookups.
                    ReportTask task = new ReportTask(ExceptionDialog.this);
                    task.execute(stackTrace);
                    // execute runs onPreExecute on this thread before returning, so the progress
                    // dialog is already up when this dialog closes.
                    dialog.dismiss();
                }
            });

            // add negative button to deny report
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // if user selects cancel, delete notification
                    notificationManager.cancel(NOTIFICATION_EXCEPTION);
                    dialog.dismiss();
                }
            });

            builder.show();
        }

        /**
         * This is an AsyncTask, which handles network transfer in an extra thread.
         * 
         */
        class ReportTask extends AsyncTask<String, Void, ServiceError> {

            /**
             * Shown in onPreExecute. It is dismissed on success in onPostExecute, or on failure
             * only when the user presses OK on the error dialog.
             */
            protected Dialog progressDialog = null;
            protected Context context = null;

            /**
             * Constructor
             * 
             * @param context
             *            Context
             */
            public ReportTask(Context context) {
                super();

                // save context reference
                this.context = context;
            }

            /*
             * (non-Javadoc)
             * 
             * @see android.os.AsyncTask#onPreExecute()
             */
            @Override
            protected void onPreExecute() {
                // Indeterminate progress dialog, shown on the UI thread before doInBackground
                // starts.
                progressDialog = ProgressDialog.show(context, context.getString(R.string.send), context.getString(R.string.connection_sending), true);
            }

            /*
             * (non-Javadoc)
             * 
             * @see android.os.AsyncTask#doInBackground(Params[])
             */
            @Override
            protected ServiceError doInBackground(String... values) {
                // A null result means the upload succeeded. Without an active connected network no
                // request is made and an error with the connection_inactive message is returned.
                ServiceError error = null;

                // define connection object
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                // receive active network
                NetworkInfo info = manager.getActiveNetworkInfo();

                // if there is an active network connection
                if ((info != null) && info.isConnected()) {

                    // create report object
                    JSONObject json = new JSONObject();
                    // If gathering any detail throws, the error is logged and the partly filled
                    // JSON is still sent below, so a report may lack later sections.
                    try {
                        // values[0] is the trace that the dialog read from its intent.
                        json.put("exception", values[0]);

                        // application details
                        PackageManager packageManager = context.getPackageManager();
                        // Version name and build code are added only when package info is
                        // returned; the package name is always sent under "uuid".
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        JSONObject jsonApp = new JSONObject();
                        if (packageInfo != null) {
                            jsonApp.put("version", packageInfo.versionName);
                            jsonApp.put("build", packageInfo.versionCode);
                        }
                        jsonApp.put("uuid", context.getPackageName());
                        json.put("application", jsonApp);

                        // device details
                        JSONObject jsonDevice = new JSONObject();
                        jsonDevice.put("version", Build.VERSION.RELEASE);
                        jsonDevice.put("model", Build.MODEL);
                        jsonDevice.put("board", Build.BOARD);
                        jsonDevice.put("brand", Build.BRAND);
                        jsonDevice.put("device", Build.DEVICE);
                        jsonDevice.put("fingerprint", Build.FINGERPRINT);
                        jsonDevice.put("product", Build.PRODUCT);
                        jsonDevice.put("host", Build.HOST);

                        // Build properties of the system image, kept in the same device object.
                        jsonDevice.put("buildId", Build.ID);
                        jsonDevice.put("buildTags", Build.TAGS);
                        jsonDevice.put("buildTime", Build.TIME);
                        jsonDevice.put("buildType", Build.TYPE);
                        jsonDevice.put("buildUser", Build.USER);

                        // display details
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        Display display = windowManager.getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        // Fills metrics with density, scaled density, pixel size and dpi, read
                        // below next to the Display getters.
                        display.getMetrics(metrics);

                        JSONObject jsonDisplay = new JSONObject();
                        jsonDisplay.put("width", display.getWidth());
                        jsonDisplay.put("height", display.getHeight());
                        jsonDisplay.put("pixelFormat", display.getPixelFormat());
                        jsonDisplay.put("refreshRate", display.getRefreshRate());
                        jsonDisplay.put("density", metrics.density);
                        jsonDisplay.put("scaledDensity", metrics.scaledDensity);
                        jsonDisplay.put("widthPixels", metrics.widthPixels);
                        jsonDisplay.put("heightPixels", metrics.heightPixels);
                        jsonDisplay.put("xdpi", metrics.xdpi);
                        jsonDisplay.put("ydpi", metrics.ydpi);
                        jsonDevice.put("display", jsonDisplay);

                        json.put("device", jsonDevice);

                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Error while creating crash report", e);
                    }

                    // Declared outside the try so the finally block can release the connection
                    // whatever happened.
                    PostMethod method = null;
                    try {
                        // create POST method for upload
                        method = new PostMethod(WEBSERVICE_URL);
                        // The whole report is sent as one JSON body encoded in UTF-8.
                        StringRequestEntity entity = new StringRequestEntity(json.toString(), "application/json", "utf-8");
                        method.setRequestEntity(entity);

                        // creating HttpClient and receive response
                        HttpClient client = new HttpClient();
                        // Any status below 400 counts as success, so 200 or 302 yields no error
                        // while 404 or 500 is rethrown as HttpException. In commons-httpclient,
                        // HttpException is a subclass of IOException, so its catch must stay
                        // before the IOException catch to keep the status text.
                        int resultCode = client.executeMethod(method);

                        // if the webservice status code is equal/bigger than 400
                        if (resultCode >= 400) {

                            // raise this error code
                            throw new HttpException("Webservice returned error: " + resultCode);
                        }

                        // else no error exists

                    } catch (HttpException e) {
                        // building ServiceError
                        error = new ServiceError();
                        error.setTitle(context.getString(R.string.connection_problem));
                        // The message shown is the exception text, for example "Webservice
                        // returned error: 500" for that status.
                        error.setMessage(e.getMessage());
                        error.setIcon(android.R.drawable.ic_dialog_alert);
                    } catch (IOException e) {
                        // building ServiceError
                        error = new ServiceError();
                        error.setTitle(context.getString(R.string.connection_problem));
                        // Other I/O failures get a fixed localized message instead of the
                        // exception text.
                        error.setMessage(context.getString(R.string.connection_ioerror));
                        error.setIcon(android.R.drawable.ic_dialog_alert);
                    } finally {
                        // the connection goes back to the client, whatever the answer was
                        if (method != null) {
                            method.releaseConnection();
                        }
                    }
                } else {
                    // building ServiceError
                    error = new ServiceError();
                    error.setTitle(context.getString(R.string.connection_problem));
                    error.setMessage(context.getString(R.string.connection_inactive));
                    error.setIcon(android.R.drawable.ic_dialog_alert);
                }

                return error;
            }

            /**
             * Runs on the UI thread with doInBackground's result.
             */
            @Override
            protected void onPostExecute(ServiceError error) {
                // if no error exists
                if (error == null) {

                    // cancel notification
                    notificationManager.cancel(NOTIFICATION_EXCEPTION);

                    // close progress dialog
                    progressDialog.dismiss();

                    // finish this dialog activity
                    finish();
                } else {
                    // building new dialog
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(error.getTitle());
                    builder.setMessage(error.getMessage());
                    builder.setIcon(error.getIcon());

                    // add positive button to close dialog
                    builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // delete notification
                            notificationManager.cancel(NOTIFICATION_EXCEPTION);

                            // close progress and normal dialog
                            progressDialog.dismiss();
                            dialog.dismiss();

                            // finish this dialog activity
                            finish();
                        }
                    });

                    builder.show();
                }
            }
        }
    }
}
