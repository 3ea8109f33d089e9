/*
 * Pings the server on a fixed interval while one of the app's activities is in the foreground.
 * autoConnect, which needs setPingClient first, registers lifecycle callbacks. Resume binds the
 * activity and either replays a still-valid cached response and waits until it expires, or pings
 * at once. Pause unbinds and dismisses any dialog. Every ping result, success or error, reposts
 * the task on the main-thread handler after the interval. Responses go to ForceUpdateListener,
 * which shows a blocking dialog when the server reports the app as too old.
 */
package jp.co.valvilio.sdtd.ping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import java.util.concurrent.Future;

import jp.co.valvilio.sdtd.ping.model.PingResponse;

class PingManagerImpl extends PingManager {

    private static final String TAG = "PingManagerImpl";

    private Application application;
    private PingClient pingClient;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private PingClient.PingListener listener;

    /**
     * Milliseconds between pings and the lifetime of a cached response: 3 * 60 * 60 * 1000 =
     * 10,800,000.
     */
    private long interval;

    /**
     * Posts to the main looper, so pingTask and the response handling it triggers run on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * lastResponseTime is the cache's expiry, not when the response arrived: a response received
     * at 1,000,000 ms stays valid until 11,800,000 ms.
     */
    PingResponse lastResponse = null;
    long lastResponseTime = 0;

    /**
     * The resumed activity, or null between pause and the next resume; the ping task and the
     * listener skip their work while it is null.
     */
    private Activity activity = null;

    private void checkClient() {
        if (pingClient == null) {
            throw new IllegalStateException("PingClient not set. Forgot to call PingManager.setPingClient()?");
        }
    }

    /**
     * Stops without rescheduling when no activity is bound or the previous ping is still running;
     * the next resume restarts the chain. Otherwise it sends a ping whose success or error posts
     * the next run.
     */
    private Runnable pingTask = new Runnable() {
        Future<PingResponse> pendingPing;

        @Override
        public void run() {
            if (!hasActivity()) {
                return;
            }

            if (pendingPing != null && !pendingPing.isDone()) {
                return;
            }

            if (PingConfig.logEnabled) Log.d(TAG, "Send ping");

            pendingPing = pingClient.send(new PingClient.PingListener() {
                @Override
                public void onResponse(PingResponse response) {
                    lastResponse = response;
                    // Expiry is computed from the current time, so the cache stays valid for one
                    // full interval after arrival.
                    lastResponseTime = System.currentTimeMillis() + interval;
                    notifyListener(response);

                    // An error also schedules the next ping but leaves the last cached response as
                    // it was.
                    handler.postDelayed(pingTask, interval);
                }
            }, new PingClient.PingErrorListener() {
                @Override
                public void onError(PingException e) {
                    handler.postDelayed(pingTask, interval);
                }
            });
        }
    };

    /**
     * Creates a new instance of the PingManagerImpl
     *
     * @param context Application context
     */
    public PingManagerImpl(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // The cast requires the application context to be an Application, since lifecycle
        // callbacks are registered on it.
        application = (Application) context.getApplicationContext();
        // defaults to 3 hours
        interval = 3 * 60 * 60 * 1000;
        listener = new ForceUpdateListener();
    }

    private synchronized void bindActivity(Activity activity) {
        this.activity = activity;
        if (PingConfig.logEnabled) Log.d(TAG, "Bind Activity: " + activity.getClass().getName());

        // With a valid cache the response is replayed at once and the next ping waits for the
        // remaining time: expiry 11,800,000 and now 5,000,000 give 6,800,000 ms. Math.max keeps
        // the delay at zero or more if time passes between the check and this line.
        if (hasValidCache()) {
            if (PingConfig.logEnabled) Log.d(TAG, "Use cached ping response");
            notifyListener(lastResponse);
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(pingTask, Math.max(0, lastResponseTime - System.currentTimeMillis()));
        } else {
            // Clearing all pending posts first keeps a single ping chain when one activity pauses
            // and another resumes.
            handler.removeCallbacksAndMessages(null);
            handler.post(pingTask);
        }
    }

    private boolean hasActivity() {
        return this.activity != null;
    }

    private boolean hasValidCache() {
        return (lastResponse != null && lastResponseTime > System.currentTimeMillis());
    }

    private void notifyListener(PingResponse response) {
        if (!hasActivity()) {
            return;
        }
        listener.onResponse(response);
    }

    private synchronized void unbindActivity(Activity activity) {
        this.activity = null;
        if (PingConfig.logEnabled) Log.d(TAG, "Unbind Activity: " + activity.getClass().getName());

        // The dialog is built on the paused activity, so it is dismissed before that activity goes
        // away.
        if (listener instanceof ForceUpdateListener) {
            ((ForceUpdateListener)listener).dismissDialog();
        }
    }

