/*
 * Drives the SMS authentication screen by turning user actions into view updates or DAO calls,
 * then turning each asynchronous reply into the next screen. Every DAO call is answered through
 * one of three callback fields, each bound to a fixed request id, and each of these callbacks
 * clears the loading indicator before anything else. A successful reply goes first through
 * handleResultCode, which checks the server's result status; only SUCCESS reaches
 * handleAuthStatus, which picks the next screen from the auth status together with the request id.
 * A failed call is sorted into a network error, a server-down message (HTTP 503) or a generic API
 * error. Tracker events are recorded next to the view updates.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

import jp.co.valvilio.pointpartner.sms_auth.tracker.SmsAuthTracker;

/**
 * This class is responsible for taking user input
 * and user gesture and calculate what should
 * be showed on the view
 *
 */
class SmsAuthPresenter implements ISmsAuthContract.UserActionsListener {

    private final ISmsAuthDao dao;
    private final ISmsAuthContract.View view;
    private final SmsAuthTracker tracker;

    /**
     * The collaborators are injected. Apart from the three callback fields, the presenter keeps no
     * state between calls, so replies may arrive in any order.
     */
    SmsAuthPresenter(ISmsAuthDao smsAuthDao, ISmsAuthContract.View view, SmsAuthTracker tracker) {
        this.dao = smsAuthDao;
        this.view = view;
        this.tracker = tracker;
    }

    /**
     * Both null and "" count as empty. A missing status is therefore handled the same way as a
     * blank one.
     */
    private boolean isNotEmpty(String text) {
        return text != null && text.length() != 0;
    }

    /**
     * Only a real HTTP 503 response matches. Errors that carry no response have a null
     * networkResponse and return false.
     */
    private static boolean isServiceUnavailable(VolleyError err) {
        NetworkResponse networkResponse = err.networkResponse;
        return networkResponse != null &&
               networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE;

    }

    // reqId: 1 = auth status check, 2 = request code, 3 = verify code
    private void handleAuthStatus(SmsAuthDto resp, int reqId) {
        // The deserializer leaves the auth status null when it is absent or blank, so such replies
        // end in showApiError for the calling request id.
        if (isNotEmpty(resp.getAuthStatus())) {
            switch (resp.getAuthStatus()) {
                // This status finishes the screen whatever the request id is.
                case "NO_NEED_AUTHENTICATION": {
                    view.finishWithSuccess();
                }
                break;
                case "AUTHENTICATED": {
                    // The extra is set before branching on the request id, so every request that
                    // sees AUTHENTICATED marks the result, even one whose id matches none of the
                    // cases below.
                    view.setAuthenticatedExtra();
                    switch (reqId) {
                        case 1: {
                            view.finishWithSuccess();
                        }
                        break;
                        case 2: {
                            view.showAuthenticatedAfterPhoneInput();
                        }
                        break;
                        case 3: {
                            view.showAuthCompleted();
                            tracker.onAuthComplete();
                        }
                        break;
                    }
                }
                break;
                case "NEED_AUTHENTICATION": {
                    // After a status check or a code request, the phone number still has to be
                    // entered. After verification, the same status is shown as a timeout instead.
                    switch (reqId) {
                        case 1:
                        case 2: {
                            view.showPhoneNumberInput();
                        }
                        break;
                        case 3: {
                            view.showAuthTimeout();
                            tracker.onSessionTimeout();
                        }
                        break;
                    }
                }
                break;
                case "LOCKED": {
                    // Only the exact lock type "AUDIT_LOCK" shows the audit-lock screen. The
                    // deserializer's default of "" and any other value show the ordinary user
                    // lock.
                    if (isNotEmpty(resp.getLockType()) &&
                        "AUDIT_LOCK".equals(resp.getLockType())) {
                        tracker.onAuditLockViewed();
                        view.showAuditLocked();
                    } else {
                        tracker.onLockViewed();
                        view.showUserLocked();
                    }
                }
                break;
                case "AUTHENTICATION_OFF": {
                    // A status check treats authentication being off as success and finishes. The
                    // code request and verify paths show the "off" screen and pass their id to the
                    // tracker.
                    switch (reqId) {
                        case 1: {
                            view.finishWithSuccess();
                        }
                        break;
                        case 2: {
                            view.showAuthenticationOff();
                            tracker.onAuthenticationOff(reqId);
                        }
                        break;
                        case 3: {
                            view.showAuthenticationOff();
                            tracker.onAuthenticationOff(reqId);
                        }
                        break;
                    }
                }
                break;
                case "NEED_VERIFICATION": {
                    view.showPinInput();
                }
                break;
                // VERIFIED completes authentication the same way whatever the request id is,
                // including marking the authenticated extra.
                case "VERIFIED": {
                    view.setAuthenticatedExtra();
                    view.showAuthCompleted();
                    tracker.onAuthComplete();
                }
                break;
                case "PREVIOUS_REQUEST_ONGOING": {
                    view.showPreviousRequestOngoing();
                    tracker.onPreviousRequestOngoing(reqId);
                }
                break;
                case "INVALID_PHONE_NUMBER": {
                    view.showPhoneNumberError();
                    tracker.onInvalidPhoneNumber();
                }
                break;
                case "WRONG_CODE": {
                    view.showPinCodeError();
                    tracker.onInvalidPinCode();
                }
                break;
                // Unrecognised auth status strings fall back to a generic API error.
                default: {
                    view.showApiError(reqId);
                }
                break;
            }
        } else {
            view.showApiError(reqId);
        }
    }

