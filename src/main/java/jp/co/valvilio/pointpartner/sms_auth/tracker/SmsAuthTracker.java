/*
 * Declares the SMS authentication events that callers report: page views, clicks, validation and
 * session errors, and API or network failures, several of them tagged with the id of the view they
 * came from.
 */
package jp.co.valvilio.pointpartner.sms_auth.tracker;

import com.android.volley.VolleyError;

/**
 * Tracker to record SMS authentication events.
 */

public interface SmsAuthTracker {
    void onSessionTimeout();
    void onAuthCloseClick(int viewId);
    void onAuthenticationOff(int viewId);
    void onAuditLockViewed();
    void onLockViewed();
    void onPinSendClick();
    void onApiError(String apiUrl, String apiErrorCode);
    void onPhoneSendClick();
    void onInvalidPinCode();
    void onPreviousRequestOngoing(int viewId);
    void onAuthComplete();
    void onInvalidPhoneNumber();
    void onNetworkError(String apiUrl, VolleyError error);
}
