/*
 * Fetches the campaign list with an unauthenticated GET to a fixed URL. The JSON is mapped
 * straight onto RPCServiceCampaignResponse with a plain Gson, without the result-code check or the
 * AutoParcel adapter factory that the point requests use.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import com.android.volley.Response;
import com.google.gson.Gson;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;

public class RPCServiceCampaignRequest extends BaseRequest<RPCServiceCampaignResponse> {

    @Override
    public RPCServiceCampaignResponse parseDecoded(String response) {
        final Gson gson = new Gson();
        return gson.fromJson(response, RPCServiceCampaignResponse.class);
    }

    static public class Builder {
        /**
         * The only way to create this request, since the constructor is private; the client
         * argument plays no part in the URL.
         */
        public RPCServiceCampaignRequest build(RPCSDKClient client, Response.Listener<RPCServiceCampaignResponse> listener, Response.ErrorListener errorListener) {
            final String url = "https://card.points.example/sp/inc/output/app/pointpartner_appli_new_campaign.json?";
            return new RPCServiceCampaignRequest(Method.GET, url, listener, errorListener);
        }
    }

    private RPCServiceCampaignRequest(int method, String url, Response.Listener<RPCServiceCampaignResponse> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setUri(url);
        setMethod(method);
    }


}
