/*
 * Wraps a Volley Network so that failed requests that needed authentication are logged and
 * reported to analytics. performRequest first asks the subclass, through needsAuth, whether the
 * request uses auth, then passes it to the wrapped network. If that call throws, the request
 * needed auth, and the response status is 401 or 403, logAuthFailure and reportAnalytics run
 * before the same error is rethrown. Successful responses pass through untouched.
 */
package jp.co.valvilio.sdtd.user.util;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.sdtd.deviceinformation.DeviceInformation;
import jp.co.valvilio.sdtd.user.AuthException;
import jp.co.valvilio.sdtd.user.internal.Analytics;

/**
 * Base network for auth error
 */
public abstract class BaseAuthNetwork implements Network {
    private final Network delegate;

    public BaseAuthNetwork(Network network) {
        this.delegate = network;
    }

    /**
     *  Checks if the request requires authentication
     */
    protected abstract boolean needsAuth(Request<?> request) throws VolleyError, AuthException;

    @Override
    public final NetworkResponse performRequest(Request<?> request) throws VolleyError {
        boolean hasAuth = false;
        // Requests tagged with this marker skip needsAuth, so hasAuth stays false and their
        // failures are never logged or reported.
        if (!"user__ignoreAuthRequest".equals(request.getTag())) {
            try {
                hasAuth = needsAuth(request);
            } catch (AuthException authException) {
                // Wrapping keeps to the Network contract of throwing only VolleyError; the request
                // is not sent at all in this case.
                throw new AuthFailureError(authException.getMessage(), authException);
            }
        }

        try {
            return this.delegate.performRequest(request);
        } catch (VolleyError error) {
            if (hasAuth && this.isAuthError(request, error)) {
                this.logAuthFailure(request, error);
                this.reportAnalytics(request, error);
            }
            // The original error is always rethrown, so logging and reporting never change what
            // the caller receives.
            throw error;
        }
    }

    /**
     * Checks if the error is an authentication error
     */
    protected boolean isAuthError(Request<?> request, VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            int code = response.statusCode;
            // Only an HTTP response with status 401 or 403 counts; when networkResponse is null,
            // as when no response arrived, the result is false.
            return (code == 401 || code == 403);
        }
        return false;
    }

    protected void logAuthFailure(Request<?> request, VolleyError error) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("Request fails with Auth-Error");

            builder.append("\n--- REQUEST ---");
            builder.append("\nClass:  ");
            builder.append(request.getClass().getName());
            builder.append("\nUrl:    ");
            builder.append(request.getUrl());
            builder.append("\nHeader: ");
            // only header names, the values may carry credentials
            builder.append(request.getHeaders().keySet());

            builder.append("\n--- ERROR ---");
            builder.append("\nClass:  ");
            builder.append(error.getClass().getName());
            builder.append("\nMessage:");
            builder.append(error.getMessage());

            if (error.networkResponse != null) {
                builder.append("\n--- RESPONSE ---");
                builder.append("\nStatus: ");
                builder.append(error.networkResponse.statusCode);
                builder.append("\nHeader: ");
                builder.append(error.networkResponse.headers);
                builder.append("\nBody:   ");
                // The body is decoded as UTF-8, and null data prints as an empty string.
                builder.append(error.networkResponse.data == null ? "" : new String(error.networkResponse.data, Charset.forName("UTF-8")));
            }

            Log.e("BaseAuthNetwork", builder.toString());
        } catch (AuthFailureError ignore) {
        }
    }

    /**
     * Reports the error into analytics
     */
    protected void reportAnalytics(Request<?> request, VolleyError error) {
        Map<String, Object> extra = new HashMap<String, Object>();
        Uri requestUri = Uri.parse(request.getUrl());
        if (requestUri != null) {
            StringBuilder urlBuilder = new StringBuilder();
            String scheme = requestUri.getScheme();
            if (scheme != null) {
                urlBuilder.append(scheme).append(":");
            }
            String host = requestUri.getHost();
            if (host != null) {
                urlBuilder.append("//").append(host);
            }
            int port = requestUri.getPort();
            // getPort returns -1 when the URL has no explicit port, so no port part is appended.
            if (port != -1) {
                urlBuilder.append(":").append(port);
            }
            String path = requestUri.getPath();
            if (path != null) {
                urlBuilder.append(path);
            }

            extra.put("url", urlBuilder);
        }

        NetworkResponse response = error.networkResponse;
        if (response != null) {
            extra.put("status", Integer.toString(response.statusCode));
            if (response.data != null) {
                extra.put("body", new String(response.data, Charset.forName("UTF-8")));
            }
        }

        // Reporting is skipped when no Application is available.
        Application context = DeviceInformation.getApplication();
        if (context != null) {
            Analytics.reportError(context, "network", extra, error);
        }
    }
}
