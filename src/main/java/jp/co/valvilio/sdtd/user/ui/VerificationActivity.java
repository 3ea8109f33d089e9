/*
 * Confirms the signed-in user's identity by the typed password or by fingerprint. onCreate reads
 * the user id from LoginManager's login service, keeps the form hidden and starts an
 * AccountHolderNameTask. When that task reports back, onAccountLoaded shows the greeting and form,
 * then starts fingerprint authentication with this activity as the callback. The password path
 * goes through loginWithCredentials and ends in onSuccess(Void) or onError(Exception). Either
 * success finishes with RESULT_OK; the no-argument onError finishes with RESULT_CANCELED.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.account.AccountInfo;
import jp.co.valvilio.sdtd.user.fingerprint.FingerprintVerificationCallback;
import jp.co.valvilio.sdtd.user.internal.Analytics;
import jp.co.valvilio.sdtd.user.member.NameInfo;
import jp.co.valvilio.sdtd.user.ui.internal.AccountHolderNameTask;
import jp.co.valvilio.sdtd.user.util.LoginHelper;

/**
 * This activity is used to verify the current user's credentials, either with the
 * password or, where available, with a fingerprint.
 *
 * @see LoginManager
 */
public class VerificationActivity extends BaseLoginActivity
    implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, FingerprintVerificationCallback {

  /**
   * Extra keys read from the launching intent. The three intent extras also decide whether their
   * buttons are visible.
   */
  private static final String EXTRA_PASSWORD_RESET_INTENT = "passwordResetIntent";
  private static final String EXTRA_HELP_INTENT = "helpIntent";
  private static final String EXTRA_PP_INTENT = "ppIntent";
  private static final String EXTRA_MESSAGE = "message";
  /**
   * Read only on first creation; together with service support, it decides whether the keyboard
   * opens.
   */
  private static final String EXTRA_FINGERPRINT_ENABLED = "fingerprintEnabled";

  /**
   * Request code checked in onActivityResult; RESULT_OK for it schedules a fingerprint retry.
   */
  private static final int REQUEST_FINGERPRINT_STORE_VERIFICATION = 1;

  private AccountHolderNameTask.Callback nameCallback;
  /**
   * Kept so that onDestroy can cancel it.
   */
  private AccountHolderNameTask nameTask;
  /**
   * Set in onActivityResult and consumed in onResumeFragments, so the retry runs once the activity
   * has resumed.
   */
  private boolean needsFingerprintRetry;
  private View formContainer;
  private TextView nameText;
  private EditText passwordField;
  private CheckBox showPasswordCheckBox;
  private String userId;

  /**
   * A null info still shows a greeting that falls back to the raw userId. Fingerprint
   * authentication starts only after the greeting is visible.
   */
  private void onAccountLoaded(AccountInfo info) {
    hideProgress();

    final NameInfo nameInfo = info == null ? null : NameInfo.fromAccountInfo(info);
    showGreeting(nameInfo);

    // Show fingerprint support.
    startFingerprintVerification();
  }

  private void showGreeting(NameInfo info) {
    String renderedName;

    if (info != null) {
      renderedName = info.getDisplayName(this, userId);
    } else {
      renderedName = userId;
    }

    nameText.setText(Html.fromHtml(getString(R.string.B, renderedName)));
    formContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Does nothing without a user id or fingerprint support. The launching intent's extras are
   * passed to the service.
   */
  private void startFingerprintVerification() {
    if (userId != null && LoginManager.getInstance().getFingerprintService().isSupported()) {
      LoginManager.getInstance().getFingerprintService().authenticate(this, userId, getIntent().getExtras(), this);
    }
  }

  /**
   * The password field stays visible above the soft keyboard.
   */
  private void configureWindow() {
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  /**
   * Focus moves to the password field before the keyboard is shown, so typing lands there. Hiding
   * uses the field's window token, and nothing happens if no input method service is returned.
   */
  private void setKeyboardVisible(boolean visible) {
    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    if (imm != null) {
      if (visible) {
        passwordField.requestFocus();
        imm.showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT);
      } else {
        imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
      }
    }
  }

  private void finishWithResult(int resultCode) {
    hideProgress();

    setResult(resultCode);
    finish();
  }

  @Override
  public void onSuccess(Void result) {
    Analytics.reportVerificationEnd(this, "password");
    finishWithResult(RESULT_OK);
  }

  /**
   * Base handling runs first and the failure is recorded; this method itself does not finish the
   * activity.
   */
  @Override
  public void onError(Exception error) {
    super.onError(error);
    Analytics.reportVerificationEnd(this, "failed");
  }

  /**
   * Counted as canceled: hides progress and returns RESULT_CANCELED to the caller.
   */
  @Override
  public void onError() {
    Analytics.reportVerificationEnd(this, "canceled");
    progressView.setVisibility(View.GONE);
    finishWithResult(RESULT_CANCELED);
  }

  /**
   * Sends the user back to password input with the keyboard open.
   */
  @Override
  public void onCancel() {
    passwordField.requestFocus();
    setKeyboardVisible(true);
  }

  @Override
  public void onSuccess() {
    Analytics.reportVerificationEnd(this, "fingerprint");
    progressView.setVisibility(View.GONE);
    finishWithResult(RESULT_OK);
  }

  @Override
  public void onVerifying() {
    progressView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onFailure(Exception error) {
    showMessage(LoginHelper.getErrorMessage(this, error));
  }

  /**
   * Checking the box removes the transformation so the password shows as plain text. The cursor is
   * then put back at the end of the text.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (buttonView.getId() == R.id.p) {
      passwordField.setTransformationMethod(
              isChecked ? null : new PasswordTransformationMethod());
      passwordField.setSelection(passwordField.getText().length());
    }
  }

  /**
   * Any other result opens the keyboard for password entry instead.
   */
  @Override
  protected void onActivityResult(int req, int res, Intent data) {
    switch (req) {
      case REQUEST_FINGERPRINT_STORE_VERIFICATION:
        if (res == RESULT_OK) {
          needsFingerprintRetry = true;
        } else {
          setKeyboardVisible(true);
        }
        break;
      default:
        super.onActivityResult(req, res, data);
        break;
    }
  }

  /**
   * A click on R.id.b unchecks show-password so the field is masked again, then submits userId
   * with the typed password. The other three ids open the matching intent from the extras. A
   * missing extra leaves intent null, so nothing starts.
   */
  @Override
  public void onClick(View v) {
    Intent intent = null;

    if (v.getId() == R.id.b) {
      showPasswordCheckBox.setChecked(false);
      loginWithCredentials(userId, passwordField.getText().toString());

    } else if (v.getId() == R.id.c) {
      intent = (Intent) getIntent().getParcelableExtra(EXTRA_PASSWORD_RESET_INTENT);

    } else if (v.getId() == R.id.d) {
      intent = (Intent) getIntent().getParcelableExtra(EXTRA_HELP_INTENT);

    } else if (v.getId() == R.id.m) {
      intent = (Intent) getIntent().getParcelableExtra(EXTRA_PP_INTENT);
    }

    if (intent != null) {
      UiUtils.startActivitySafely(this, intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    configureWindow();

    inflateLayoutStub(R.layout.e);

    Analytics.reportVerificationStart(this);

    Button button = (Button) findViewById(R.id.b);
    TextView textView = (TextView) findViewById(R.id.j);
    TextView passwordResetButton = (TextView) findViewById(R.id.c);
    TextView privacyPolicyButton = (TextView) findViewById(R.id.m);
    TextView helpButton = (TextView) findViewById(R.id.d);

    button.setOnClickListener(this);
    textView.setText(getIntent().getStringExtra(EXTRA_MESSAGE));

    passwordResetButton.setOnClickListener(this);
    passwordResetButton.setVisibility(
            getIntent().hasExtra(EXTRA_PASSWORD_RESET_INTENT)
                    ? View.VISIBLE
                    : View.GONE);

    privacyPolicyButton.setOnClickListener(this);
    privacyPolicyButton.setVisibility(
            getIntent().hasExtra(EXTRA_PP_INTENT)
                    ? View.VISIBLE
                    : View.GONE);

    helpButton.setOnClickListener(this);
    helpButton.setVisibility(
            getIntent().hasExtra(EXTRA_HELP_INTENT)
                    ? View.VISIBLE
                    : View.GONE);

    formContainer = findViewById(R.id.o);
    nameText = (TextView) findViewById(R.id.k);
    passwordField = (EditText) findViewById(R.id.l);
    showPasswordCheckBox = (CheckBox) findViewById(R.id.p);
    showPasswordCheckBox.setOnCheckedChangeListener(this);
    progressView = findViewById(R.id.a);

    userId = LoginManager.getInstance().getLoginService().getUserId();

    // The form is shown once the account holder's name has been loaded.
    formContainer.setVisibility(View.GONE);

    // Only on first creation: the keyboard opens unless fingerprint is both supported and enabled
    // by the extra, which defaults to false. After recreation the keyboard is left as it is.
    if (savedInstanceState == null) {
      final boolean isFingerprintActive =
              LoginManager.getInstance().getFingerprintService().isSupported()
                      && getIntent().getBooleanExtra(EXTRA_FINGERPRINT_ENABLED, false);

      setKeyboardVisible(!isFingerprintActive);
    }

    // Without a user id no name is loaded, and the form stays hidden.
    if (userId != null) {
      showProgress(R.string.x);
      nameCallback = info -> onAccountLoaded(info);
      nameTask = AccountHolderNameTask.start(userId, nameCallback);
    }
  }

  /**
   * Cancels the name task and any fingerprint authentication, so neither reports to a destroyed
   * activity.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (nameTask != null) {
      nameTask.cancel(true);
      nameTask = null;
    }
    LoginManager.getInstance().getFingerprintService().cancel();
  }

  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    // The retry runs once, after the activity has resumed, and hides the keyboard while
    // fingerprint authentication restarts.
    if (needsFingerprintRetry) {
      needsFingerprintRetry = false;
      startFingerprintVerification();
      setKeyboardVisible(false);
    }
  }

}
