/*
 * Base class for the barcode API requests. The constructor sets each request's scheme and
 * authority from the client's domain, and sets an OAuth2 Authorization header from the client's
 * access token. Both the error path and the success path re-create any RPCSDKException so that it
 * carries this request and the network response.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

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

/**
 * Base for Barcode requests.
 */
abstract class BarcodeBaseRequest<T> extends BaseRequest<T> implements TokenableRequest {
    BarcodeBaseRequest(BarcodeClient client, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setSchemeAndAuthority(client.getDomain());
        // This calls this class's own setToken override, so the header is already present before
        // any subclass constructor body runs.
        setToken(client.getAccessToken());
    }

    /**
     * Decodes an error body with the charset from parseCharset, parses it as a JSON object and
     * passes it to checkJsonError. An RPCSDKException from that chain is returned again with this
     * request and the response attached. Any other failure is only logged, such as a body that is
     * not a JSON object, where getAsJsonObject throws. In that case, and when there is no body or
     * no error is found, the original error is returned.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            try {
                // RPCSDKException is thrown without being declared, so the catch below needs this to compile
                if (false) {
                    throw (RPCSDKException) null;
                }
                String resCharset = parseCharset(volleyError.networkResponse).name();
                String jsonString = new String(volleyError.networkResponse.data, resCharset);
                JsonObject jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
                RequestUtils.checkJsonError(jsonObject);
            } catch (RPCSDKException error) {
                return new RPCSDKException(error.getErrorCode(), error.getMessage(), this, volleyError.networkResponse, error);
            } catch (Exception error) {
                Log.w(getClass().getSimpleName(), "Error while parsing error: " + error.toString());
            }
        }
        return volleyError;
    }

    /**
     * The outer catch also receives the RPCSDKException that the inner catch creates. sneakyThrow
     * rethrows it, and every other throwable, unchanged, whatever its declared type.
     */
    @Override
    protected T parseBody(NetworkResponse response) throws UnsupportedEncodingException, EngineException, IdInformationException, MemberInformationException {
        try {
            try {
                // RPCSDKException is thrown without being declared, so the catch below needs this to compile
                if (false) {
                    throw (RPCSDKException) null;
                }
                return super.parseBody(response);
            } catch (RPCSDKException error) {
                throw new RPCSDKException(error.getErrorCode(), error.getMessage(), this, response, error);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The token is concatenated as given, so a null token yields the header value "OAuth2 null".
     */
    @Override
    public void setToken(Object accessToken) {
        setHeader("Authorization", "OAuth2 " + accessToken);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
