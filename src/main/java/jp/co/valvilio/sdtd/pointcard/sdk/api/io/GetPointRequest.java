/*
 * Authenticated GET for the member's point balance, validated and mapped onto GetPointResult in
 * the same way as the limited-time point request.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;

class GetPointRequest extends RPCSDKBaseRequest<GetPointResult> {

    GetPointRequest(RPCSDKClient client, Response.Listener<GetPointResult> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        // Resolved against the client's domain, which the base constructor sets.
        setPath("engine/api/MemberInformation/GetPoint/20160519");
    }

    @Override
    protected GetPointResult parseDecoded(String response) {
        final JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        // An error body or a non-zero result_code stops parsing here with an RPCSDKException.
        RequestUtils.validateResult(jsonObject);
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
        final Gson gson = gsonBuilder.create();
        return gson.fromJson(jsonObject, GetPointResult.class);
    }

}
