/*
 * Callbacks the host of the PIN fragment implements for submit, resend and help taps.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface SmsAuthPinInputFragmentListener {
    void onResendRequested();
    void onHelpRequested();
    void submitPin(final String pin);
}
