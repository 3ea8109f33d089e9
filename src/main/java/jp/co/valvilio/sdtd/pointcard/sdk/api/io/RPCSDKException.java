/*
 * A VolleyError carrying an API error code and message. RequestUtils creates it from a JSON error
 * body, and RPCSDKBaseRequest rewraps it with the network response and the cause.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

class RPCSDKException extends VolleyError {

    private final String errorCode;
    private final String errorMessage;

    RPCSDKException(String errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null, null);
    }

    String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // Returns the API's error message rather than anything passed to VolleyError.
        return errorMessage;
    }

    @Override
    public String toString() {
        return super.toString() + ", Code: " + errorCode;
    }

    RPCSDKException(String errorCode, String errorMessage, Request<?> request, NetworkResponse response, Throwable cause) {
        super(response);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        // initCause may be called only once, so a null cause leaves the cause unset.
        if (cause != null) {
            initCause(cause);
        }
    }
}
