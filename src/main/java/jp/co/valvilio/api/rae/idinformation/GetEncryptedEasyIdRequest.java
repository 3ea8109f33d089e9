/*
 * Builds a GET request to the ID Information GetEncryptedEasyId endpoint. It maps the decoded
 * reply to a GetEncryptedEasyIdResult, after first turning an error body into an
 * IdInformationException.
 */
package jp.co.valvilio.api.rae.idinformation;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.rae.idinformation.model.GetEncryptedEasyIdResult;

/**
 * {@link com.android.volley.Request} wrapper for the ID Information API GetEncryptedEasyId request.
 */
final class GetEncryptedEasyIdRequest extends IdInformationBaseRequest<GetEncryptedEasyIdResult> {

    GetEncryptedEasyIdRequest(
            IdInformationClient client, Response.Listener<GetEncryptedEasyIdResult> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        // Unlike GetAccount, this request adds no query parameters.
        setPath("engine/api/IdInformation/GetEncryptedEasyId/20140617");
    }


    @Override
    protected GetEncryptedEasyIdResult parseDecoded(String decoded)
            throws IdInformationException {
        // The body must be a JSON object; any other JSON shape makes getAsJsonObject throw.
        final JsonObject jsonObject = new JsonParser().parse(decoded).getAsJsonObject();
        // The error check throws only when both "error" and "error_description" are present;
        // otherwise the object goes on to Gson.
        RequestUtils.checkError(jsonObject);
        // The registered factory lets Gson create a concrete instance for the abstract result
        // type.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .fromJson(jsonObject, GetEncryptedEasyIdResult.class);
    }

}
