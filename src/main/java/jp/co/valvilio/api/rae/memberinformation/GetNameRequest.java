/*
 * Issues a GET to the dated GetName path set in the constructor and turns the decoded response
 * text into a GetNameResult. The text is parsed as a JSON object, checked for an error pair and
 * then mapped field by field with Gson.
 */
package jp.co.valvilio.api.rae.memberinformation;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.rae.memberinformation.model.GetNameResult;

/**
 * GET engine/api/MemberInformation/GetName: the member's names.
 */
final class GetNameRequest extends MemberInformationBaseRequest<GetNameResult> {
    GetNameRequest(
            final MemberInformationClient client,
            final Response.Listener<GetNameResult> listener,
            final Response.ErrorListener errorListener) {

        super(client, listener, errorListener);
        setMethod(Method.GET);
        setPath("engine/api/MemberInformation/GetName/20110901");
    }

    @Override
    protected GetNameResult parseDecoded(final String decoded)
            throws MemberInformationException {

        final JsonObject jsonObject = new JsonParser().parse(decoded).getAsJsonObject();
        // Must run before mapping, because an error body would otherwise map to a result with
        // every name null instead of raising MemberInformationException.
        RequestUtils.checkForErrors(jsonObject);
        return new GsonBuilder().create().fromJson(jsonObject, GetNameResult.class);
    }
}
