/*
 * Serves as the base for token providers over a Volley RequestQueue, with the token type as T.
 * Subclasses log in, look up a tracking id, and turn tokens into strings and back under a cache
 * key. refreshToken and cancelToken throw UnsupportedOperationException unless a subclass
 * overrides them.
 */
package jp.co.valvilio.sdtd.user.auth;

import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public abstract class AuthProvider<T> {

    /**
     * Always throws. A timeout becomes TimeoutError and a VolleyError passes through. An
     * ExecutionException whose cause is a VolleyError is unwrapped. Anything else is wrapped in a
     * VolleyError with its message.
     */
    protected void rethrowError(Exception e) throws VolleyError {
        if (e instanceof TimeoutException) {
            throw new TimeoutError();
        }
        if (e instanceof VolleyError) {
            throw (VolleyError) e;
        }
        if (e instanceof ExecutionException) {
            Throwable e2 = e.getCause();
            if (e2 instanceof VolleyError) {
                throw (VolleyError) e2;
            }
        }
        throw new VolleyError(e.getMessage(), e);
    }

    public abstract AuthResponse<T> login(RequestQueue queue, String username, String password) throws VolleyError;

    public abstract String getTrackingId(RequestQueue queue, String mainId);

    public AuthResponse<T> refreshToken(RequestQueue queue, T token) throws VolleyError {
        throw new UnsupportedOperationException(getClass() + ".refreshToken() not supported");
    }

    public void cancelToken(RequestQueue queue, String accessToken, T refreshToken) {
        throw new UnsupportedOperationException(getClass() + ".cancelToken() not supported");
    }

    public abstract String serializeToken(T token);

    public abstract T deserializeToken(String token);

    public abstract String getCacheKey();

}
