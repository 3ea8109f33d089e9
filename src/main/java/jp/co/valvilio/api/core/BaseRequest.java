/*
 * Abstract base for network requests. Subclasses build the request through protected setters for
 * the URI, query parameters, body parameters and headers, then enqueue it with addToQueue. getUrl
 * and getCacheKey both assemble the URL from the URI plus the query parameters in insertion order,
 * and getBody form-encodes the body parameters. On a response, parseNetworkResponse decodes the
 * bytes with the charset from Content-Type, hands the text to the subclass's parseDecoded, and
 * attaches a cache entry chosen by the caching strategy. Every failure becomes an error response.
 * The cache key is fixed on its first call, so later changes to method, URI, parameters or
 * identifier do not change it.
 */
package jp.co.valvilio.api.core;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.api.rae.engine.EngineException;
import jp.co.valvilio.api.rae.globalmemberinformation.GlobalMemberInformationException;
import jp.co.valvilio.api.rae.globalpoint.GlobalPointException;
import jp.co.valvilio.api.rae.idinformation.IdInformationException;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationException;
import jp.co.valvilio.travel.andro.api.base.ApiHost;

import org.json.JSONException;

public abstract class BaseRequest<T> extends Request<T> {
    /**
     * Memoized by getCacheKey and never cleared.
     */
    private String cacheKey;
    private Map<String, String> headers;
    private List<Param> bodyParams;
    private Priority priority;
    private final Response.Listener<T> listener;
    private List<Param> queryParams;
    /**
     * Kept apart from the superclass value so that setMethod can change it; getMethod reports this
     * field.
     */
    private int method;
    private Uri uri;
    private final String tag;
    /**
     * When non-null, getUrl uses it instead of the URL built from uri and queryParams.
     */
    private String urlOverride;
    private long softTtlSeconds;
    private long ttlSeconds;
    private String etag;
    private CachingStrategy cachingStrategy;
    /**
     * Appended to the cache key so requests with the same method and URL can get separate cache
     * entries.
     */
    private String identifier;

    // Cache key built from method, URL and identifier on first use
    @Override
    public synchronized String getCacheKey() {
        if (this.cacheKey == null) {
            this.cacheKey = this.method + ":" + this.buildUrl() + ":" + this.identifier;
        }
        return this.cacheKey;
    }

