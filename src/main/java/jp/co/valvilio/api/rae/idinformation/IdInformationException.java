/*
 * Volley error for ID Information failures, holding the service's error code and description. The
 * five-argument form also keeps the response, the request and a cause.
 */
package jp.co.valvilio.api.rae.idinformation;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Generic exception thrown while communicating with IdInformation API.
 */
public class IdInformationException extends VolleyError {

    private final String code;
    private final String message;
    private final Request<?> request;

    public IdInformationException(String code, String message) {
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
        // Throwable.toString includes getMessage, so code "x" and message "y" print as the class
        // name, then ": y, Code: x".
        return super.toString() + ", Code: " + code;
    }

    public IdInformationException(String code, String message,
                                  Request<?> request, NetworkResponse response,
                                  Throwable cause) {
        super(response);
        this.code = code;
        this.message = message;
        this.request = request;
        // Only a non-null cause is attached; initCause may be called at most once per Throwable.
        if (cause != null) {
            initCause(cause);
        }
    }

}
