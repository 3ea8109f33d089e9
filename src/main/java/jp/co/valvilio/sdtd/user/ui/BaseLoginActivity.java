/*
 * Base screen for login flows. Subclasses call loginWithCredentials or loginWithUserId, which show
 * an alert when a field is empty and otherwise start an authentication task through LoginHelper
 * with a callback back to this activity. Only one task is tracked, and starting a new one cancels
 * the old one first. onSuccess finishes with RESULT_OK, while onError hides progress and passes
 * the exception to LoginHelper.handleAuthError. The home menu item and finishIfLoggedOut end the
 * screen with RESULT_CANCELED.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.internal.Utils;
import jp.co.valvilio.sdtd.user.ui.internal.WeakAuthCallback;
import jp.co.valvilio.sdtd.user.util.LoginHelper;

public abstract class BaseLoginActivity extends BaseActivity
    implements LoginHelper.AuthCallback<Void> {

  private static final String TAG = "BaseLoginActivity";

  /**
   * Kept only so that a newer login or onDestroy can cancel it; null when no task is tracked.
   */
  private AsyncTask<Void, Void, Void> authTask = null;

  /**
   * Looked up in onCreate after the base layout is set. showProgress and hideProgress use it
   * without a null check, so the layout must contain it before either runs.
   */
  protected View progressView;

  private void cancelLogin() {
    if (authTask != null) {
      authTask.cancel(true);
      authTask = null;
    }
    hideProgress();
  }

  /**
   * The task argument has already been built by the caller before this runs. cancelLogin hides
   * progress, so showProgress must come after it or the indicator would stay hidden.
   */
  private void startAuthTask(
      @StringRes final int messageId, final AsyncTask<Void, Void, Void> task) {
    cancelLogin();
    showProgress(messageId);
    authTask = task;
  }

  /**
   * Closes this activity with failure result if user is not logged in.
   */
  protected void finishIfLoggedOut() {
    if (!LoginManager.getInstance().getLoginService().isLoggedIn()) {
      setResult(Activity.RESULT_CANCELED);
      finish();
    }
  }

  /**
   * Hides the progress view.
   */
  @UiThread
  protected void hideProgress() {
    progressView.setVisibility(View.GONE);
  }

  @UiThread
  protected final void loginWithCredentials(final String userId, final String password) {
    if (TextUtils.isEmpty(userId)) {
      // Each validation failure shows an alert and starts no task.
      showMessageRes(R.string.error_empty_user_id);
    } else if (TextUtils.isEmpty(password)) {
      showMessageRes(R.string.error_empty_password);
    } else {
      startAuthTask(R.string.progress_logging_in, LoginHelper.updateCredentials(userId, password,
          new WeakAuthCallback(this)));
    }
  }

  @UiThread
  @Override
  public void onSuccess(final Void unused) {
    hideProgress();
    setResult(Activity.RESULT_OK);
    finish();
  }

  protected void sendBroadcastAction(String eventAction) {
    Intent intent = new Intent(eventAction);

    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
  }

  @UiThread
  protected void showMessageRes(@StringRes int messageId) {
    Utils.showAlert(this, messageId);
  }

  protected void showMessage(CharSequence message) {
    Utils.showAlertText(this, message);
  }

  /**
   * Shows the progress view.
   */
  protected void showProgress(final int messageId) {
    progressView.setVisibility(View.VISIBLE);
  }

  @UiThread
  protected final void loginWithUserId(final String userId) {
    if (TextUtils.isEmpty(userId)) {
      showMessageRes(R.string.error_empty_user_id);
    } else {
      // A userId-only login passes null as the password.
      startAuthTask(R.string.progress_logging_in, LoginHelper.updateCredentials(userId, null,
          new WeakAuthCallback(this)));
    }
  }

  @UiThread
  @Override
  public void onError(final Exception error) {
    hideProgress();
    Log.w(TAG, "AuthException: " + error.getMessage(), error);
    // A false result means LoginHelper could not resolve the error, so it is only logged and the
    // screen stays open.
    if (!LoginHelper.handleAuthError(this, error)) {
      Log.e(TAG, "Unresolvable authentication error", error);
    }
  }

  // from android.app.Activity
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    progressView = findViewById(R.id.progress);
  }

  @Override
  protected void onDestroy() {
    // Cancels any tracked task with interruption allowed, and hides progress, before the activity
    // is torn down.
    cancelLogin();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        setResult(Activity.RESULT_CANCELED);
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
