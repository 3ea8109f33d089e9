/*
 * A VolleyError carrying the API's error code and description; getMessage returns the stored
 * description, and toString appends the code.
 */
package jp.co.valvilio.api.rae.globalmemberinformation;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

@Deprecated
public class GlobalMemberInformationException extends VolleyError {

    private final String code;

    private final String message;

    private final Request<?> request;

    public GlobalMemberInformationException(String code, String message) {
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
        return super.toString() + ", Code: " + code;
    }

    /**
     * The response is passed to VolleyError so networkResponse is set; initCause is skipped for
     * null because a Throwable's cause can be initialised only once.
     */
    public GlobalMemberInformationException(String code, String message, Request<?> request, NetworkResponse response, Throwable cause) {
        super(response);
        this.code = code;
        this.message = message;
        this.request = request;
        if (cause != null) {
            initCause(cause);
        }
    }

}