    @Override
    public synchronized void autoConnect() {
        checkClient();
        // Callbacks are registered once; later calls return without registering again.
        if (lifecycleCallbacks == null) {
            if (PingConfig.logEnabled) Log.d(TAG, "Auto-Connect");

            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                // Only resume and pause are used: they bind and unbind the activity that pings are
                // sent for.
                @Override
                public void onActivityResumed(Activity activity) {
                    bindActivity(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    unbindActivity(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public synchronized void setPingClient(PingClient pingClient) {
        if (pingClient == null) {
            throw new IllegalArgumentException("PingClient cannot be null");
        }
        this.pingClient = pingClient;
        // The cache is cleared so a response from the previous client cannot delay the first ping
        // of the new one.
        lastResponse = null;
        lastResponseTime = 0;
    }

    /**
     * Shows at most one dialog at a time; the dialog field is non-null exactly while one is
     * showing or being built.
     */
    private class ForceUpdateListener implements PingClient.PingListener {
        AlertDialog dialog = null;

        private int getButtonTextRes(boolean requireUpdate) {
            return requireUpdate ? R.string.ping_app_too_old_update : R.string.ping_app_not_supported_close;
        }

        /**
         * In the update case the server message is used when non-empty, otherwise a default
         * string; the other case always uses a fixed text.
         */
        private String getDialogMessage(boolean requiresUpdate, String message) {
            String dialogMessage;
            if (requiresUpdate) {
                dialogMessage = TextUtils.isEmpty(message)
                        ? activity.getString(R.string.ping_app_too_old_message)
                        : message;
            } else {
                dialogMessage =  activity.getString(R.string.ping_app_not_supported);
            }
            return dialogMessage;
        }

        private void showDialog(final boolean updateApp, String message) {
            // No bound activity or a dialog already open: nothing is shown.
            if (activity == null || dialog != null) {
                return;
            }

            dialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.ping_app_too_old_title))
                    .setMessage(getDialogMessage(updateApp, message))
                    .setPositiveButton(getButtonTextRes(updateApp), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Update case: open the store page for this package; otherwise the
                            // app's task is sent to the background.
                            if (updateApp) {
                                openPlayStore(activity, activity.getPackageName());

                            } else {
                                activity.moveTaskToBack(true);
                            }
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
                            // Back only moves the task to the background on key release. Returning
                            // true consumes every key, and with setCancelable(false) no key closes
                            // the dialog.
                            if (i == KeyEvent.KEYCODE_BACK &&
                                    event.getAction() == KeyEvent.ACTION_UP) {
                                activity.moveTaskToBack(true);
                            }

                            return true;
                        }
                    })
                    .setCancelable(false)
                    .create();

            dialog.setCanceledOnTouchOutside(false);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // The field is cleared only if it still points to this dialog, so a newer
                    // dialog is not forgotten.
                    if(dialog == dialogInterface)
                        dialog = null;
                }
            });

            dialog.show();
        }

        @Override
        public void onResponse(PingResponse response) {
            // Only APPLICATION_TOO_OLD opens a dialog; every other status is ignored.
            if (activity == null || dialog != null) return;
            if (response.getStatusCode() == PingStatusCode.APPLICATION_TOO_OLD) {
                showDialog(true, response.getMessage());
            }
        }

        public void dismissDialog() {
            if (dialog != null) {
                // The dismiss listener is removed first and the field cleared here directly.
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                dialog = null;
            }
        }


        /**
         * Tries to open the play store if it is found on the device, otherwise it will attempt to
         * open the browser to show the app you are targeting.
         * @param context the activity context
         * @param appPackage the package name of the app that you want to target
         * @return always true
         */
        public boolean openPlayStore(Context context, String appPackage) {
            // here we try the play store app inside of the android device
            try {
                // The market URI with the package as its id query opens the store app; without
                // one, ActivityNotFoundException leads to the web page with the same query, and if
                // that fails too only a log line is written.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                Uri appUri = Uri.parse("market://details");
                appUri = appUri.buildUpon().appendQueryParameter("id", appPackage).build();
                rateIntent.setData(appUri);
                rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(rateIntent);
            } catch (ActivityNotFoundException anfe) {
                // here we try the browser version
                try {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                    Uri appUri = Uri.parse("https://play.google.com/store/apps/details");
                    appUri = appUri.buildUpon().appendQueryParameter("id", appPackage).build();
                    rateIntent.setData(appUri);
                    rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(rateIntent);
                } catch(ActivityNotFoundException anfebrowser) {
                    // here we can only assume nothing is installed
                    Log.e(TAG, "Browser not installed - Unable to open Play Store.");
                }
            }
            return true;
        }
    }
}
