/*
 * Fetches the banner list with a GET to a fixed URL and maps the JSON body onto
 * BannerListResponse, using a Gson that has the AutoParcel adapter factory. It extends BaseRequest
 * directly, so neither the client's domain nor its Authorization header is applied, and no result
 * code is checked.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;

class BannerListRequest extends BaseRequest<BannerListResponse> {

    @Override
    public BannerListResponse parseDecoded(final String response) {
        // The body must be a JSON object; malformed text or a top-level array makes parse or
        // getAsJsonObject throw.
        final JsonObject jsonElement = new JsonParser().parse(response).getAsJsonObject();
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
        final Gson gson = gsonBuilder.create();
        return gson.fromJson(jsonElement, BannerListResponse.class);
    }

    public static class Builder {
        /**
         * The only way to create this request, since the constructor is private; every call yields
         * the same URL.
         */
        public BannerListRequest build(RPCSDKClient client, Response.Listener<BannerListResponse> listener, Response.ErrorListener errorListener) {
            final String url = "https://card.points.example/sp/inc/app_sdk/banner/pointpartner_appli_banner.json?scid=su_2312";
            return new BannerListRequest(Method.GET, url, listener, errorListener);
        }
    }

    private BannerListRequest(int method, String url, Response.Listener<BannerListResponse> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setUri(url);
        setMethod(method);
    }


}
