/*
 * Declares the two sides of an SMS code check. The View interface lists what the screen can show
 * or do, and the UserActionsListener interface lists the user actions forwarded to it, plus start,
 * which receives an SmsAuthDto.
 */
package jp.co.valvilio.pointpartner.sms_auth;

/**
 * The SMS check screen (View) and its presenter (UserActionsListener).
 */
public interface ISmsAuthContract {

    /**
     * Every method returns void, so the View reports nothing back through this interface.
     */
    interface View {

        void showPhoneNumberError();

        void setLoading(boolean active);

        void showPinInput();

        void showPinCodeError();

        void showAuthCompleted();

        void closeScreen();

        void setAuthenticatedExtra();

        void openHelpUrl();

        void showMaintenance(int returnF1);

        void finishWithSuccess();

        void showNetworkError(int networkError);

        void showApiError(int error);

        void showPreviousRequestOngoing();

        void showPhoneNumberInput();

        void showAuthTimeout();

        void showAuthenticatedAfterPhoneInput();

        void showServerDown();

        void showUserLocked();

        void showAuthenticationOff();

        void showAuditLocked();
    }

    /**
     * Callbacks take the phone number and the PIN as plain strings.
     */
    interface UserActionsListener {
        void onPhoneNumberSubmitted(String phone);

        void onPinSubmitted(String pin);

        void onCompletedConfirmed();

        void onResendRequested();

        void onCloseRequested(int index);

        void onRetryRequested();

        void onPhoneNumberRequested();

        void start(SmsAuthDto model);
    }
}
