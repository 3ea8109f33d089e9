package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Response;

/**
 * Generic class for having the functionality to send HTTP
 * requests to point partner API
 *
 * Manage fields for setting up a post request of phone number
 * to get SMS pincode
 */
class SmsAuthRequestCodeRequest extends SmsAuthRequest {

    /**
     * POST request for the SMS code. The phone number is sent as tel_no alongside the common
     * fields.
     */
    SmsAuthRequestCodeRequest(SmsAuthClient client,
                              Response.Listener<SmsAuthDto> listener,
                              Response.ErrorListener errorListener, String phoneNumber) {
        super(client, listener, errorListener);
        setMethod(Method.POST);
        setPath("/engine/api/PointPartner/RequestSMSAuthCode/20181024");
        setBodyParam("tel_no", phoneNumber);
    }
}