    private void handleResultCode(SmsAuthDto resp, int reqId) {
        // A null reply, for example a null restored DTO passed to start, or a reply with no result
        // status, stops here with an API error.
        if (resp == null || !isNotEmpty(resp.getResultStatus())) {
            view.showApiError(reqId);
            return;
        }

        // The status string is first mapped to a number, and only 0 and 1 have their own branch.
        // For example, "INPUT_ERROR" becomes 3, falls to default, and calls showApiError(reqId),
        // just as "BUSINESS_ERROR", "SYSTEM_ERROR" and unknown strings (-1) do.
        int resultCode;
        switch (resp.getResultStatus()) {
            case "SUCCESS": {
                resultCode = 0;
            }
            break;
            case "MAINTENANCE": {
                resultCode = 1;
            }
            break;
            case "INPUT_ERROR": {
                resultCode = 3;
            }
            break;
            case "BUSINESS_ERROR": {
                resultCode = 2;
            }
            break;
            case "SYSTEM_ERROR": {
                resultCode = 4;
            }
            break;
            default: {
                resultCode = -1;
            }
        }

        switch (resultCode) {
            case 1: {
                view.showMaintenance(reqId);
            }
            break;
            case 0: {
                handleAuthStatus(resp, reqId);
            }
            break;
            default: {
                view.showApiError(reqId);
            }
            break;
        }
    }

    /**
     * Handles status-check replies as request id 1. Failures are ordered: NoConnectionError first,
     * then 503, which shows server down without an id, then everything else as an API error.
     */
    private ISmsAuthDao.ISmsAuthDaoCallback statusCallback = new ISmsAuthDao.ISmsAuthDaoCallback() {

        @Override
        public void onSuccess(SmsAuthDto resp) {
            view.setLoading(false);
            handleResultCode(resp, 1);
        }

        @Override
        public void onError(VolleyError err) {
            view.setLoading(false);
            if (err instanceof NoConnectionError) {
                view.showNetworkError(1);
            } else if (isServiceUnavailable(err)) {
                view.showServerDown();
            } else {
                view.showApiError(1);
            }
        }
    };