    public BaseRequest<T> setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    /**
     * The url argument only reaches the superclass. The URL actually sent is built from uri, which
     * starts empty until setUri, setSchemeAndAuthority or setPath fill it in.
     */
    public BaseRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.tag = getClass().getSimpleName();
        this.uri = Uri.EMPTY;
        this.urlOverride = null;
        this.headers = new HashMap();
        this.queryParams = new ArrayList();
        this.bodyParams = new ArrayList();
        this.ttlSeconds = 0L;
        this.softTtlSeconds = 0L;
        this.etag = null;
        this.cachingStrategy = CachingStrategy.SERVER;
        this.priority = Priority.NORMAL;
        this.identifier = "";
        this.listener = listener;
        this.method = method;
    }

    public BaseRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Method 0 is the library's GET constant.
        this(0, "", listener, errorListener);
    }

    /**
     * Appends without removing earlier entries, so the same name may appear more than once in the
     * URL.
     */
    protected void addQueryParam(String name, Object value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        } else if (value == null) {
            throw new IllegalArgumentException("Value cannot be null");
        } else {
            this.queryParams.add(new BaseRequest.Param(name, String.valueOf(value)));
        }
    }

    /**
     * Replaces every entry with this name; a null value only removes them. For example, with
     * page=1 and page=2 present, setQueryParam("page", 3) leaves just page=3.
     */
    protected void setQueryParam(String name, Object value) {
        this.removeQueryParam(name);
        if (value != null) {
            this.addQueryParam(name, String.valueOf(value));
        }

    }

    /**
     * A null value removes the header instead of storing it.
     */
    protected void setHeader(String name, String value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        } else if (value == null) {
            this.removeHeader(name);
        } else {
            this.headers.put(name, value);
        }
    }

    protected void addBodyParam(String name, Object value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        } else if (value == null) {
            throw new IllegalArgumentException("Value cannot be null");
        } else {
            this.bodyParams.add(new BaseRequest.Param(name, String.valueOf(value)));
        }
    }

    /**
     * Same replace-or-remove rule as setQueryParam, applied to the form body.
     */
    protected void setBodyParam(String name, Object value) {
        this.removeBodyParam(name);
        if (value != null) {
            this.addBodyParam(name, String.valueOf(value));
        }

    }

    protected void removeBodyParam(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        } else {
            removeParamsByName(this.bodyParams, name);
        }
    }

    protected void removeQueryParam(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        } else {
            removeParamsByName(this.queryParams, name);
        }
    }

    public void removeHeader(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        } else {
            this.headers.remove(name);
        }
    }

    protected void setMethod(int method) {
        this.method = method;
    }

    /**
     * Replaces the whole URI, discarding any scheme, authority or path set earlier.
     */
    protected void setUri(String url) {
        this.uri = Uri.parse(url);
    }

    protected void setSchemeAndAuthority(String url) {
        this.uri = this.uri.buildUpon().scheme(Uri.parse(url).getScheme()).authority(Uri.parse(url).getAuthority()).build();
    }

    protected void setPath(String path) {
        // Replaces only the path, so it can be called before or after setSchemeAndAuthority.
        this.uri = this.uri.buildUpon().path(path).build();
    }

    @Override
    public void deliverResponse(T response) {
        // With a null listener the parsed response is dropped.
        if (this.listener != null) {
            this.listener.onResponse(response);
        }

    }

    public BaseRequest<T> addToQueue(RequestQueue queue) {
        queue.add(this);
        return this;
    }

    @Override
    public BaseRequest<?> setRetryPolicy(RetryPolicy policy) {
        // The cast gives a covariant return type so calls can keep chaining on this type.
        return (BaseRequest)super.setRetryPolicy(policy);
    }

    public BaseRequest<T> setRequestTag(Object tag) {
        // setTag returns the base Request type, so the cast restores this type for chaining.
        return (BaseRequest)super.setTag(tag);
    }

    @Override
    public int getMethod() {
        return this.method;
    }

    protected T parseBody(NetworkResponse response) throws UnsupportedEncodingException, EngineException, GlobalMemberInformationException, GlobalPointException, IdInformationException, MemberInformationException {
        String decoded = new String(response.data, this.parseCharset(response).name());
        return this.parseDecoded(decoded);
    }

    /**
     * Takes the charset from the parameters after the media type. For example, application/json;
     * charset="Shift_JIS" splits into [application/json, charset="Shift_JIS"]; the second part is
     * trimmed and split on =, and the quotes are stripped. The name match is case-sensitive. An
     * invalid or unsupported name is logged and the remaining parameters are still tried. Without
     * a usable one the charset is UTF-8.
     */
    protected Charset parseCharset(NetworkResponse response) {
        String contentType = response.headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");

            for(int i = 1; i < params.length; ++i) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2 && pair[0].equals("charset")) {
                    try {
                        return Charset.forName(pair[1].replaceAll("\"", ""));
                    } catch (IllegalCharsetNameException e) {
                        Log.e(this.tag, "Provided charset " + pair[1] + " is invalid.");
                    } catch (UnsupportedCharsetException e) {
                        Log.e(this.tag, "Provided charset " + pair[1] + " is not supported.");
                    }
                }
            }
        }

        return Charset.forName("UTF-8");
    }

    /**
     * Subclasses turn the decoded body into the result. Their checked exceptions fall to the
     * generic Exception handler in parseNetworkResponse, unless a type extends VolleyError.
     */
    protected abstract T parseDecoded(String body) throws EngineException, GlobalMemberInformationException, GlobalPointException, IdInformationException, MemberInformationException;

    @Override
    protected Map<String, String> getParams() {
        // getBody is overridden, so this class never reaches the map-based body path.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public String getUrl() {
        // In the app's Local environment every SDK host is pointed at the local server (ApiHost).
        return ApiHost.resolve(this.urlOverride == null ? this.buildUrl() : this.urlOverride);
    }

    public String buildUrl() {
        // Works on a builder copy, so uri itself is left unchanged. Query parameters are appended
        // after any query already in uri, in insertion order.
        Uri.Builder builder = this.uri.buildUpon();
        Iterator<Param> iterator = this.queryParams.iterator();

        while(iterator.hasNext()) {
            Param param = iterator.next();
            builder.appendQueryParameter(param.name, param.value);
        }

        return builder.build().toString();
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A read-only view, so later setHeader calls still show through while callers cannot
        // change it.
        return Collections.unmodifiableMap(this.headers);
    }

    public BaseRequest<T> setCachingStrategy(BaseRequest.CachingStrategy strategy) {
        this.cachingStrategy = strategy;
        return this;
    }

    /**
     * Uses one value for both the hard and the soft expiry, and switches the strategy to MANUAL.
     */
    public BaseRequest<T> setCacheTime(long seconds) {
        return this.setCacheTimes(seconds, seconds);
    }

    public BaseRequest<T> setCacheTimes(long ttl, long softTtl) {
        this.softTtlSeconds = softTtl;
        this.ttlSeconds = ttl;
        // Setting times always switches to MANUAL, overriding an earlier NEVER or SERVER.
        return this.setCachingStrategy(CachingStrategy.MANUAL);
    }

    protected Cache.Entry buildCacheEntry(NetworkResponse networkResponse) {
        // NEVER stores nothing. SERVER uses the response's own caching headers when Expires,
        // Cache-Control or ETag is present. Otherwise the strategy is MANUAL, or SERVER without
        // those headers, and the stored times decide the entry.
        if (this.cachingStrategy == CachingStrategy.NEVER) {
            return null;
        } else if (this.cachingStrategy == CachingStrategy.SERVER && (networkResponse.headers.get("Expires") != null || networkResponse.headers.get("Cache-Control") != null || networkResponse.headers.get("ETag") != null)) {
            return HttpHeaderParser.parseCacheHeaders(networkResponse);
        } else if (this.softTtlSeconds == 0L && this.ttlSeconds == 0L && this.etag == null) {
            // With both times zero and no etag there is nothing to cache by, so the response is
            // not stored.
            return null;
        } else {
            long now = System.currentTimeMillis();
            Cache.Entry entry = new Cache.Entry();
            entry.data = networkResponse.data;
            entry.etag = this.etag;
            entry.serverDate = 0L;
            // Seconds become milliseconds from now: with ttlSeconds 60 and softTtlSeconds 30, ttl is
            // now+60000 and softTtl is now+30000.
            entry.ttl = now + this.ttlSeconds * 1000L;
            entry.softTtl = now + this.softTtlSeconds * 1000L;
            entry.responseHeaders = networkResponse.headers;
            return entry;
        }
    }

    /**
     * Final so that subclasses customise only parseBody and parseDecoded, while error mapping and
     * caching stay uniform.
     */
    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Keeps the JSONException handler below legal for the compiler
            if (false) {
                throw (JSONException) null;
            }
            T parsedResponse = this.parseBody(response);
            return Response.success(parsedResponse, this.buildCacheEntry(response));
        } catch (JsonSyntaxException e) {
            Log.e(this.tag, "Json Exception", e);
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.e(this.tag, "Json Exception", e);
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            Log.e(this.tag, "Encoding Exception", e);
            return Response.error(new ParseError(e));
        } catch (VolleyError e) {
            Log.e(this.tag, e.toString());
            return Response.error(e);
        } catch (Exception e) {
            Log.e(this.tag, "Uncaught exception: " + e.toString());
            return Response.error(new VolleyError(e));
        } catch (OutOfMemoryError e) {
            Log.e(this.tag, e.toString());
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    public byte[] getBody() {
        // With no body parameters the request has no body. Otherwise they are encoded with
        // getParamsEncoding.
        return this.bodyParams.isEmpty() ? null : encodeParams(this.bodyParams, this.getParamsEncoding());
    }

    private static void removeParamsByName(List<Param> paramList, String name) {
        // Removing through the iterator deletes every entry with a matching name while the list is
        // walked.
        Iterator<Param> it = paramList.iterator();

        while(it.hasNext()) {
            Param param = it.next();
            if (param.name.equals(name)) {
                it.remove();
            }
        }

    }

    /**
     * For the params a=1 and b=x y this produces a=1&b=x+y& with a trailing separator, since
     * URLEncoder turns spaces into +.
     */
    private static byte[] encodeParams(List<Param> paramList, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();

        try {
            Iterator<Param> iterator = paramList.iterator();

            while(iterator.hasNext()) {
                Param param = iterator.next();
                encodedParams.append(URLEncoder.encode(param.name, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(param.value, paramsEncoding));
                encodedParams.append('&');
            }

            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException e) {
            // Rethrown unchecked because getBody cannot declare the checked exception.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, e);
        }
    }

    /**
     * An immutable name and value pair; the value is already converted to a string by the add
     * methods.
     */
    private static class Param {
        private final String name;
        private final String value;

        private Param(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Selects how buildCacheEntry decides the cache entry; the constructor defaults to SERVER.
     */
    public static enum CachingStrategy {
        NEVER,
        SERVER,
        MANUAL
    }
}
