/*
 * Builds a POST request for campaign content against a fixed staging host and decodes the reply
 * into an RPCServiceCampaignResponse. Builder.create supplies the method, the path, the host and
 * the content id "bsdk_campaign". The constructor sends that id as body parameter content_id and
 * stores it for parsing. parseDecoded rejects a nonzero status, pulls the JSON text found at
 * content_data.<id>.json and parses it with a plain Gson. setToken puts the token into an OAuth2
 * Authorization header.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub;

import android.accounts.NetworkErrorException;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKBaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKClient;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;

public class TTCampaignRequest extends RPCSDKBaseRequest<RPCServiceCampaignResponse> implements TokenableRequest {

    final static String TT_CAMPAIGN_ENDPOINT = "/engine/api/PointPartner/ListContent/20180525";
    final static String TT_DOMAIN = "https://staging-host.example";

    /**
     * Reused by parseDecoded as the key under content_data, so it has to equal the id sent in the
     * request body.
     */
    private final String contentId;

    private TTCampaignRequest(RPCSDKClient client, int method, String urlPath, String domain, String contentId,
                              Response.Listener<RPCServiceCampaignResponse> successListener, Response.ErrorListener errorListener) {
        super(client, successListener, errorListener);
        setPath(urlPath);
        setSchemeAndAuthority(domain);
        setMethod(method);
        setBodyParam("content_id", contentId);
        this.contentId = contentId;
        // A 5000 ms timeout with zero retries means a slow or failed call is not repeated.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
    }

    @Override
    protected RPCServiceCampaignResponse parseDecoded(String rawResponse) {
        JsonParser parser = new JsonParser();
        JsonElement response = parser.parse(rawResponse);
        JsonObject jsonResponse = response.getAsJsonObject();
        int statusCode = jsonResponse.get("status").getAsInt();
        // A status such as 2 ends parsing with a RuntimeException that wraps
        // NetworkErrorException("Status code: 2").
        if (statusCode != 0) {
            throw new RuntimeException(new NetworkErrorException("Status code: " + statusCode));
        }
        // The payload is a JSON string stored under content_data.<content id>.json
        JsonObject contentData = jsonResponse.getAsJsonObject("content_data").getAsJsonObject(contentId);

        String jsonAsString = contentData.get("json").getAsString();
        // Unlike the banner request, no AutoParcelGson factory is registered here, so Gson maps
        // the text onto the class directly.
        return new Gson().fromJson(jsonAsString, RPCServiceCampaignResponse.class);
    }

    @Override
    public void setToken(Object o) {
        // Concatenation converts the token to text, so a token xyz becomes "OAuth2 xyz".
        setHeader("Authorization", "OAuth2 " + o);
    }

    public static class Builder {


        public TTCampaignRequest create(RPCSDKClient rpcsdkClient, Response.Listener<RPCServiceCampaignResponse> listener, Response.ErrorListener errorListener) {
            return new TTCampaignRequest(rpcsdkClient, Request.Method.POST, TT_CAMPAIGN_ENDPOINT, TT_DOMAIN, "bsdk_campaign", listener, errorListener);
        }
    }
}
