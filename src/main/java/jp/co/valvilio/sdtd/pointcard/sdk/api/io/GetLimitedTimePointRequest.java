/*
 * Builds an authenticated GET for the member's limited-time points on the client's domain. It then
 * checks the JSON for error fields or a non-zero result code before mapping it onto
 * GetLimitedTimePointResult. The domain and OAuth2 token come from RPCSDKBaseRequest.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;

class GetLimitedTimePointRequest extends RPCSDKBaseRequest<GetLimitedTimePointResult> implements TokenableRequest {

    public GetLimitedTimePointRequest(RPCSDKClient client, Response.Listener<GetLimitedTimePointResult> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        // Relative path appended to the scheme and authority set in the base constructor.
        setPath("engine/api/MemberInformation/GetLimitedTimePoint/20170516");
    }

    @Override
    protected GetLimitedTimePointResult parseDecoded(String response) {
        final JsonObject responseJson = new JsonParser().parse(response).getAsJsonObject();
        // Throws RPCSDKException on an error body or a non-zero result_code, so Gson maps only
        // accepted responses.
        RequestUtils.validateResult(responseJson);
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
        final Gson gson = gsonBuilder.create();
        return gson.fromJson(responseJson, GetLimitedTimePointResult.class);
    }

}
