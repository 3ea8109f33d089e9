/*
 * Builds the status check call by passing the client and listeners to the base request, then
 * setting POST and a fixed API path.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Request;
import com.android.volley.Response;

class SmsAuthCheckStatusRequest extends SmsAuthRequest {
    SmsAuthCheckStatusRequest(SmsAuthClient client, Response.Listener<SmsAuthDto> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Request.Method.POST);
        setPath("/engine/api/PointPartner/CheckSMSAuthStatus/20181024");
    }
}
