/*
 * Confirmation screen for signing out. If nobody is logged in it finishes at once; otherwise every
 * start shows a non-cancelable dialog that names the app, taken from the "appName" extra or the
 * application label. Cancel finishes with RESULT_CANCELED, and confirm calls LoginHelper.logout
 * but does not finish the screen itself. A receiver, registered from onCreate to onDestroy,
 * finishes the activity with RESULT_OK when an app-logout broadcast for this package arrives. The
 * screen also closes on a later start once logged-in state is gone.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.util.LoginHelper;

public class LogoutActivity extends FragmentActivity {
  private LogoutBroadcastReceiver receiver;
  private AlertDialog logoutDialog;

  /**
   * Ignores both dialog arguments and passes null to LoginHelper.logout.
   */
  private static void logout(final DialogInterface dialog, final int which) {
    LoginHelper.logout(null);
  }

  private void onCancel(final DialogInterface dialog, final int which) {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  private void showLogoutDialog(final Intent intent) {
    CharSequence title = intent.getCharSequenceExtra("appName");
    if (title == null) {
      title = getApplicationInfo().loadLabel(getPackageManager());
    }

    // Because the dialog is not cancelable, back and outside taps do not dismiss it, and the user
    // must choose one of the two buttons.
    logoutDialog = new AlertDialog.Builder(LogoutActivity.this)
        .setTitle(getString(R.string.logout_dialog_title))
        .setMessage(getString(R.string.logout_dialog_message, title))
        .setCancelable(false)
        .setPositiveButton(getString(R.string.logout_dialog_confirm), (di, w) -> logout(di, w))
        .setNegativeButton(getString(android.R.string.cancel),
            (di, w) -> LogoutActivity.this.onCancel(di, w))
        .show();
  }

  // from androidx.fragment.app.FragmentActivity
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_logout);

    receiver = new LogoutBroadcastReceiver(this);
    receiver.register();

    // The receiver is registered before this check, so onDestroy always has a registration to
    // undo, even when the screen finishes here.
    if (!LoginManager.getInstance().getLoginService().isLoggedIn()) {
      finish();
    }
  }

  // from androidx.fragment.app.FragmentActivity
  @Override
  public void onDestroy() {
    receiver.unregister();
    super.onDestroy();
  }

  // from androidx.fragment.app.FragmentActivity
  @Override
  protected void onStart() {
    super.onStart();
    // Checked again on every start because logout can happen while the activity is stopped. The
    // dialog is shown on start only when it is not already showing.
    if (!LoginManager.getInstance().getLoginService().isLoggedIn()) {
      finish();
    } else if (logoutDialog == null || !logoutDialog.isShowing()) {
      showLogoutDialog(getIntent());
    }
  }

  /**
   * Holds the activity only weakly. If the activity has been collected, register, unregister and
   * onReceive do nothing.
   */
  private static class LogoutBroadcastReceiver extends BroadcastReceiver {
    private final WeakReference<LogoutActivity> activityRef;
    private final IntentFilter filter;

    private boolean registered;

    LogoutBroadcastReceiver(final LogoutActivity activity) {
      activityRef = new WeakReference<>(activity);
      // Matches only this action carrying a package: data URI whose authority is this app's
      // package name, so broadcasts aimed at other packages are not delivered here.
      filter = new IntentFilter("jp.co.valvilio.sdtd.user.APP_LOGOUT");
      filter.addDataScheme("package");
      filter.addDataAuthority(activity.getPackageName(), null);
    }

    void register() {
      Context context = activityRef.get();
      // The registered flag makes a repeated register or unregister a no-op instead of a double
      // call into the context.
      if (context != null && !registered) {
        context.registerReceiver(this, filter);
        registered = true;
      }
    }

    void unregister() {
      Context context = activityRef.get();
      if (context != null && registered) {
        context.unregisterReceiver(this);
        registered = false;
      }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
      Activity activity = activityRef.get();
      if (activity != null) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      }
    }
  }
}
