/*
 * A VolleyError that carries a server error code and message, and optionally the request, network
 * response and cause that produced it.
 */
package jp.co.valvilio.api.rae.memberinformation;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Exceptions thrown by MemberInformation API requests.
 */
public class MemberInformationException extends VolleyError {

    private final String     code;
    private final String     message;
    private final Request<?> request;

    public MemberInformationException(
            final String code,
            final String message) {

        // The short form leaves the request, response and cause null.
        this(code, message, null, null, null);
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Throwable.toString uses getMessage, so the result shows the class name, the stored
        // message and then ", Code: " plus the code.
        return super.toString() + ", Code: " + code;
    }

    public MemberInformationException(
            final String code,
            final String message,
            final Request<?> request,
            final NetworkResponse response,
            final Throwable cause) {

        super(response);
        this.code = code;
        this.message = message;
        this.request = request;
        // initCause is called only for a non-null cause; otherwise the cause stays unset.
        if (cause != null) {
            initCause(cause);
        }
    }
}
