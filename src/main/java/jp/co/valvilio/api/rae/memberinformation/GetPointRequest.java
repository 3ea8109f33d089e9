/*
 * Fetches the member's points with a GET request to a fixed versioned path on the client's domain,
 * with the client's token. The decoded body is checked for errors first and then bound to a
 * GetPointResult.
 */
package jp.co.valvilio.api.rae.memberinformation;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.rae.memberinformation.model.GetPointResult;

final class GetPointRequest extends MemberInformationBaseRequest<GetPointResult> {
    GetPointRequest(
            final MemberInformationClient client,
            final Response.Listener<GetPointResult> listener,
            final Response.ErrorListener errorListener) {

        super(client, listener, errorListener);
        // Only the method and path differ from the other member information requests; the domain
        // and token come from the base constructor.
        setMethod(Method.GET);
        setPath("engine/api/MemberInformation/GetPoint/20160519");
    }

    @Override
    protected GetPointResult parseDecoded(final String decoded)
            throws MemberInformationException {

        // A body that is not a JSON object makes getAsJsonObject throw before any error check.
        final JsonObject jsonObject = new JsonParser().parse(decoded).getAsJsonObject();
        // Error payloads are turned into an exception here, before Gson maps the fields.
        RequestUtils.checkForErrors(jsonObject);
        // A fresh Gson with the AutoParcelGson factory is built for each response.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .fromJson(jsonObject, GetPointResult.class);
    }
}
