/*
 * Asks the user to confirm a logout in a dialog that cannot be cancelled, and closes when the
 * logout broadcast arrives. If no user is logged in when the activity is created or started, it
 * finishes at once. Otherwise onStart shows the dialog: the positive button asks LoginHelper to
 * log out, and the negative button finishes with RESULT_CANCELED. A receiver registered in
 * onCreate and unregistered in onDestroy listens for this package's app-logout broadcast and
 * finishes with RESULT_OK. Builder creates the launching intent, with an optional app name for the
 * message.
 */
package jp.co.valvilio.travel.andro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.util.LoginHelper;
import jp.co.valvilio.travel.andro.R;

public class LogoutActivity extends FragmentActivity {

    private LogoutBroadcastReceiver logoutReceiver;
    private AlertDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user__logout_main_view);
        logoutReceiver = new LogoutBroadcastReceiver(this);
        // The receiver is registered before the login check, so onDestroy can unregister it even
        // if the activity finishes immediately.
        logoutReceiver.register();

        // Check if we are logged in
        if (!LoginManager.getInstance().getLoginService().isLoggedIn()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        logoutReceiver.unregister();
        // The dialog is dismissed so it does not outlive the activity's window.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Check if we are logged in
        if (!LoginManager.getInstance().getLoginService().isLoggedIn()) {
            finish();
            return;
        }

        // The dialog is not recreated while one is already showing, for example when the activity
        // is started again with the dialog still up.
        if (logoutDialog == null || !logoutDialog.isShowing()) {
            showLogoutDialog(getIntent());
        }
    }

    private void showLogoutDialog(final Intent intent) {
        // Fetch app name
        CharSequence appName = intent.getCharSequenceExtra("appName");
        if (appName == null) {
            // Without an appName extra, the message falls back to the application's own label.
            appName = getApplicationInfo().loadLabel(getPackageManager());
        }

        logoutDialog = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.user__logout_app_title))
            .setMessage(getString(R.string.user__logout_app_message, appName))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.user__logout), (dialog, which) -> onLogoutConfirmed(dialog, which))
            .setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> onLogoutCancelled(dialog, which))
            .show();
    }

    private static void onLogoutConfirmed(final DialogInterface dialog, int which) {
        // Confirming does not finish the activity; it stays open until the logout broadcast
        // reaches the receiver.
        LoginHelper.logout(null);
    }

    private void onLogoutCancelled(final DialogInterface dialog, int which) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private static class LogoutBroadcastReceiver extends BroadcastReceiver {

        // Use a weakref to prevent this from causing a leak
        private final WeakReference<LogoutActivity> activityRef;
        /**
         * Guards against registering twice or unregistering a receiver that was never registered.
         */
        private boolean registered;
        private final IntentFilter intentFilter;

        LogoutBroadcastReceiver(final LogoutActivity activity) {
            activityRef = new WeakReference<>(activity);

            // Set up intent filter
            intentFilter = new IntentFilter("jp.co.valvilio.sdtd.user.APP_LOGOUT");
            // The package scheme plus this package as the authority restrict matches to broadcasts
            // whose data names this app.
            intentFilter.addDataScheme("package");
            intentFilter.addDataAuthority(activity.getPackageName(), null);
        }

        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        void register() {
            final LogoutActivity activity = activityRef.get();
            if (activity != null && !registered) {
                // Above API level TIRAMISU the receiver is registered as not exported; otherwise
                // the two-argument form is used.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    activity.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    activity.registerReceiver(this, intentFilter);
                }

                registered = true;
            }
        }

        void unregister() {
            // If the activity has already been collected, unregister does nothing.
            final LogoutActivity activity = activityRef.get();
            if (activity != null && registered) {
                activity.unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final LogoutActivity activity = activityRef.get();
            // A null reference means the activity is gone, so the broadcast is ignored.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    public static class Builder {

        private final Context context;
        private CharSequence appName;

        public Builder(final Context context) {
            this.context = context;
        }

        /**
         * The intent targets LogoutActivity and carries appName only when one has been set.
         */
        public Intent build() {
            final Intent intent = new Intent(context, LogoutActivity.class);
            if (appName != null) {
                intent.putExtra("appName", appName);
            }
            return intent;
        }
    }
}
