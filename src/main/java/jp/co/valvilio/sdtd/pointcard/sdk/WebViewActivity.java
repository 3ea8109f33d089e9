/*
 * Shows the URL from the launching intent in a WebView with a toolbar, a sliding progress bar and
 * an error view with a retry button, and intercepts some navigations on the way. When the
 * terms-completion page is reached, it stores and tracks the email opt-in and asks SmsAuthManager
 * for an SMS-auth DAO. The onSuccess and onError callbacks then start the authentication activity
 * for a result, or show an error. mAuthPending stops the flow from starting twice and is cleared
 * whenever the flow fails. A successful result, or a 503 from the auth service for a user who is
 * not audit-locked, ends the activity with RESULT_OK.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.pointpartner.sms_auth.ISmsAuthDao;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthDto;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthHelper;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsUtils;

public class WebViewActivity extends AppCompatActivity implements ISmsAuthDao.ISmsAuthDaoCallback {

    /**
     * Request code matched in onActivityResult to route the SMS authentication result to
     * handleAuthResult.
     */
    private static final int REQUEST_CODE_AUTHENTICATION = 12;
    private WebView mWebView;
    /**
     * Taken from the HANDLE_LINKS_EXTERNALLY extra; when true, every link is handed to another app
     * and the activity stays open.
     */
    private boolean mHandleLinksExternally;
    /**
     * True from the moment the terms are approved until the auth flow fails; while it is set,
     * further hits on the approval link are swallowed and no second request starts.
     */
    private boolean mAuthPending;
    private ProgressDialog mProgressDialog;
    /**
     * Set when the error view is shown; it makes the chrome client keep the WebView hidden until a
     * later load passes 50% with the error view gone.
     */
    private boolean mWaitingForContent;
    private View mProgressLayout;
    private View mErrorLayout;
    /**
     * The URL loaded at creation, compared in shouldOverrideUrlLoading to decide whether the
     * callback-redirect rule applies.
     */
    private String mUrl;

    /**
     * Unregisters the receiver registered in onSuccess. On RESULT_OK the result is passed back to
     * the caller and the activity closes; any other code only clears mAuthPending, so the user can
     * approve the terms again.
     */
    private void handleAuthResult(int resultCode) {
        RPCManager.instance.unregisterAuthReceiver();
        if (resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        } else {
            mAuthPending = false;
        }
    }

    /**
     * Extra HTTP headers passed with the initial loadUrl call.
     */
    private static Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Content-Type-Options", "nosniff");
        return headers;
    }

    /**
     * Static, so it holds no reference to the activity; it marks the terms accepted in preferences
     * when the broadcast it is registered for arrives.
     */
    private static class AuthenticationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // save terms as accepted when authentication is complete
            RPCPreferenceUtils.setTermsAccepted(context, true);
        }
    }

    /**
     * Passes this activity as the callback, so the outcome arrives in onSuccess or onError.
     */
    private void startSmsAuth() {
        SmsAuthManager.instance.requestDao(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_AUTHENTICATION) {
            handleAuthResult(resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and only leaves the activity when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    
    /**
     * Does nothing while offline, which leaves the error view up. Otherwise it hides the error
     * view and reloads the page; the WebView stays hidden until onProgressChanged reveals it,
     * because mWaitingForContent is still set.
     */
    private void reloadPage() {
        if (RPCUtils.isNetworkConnected(this)) {
            mErrorLayout.setVisibility(View.GONE);
            if (mWebView != null) {
                mWebView.clearView();
                mWebView.reload();
            }
        }
    }

    /**
     * Only the true case acts; passing false does not hide the error view, which reloadPage does
     * instead.
     */
    private void showErrorView(boolean isShow) {
        if (isShow) {
            mErrorLayout.setVisibility(View.VISIBLE);
            mWaitingForContent = true;
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rpcsdk_activity_webview);
        // prepare toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        final TextView title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The title extra falls back to the default string resource when absent; with no extras at
        // all, the layout's own title text is kept.
        final Bundle params = getIntent().getExtras();
        if (params != null) {
            title.setText(params.getString(
                    "rpcsdk.intent.extra.TITLE",
                    getString(R.string.rpcsdk_r_point_card_title)));
        }

        // The toolbar's up arrow closes the activity at once instead of going back in the WebView
        // history.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mProgressLayout = findViewById(R.id.rpcsdk_webview_progress);

        // prepare web view
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100% the bar slides up by its own height after 200 ms and is set GONE when
                // the animation ends; that GONE state is what lets the next load slide it back in.
                if (progress == 100) {
                    mProgressLayout.animate()
                            .translationY(mProgressLayout.getHeight() * -1)
                            .setStartDelay(200L)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mProgressLayout.setVisibility(View.GONE);
                                }
                            });
                } else if (mProgressLayout.getVisibility() == View.GONE) {
                    // Lower progress brings the bar back only if it was hidden, sliding it to its
                    // resting place after 500 ms; the listener is cleared so the old end callback
                    // does not hide it again.
                    mProgressLayout.setVisibility(View.VISIBLE);
                    mProgressLayout.animate()
                            .translationY(0)
                            .setStartDelay(500L)
                            .setListener(null);
                }

                // After an error, the page is shown only once a retry has hidden the error view
                // and the new load is past half way. For example, progress 60 after reloadPage
                // shows it, while progress 40 keeps it hidden.
                if (mWaitingForContent) {
                    if (mWebView.getVisibility() == View.GONE &&
                            mErrorLayout.getVisibility() != View.VISIBLE &&
                            progress > 50) {
                        mWebView.setVisibility(View.VISIBLE);
                        mWaitingForContent = false;
                    }
                } else {
                    // With no pending error, any progress event makes the page visible.
                    if (mWebView.getVisibility() == View.GONE) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any error reported to this callback swaps the page for the error view.
                showErrorView(true);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                resend.sendToTarget(); // allow repost form
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);

                // When the activity was opened on this authorize URL, only the redirect to the
                // callback address is intercepted, and it ends the activity with RESULT_OK. Every
                // other navigation loads in place and the rules below are skipped.
                if ("https://api.points.example/engine/authorize?response_type=code&service_id=YOUR_SERVICE_ID&client_id=YOUR_CLIENT_ID&redirect_uri=https://link.points.example/callback".equals(mUrl)) {
                    if (url.startsWith("https://link.points.example/callback")) {
                        setResult(RESULT_OK);
                        finish();
                        return true;
                    } else {
                        return false;
                    }
                }

                if (url.startsWith("https://card.points.example/sp/inc/app_sdk/tnc/comple")) {
                    // this is called when legal documents are approved by user
                    if (!mAuthPending) {
                        // Offline, a dialog is shown and mAuthPending stays false so the user can
                        // try again. Online, the opt-in is stored and tracked, and the SMS-auth
                        // request starts behind a progress dialog.
                        if (RPCUtils.isNetworkConnected(WebViewActivity.this)) {
                            mAuthPending = true;
                            showProgress(true);
                            boolean emailOptIn = url.contains("mail_maga=1");
                            RPCPreferenceUtils.setRegisterPermission(WebViewActivity.this, emailOptIn);
                            startSmsAuth();
                            RPCManager.instance.createTracker(WebViewActivity.this)
                                    .trackTermsAccepted(emailOptIn);
                        } else {
                            showNetworkErrorDialog();
                        }
                    }
                    // handled here instead of being loaded
                    return true;
                }

                // Links that are not https always leave the app; https links leave only when
                // mHandleLinksExternally is set. In the non-https case the activity also finishes
                // after handing the link off.
                if (mHandleLinksExternally || !"https".equals(uri.getScheme())) {
                    // open the link in another app
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        if (!mHandleLinksExternally) {
                            // finish activity unless links are handled externally
                            finish();
                        }
                        return true;
                    } catch (ActivityNotFoundException ignored) {
                        // When no app can handle the link, returning false lets the WebView try to
                        // load it itself.
                        return false;
                    }
                }
                // everything else will be loaded in web view
                return false;
            }
        });
        mHandleLinksExternally = getIntent().getBooleanExtra(
                "rpcsdk.intent.extra.HANDLE_LINKS_EXTERNALLY", false);
        // The URL comes from the intent's data URI and is kept in mUrl for the authorize check.
        mUrl = getIntent().getDataString();
        mWebView.loadUrl(mUrl, defaultHeaders());

        mErrorLayout = findViewById(R.id.layout_common_error);
        // The retry button goes through reloadPage, so it does nothing while offline.
        findViewById(R.id.base_refresh_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadPage();
            }
        });
    }

    /**
     * Skipped while the activity is finishing, so no dialog is opened on an activity that is
     * closing.
     */
    private void showNetworkErrorDialog() {
        if (!isFinishing()) {
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder(WebViewActivity.this,
                            R.style.RPCSDKTheme_Dialog_Alert);
            builder.setTitle(R.string.rpcsdk_internet_error_webView);
            builder.setMessage(R.string.rpcsdk_internet_error_webview_message);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    /**
     * The progress dialog opened on terms approval is closed first. On a successful DTO, the
     * receiver that records terms acceptance is registered before the authentication screen is
     * started for a result. Otherwise the maintenance error is shown and a new attempt is allowed.
     */
    @Override
    public void onSuccess(SmsAuthDto result) {
        showProgress(false);

        if (SmsAuthHelper.isSuccess(result)) {
            // if authentication success, register receiver
            RPCManager.instance.registerAuthReceiver(new AuthenticationReceiver());

            // trigger sms authentication
            Intent intent = SmsAuthHelper.createIntent(this, result);
            // start with result and manage on onActivityResult method
            startActivityForResult(intent, REQUEST_CODE_AUTHENTICATION);
        } else {
            mAuthPending = false;
            SmsAuthHelper.showMaintenanceError(this, result);
        }
    }

    /**
     * Clears the pending flag. A 503 from the service counts as a successful authentication and
     * closes the activity unless the user is audit-locked. For a locked user, a missing response
     * or any other status, the error is shown and the activity stays open.
     */
    @Override
    public void onError(VolleyError error) {
        showProgress(false);
        mAuthPending = false;

        NetworkResponse networkResponse = error.networkResponse;

        if (networkResponse != null && networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            // service unavailable: treat as authenticated unless the user is locked
            if (!SmsUtils.isUserAuditLocked(this)) {
                handleAuthResult(RESULT_OK);
                return;
            }
        }

        SmsAuthHelper.showError(this, error);
    }

    /**
     * Any earlier dialog is dismissed first, so at most one is open at a time; showProgress(false)
     * only closes it.
     */
    private void showProgress(boolean showProgress) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        if (showProgress) {
            mProgressDialog = ProgressDialog.show(this, null, getString(R.string.rpcsdk_loading), true);
        }
    }
}
