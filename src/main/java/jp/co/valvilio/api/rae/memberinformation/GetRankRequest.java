/*
 * Issues a GET for the member's rank and turns the decoded response text into a GetRankResult. The
 * text is parsed as a JSON object, checked for an error pair through RequestUtils and then mapped
 * with Gson.
 */
package jp.co.valvilio.api.rae.memberinformation;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.rae.memberinformation.model.GetRankResult;

/**
 * GET engine/api/MemberInformation/GetRank (safe) or GetRankLegacy: the member's rank and the
 * targets for the next rank.
 */
final class GetRankRequest extends MemberInformationBaseRequest<GetRankResult> {
    GetRankRequest(
            final MemberInformationClient client,
            final boolean safe,
            final Response.Listener<GetRankResult> listener,
            final Response.ErrorListener errorListener) {

        super(client, listener, errorListener);
        setMethod(Method.GET);
        // A true safe flag selects GetRankSafe/20160519 and false selects GetRank/20160519; both
        // paths share the same parsing below.
        setPath(safe ? "engine/api/MemberInformation/GetRankSafe/20160519"
                : "engine/api/MemberInformation/GetRank/20160519");
    }

    @Override
    protected GetRankResult parseDecoded(final String decoded)
            throws MemberInformationException {

        final JsonObject jsonObject = new JsonParser().parse(decoded).getAsJsonObject();
        // Runs before Gson, so a body carrying both error and error_description becomes a
        // MemberInformationException rather than an empty rank.
        RequestUtils.checkForErrors(jsonObject);
        return new GsonBuilder().create().fromJson(jsonObject, GetRankResult.class);
    }
}
