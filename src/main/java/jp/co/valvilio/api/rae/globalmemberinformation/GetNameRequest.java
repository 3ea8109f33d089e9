/*
 * Defines the GET request for the member-name endpoint. The base class supplies the host and the
 * OAuth header from the client. parseDecoded turns the response text into a GetNameResult, but
 * first throws a typed exception if the JSON carries an API error.
 */
package jp.co.valvilio.api.rae.globalmemberinformation;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.rae.globalmemberinformation.model.GetNameResult;

class GetNameRequest extends GlobalMemberInformationBaseRequest<GetNameResult> {

    public GetNameRequest(GlobalMemberInformationClient client, Response.Listener<GetNameResult> listener,
            Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Request.Method.GET);
        setPath("engine/api/GlobalMemberInformation/GetName/20140819");
    }

    @Override
    protected GetNameResult parseDecoded(String decoded) throws GlobalMemberInformationException {
        // getAsJsonObject throws if the text is valid JSON but not an object, such as an array.
        JsonObject object = new JsonParser().parse(decoded).getAsJsonObject();
        RequestUtils.checkError(object);
        final GsonBuilder builder = new GsonBuilder().registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
        return builder.create().fromJson(object, GetNameResult.class);
    }
}