    /**
     * Same as the status callback, but for phone-number submissions, using request id 2.
     */
    private ISmsAuthDao.ISmsAuthDaoCallback requestCodeCallback = new ISmsAuthDao.ISmsAuthDaoCallback() {

        @Override
        public void onSuccess(SmsAuthDto resp) {
            view.setLoading(false);
            handleResultCode(resp, 2);
        }

        @Override
        public void onError(VolleyError err) {
            view.setLoading(false);
            if (err instanceof NoConnectionError) {
                view.showNetworkError(2);
            } else if (isServiceUnavailable(err)) {
                view.showServerDown();
            } else {
                view.showApiError(2);
            }
        }
    };

    /**
     * Same as the status callback, but for PIN submissions, using request id 3.
     */
    private ISmsAuthDao.ISmsAuthDaoCallback verifyCodeCallback = new ISmsAuthDao.ISmsAuthDaoCallback() {

        @Override
        public void onSuccess(SmsAuthDto resp) {
            view.setLoading(false);
            handleResultCode(resp, 3);
        }

        @Override
        public void onError(VolleyError err) {
            view.setLoading(false);
            if (err instanceof NoConnectionError) {
                view.showNetworkError(3);
            } else if (isServiceUnavailable(err)) {
                view.showServerDown();
            } else {
                view.showApiError(3);
            }
        }
    };

    @Override
    public void start(SmsAuthDto authRestored) {
        handleResultCode(authRestored, 1);
    }

    @Override
    public void onPinSubmitted(String pincode) {
        // Validation strips non-digits before counting, and the stripped digits, not the raw text,
        // are what get sent. An invalid code never reaches the DAO.
        if (isValidCode(pincode)) {
            // Loading is switched on before the call. verifyCodeCallback switches it off on both
            // the success and the error path.
            view.setLoading(true);
            String code = pincode.replaceAll("[^0-9]", "").trim();
            dao.verifyCode(code, verifyCodeCallback);
            tracker.onPinSendClick();
        } else {
            view.showPinCodeError();
            tracker.onInvalidPinCode();
        }
    }

    @Override
    public void onPhoneNumberSubmitted(String phoneNumber) {
        if (isValidPhoneNumber(phoneNumber)) {
            view.setLoading(true);
            // For example, "090-0000-0000" passes as 11 digits and is sent as "09000000000".
            String digits = phoneNumber.replaceAll("[^0-9]", "").trim();
            dao.requestCode(digits, requestCodeCallback);
            tracker.onPhoneSendClick();
        } else {
            view.showPhoneNumberError();
            tracker.onInvalidPhoneNumber();
        }
    }

    @Override
    public void onCloseRequested(int reqId) {
        // The screen is closed first, and the tracker then records which step was open through
        // reqId.
        view.closeScreen();
        tracker.onAuthCloseClick(reqId);
    }

    @Override
    public void onCompletedConfirmed() {
        view.finishWithSuccess();
    }

    @Override
    public void onRetryRequested() {
        // The status is re-checked through the DAO, and the reply arrives in statusCallback as
        // request id 1.
        dao.checkStatus(statusCallback);
    }

    @Override
    public void onResendRequested() {
        // Resending does not call the server. It only returns to phone input, and a new code is
        // requested when the number is submitted again.
        view.showPhoneNumberInput();
    }

    @Override
    public void onPhoneNumberRequested() {
        view.showPhoneNumberInput();
    }

    /**
     * Valid only when exactly 11 digits remain after every non-digit character is removed.
     */
    boolean isValidPhoneNumber(String phoneNumber) {
        String digits = phoneNumber.replaceAll("[^0-9]", "").trim();
        int length = digits.length();
        return length == 11;
    }

    /**
     * Accepts 4 or 6 digits after non-digits are removed. For example, "12 34 56" becomes
     * "123456", which has 6 digits and is valid; 5 digits are rejected.
     */
    boolean isValidCode(String code) {
        String digits = code.replaceAll("[^0-9]", "").trim();
        int length = digits.length();
        return length == 4
                || length == 6;
    }
}
