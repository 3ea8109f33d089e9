/*
 * Signs the user in without a password when it can, and otherwise opens a password login screen.
 * On a fresh start it loads device accounts through LoginHelper, preferring one that matches a
 * retained userId. With no account it asks the Smart Lock credentials API, possibly through a
 * resolution screen that returns via onActivityResult. With no credential either, it starts the
 * password login activity for a result. userId, nameInfo and smartLockCredential drive the
 * greeting views and continueSignIn; they and the pending-step flags are saved so that recreation
 * does not restart the flow.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.android.volley.AuthFailureError;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.valvilio.sdtd.user.AuthIntentException;
import jp.co.valvilio.sdtd.user.NotLoggedInException;
import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.account.AccountInfo;
import jp.co.valvilio.sdtd.user.account.AccountNotFoundException;
import jp.co.valvilio.sdtd.user.internal.Analytics;
import jp.co.valvilio.sdtd.user.member.NameInfo;
import jp.co.valvilio.sdtd.user.util.LoginHelper;

/**
 * A password-less login activity, which signs the user in with an account already known on the
 * device or with a Smart Lock credential, and falls back to a {@link PasswordLoginActivity}
 * when neither is available.
 *
 * <em>For developers:</em> Use the {@link Builder} to construct appropriately configured intents
 * for launching this activity.
 *
 * @see Builder
 */
public class SsoLoginActivity extends BaseLoginActivity {

  private static final String TAG = "SsoLoginActivity";

  /**
   * Intent extra keys written by Builder.build and read back here. EXTRA_PASSWORD_LOGIN holds an
   * optional intent that startPasswordLogin launches instead of the default password login intent.
   */
  private static final String EXTRA_PASSWORD_LOGIN = "passwordInputLoginIntent";

  /**
   * When the help or privacy-policy extra is absent, onCreate hides the matching button.
   */
  private static final String EXTRA_HELP_INTENT = "helpIntent";

  private static final String EXTRA_PP_INTENT = "ppIntent";

  /**
   * Saved-state keys: each one is written in onSaveInstanceState and read in onCreate, so the two
   * methods must stay in step.
   */
  private static final String SI_IS_SMART_LOCK_REQUEST = "isSmartLockRequesting";

  private static final String SI_IS_SMART_LOCK_RESOLVING = "isSmartLockResolving";

  private static final String SI_SMART_LOCK_CREDENTIAL = "smartLockCredential";

  private static final String SI_USER_ID = "userId";

  private static final String SI_USER_NAME = "userName";

  private static final String SI_IS_PASSWORD_INPUT_LOGIN_STARTED = "isShowingPasswordLoginActivity";

  /**
   * Request codes that onActivityResult uses to route results, so they must differ from each
   * other.
   */
  private static final int REQUEST_PASSWORD_LOGIN = 1;

  private static final int REQUEST_SMART_LOCK_ACTION = 2;

  /**
   * Result code from the password login screen that makes onPasswordLoginResult reload accounts
   * instead of finishing with that code.
   */
  private static final int RESULT_USERCHANGED = 100;

  /**
   * Seconds to wait for the Smart Lock request before its pending result times out and the
   * callback still fires.
   */
  private static final long SMART_LOCK_CREDENTIAL_REQUEST_TIMEOUT = 15;

  /**
   * Null when UiUtils.createGoogleApiClient finds no Play services; smartLockAvailable is derived
   * from it.
   */
  private GoogleApiClient smartLockClient;

  /**
   * Cleared by requestSmartLockCredential, so Smart Lock is asked at most once per instance. A
   * later empty account list then goes straight to password login.
   */
  private boolean smartLockAvailable;

  /**
   * When set, continueSignIn logs in with this credential's id and password rather than with the
   * device account.
   */
  private Credential smartLockCredential;

  /**
   * True from issuing the credential request until its outcome is handled. isSmartLockResolving
   * covers the time the resolution screen is up.
   */
  private boolean isSmartLockRequesting;

