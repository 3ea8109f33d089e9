/*
 * A Volley GET request that decodes the body with the charset named in the response headers and
 * maps the JSON onto responseType with Gson. A successful parse carries Volley cache metadata
 * taken from the response headers and is passed to the listener. Encoding or JSON syntax errors
 * become a ParseError for the error listener. Custom headers replace Volley's defaults when given.
 */
package jp.co.valvilio.travel.andro.api.base;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    /**
     * Each request holds its own Gson instance.
     */
    private final Gson gson = new Gson();
    private final Class<T> responseType;
    private final Response.Listener<T> listener;
    private final Map<String, String> headers;

    public GsonRequest(String url, Class<T> responseType, Map<String, String> headers,
                       Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        // Always GET; the error listener is kept by Request itself.
        super(Method.GET, url, errorListener);
        this.responseType = responseType;
        this.headers = headers;
        this.listener = responseListener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        try {
            // The charset comes from the Content-Type header through HttpHeaderParser.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // parseCacheHeaders turns the response headers into a Volley cache entry stored with
            // the result.
            return Response.success(gson.fromJson(json, responseType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failure kinds are wrapped as ParseError so they reach the error listener.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T t) {
        // Receives the object that parseNetworkResponse produced.
        listener.onResponse(t);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // With null headers, the base Request headers are used.
        return headers != null ? headers : super.getHeaders();
    }

}
