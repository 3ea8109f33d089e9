/*
 * Base for the SDK's authenticated calls: the constructor takes the host from the client and sends
 * its token in an OAuth2 Authorization header. Both failure paths are rewritten so that an API
 * error carried in the JSON becomes an RPCSDKException holding this request and the network
 * response. parseNetworkError handles HTTP error bodies, and parseBody handles errors raised while
 * parsing a success body. Any other error passes through unchanged.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import android.accounts.NetworkErrorException;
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
import jp.co.valvilio.api.rae.idinformation.IdInformationException;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationException;

import lombok.SneakyThrows;

public abstract class RPCSDKBaseRequest<T> extends BaseRequest<T> implements TokenableRequest {

    public RPCSDKBaseRequest(RPCSDKClient client, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setSchemeAndAuthority(client.getDomain());
        setToken(client.getToken());
    }

    /**
     * Parse network error for RPC SDK errors.
     *
     * @param error initial error from base request.
     * @return an RPCSDKException when the error body carries one, else the given error.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // Decoded with the charset that parseCharset picks from the response; a body that
                // is not a JSON object throws and ends in the log line below.
                final String json = new String(error.networkResponse.data, parseCharset(error.networkResponse).name());
                final JsonObject jsonResponse = new JsonParser().parse(json).getAsJsonObject();
                // Called only for its exception: if the body holds no error, it returns normally
                // and the original error is returned.
                RequestUtils.validateResult(jsonResponse);
            } catch (Exception e) {
                // validateResult throws RPCSDKException without declaring it
                if (e instanceof RPCSDKException) {
                    final RPCSDKException rpcError = (RPCSDKException) e;
                    // Rewrapped so the new exception carries this request, the network response
                    // and the original as its cause.
                    return new RPCSDKException(rpcError.getErrorCode(), rpcError.getMessage(), this, error.networkResponse, rpcError);
                }
                Log.w(getClass().getSimpleName(), "Error while parsing error: " + e.toString());
            }
        }
        return error;
    }

    @SneakyThrows
    @Override
    protected T parseBody(NetworkResponse response) throws UnsupportedEncodingException, EngineException, IdInformationException, MemberInformationException {
        try {
            return super.parseBody(response);
        } catch (Exception e) {
            // parsing may throw RPCSDKException without declaring it
            if (e instanceof RPCSDKException) {
                final RPCSDKException rpcError = (RPCSDKException) e;
                // The same rewrap as for network errors, with the response attached. @SneakyThrows
                // lets the plain rethrow below pass without declaring Exception.
                throw new RPCSDKException(rpcError.getErrorCode(), rpcError.getMessage(), this, response, rpcError);
            }
            throw e;
        }
    }

    @Override
    public void setToken(Object token) {
        setHeader("Authorization", "OAuth2 " + token);
    }
}
