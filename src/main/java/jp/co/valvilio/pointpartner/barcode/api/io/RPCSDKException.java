/*
 * A VolleyError that carries a service error code and message, optionally with the request, the
 * network response and a cause. getMessage returns the stored message, so toString, via
 * Throwable's own toString, shows it followed by the code, as in "…RPCSDKException: msg, Code: X".
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

class RPCSDKException extends VolleyError {

    private final String mErrorCode;
    private final String mErrorMessage;
    private final Request<?> mRequest;

    RPCSDKException(String errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null, null);
    }

    RPCSDKException(String errorCode, String errorMessage, Request<?> request, NetworkResponse networkResponse, Throwable cause) {
        super(networkResponse);
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mRequest = request;
        // initCause may run only once and only if no cause is set yet.
        // VolleyError(NetworkResponse) sets none, so this succeeds; a null cause leaves it unset.
        if (cause != null) {
            initCause(cause);
        }
    }

    String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mErrorMessage;
    }

    public Request<?> getRequest() {
        return mRequest;
    }

    @Override
    public String toString() {
        return super.toString() + ", Code: " + mErrorCode;
    }
}
