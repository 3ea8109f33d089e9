/*
 * Fetches the member's address with a GET request to a fixed versioned path on the client's
 * domain, using the client's token set up by the base class. The decoded body is first checked for
 * an error payload, and only then bound to a GetAddressResult.
 */
package jp.co.valvilio.api.rae.memberinformation;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.rae.memberinformation.model.GetAddressResult;

final class GetAddressRequest extends MemberInformationBaseRequest<GetAddressResult> {
    GetAddressRequest(
            final MemberInformationClient client,
            final Response.Listener<GetAddressResult> listener,
            final Response.ErrorListener errorListener) {

        super(client, listener, errorListener);
        // The HTTP method and path are fixed here; the scheme and authority come from the client.
        setMethod(Method.GET);
        setPath("engine/api/MemberInformation/GetAddress/20110901");
    }

    @Override
    protected GetAddressResult parseDecoded(final String decoded)
            throws MemberInformationException {

        // getAsJsonObject throws if the body is valid JSON but not an object.
        final JsonObject jsonObject = new JsonParser().parse(decoded).getAsJsonObject();
        // Runs before binding, so an error payload surfaces as MemberInformationException instead
        // of a half-filled result.
        RequestUtils.checkForErrors(jsonObject);
        // A new Gson is built on each call, with the AutoParcelGson factory registered so the
        // result type can be created.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .fromJson(jsonObject, GetAddressResult.class);
    }
}
