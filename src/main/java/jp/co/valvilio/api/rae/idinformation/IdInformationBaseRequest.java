/*
 * Shared base for ID Information requests. It sets each request's domain and Authorization header
 * from the client, and turns error bodies into IdInformationException. A failed HTTP response is
 * inspected in parseNetworkError, and an error found while parsing a successful body is rethrown
 * in parseBody. Both paths attach this request and the raw response.
 */
package jp.co.valvilio.api.rae.idinformation;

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
import jp.co.valvilio.api.rae.memberinformation.MemberInformationException;

/**
 * Base class for ID Information API requests. Implements shared functionality.
 */
abstract class IdInformationBaseRequest<T> extends BaseRequest<T> implements TokenableRequest {

    IdInformationBaseRequest(final IdInformationClient client,
                             final Response.Listener<T> listener,
                             final Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setSchemeAndAuthority(client.getDomain());
        setToken(client.getMallId());
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        final NetworkResponse networkResponse = error.networkResponse;
        // Without a response body there is nothing to inspect, and the Volley error passes through
        // unchanged.
        if (networkResponse != null && networkResponse.data != null) {
            try {
                String body = new String(networkResponse.data,
                        parseCharset(networkResponse).name());
                JsonObject jsonObject = new JsonParser().parse(body).getAsJsonObject();
                // A JSON object without both error keys throws nothing, so the original error is
                // returned below.
                RequestUtils.checkError(jsonObject);
            } catch (IdInformationException e) {
                return new IdInformationException(e.getCode(), e.getMessage(),
                        this, error.networkResponse, e);
            } catch (Exception e) {
                Log.w(getClass().getSimpleName(), "Error while parsing error: " + e.toString());
            }
        }
        return error;
    }

    @Override
    public void setToken(Object accessToken) {
        // A value "abc" gives the header "Authorization: OAuth2 abc".
        setHeader("Authorization", "OAuth2 " + accessToken);
    }

    @Override
    protected T parseBody(NetworkResponse response)
            throws UnsupportedEncodingException, EngineException,
            GlobalMemberInformationException, GlobalPointException, IdInformationException,
            MemberInformationException {
        try {
            return super.parseBody(response);
        } catch (IdInformationException expectedException) {
            throw new IdInformationException(expectedException.getCode(),
                    expectedException.getMessage(), this, response, expectedException);
        }
    }
}
