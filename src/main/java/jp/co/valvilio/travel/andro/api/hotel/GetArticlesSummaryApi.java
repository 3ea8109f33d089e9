/*
 * Fetches the journal entries of one hotel as a list of strings. fetchJournals builds the hotel's
 * journals URL and runs the base class's requestWithUrl. The parseJson, parseBody and parseHeader
 * overrides are the hooks that wrap the raw body, extract the strings and set the status. The list
 * is returned only when the response counts as success or restored; otherwise null is returned.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Gets list of Articles Summary
 * </p>
 *
 */
public class GetArticlesSummaryApi extends ApiBase<List<String>> {

    public GetArticlesSummaryApi(Context context) {
        super(context);
    }

    private String buildJournalsUrl(String hotelId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");

        // The hotel id is concatenated into the path unencoded; for example, id 123 gives
        // /travel/hotel-topic-api/hotels/123/journals.
        String path = "/travel/hotel-topic-api/hotels/"+ hotelId +"/journals";
        builder.path(path);
        return builder.toString();
    }

    @Override
    protected JSONObject parseJson(String rawBody) throws JSONException {
        // The body is wrapped under a "journalList" key so it can be parsed as an object, and the
        // wrapped text replaces the inherited rawBody.
        this.rawBody = "{\"journalList\":" + rawBody + "}";
        return new JSONObject(this.rawBody);
    }

    @Override
    protected void parseBody() throws JSONException {
        // Reads the "journalList" entry through JSONUtil.getNonEmptyStringList into data.
        data = JSONUtil.getNonEmptyStringList(jsonBody, "journalList");
    }

    @Override
    protected void parseHeader() {
        // The status is failed only when no body was parsed; any parsed body counts as success.
        if (jsonBody == null) {
            status = ApiResponseType.FAILED.getResponseStatus();
        } else {
            status = ApiResponseType.SUCCESS.getResponseStatus();
        }
    }

    /**
     * Gets the list of journals for the given hotel
     * Returns list of journals if success, null if not success.
     */
    public List<String> fetchJournals(String hotelNo) {
        String url = buildJournalsUrl(hotelNo);
        ApiResponse<List<String>> apiResponse = requestWithUrl(url);
        return apiResponse.isSuccessOrRestored() ? apiResponse.getData() : null;
    }
}
