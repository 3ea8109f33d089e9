/*
 * Shared base for this package's requests: the constructor copies the client's domain and access
 * token into the request. The two parse overrides turn API error payloads, whether they arrive in
 * a successful or a failed response, into a GlobalMemberInformationException carrying this request
 * and the raw response. setToken runs from the constructor and can run again to replace or clear
 * the Authorization header.
 */
package jp.co.valvilio.api.rae.globalmemberinformation;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.api.rae.engine.EngineException;
import jp.co.valvilio.api.rae.globalpoint.GlobalPointException;
import jp.co.valvilio.api.rae.idinformation.IdInformationException;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationException;

abstract class GlobalMemberInformationBaseRequest<T> extends BaseRequest<T> implements TokenableRequest {

    public GlobalMemberInformationBaseRequest(GlobalMemberInformationClient client, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setSchemeAndAuthority(client.getDomain());
        setToken(client.getAccessToken());
    }

    @Override
    protected T parseBody(NetworkResponse response)
    throws UnsupportedEncodingException, EngineException, GlobalMemberInformationException, GlobalPointException, IdInformationException, MemberInformationException {
        // Exceptions raised during parsing, for example by RequestUtils.checkError, have no
        // request or response attached, so they are rewrapped here with both and the original kept
        // as cause.
        try {
            return super.parseBody(response);
        } catch (GlobalMemberInformationException cause) {
            throw new GlobalMemberInformationException(cause.getCode(), cause.getMessage(), this, response, cause);
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        // An error body may carry an API error; turn it into a typed exception
        if (response != null && response.data != null) {
            try {
                // If the charset name is unsupported or the body is not a JSON object, the generic
                // catch below logs it and the original error is returned unchanged.
                String content =
                        new String(response.data, parseCharset(response).name());
                RequestUtils.checkError(new JsonParser().parse(content).getAsJsonObject());
            } catch (GlobalMemberInformationException cause) {
                return new GlobalMemberInformationException(cause.getCode(), cause.getMessage(), this, volleyError.networkResponse, cause);
            } catch (Exception e) {
                Log.w(getClass().getSimpleName(), "Error while parsing error: " + e.toString());
            }
        }

        // Reached when there is no body, parsing failed, or the body has no error and
        // error_description pair.
        return volleyError;
    }

    @Override
    public void setToken(Object accessToken) {
        // A null token removes the header, so a client built without a token sends requests with
        // no Authorization header.
        if (accessToken != null) {
            setHeader("Authorization", "OAuth2 " + accessToken);
        } else {
            removeHeader("Authorization");
        }
    }

}
