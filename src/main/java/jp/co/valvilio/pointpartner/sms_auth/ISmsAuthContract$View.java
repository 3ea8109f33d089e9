package jp.co.valvilio.pointpartner.sms_auth;

/**
 * Screen operations the presenter drives. SmsAuthActivity implements all of them.
 */
public interface ISmsAuthContract$View {

        void showPhoneNumberError();

        void setLoading(boolean active);

        void showPinInput();

        void showPinCodeError();

        void showAuthCompleted();

        void closeScreen();

        void setAuthenticatedExtra();

        void openHelpUrl();

        /**
         * SmsAuthActivity ignores the int arguments here and in the error methods.
         */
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
