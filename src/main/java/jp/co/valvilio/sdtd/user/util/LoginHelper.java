/*
 * Runs login-service calls off the main thread, reports their outcome through split success and
 * error callback interfaces, and maps failures to user-facing messages. Each task method builds an
 * anonymous AsyncTask that calls the LoginManager singleton in doInBackground and stores any
 * exception in a field. In onPostExecute, on the main thread, it calls exactly one of onSuccess or
 * onError. Each task is started on the shared thread pool and returned to the caller.
 * handleAuthError and getErrorMessage turn those exceptions into an activity launch or an alert
 * text.
 */
package jp.co.valvilio.sdtd.user.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import jp.co.valvilio.api.rae.engine.EngineException;
import jp.co.valvilio.sdtd.user.AuthException;
import jp.co.valvilio.sdtd.user.AuthIntentException;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.NotLoggedInException;
import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.account.AccountInfo;
import jp.co.valvilio.sdtd.user.account.AccountNotFoundException;
import jp.co.valvilio.sdtd.user.auth.AuthResponse;
import jp.co.valvilio.sdtd.user.internal.Utils;

public final class LoginHelper {
    public interface AuthSuccessCallback<TS> {
        void onSuccess(TS result);
    }

    public interface AuthErrorCallback {
        void onError(Exception error);
    }

    public interface AuthCallback<TS> extends AuthSuccessCallback<TS>, AuthErrorCallback {
    }

    public static <T> AsyncTask<Void, Void, AuthResponse<T>> fetchAuthResponse(
            final String request,
            final AuthCallback<AuthResponse<T>> callback
    ) {
        Objects.requireNonNull(request);
        Objects.requireNonNull(callback);

        AsyncTask<Void, Void, AuthResponse<T>> task = new AsyncTask<Void, Void, AuthResponse<T>>() {
            // Set in doInBackground and read in onPostExecute, which AsyncTask runs after
            // doInBackground returns.
            private Exception error;

            @Override
            protected AuthResponse<T> doInBackground(Void... params) {
                try {
                    return LoginManager.getInstance().getLoginService().authRequest(request);
                } catch (Exception e) {
                    this.error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(AuthResponse<T> response) {
                // Success is decided by the absence of an exception, not by the response, so a
                // null response from authRequest still goes to onSuccess.
                if (this.error == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(this.error);
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }

    public static AsyncTask<Void, Void, List<AccountInfo>> fetchAccounts(
            final AuthCallback<List<AccountInfo>> callback
    ) {
        Objects.requireNonNull(callback);

        AsyncTask<Void, Void, List<AccountInfo>> task = new AsyncTask<Void, Void, List<AccountInfo>>() {
            private Exception error;

            @Override
            protected List<AccountInfo> doInBackground(Void... params) {
                try {
                    // Only these two profile keys are requested for each account.
                    String[] keys = {"_firstName", "_lastName"};
                    List<String> keyList = Arrays.asList(keys);
                    return LoginManager.getInstance().getAccountService().getAccountInfos(keyList);
                } catch (Exception e) {
                    this.error = e;
                }

                return null;
            }

            @Override
            protected void onPostExecute(List<AccountInfo> result) {
                if (this.error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(this.error);
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }

    /**
     * A null password selects ssoLogin for the username; any other value goes through login.
     * Username and callback must not be null.
     */
    public static AsyncTask<Void, Void, Void> updateCredentials(
            final String username,
            final String password,
            final AuthCallback<Void> callback
    ) {
        Objects.requireNonNull(username);
        Objects.requireNonNull(callback);

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            private Exception error;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    LoginService loginService = LoginManager.getInstance().getLoginService();
                    if (password == null) {
                        loginService.ssoLogin(username);
                    } else {
                        loginService.login(username, password);
                    }
                } catch (Exception e) {
                    this.error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (this.error == null) {
                    // The task has no result, so onSuccess always receives null.
                    callback.onSuccess(null);
                } else {
                    callback.onError(this.error);
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }

    /**
     * Unlike the other helpers, authCallback may be null here; logout still runs and its outcome
     * is discarded.
     */
    public static AsyncTask<Void, Void, Void> logout(final AuthCallback<Void> authCallback) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            private Exception error;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    LoginManager.getInstance().getLoginService().logout();
                } catch (Exception e) {
                    this.error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (authCallback != null) {
                    if (this.error == null) {
                        authCallback.onSuccess(null);
                    } else {
                        authCallback.onError(this.error);
                    }
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }

    /**
     * Returns true when the error was dealt with: an AuthIntentException launches its intent, and
     * a VolleyError or AuthException shows an alert. Any other exception returns false and is left
     * to the caller.
     */
    public static boolean handleAuthError(Activity activity, Exception error) {
        if (error instanceof AuthIntentException) {
            AuthIntentException ae = (AuthIntentException) error;
            activity.startActivity(ae.getIntent());
            return true;
        } else if (error instanceof VolleyError || error instanceof AuthException) {
            String message = getErrorMessage(activity, error);
            Utils.showAlertText(activity, message);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. The AuthFailureError check with an
     * EngineException cause comes before the plain AuthFailureError check, so the engine code
     * invalid_client gets its own message and any other code falls back to the generic
     * auth-failure text.
     */
    public static String getErrorMessage(Context context, Exception ex) {
        String message;
        Throwable cause = ex.getCause();
        if (ex instanceof NotLoggedInException) {
            message = context.getString(R.string.user_error_not_logged_in);
        } else if (ex instanceof AccountNotFoundException) {
            message = context.getString(R.string.user_error_account_not_found);
        } else if (ex instanceof AuthFailureError && (cause instanceof EngineException)) {
            EngineException ee = (EngineException) cause;
            if (ee.getCode().equals("invalid_client")) {
                message = context.getString(R.string.user_error_invalid_client);
            } else {
                message = context.getString(R.string.user_error_auth_failure);
            }
        } else if (ex instanceof AuthFailureError) {
            message = context.getString(R.string.user_error_auth_failure);
        } else if (ex instanceof NoConnectionError) {
            message = context.getString(R.string.user_error_no_connection);
        } else if (ex instanceof TimeoutError) {
            message = context.getString(R.string.user_error_timeout);
        } else if (ex instanceof ServerError) {
            message = context.getString(R.string.user_error_server);
        } else if ((ex instanceof AuthException) && "invalid_username".equals(ex.getMessage())) {
            message = context.getString(R.string.user_error_invalid_username);
        } else {
            message = context.getString(R.string.user_error_general);
        }

        return message;
    }
}
