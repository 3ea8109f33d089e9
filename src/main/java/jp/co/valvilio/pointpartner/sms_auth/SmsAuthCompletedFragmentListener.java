/*
 * Lets the completion page tell its host that the user confirmed.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface SmsAuthCompletedFragmentListener {
    void onCompletedConfirmed();
}
