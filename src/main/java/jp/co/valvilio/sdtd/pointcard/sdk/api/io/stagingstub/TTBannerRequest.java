/*
 * Builds a POST request for the banner content list against a fixed staging host and turns the
 * reply into a BannerListResponse. Builder.create fixes the method, the path, the host and the
 * content id "bsdk_banner". The constructor sends that id as the body parameter content_id and
 * also keeps it, because parseDecoded uses it to find the payload. parseDecoded first checks the
 * top-level status. It then takes a JSON string nested under content_data by that id and parses it
 * a second time with a Gson that has the AutoParcelGson adapter factory registered. setToken adds
 * the OAuth2 Authorization header.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub;

import android.accounts.NetworkErrorException;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKBaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKClient;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;

public class TTBannerRequest extends RPCSDKBaseRequest<BannerListResponse> implements TokenableRequest {
    final static String TT_BANNER_ENDPOINT = "/engine/api/PointPartner/ListContent/20180525";
    final static String TT_DOMAIN = "https://staging-host.example";

    /**
     * Must match the content_id sent in the body, since the reply nests the payload under this
     * same key.
     */
    private final String contentId;

    private TTBannerRequest(RPCSDKClient client, int method, String urlPath, String domain, String contentId, Response.Listener<BannerListResponse> successListener,
                            Response.ErrorListener errorListener) {
        super(client, successListener, errorListener);
        setPath(urlPath);
        setSchemeAndAuthority(domain);
        setMethod(method);
        setBodyParam("content_id", contentId);
        this.contentId = contentId;
        // Timeout of 5000 ms, zero retries and a backoff multiplier of 1.0, so each request gets a
        // single attempt.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
    }

    @Override
    protected BannerListResponse parseDecoded(String rawResponse) {
        JsonParser parser = new JsonParser();
        JsonElement response = parser.parse(rawResponse);
        JsonObject jsonResponse = response.getAsJsonObject();
        int statusCode = jsonResponse.get("status").getAsInt();
        // Any nonzero status, for example 3, stops parsing with an unchecked exception that wraps
        // NetworkErrorException("Status code: 3"), and no payload is read.
        if (statusCode != 0) {
            throw new RuntimeException(new NetworkErrorException("Status code: " + statusCode));
        }
        // The payload is a JSON string stored under content_data.<content id>.json
        JsonObject contentData = jsonResponse.getAsJsonObject("content_data").getAsJsonObject(contentId);
        // The json member holds text rather than an object, so it is decoded again below as a
        // separate document.
        String jsonAsString = contentData.get("json").getAsString();

        GsonBuilder gBuilder = new GsonBuilder();
        // The factory lets Gson create the response through the AutoParcelGson type adapters
        // rather than by plain reflection on BannerListResponse.
        gBuilder.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
        return gBuilder.create().fromJson(jsonAsString, BannerListResponse.class);
    }

    @Override
    public void setToken(Object o) {
        // The token object is turned into text by string concatenation, so a token abc yields the
        // header value "OAuth2 abc".
        setHeader("Authorization", "OAuth2 " + o);
    }

    public static class Builder {


        public TTBannerRequest create(RPCSDKClient rpcsdkClient, Response.Listener<BannerListResponse> listener, Response.ErrorListener errorListener) {
            // Every request built here uses the same endpoint and host as the campaign request and
            // differs only in the content id and result type.
            return new TTBannerRequest(rpcsdkClient, Request.Method.POST, TT_BANNER_ENDPOINT, TT_DOMAIN, "bsdk_banner", listener, errorListener);
        }
    }
}
