package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Response;

/**
 * Generic class for having the functionality to send HTTP
 * requests to point partner API
 *
 * Manage fields for setting up a post request of pincode
 * to verify the phone number
 */
class SmsAuthVerifyCodeRequest extends SmsAuthRequest {

    /**
     * POST request that verifies the SMS code. The code is sent as "code" alongside the common
     * fields.
     */
    SmsAuthVerifyCodeRequest(SmsAuthClient client,
                             Response.Listener<SmsAuthDto> listener,
                             Response.ErrorListener errorListener, String code) {
        super(client, listener, errorListener);
        setMethod(Method.POST);
        setPath("/engine/api/PointPartner/VerifySMSAuthCode/20181024");
        setBodyParam("code", code);
    }
}
