/*
 * Username and password login screen built on BaseLoginActivity. Extras set by its Builder decide
 * where the help, privacy, password-reset and registration links lead. A missing extra hides the
 * matching link, except registration, which build always fills. After a successful login it looks
 * up the account holder's name, then tries to save the user id, password and display name through
 * the Google Play services credentials API. It finishes with RESULT_OK once that save completes,
 * fails or prompts the user. A return from registration finishes with custom result code
 * RESULT_UPDATE_SESSION.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.account.AccountInfo;
import jp.co.valvilio.sdtd.user.internal.Utils;
import jp.co.valvilio.sdtd.user.member.NameInfo;
import jp.co.valvilio.sdtd.user.ui.internal.AccountHolderNameTask;

public class PasswordLoginActivity extends BaseLoginActivity {

  private static final String TAG = PasswordLoginActivity.class.getName();

  private static final int REQUEST_LAUNCH_REGISTRATION = 1;
  private static final int REQUEST_SMART_LOCK_SAVE = 2;
  /**
   * Returned after the registration screen comes back, whatever result that screen gave.
   */
  private static final int RESULT_UPDATE_SESSION = 100;
  /**
   * Compared in handleSaveResult; only this status code, together with a resolution, leads to a
   * user prompt.
   */
  private static final int SUCCESS_HAS_RESOLUTION = 6;

  private EditText userIdInput;
  private EditText passwordInput;
  private CheckBox showPasswordCheckBox;

  /**
   * userId and password are captured on the login click and read again in onSuccess to build the
   * saved credential; userId also serves as the display-name fallback.
   */
  private String userId;
  private String password;

  /**
   * Created in onCreate. If it is null, onSuccess skips the credential save and finishes directly.
   */
  private GoogleApiClient googleApiClient;

  private AccountHolderNameTask.Callback accountNameCallback;
  private AccountHolderNameTask accountNameTask;

  // from BaseLoginActivity
  @Override
  protected void showProgress(final int messageId) {
    super.showProgress(messageId);
    // Moves focus off the input fields while the login runs.
    progressView.requestFocus();
  }

  // from androidx.fragment.app.FragmentActivity
  @Override
  protected void onActivityResult(final int request, final int result, final Intent data) {
    // The result code and data are not checked: any return from registration, or from the save
    // prompt, ends the screen.
    switch (request) {
      case REQUEST_LAUNCH_REGISTRATION:
        setResult(RESULT_UPDATE_SESSION);
        finish();
        break;
      case REQUEST_SMART_LOCK_SAVE:
        finishWithSuccess();
        break;
      default:
        super.onActivityResult(request, result, data);
    }
  }

  // from BaseLoginActivity
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    googleApiClient = UiUtils.createGoogleApiClient(PasswordLoginActivity.this, 99991);

    final Intent extras = getIntent();
    // Only the presence of these extras is read here; it decides which links are hidden below.
    final boolean hasPassResetLink = extras.hasExtra("passwordResetIntent");
    final boolean hasPPLink = extras.hasExtra("ppIntent");
    final boolean hasHelpLink = extras.hasExtra("helpIntent");

    // inflateLayoutStub needs the content_stub view from activity_base, so the layout and the
    // progress lookup come before it.
    setContentView(R.layout.activity_base);
    progressView = findViewById(R.id.progress);
    inflateLayoutStub(R.layout.password_login_content);

    setTitle(R.string.login_title);

    final Button loginButton = (Button) findViewById(R.id.login_button);
    final Button registerButton = (Button) findViewById(R.id.register_button);
    final TextView forgotPasswordLink = (TextView) findViewById(R.id.forgot_password_link);
    final TextView privacyPolicyLink = (TextView) findViewById(R.id.privacy_policy_link);
    final TextView helpButton = (TextView) findViewById(R.id.help_link);

    if (!hasPassResetLink) {
      forgotPasswordLink.setVisibility(View.GONE);
    }

    if (!hasPPLink) {
      privacyPolicyLink.setVisibility(View.GONE);
    }

    if (!hasHelpLink) {
      helpButton.setVisibility(View.GONE);
    }

    // Each handler is wrapped by dispatchClick, which clears focus and hides the keyboard before
    // the handler runs.
    loginButton.setOnClickListener(wrapClickListener(v -> onLoginClick(v)));
    registerButton.setOnClickListener(wrapClickListener(v -> onRegisterClick(extras, v)));
    forgotPasswordLink.setOnClickListener(wrapClickListener(v -> onForgotPasswordClick(extras, v)));
    privacyPolicyLink.setOnClickListener(wrapClickListener(v -> onPrivacyPolicyClick(extras, v)));
    helpButton.setOnClickListener(wrapClickListener(v -> onHelpClick(extras, v)));

    userIdInput = (EditText) findViewById(R.id.user_id_input);
    passwordInput = (EditText) findViewById(R.id.password_input);
    showPasswordCheckBox = (CheckBox) findViewById(R.id.show_password_checkbox);

    showPasswordCheckBox.setOnCheckedChangeListener((b, i) -> onShowPasswordToggled(b, i));

    // Prefill happens only on a fresh start, not after recreation. Example: extra "alice" fills
    // the user id field and moves focus to the password field.
    if (savedInstanceState == null) {
      final String providedUserId = getIntent().getStringExtra("userId");
      if (!TextUtils.isEmpty(providedUserId)) {
        userId = providedUserId;
        userIdInput.setText(providedUserId);
        passwordInput.requestFocus();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Cancels a name lookup that onSuccess may have started, after the base class has cancelled
    // any auth task.
    if (accountNameTask != null) {
      accountNameTask.cancel(true);
      accountNameTask = null;
    }
  }

  /**
   * Holds the activity weakly. If the activity is gone when the save result arrives, the result is
   * dropped.
   */
  private static class SmartLockSaveCredentialCallback implements ResultCallback<Status> {
    private final WeakReference<PasswordLoginActivity> activityRef;

    SmartLockSaveCredentialCallback(final PasswordLoginActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onResult(final Status status) {
      PasswordLoginActivity activity = activityRef.get();
      if (activity != null) {
        activity.handleSaveResult(status);
      }
    }
  }

  /**
   * A name is set only when at least one part is non-null, and the display name falls back to
   * userId when the first name is empty. Example: first null with last "Sato" gives userId; first
   * "Ken" with last null gives "Ken". An exception while building or saving is logged and the
   * screen still finishes as a success. A save result must arrive within 15 seconds.
   */
  private void saveCredential(final Credential.Builder builder, final AccountInfo accountInfo) {
    if (accountInfo != null) {
      NameInfo nameInfo = NameInfo.fromAccountInfo(accountInfo);
      if (nameInfo.getFirstName() != null || nameInfo.getLastName() != null) {
        builder.setName(nameInfo.getDisplayName(PasswordLoginActivity.this, userId));
      }
    }

    try {
      final Credential credential = builder.build();
      final PendingResult<Status> result = Auth.CredentialsApi.save(googleApiClient, credential);
      result.setResultCallback(new SmartLockSaveCredentialCallback(PasswordLoginActivity.this),
          15, TimeUnit.SECONDS);
    } catch (Exception e) {
      Log.e(TAG, "Could not save the credential into Smart Lock: " + e.toString());
      finishWithSuccess();
    }
  }

  private void onLoginClick(final View v) {
    // If the box was checked, unchecking it fires onShowPasswordToggled and masks the password
    // again before the values are read.
    showPasswordCheckBox.setChecked(false);
    userId = userIdInput.getText().toString();
    password = passwordInput.getText().toString();
    loginWithCredentials(userId, password);
  }

  private void onRegisterClick(final Intent extras, final View v) {
    sendBroadcastAction("com.valvilio.esd.sdk.events.user.login.register");
    UiUtils.startActivitySafely(PasswordLoginActivity.this,
        (Intent) extras.getParcelableExtra("registrationIntent"));
  }

  private void onForgotPasswordClick(final Intent extras, final View v) {
    sendBroadcastAction("com.valvilio.esd.sdk.events.user.login.forgot_password");
    UiUtils.startActivitySafely(PasswordLoginActivity.this,
        (Intent) extras.getParcelableExtra("passwordResetIntent"));
  }

  private void onPrivacyPolicyClick(final Intent extras, final View v) {
    sendBroadcastAction("com.valvilio.esd.sdk.events.user.login.privacypolicy_at_login");
    UiUtils.startActivitySafely(PasswordLoginActivity.this,
        (Intent) extras.getParcelableExtra("ppIntent"));
  }

  private void onHelpClick(final Intent extras, final View v) {
    sendBroadcastAction("com.valvilio.esd.sdk.events.user.login.help_at_login");

    UiUtils.startActivitySafely(PasswordLoginActivity.this,
        (Intent) extras.getParcelableExtra("helpIntent"));
  }

  private void onShowPasswordToggled(final CompoundButton button, final boolean checked) {
    passwordInput.setTransformationMethod(
        checked ? null : new PasswordTransformationMethod());
    // Puts the cursor back at the end of the text after the switch.
    passwordInput.setSelection(passwordInput.getText().length());
  }

  private void dispatchClick(final OnClickListener listener, final View view) {
    if (getCurrentFocus() != null) {
      getCurrentFocus().clearFocus();
    }
    Utils.hideKeyboard(PasswordLoginActivity.this, view);
    listener.onClick(view);
  }

  private void handleSaveResult(final Status status) {
    // The resolution's outcome comes back to onActivityResult under REQUEST_SMART_LOCK_SAVE, which
    // finishes the screen. If starting the resolution throws, control falls through to
    // finishWithSuccess.
    if (status.getStatusCode() == SUCCESS_HAS_RESOLUTION && status.hasResolution()) {
      try {
        status.startResolutionForResult(PasswordLoginActivity.this, REQUEST_SMART_LOCK_SAVE);
        return;
      } catch (IntentSender.SendIntentException ignored) {
      }
    }
    finishWithSuccess();
  }

  private void finishWithSuccess() {
    hideProgress();
    setResult(RESULT_OK);
    finish();
  }

  private OnClickListener wrapClickListener(final OnClickListener listener) {
    return view -> dispatchClick(listener, view);
  }

  @Override
  public void onSuccess(final Void unused) {
    if (googleApiClient != null) {
      // The builder takes userId and password as they are at this point; the name is added later
      // by saveCredential.
      final Credential.Builder builder = new Credential.Builder(userId).setPassword(password);
      accountNameCallback = accountInfo -> PasswordLoginActivity.this.saveCredential(
          builder, accountInfo);
      // The task is kept so onDestroy can cancel it; the callback passes the looked-up
      // AccountInfo, or null, to saveCredential.
      accountNameTask = AccountHolderNameTask.start(userId, accountNameCallback);
    } else {
      finishWithSuccess();
    }
  }

  /**
   * Collects link targets and an optional user id into the Intent that starts this screen. The
   * constructor fills the privacy, help and password-reset links from string resources, and build
   * adds a default registration link when none is set. Passing a null Intent to a setter drops
   * that extra, so the screen hides the link.
   */
  public static class Builder {

    private final Context context;
    private Intent passwordResetIntent;
    private Intent registrationIntent;
    private Intent privacyPolicyIntent;
    private Intent helpIntent;
    private String userId;

    public Builder(final Context context) {
      this.context = context;

      // Set intents to default values
      setPrivacyPolicyIntent(R.string.privacy_policy_url);
      setHelpIntent(R.string.help_url);
      setPasswordResetIntent(R.string.password_reset_url);
    }

    public Intent build() {

      // Extras are added only for non-null values, which matches how onCreate detects each link by
      // presence.
      final Intent intent = new Intent(context, PasswordLoginActivity.class);

      if (userId != null) {
        intent.putExtra("userId", userId);
      }
      if (passwordResetIntent != null) {
        intent.putExtra("passwordResetIntent", passwordResetIntent);
      }

      if (registrationIntent != null) {
        intent.putExtra("registrationIntent", registrationIntent);
      } else {
        // Registration always gets an intent, so the register button is never hidden.
        intent.putExtra("registrationIntent",
            UiUtils.buildViewIntent(context.getText(R.string.registration_url)));
      }
      if (privacyPolicyIntent != null) {
        intent.putExtra("ppIntent", privacyPolicyIntent);
      }
      if (helpIntent != null) {
        intent.putExtra("helpIntent", helpIntent);
      }

      return intent;
    }

    /**
     * The overloads chain together: a resource id becomes its text, text becomes a view intent
     * through UiUtils.buildViewIntent, and the intent is stored. The other link setters work the
     * same way.
     */
    public Builder setHelpIntent(@StringRes final int helpUrlRes) {
      return setHelpIntent(context.getText(helpUrlRes));
    }

    public Builder setHelpIntent(final Intent intent) {
      this.helpIntent = intent;
      return this;
    }

    public Builder setHelpIntent(final CharSequence url) {
      return setHelpIntent(UiUtils.buildViewIntent(url));
    }

    public Builder setPasswordResetIntent(@StringRes final int urlRes) {
      return setPasswordResetIntent(context.getText(urlRes));
    }

    public Builder setPasswordResetIntent(final Intent intent) {
      this.passwordResetIntent = intent;
      return this;
    }

    public Builder setPasswordResetIntent(final CharSequence url) {
      return setPasswordResetIntent(UiUtils.buildViewIntent(url));
    }

    public Builder setPrivacyPolicyIntent(@StringRes final int urlRes) {
      return setPrivacyPolicyIntent(context.getText(urlRes));
    }

    public Builder setPrivacyPolicyIntent(final Intent intent) {
      this.privacyPolicyIntent = intent;
      return this;
    }

    public Builder setPrivacyPolicyIntent(final CharSequence url) {
      return setPrivacyPolicyIntent(UiUtils.buildViewIntent(url));
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }
}