  private boolean isSmartLockResolving;

  /**
   * Id of the chosen user; onAccountsLoaded also uses it to filter the loaded accounts.
   */
  private String userId;

  /**
   * Source of the shown name; null hides the user info block in updateUserInfoViews.
   */
  private NameInfo nameInfo;

  /**
   * Set when the password login activity starts and cleared when its result arrives. It is saved
   * so that a recreated activity does not load accounts underneath that screen.
   */
  private boolean isShowingPasswordLogin;

  /**
   * The pending account fetch, kept so it can be cancelled before a new load or on destroy.
   */
  private AsyncTask<Void, Void, List<AccountInfo>> loadTask;

  /**
   * removeOnGlobalLayoutListener exists only from API level 16, hence the target annotation on
   * this helper.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private static void removeLayoutListener(ViewTreeObserver observer,
      ViewTreeObserver.OnGlobalLayoutListener listener) {
    observer.removeOnGlobalLayoutListener(listener);
  }

  private void setTextById(int id, CharSequence text) {
    ((TextView) findViewById(id)).setText(text);
  }

  /**
   * Fills the texts by formatting each string resource with the display name, then shows or hides
   * the container view by whether a name is known. It runs on creation, after an account or
   * credential is picked, and on configuration changes, so the button text is fitted again to the
   * new width.
   */
  private void updateUserInfoViews() {
    if (nameInfo != null) {
      final String displayName = nameInfo.getDisplayName(this, userId);
      // The formatted string is parsed as HTML, so markup in the resource is rendered.
      setTextById(R.id.r, Html.fromHtml(getString(R.string.C, displayName)));
      setTextById(R.id.g, getString(R.string.s, displayName));

      final int buttonTextId = R.id.e;
      setTextById(buttonTextId, getString(R.string.r, displayName));

      final Button button = (Button) findViewById(buttonTextId);

      // The button width is known only after layout, so the fit check runs in a global layout
      // listener. Each call of this method registers a fresh listener.
      button.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              // The listener removes itself first so that the setText below, which lays the view
              // out again, does not run this check a second time.
              removeLayoutListener(button.getViewTreeObserver(), this);

              // Shorten the name until the text with an ellipsis fits in the button.
              Paint paint = button.getPaint();
              float originalWidth = paint.measureText(button.getText().toString());
              float maxWidth = button.getWidth() - button.getPaddingLeft() - button.getPaddingRight();

              // Example: if the text built with a ten-character name is too wide, the loop tries
              // nine characters plus an ellipsis, then eight, and so on. Each time it measures the
              // whole formatted string, until the text fits or the name is empty; in the latter
              // case only the ellipsis remains.
              if (originalWidth >= maxWidth) {
                String shortenedName = displayName;
                int length = shortenedName.length();

                while (originalWidth >= maxWidth && length != 0) {
                  --length;
                  shortenedName = shortenedName.substring(0, length);
                  originalWidth = paint.measureText(
                          getString(R.string.r, shortenedName.concat("\u2026")));
                }
                button.setText(getString(R.string.r, shortenedName.concat("\u2026")));
              }
            }
          });
    }

    findViewById(R.id.h).setVisibility(
        (nameInfo == null) ? View.GONE : View.VISIBLE);
  }

  /**
   * Takes the chosen device account, or null when none fits. With null it clears the user, then
   * tries Smart Lock if still available. That path returns early because the views are updated
   * when the credential arrives. Without Smart Lock it opens password login with no animation.
   */
  private void applyAccount(final AccountInfo fromDevice) {
    if (fromDevice == null) {
      userId = null;
      nameInfo = null;

      if (smartLockAvailable) {
        requestSmartLockCredential();
        return;
      }
      // No device account, and no smart lock available... launch manual login.
      startPasswordLogin("", false);
    } else {
      Analytics.reportSsoCredentialFound(this, "device");
      userId = fromDevice.getUserId();
      nameInfo = NameInfo.fromAccountInfo(fromDevice);
    }
    updateUserInfoViews();
  }

  /**
   * Cancels a running fetch with interruption and hides progress; with nothing pending it only
   * hides progress.
   */
  private void cancelAccountLoad() {
    if (loadTask != null) {
      loadTask.cancel(true);
      loadTask = null;
    }
    hideProgress();
  }

  /**
   * Holds the activity through a weak reference, so a fetch that outlives the activity does not
   * keep it reachable. Once the activity is collected, the result is dropped.
   */
  private static class LoadAccountCallback implements LoginHelper.AuthCallback<List<AccountInfo>> {

    private final WeakReference<SsoLoginActivity> activityRef;

    LoadAccountCallback(SsoLoginActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(List<AccountInfo> infos) {
      SsoLoginActivity activity = activityRef.get();
      if (activity != null) {
        activity.onAccountsLoaded(infos);
      }
    }

    @Override
    public void onError(Exception e) {
      SsoLoginActivity activity = activityRef.get();
      if (activity != null) {
        activity.onAccountLoadFailed(e);
      }
    }

  }

  /**
   * True while a credential is requested, while its resolution screen is up, or once one is
   * obtained. onCreate uses it with restored state to skip reloading accounts.
   */
  private boolean isAwaitingCredential() {
    return isSmartLockRequesting || isSmartLockResolving || smartLockCredential != null;
  }

  /**
   * Cancelling first keeps a single fetch pending at a time.
   */
  private void loadAccounts() {
    cancelAccountLoad();

    showProgress(R.string.x);
    loadTask = LoginHelper.fetchAccounts(new LoadAccountCallback(this));
  }

  /**
   * An AuthIntentException goes to LoginHelper.handleAuthError; any other failure falls back to
   * the password login screen.
   */
  private void onAccountLoadFailed(Exception e) {
    cancelAccountLoad();
    Log.w(TAG, "Unable to load list of accounts", e);

    if (e instanceof AuthIntentException) {
      LoginHelper.handleAuthError(this, e);
    } else {
      startPasswordLogin("", false);
    }
  }

  /**
   * With no userId it applies the first account; otherwise it applies the first account whose id
   * equals userId. Example: with userId "b" and accounts a, b, c it applies b. With only a and c,
   * nothing matches and applyAccount(null) clears the user. An empty list takes that same null
   * path.
   */
  private void onAccountsLoaded(List<AccountInfo> infos) {
    cancelAccountLoad();

    if (!infos.isEmpty()) {
      for (AccountInfo info : infos) {
        if (!TextUtils.isEmpty(userId) && !info.getUserId().equals(userId)) {
          continue;
        }
        applyAccount(info);
        return;
      }
    }
    applyAccount(null);
  }

  private void onPasswordLoginClicked(View v) {
    launchPasswordLogin();
  }

  private void onPrivacyPolicyClicked(View v) {
    openPrivacyPolicy();
  }

  private void onHelpClicked(View v) {
    openHelp();
  }

  private void onContinueClicked(View v) {
    continueSignIn();
  }

  /**
   * Same weak-reference pattern as LoadAccountCallback, used for the Smart Lock request result.
   */
  private static class SmartLockCredentialRequestCallback
      implements ResultCallback<CredentialRequestResult> {

    private final WeakReference<SsoLoginActivity> activityRef;

    SmartLockCredentialRequestCallback(SsoLoginActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onResult(CredentialRequestResult result) {
      SsoLoginActivity activity = activityRef.get();
      if (activity != null) {
        activity.handleSmartLockResult(result);
      }
    }

  }

  /**
   * Builds the default intent with PasswordLoginActivity.Builder, passes on this activity's help
   * and privacy-policy intents and the initial user id, and launches it for
   * REQUEST_PASSWORD_LOGIN. With animated false, a custom animation with zero resources suppresses
   * the transition; the automatic fallbacks use this, while user-initiated opens pass true.
   */
  private void startPasswordLogin(String initialUserId, boolean animated) {
    final Intent helpIntent = getIntent().getParcelableExtra(EXTRA_HELP_INTENT);
    final Intent privacyPolicyIntent = getIntent().getParcelableExtra(EXTRA_PP_INTENT);
    final PasswordLoginActivity.Builder builder = new PasswordLoginActivity.Builder(SsoLoginActivity.this);

    if (helpIntent != null) {
      builder.setHelpIntent(helpIntent);
    }
    if (privacyPolicyIntent != null) {
      builder.setPrivacyPolicyIntent(privacyPolicyIntent);
    }
    // A null id is skipped; this happens when onError passes a null userId. Other callers pass ""
    // for no prefill.
    if (initialUserId != null) {
      builder.setUserId(initialUserId);
    }

    Intent loginIntent = builder.build();
    // A caller-supplied intent receives the default intent's extras and is launched instead. Its
    // own extras are copied on top, so on a key clash the caller's value wins. If the default
    // intent has no extras, the caller's intent is launched unchanged.
    Intent passwordInputIntent = getIntent().getParcelableExtra(EXTRA_PASSWORD_LOGIN);

    Bundle bundleExtras = loginIntent.getExtras();
    if (passwordInputIntent != null) {
      if (bundleExtras != null) {
        Bundle bundleExtras2 = passwordInputIntent.getExtras();
        if (bundleExtras2 != null) {
          bundleExtras.putAll(bundleExtras2);
        }
        passwordInputIntent.putExtras(bundleExtras);
      }
      loginIntent = passwordInputIntent;
    }

    ActivityOptionsCompat activityOptions = (!animated)
        ? ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), 0, 0)
        : ActivityOptionsCompat.makeBasic();

    startActivityForResult(loginIntent, REQUEST_PASSWORD_LOGIN, activityOptions.toBundle());
    // Set after launching, so a recreation while that screen is up skips loadAccounts in onCreate.
    isShowingPasswordLogin = true;
  }

  /**
   * Requests a saved password credential; the result arrives in handleSmartLockResult through the
   * weak callback. If issuing the request throws, it hides progress and falls back to password
   * login.
   */
  private void requestSmartLockCredential() {
    smartLockAvailable = false;

    final CredentialRequest request = new CredentialRequest.Builder()
        .setPasswordLoginSupported(true)
        .build();

    showProgress(R.string.x);

    try {
      PendingResult<CredentialRequestResult> pending = Auth.CredentialsApi.request(smartLockClient, request);
      pending.setResultCallback(
              new SmartLockCredentialRequestCallback(this),
              SMART_LOCK_CREDENTIAL_REQUEST_TIMEOUT,
              TimeUnit.SECONDS);
      // Set only after the callback is registered, so a request that throws leaves the flag false.
      isSmartLockRequesting = true;
    } catch (Exception e) {
      Log.e(TAG, "Could not request Smart Lock credential: " + e.toString());
      hideProgress();

      // Got an error, proceed to manual sign-in.
      startPasswordLogin("", false);
    }
  }

  /**
   * Common exit for every Smart Lock outcome: it clears both pending flags and stores the
   * credential. For the name it prefers given plus family name when both exist, then the full
   * name, then the credential id as the given name. A null credential leads to password login
   * without animation.
   */
  private void onSmartLockCredential(Credential credential) {
    hideProgress();

    isSmartLockRequesting = false;
    isSmartLockResolving = false;
    smartLockCredential = credential;

    if (credential != null) {
      userId = credential.getId();
      if (credential.getGivenName() != null && credential.getFamilyName() != null) {
        nameInfo = new NameInfo(credential.getGivenName(), credential.getFamilyName());
      } else if (credential.getName() != null) {
        nameInfo = new NameInfo(credential.getName(), null);
      } else {
        nameInfo = new NameInfo(userId, null);
      }
      updateUserInfoViews();
      Analytics.reportSsoCredentialFound(this, "smart-lock");
    } else {
      Log.i(TAG, "Unable to obtain SmartLock credential");
      startPasswordLogin("", false);
    }
  }

  /**
   * Opens the help intent from the extras and broadcasts a help event.
   */
  private void openHelp() {
    UiUtils.startActivitySafely(this,
        (Intent) getIntent().getParcelableExtra(EXTRA_HELP_INTENT));
    sendBroadcastAction("com.valvilio.esd.sdk.events.user.login.help_at_ssologin");
  }

  /**
   * RESULT_USERCHANGED reloads accounts, with userId still acting as the filter. Any other code is
   * passed to this activity's caller and the activity finishes; the returned data is not
   * forwarded.
   */
  private void onPasswordLoginResult(int resultCode, Intent data) {
    isShowingPasswordLogin = false;

    if (resultCode == RESULT_USERCHANGED) {
      loadAccounts();
    } else {
      hideProgress();
      setResult(resultCode);
      finish();
    }
  }

  /**
   * A Smart Lock credential wins over a device account. With neither, the password login screen
   * opens with animation. Errors from these logins come back through onError.
   */
  private void continueSignIn() {
    if (smartLockCredential != null) {
      loginWithCredentials(smartLockCredential.getId(), smartLockCredential.getPassword());
    } else if (userId == null) {
      startPasswordLogin("", true);
    } else {
      loginWithUserId(userId);
    }
  }

  private void launchPasswordLogin() {
    startPasswordLogin("", true);
  }

  private void openPrivacyPolicy() {
    UiUtils.startActivitySafely(this,
        (Intent) getIntent().getParcelableExtra(EXTRA_PP_INTENT));
    sendBroadcastAction("com.valvilio.esd.sdk.events.user.login.privacypolicy_at_ssologin");
  }

  /**
   * Result of the resolution screen: RESULT_OK carries the chosen credential in this extra, and
   * any other code counts as no credential.
   */
  private void onSmartLockResult(int resultCode, Intent data) {
    isSmartLockRequesting = false;
    isSmartLockResolving = false;

    if (resultCode == RESULT_OK) {
      onSmartLockCredential(
          (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential"));
    } else {
      onSmartLockCredential(null);
    }
  }

  /**
   * Success yields the credential directly. RESOLUTION_REQUIRED with a resolution starts the
   * system screen, whose result returns via REQUEST_SMART_LOCK_ACTION. If that screen cannot
   * start, or the error has no resolution, the flow continues as if no credential existed.
   */
  private void handleSmartLockResult(CredentialRequestResult result) {
    final Status status = result.getStatus();

    if (status.isSuccess()) {
      onSmartLockCredential(result.getCredential());

    } else {
      if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED && status.hasResolution()) {
        Log.i(TAG, "Starting requested SmartLock resolution for status: " + status.getStatusMessage());

        try {
          // Need resolution.
          status.startResolutionForResult(this, REQUEST_SMART_LOCK_ACTION);
          isSmartLockResolving = true;
          return;
        } catch (IntentSender.SendIntentException e) {
          Log.e(TAG, "Could not start SmartLock resolution: " + e.getLocalizedMessage());
          onSmartLockCredential(null);
          return;
        }
      }

      // Otherwise, log details and move on.
      String message = status.getStatusMessage();
      Log.e(TAG, "Non-resolvable SmartLock error: " + (message != null ? message : status.toString()));
      onSmartLockCredential(null);
    }
  }

  /**
   * These three error types mean the silent login was rejected, so password login opens prefilled
   * with the current userId. Other errors go to the base handling.
   */
  @Override
  public void onError(Exception error) {
    hideProgress();

    if ((error instanceof AuthFailureError)
        || (error instanceof AccountNotFoundException)
        || (error instanceof NotLoggedInException)) {

      Log.w(TAG, "Authentication error during sso login", error);
      startPasswordLogin(userId, true);
    } else {
      super.onError(error);
    }
  }

  @Override
  protected void onActivityResult(int req, int res, Intent data) {
    switch (req) {
      case REQUEST_PASSWORD_LOGIN:
        onPasswordLoginResult(res, data);
        break;
      case REQUEST_SMART_LOCK_ACTION:
        onSmartLockResult(res, data);
        break;
      default:
        super.onActivityResult(req, res, data);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateUserInfoViews();
  }

  /**
   * State is restored before the views are built, so updateUserInfoViews can show a restored name
   * at once.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without Play services the client is null and Smart Lock is never tried. The number is passed
    // on as the auto-manage client ID.
    smartLockClient = UiUtils.createGoogleApiClient(this, 99992);
    smartLockAvailable = smartLockClient != null;

    if (savedInstanceState != null) {
      isSmartLockRequesting = savedInstanceState.getBoolean(SI_IS_SMART_LOCK_REQUEST);
      isSmartLockResolving = savedInstanceState.getBoolean(SI_IS_SMART_LOCK_RESOLVING);
      smartLockCredential = savedInstanceState.getParcelable(SI_SMART_LOCK_CREDENTIAL);

      userId = savedInstanceState.getString(SI_USER_ID);
      nameInfo = savedInstanceState.getParcelable(SI_USER_NAME);

      isShowingPasswordLogin = savedInstanceState.getBoolean(SI_IS_PASSWORD_INPUT_LOGIN_STARTED);
    }

    CharSequence title = getText(R.string.q);
    setTitle(title);

    inflateLayoutStub(R.layout.d);

    findViewById(R.id.f).setOnClickListener(
            view -> {
              SsoLoginActivity.this.onPasswordLoginClicked(view);
            });

    final View privacyPolicyButton = findViewById(R.id.m);
    privacyPolicyButton.setOnClickListener(
            view -> {
              SsoLoginActivity.this.onPrivacyPolicyClicked(view);
            });
    if (!getIntent().hasExtra(EXTRA_PP_INTENT)) {
      privacyPolicyButton.setVisibility(View.GONE);
    }

    final View helpButton = findViewById(R.id.d);
    helpButton.setOnClickListener(
            view -> {
              SsoLoginActivity.this.onHelpClicked(view);
            });
    if (!getIntent().hasExtra(EXTRA_HELP_INTENT)) {
      helpButton.setVisibility(View.GONE);
    }

    findViewById(R.id.e).setOnClickListener(
            view -> {
              SsoLoginActivity.this.onContinueClicked(view);
            });

    updateUserInfoViews();

    // Accounts load only on a fresh start. A restored userId, a pending or obtained credential, or
    // an open password screen each mean the flow is already past this step.
    if (userId == null && !isAwaitingCredential() && !isShowingPasswordLogin) {
      loadAccounts();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops any fetch still running when the activity goes away.
    cancelAccountLoad();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(SI_IS_SMART_LOCK_REQUEST, isSmartLockRequesting);
    outState.putBoolean(SI_IS_SMART_LOCK_RESOLVING, isSmartLockResolving);
    outState.putParcelable(SI_SMART_LOCK_CREDENTIAL, smartLockCredential);

    outState.putString(SI_USER_ID, userId);
    outState.putParcelable(SI_USER_NAME, nameInfo);

    outState.putBoolean(SI_IS_PASSWORD_INPUT_LOGIN_STARTED, isShowingPasswordLogin);
  }

  /**
   * Collects the optional intents and writes only the non-null ones as extras. The constructor
   * already sets help and privacy-policy view intents from string resources, so both buttons show
   * unless they are cleared with a null intent or null text.
   */
  public static class Builder {

    private final Context context;
    private Intent helpIntent;
    private Intent privacyPolicyIntent;
    private Intent passwordInputIntent;

    /**
     * Creates this builder with the provided context.
     *
     * @param context The application or activity context.
     */
    public Builder(Context context) {
      this.context = context;
      setPrivacyPolicyTextRes(R.string.w);
      setHelpTextRes(R.string.p);
    }

    /**
     * Produces the intent for launching this activity with configured properties.
     *
     * @return An intent for launching a configured {@link SsoLoginActivity}.
     */
    public Intent build() {
      Intent intent = new Intent(context, SsoLoginActivity.class);
      // A missing password intent means the standard PasswordLoginActivity is used.
      if (passwordInputIntent != null) {
        intent.putExtra(EXTRA_PASSWORD_LOGIN, passwordInputIntent);
      }
      if (helpIntent != null) {
        intent.putExtra(EXTRA_HELP_INTENT, helpIntent);
      }
      if (privacyPolicyIntent != null) {
        intent.putExtra(EXTRA_PP_INTENT, privacyPolicyIntent);
      }
      return intent;
    }

    /**
     * Convenience for {@link #setHelpText(CharSequence)}, providing the text from the
     * given resource ID instead.
     *
     * @param textRes A resource identifier referencing a CharSequence to use as the help text.
     * @return This {@code Builder} object to allow for chaining of calls to set methods.
     */
    public Builder setHelpTextRes(int textRes) {
      return setHelpText(context.getText(textRes));
    }

    /**
     * Sets the specific intent to use for launching a help activity.
     *
     * @return This {@code Builder} object to allow for chaining of calls to set methods.
     */
    public Builder setHelpIntent(Intent helpIntent) {
      this.helpIntent = helpIntent;
      return this;
    }

    /**
     * Convenience for {@link #setHelpIntent(Intent)}, using a view {@link Intent}
     * for the given text.
     *
     * @param text The URI to the help resource.
     * @return This {@code Builder} object to allow for chaining of calls to set methods.
     */
    public Builder setHelpText(CharSequence text) {
      return setHelpIntent(UiUtils.buildViewIntent(text));
    }

    /**
     * Sets the intent used for activating the "Sign in with password" action.
     *
     * @param passwordInputIntent The "Sign in with password" action intent. If {@code null},
     *     a default implementation will be used.
     * @return This {@code Builder} object to allow for chaining of calls to set methods.
     */
    public Builder setPasswordInputIntent(Intent passwordInputIntent) {
      this.passwordInputIntent = passwordInputIntent;
      return this;
    }

    /**
     * Convenience for {@link #setPrivacyPolicyText(CharSequence)}, providing
     * the link text from the given string resource ID.
     *
     * @param textRes A resource identifier referencing a plain-text URL for the Privacy Policy.
     * @return This {@code Builder} object to allow for chaining of calls to set methods.
     */
    public Builder setPrivacyPolicyTextRes(int textRes) {
      return setPrivacyPolicyText(context.getText(textRes));
    }

    /**
     * Sets the intent to use for launching a Privacy Policy activity.
     *
     * @param privacyPolicyIntent The Privacy Policy view intent.
     * @return This {@code Builder} object to allow for chaining of calls to set methods.
     */
    public Builder setPrivacyPolicyIntent(Intent privacyPolicyIntent) {
      this.privacyPolicyIntent = privacyPolicyIntent;
      return this;
    }

    /**
     * Convenience for {@link #setPrivacyPolicyIntent(Intent)}, using a view
     * {@link Intent} for the given text.
     *
     * @param text The URI to the Privacy Policy resource.
     * @return This {@code Builder} object to allow for chaining of calls to set methods.
     */
    public Builder setPrivacyPolicyText(CharSequence text) {
      return setPrivacyPolicyIntent(UiUtils.buildViewIntent(text));
    }

  }

}
