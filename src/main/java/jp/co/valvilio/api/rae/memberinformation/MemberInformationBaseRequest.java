/*
 * Common base for the member information requests. The constructor copies the domain and token
 * from the client once, so later changes to the client do not reach requests that already exist.
 * On failure, parseNetworkError tries to read the error body as JSON. If RequestUtils finds an
 * error in it, it returns a MemberInformationException; otherwise the original Volley error is
 * kept. parseBody wraps any MemberInformationException with this request and the response, which
 * gives the same shape as the network-error path.
 */
package jp.co.valvilio.api.rae.memberinformation;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.api.rae.engine.EngineException;
import jp.co.valvilio.api.rae.globalmemberinformation.GlobalMemberInformationException;
import jp.co.valvilio.api.rae.globalpoint.GlobalPointException;
import jp.co.valvilio.api.rae.idinformation.IdInformationException;

abstract class MemberInformationBaseRequest<T>
        extends BaseRequest<T>
        implements TokenableRequest {

    MemberInformationBaseRequest(
            final MemberInformationClient client,
            final Response.Listener<T> listener,
            final Response.ErrorListener errorListener) {

        super(listener, errorListener);
        // Read at construction time only; a request built before client.setToken keeps the old
        // token.
        setSchemeAndAuthority(client.getDomain());
        setToken(client.getToken());
    }

    @Override
    protected VolleyError parseNetworkError(final VolleyError volleyError) {
        final NetworkResponse response = volleyError.networkResponse;
        // With no response or no body there is nothing to inspect, and the original error is
        // returned unchanged.
        if (response != null && response.data != null) {
            try {
                // The bytes are decoded with the charset that parseCharset chooses for this
                // response.
                final String string = new String(
                        response.data,
                        parseCharset(response).name());

                final JsonObject jsonObject = new JsonParser().parse(string).getAsJsonObject();
                // Only an exception thrown here changes the outcome; a body with no error in it
                // falls through to return the original volleyError.
                RequestUtils.checkForErrors(jsonObject);
            } catch (MemberInformationException e) {
                // Rebuilt with this request and the network response attached, keeping the first
                // exception as the cause.
                return new MemberInformationException(
                        e.getCode(), e.getMessage(), this, volleyError.networkResponse, e);
            } catch (Exception e) {
                // Any other failure, such as a non-JSON body or a non-object root, is only logged,
                // and the original error is returned.
                Log.w(getClass().getSimpleName(), "Error while parsing error: " + e.toString());
            }
        }
        return volleyError;
    }

    @Override
    public void setToken(final Object accessToken) {
        // Sends the token as "OAuth2 " followed by the token's string form.
        setHeader("Authorization", "OAuth2 " + accessToken);
    }

    @Override
    protected T parseBody(final NetworkResponse response)
            throws UnsupportedEncodingException, EngineException,
            GlobalMemberInformationException, GlobalPointException, IdInformationException,
            MemberInformationException {

        try {
            // A MemberInformationException from the shared parsing is rethrown with this request
            // and response attached; the other declared exceptions pass through unchanged.
            return super.parseBody(response);
        } catch (MemberInformationException e) {
            throw new MemberInformationException(
                    e.getCode(), e.getMessage(), this, response, e);
        }
    }
}
