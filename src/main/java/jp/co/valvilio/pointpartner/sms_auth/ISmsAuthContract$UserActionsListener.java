package jp.co.valvilio.pointpartner.sms_auth;

/**
 * Calls from the screen to the presenter. start receives the status from the launching intent,
 * which may be null.
 */
public interface ISmsAuthContract$UserActionsListener {
        void onPhoneNumberSubmitted(String phone);

        void onPinSubmitted(String pin);

        void onCompletedConfirmed();

        void onResendRequested();

        void onCloseRequested(int index);

        void onRetryRequested();

        void onPhoneNumberRequested();

        void start(SmsAuthDto model);
    }
