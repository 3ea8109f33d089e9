/*
 * Carries an engine error code and message, as read from the "error" and "error_description" keys
 * of a JSON reply, on top of a Volley error that may hold the HTTP response.
 */
package jp.co.valvilio.api.rae.engine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class EngineException extends VolleyError {

    private final String code;
    private final String message;
    private final Request<?> request;

    public EngineException(String code, String message) {
        this(code, message, null, null, null);
    }

    /**
     * Returns the server's description instead of the message kept by the Volley superclass.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }


    @Override
    public String toString() {
        return super.toString() + ", Code: " + code;
    }

    public EngineException(String code, String message, Request<?> request,
                NetworkResponse response, Throwable cause) {
        // VolleyError keeps the response, which may be null. initCause runs only for a non-null
        // cause, and the two-argument constructor never passes one.
        super(response);

        this.code = code;
        this.message = message;
        this.request = request;

        if (cause != null) {
            this.initCause(cause);
        }
    }
}
