/*
 * Shared base for the engine's token requests. The constructor points each request at the client's
 * domain, and both parse overrides turn errors reported by the server into EngineException objects
 * that carry the error code, this request and the HTTP response. Error bodies are read as JSON.
 * Only an object that has both "error" and "error_description" becomes an EngineException;
 * anything else yields the original Volley error.
 */
package jp.co.valvilio.api.rae.engine;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.globalmemberinformation.GlobalMemberInformationException;
import jp.co.valvilio.api.rae.globalpoint.GlobalPointException;
import jp.co.valvilio.api.rae.idinformation.IdInformationException;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationException;

/*package*/ abstract class EngineBaseRequest<T> extends BaseRequest<T> {
    EngineBaseRequest(EngineClient client, Response.Listener<T> listener,
                  Response.ErrorListener errorListener) {
        super(listener, errorListener);
        // Only the scheme and authority come from the client; each subclass sets its own path.
        setSchemeAndAuthority(client.getDomain());
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;

        // Without a response body there is nothing to inspect, so the original error is returned
        // unchanged.
        if ((response != null) && (response.data != null)) {
            try {
                // Error is likely a JSON object
                String jsonString = new String(response.data,
                        parseCharset(response).name());
                JsonObject json = new JsonParser().parse(jsonString)
                        .getAsJsonObject();
                // checkError throws only when both keys are present, so a JSON object without them
                // falls through to return the plain Volley error.
                RequestUtils.checkError(json);
            } catch (EngineException e) {
                // Rebuilt so the exception carries this request and the network response, which
                // checkError cannot supply.
                return new EngineException(e.getCode(), e.getMessage(), this,
                        volleyError.networkResponse, e);
            } catch (Exception e) {
                // A body that is not JSON, or not a JSON object (getAsJsonObject throws), lands
                // here; it is only logged and the original error is returned.
                Log.w(getClass().getSimpleName(), "Error while parsing error: "
                        + e.toString());
            }
        }

        return volleyError;
    }
    @Override
    protected T parseBody(NetworkResponse response)
            throws UnsupportedEncodingException, EngineException,
            GlobalMemberInformationException, GlobalPointException,
            IdInformationException, MemberInformationException {
        try {
            // RequestUtils.checkError builds EngineExceptions with no request or response. Any
            // that escapes the base parse is rebuilt with both attached and the original kept as
            // cause, while other exception types pass through untouched.
            return super.parseBody(response);
        } catch (EngineException e) {
            throw new EngineException(e.getCode(), e.getMessage(), this,
                    response, e);
        }
    }
}
