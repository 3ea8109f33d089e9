/*
 * Maps each SMS authentication callback to a named analytics event with a small data map and sends
 * it through SmsAuthEventBroadcaster. Errors and clicks translate a view id into a "pgn" page name
 * via pageNameFor, while page views pass a fixed page name. Several callbacks fix the page
 * themselves, using view id 3 for PIN events and 2 for phone events. API and network errors report
 * only the path part of the request URL.
 */
package jp.co.valvilio.pointpartner.sms_auth.tracker;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class SmsAuthTrackerImpl implements SmsAuthTracker {

    private final SmsAuthEventBroadcaster broadcaster;

    /**
     * @param context Context used to access the {@link androidx.localbroadcastmanager.content.LocalBroadcastManager}
     *                singleton.
     */
    public SmsAuthTrackerImpl(Context context) {
        broadcaster = new SmsAuthEventBroadcaster(context);
    }

    // View id 2 is the phone number page, view id 3 the PIN code page.
    private static String pageNameFor(int viewId) {
        String pageName;

        // Any id other than 2 or 3, for example 5, yields "unknown" rather than failing, so
        // callers may pass unexpected ids.
        switch (viewId) {
            case 2:
                pageName = "rpc_auth_phone";
                break;

            case 3:
                pageName = "rpc_auth_pin";
                break;

            default:
                pageName = "unknown";
                break;
        }

        return pageName;
    }

    private void trackError(int viewId, String errorCode) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("pgn", pageNameFor(viewId));
        eventData.put("error_code", errorCode);
        this.broadcaster.trackEvent("_rpc_auth_error", eventData);
    }

    private void trackViewed(String pageName) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("pgn", pageName);
        this.broadcaster.trackEvent("_rpc_pv", eventData);
    }

    private void trackClicked(int viewId, String sourceId) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("pgn", pageNameFor(viewId));
        eventData.put("target", sourceId);
        this.broadcaster.trackEvent("_rpc_click", eventData);
    }

    private void trackNetworkError(String apiUrl, int statusCode) {
        Map<String, Object> eventData = new HashMap<>();
        // Only the path is kept, so host, query and fragment never reach the event; a request to
        // /v1/auth?x=1 on any host is recorded as /v1/auth.
        eventData.put("url_path", Uri.parse(apiUrl).getPath());
        // Stored as an Integer, unlike the String error codes carried by the other error events.
        eventData.put("error_code", statusCode);
        this.broadcaster.trackEvent("_rpc_error_network", eventData);
    }

    @Override
    public void onSessionTimeout() {
        // A session timeout is attributed to the PIN page (view id 3), with no view id parameter
        // to choose otherwise.
        this.trackError(3, "session_timeout");
    }

    @Override
    public void onAuthCloseClick(int viewId) {
        this.trackClicked(viewId, "auth_close");
    }

    @Override
    public void onAuthenticationOff(int viewId) {
        this.trackError(viewId, "authentication_off");
    }

    @Override
    public void onAuditLockViewed() {
        this.trackViewed("rpc_auth_audit_lock");
    }

    @Override
    public void onLockViewed() {
        this.trackViewed("rpc_auth_lock");
    }

    @Override
    public void onPinSendClick() {
        this.trackClicked(3, "auth_send");
    }

    @Override
    public void onApiError(String apiUrl, String apiErrorCode) {
        Map<String, Object> eventData = new HashMap<>();
        // Same path-only URL handling as trackNetworkError, but the error code here is the API's
        // own string and the event name differs.
        eventData.put("url_path", Uri.parse(apiUrl).getPath());
        eventData.put("error_code", apiErrorCode);
        this.broadcaster.trackEvent("_rpc_auth_error_api", eventData);
    }

    @Override
    public void onPhoneSendClick() {
        this.trackClicked(2, "auth_send");
    }

    @Override
    public void onInvalidPinCode() {
        this.trackError(3, "invalid_pin_code");
    }

    @Override
    public void onPreviousRequestOngoing(int viewId) {
        this.trackError(viewId, "previous_request_ongoing");
    }

    @Override
    public void onAuthComplete() {
        this.trackViewed("rpc_auth_complete");
    }

    @Override
    public void onInvalidPhoneNumber() {
        this.trackError(2, "invalid_phone_number");
    }

    @Override
    public void onNetworkError(String requestUrl, VolleyError error) {
        // A missing connection produces no event at all; any other Volley error is reported with
        // its HTTP status, or with 0 when the error carries no network response.
        if (!(error instanceof NoConnectionError)) {
            NetworkResponse response = error.networkResponse;
            int statusCode = response != null ? response.statusCode : 0;
            trackNetworkError(requestUrl, statusCode);
        }
    }
}
