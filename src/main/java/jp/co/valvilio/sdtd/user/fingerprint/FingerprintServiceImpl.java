/*
 * Shows a biometric prompt and, after a local match, logs the user in on the server through
 * LoginService.ssoLogin, reporting the outcome to a FingerprintVerificationCallback. authenticate
 * refuses to start when biometrics are unavailable or a previous prompt is still held, and cancel
 * releases the held prompt. Prompt callbacks and the blocking ssoLogin both run on the executor.
 * Every result after the prompt starts is posted to the main thread through the handler, in the
 * order onVerifying, then onSuccess or onFailure.
 */
package jp.co.valvilio.sdtd.user.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.internal.Analytics;
import jp.co.valvilio.sdtd.user.internal.Logger;

/*package*/ @TargetApi(Build.VERSION_CODES.M)
class FingerprintServiceImpl implements FingerprintService {
    private static final Logger logger = new Logger("Fingerprint");

    /**
     * Shared by BiometricPrompt for its callbacks and by the server login; with the two-argument
     * constructor it is a single thread, so ssoLogin calls run one at a time.
     */
    private final Executor executor;
    /**
     * Bound to the main looper so that callbacks posted from the executor reach the caller on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final LoginService loginService;

    /*package*/ FingerprintServiceImpl(Context context, LoginService loginService) {
        this(context, loginService, Executors.newSingleThreadExecutor());
    }

    /*package*/ FingerprintServiceImpl(Context context, LoginService loginService, ExecutorService executor) {
        this.context = context;
        this.loginService = loginService;
        this.executor = executor;
    }

    /**
     * A non-null value marks a prompt as in progress, and authenticate rejects another one. Only
     * cancel sets it back to null, so a caller must call cancel before a second authenticate.
     */
    private BiometricPrompt biometricPrompt;

    @Override public boolean isSupported() {
        // Only BIOMETRIC_SUCCESS counts as supported; any other status, such as missing hardware
        // or no enrolled biometrics, makes this false.
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    @Override public void authenticate(
            FragmentActivity activity, String userId, Bundle options, final FingerprintVerificationCallback callback) {

        // These two early failures call onFailure directly on the caller's thread instead of
        // posting through the handler.
        if (!isSupported()) {
            callback.onFailure(new IllegalStateException("Fingerprint is not supported"));
            return;
        }

        if (biometricPrompt != null) {
            callback.onFailure(new IllegalStateException("BiometricPrompt resource was not released properly"));
            return;
        }

        logger.debug("#startAuthentication(userId:", userId, ")");

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.fingerprint_prompt_title))
                .setSubtitle(System.lineSeparator())
                .setDescription(options.getString("message"))
                .setNegativeButtonText(activity.getString(R.string.fingerprint_prompt_negative_button))
                .build();

        biometricPrompt = new BiometricPrompt(activity, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                logger.error("Error code:", errorCode, ", message", errString, ")");

                // Negative button maps to onCancel, ERROR_CANCELED is dropped silently, and every
                // other error code maps to onError.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    handler.post(() -> callback.onCancel());
                } else if (errorCode != BiometricPrompt.ERROR_CANCELED) { // cancellation is not reported as an error
                    handler.post(() -> callback.onError());
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

                // A rejected finger does not end the prompt; it only logs and records a "failed"
                // verification end, and the caller gets no callback.
                logger.error("Fingerprint rejected");

                Analytics.reportVerificationEnd(context, "failed");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                logger.info("Fingerprint recognized");

                // Local biometric success only starts the server step. onSuccess comes only after
                // ssoLogin returns without throwing.
                authenticateOnServer(userId, callback);
            }
        });

        // Returns at once; the results arrive later through the callbacks above, on the executor.
        biometricPrompt.authenticate(promptInfo);
    }

    @Override public void cancel() {
        if (biometricPrompt == null) {
            return;
        }

        // The field is cleared after cancelling so that the next authenticate call is not rejected
        // as an unreleased prompt.
        biometricPrompt.cancelAuthentication();
        biometricPrompt = null;
    }

    private void authenticateOnServer(final String userId, final FingerprintVerificationCallback callback) {
        logger.debug("Authenticating on server");

        // ssoLogin runs on the executor, not on the main thread.
        executor.execute(() -> verifyOnServer(callback, userId));
    }

    private void verifyOnServer(final FingerprintVerificationCallback callback, String userId) {
        try {
            // onVerifying is posted before the blocking login, and messages on one handler run in
            // posting order, so the caller always sees it before onSuccess or onFailure.
            handler.post(() -> notifyVerifying(callback));
            loginService.ssoLogin(userId);
            handler.post(() -> notifySuccess(callback));
        } catch (Exception e) {
            // Any exception from ssoLogin, including runtime ones, is routed to onFailure with the
            // original exception.
            handler.post(() -> notifyFailure(e, callback));
        }
    }

    private static void notifyVerifying(FingerprintVerificationCallback callback) {
        callback.onVerifying();
    }

    private static void notifySuccess(FingerprintVerificationCallback callback) {
        logger.debug("Authentication success");
        callback.onSuccess();
    }

    private static void notifyFailure(final Exception e, FingerprintVerificationCallback callback) {
        logger.error("Authentication failed", e);
        callback.onFailure(e);
    }
}
