/*
 * Fetches a hotel's travel guide status for one journal view and maps it to a TopicTravelGuide.
 * setJournalView picks the view segment and must be called before fetchTravelGuide, which builds
 * the URL and runs requestWithUrl. The parseJson and parseBody overrides wrap the raw body and
 * convert it with Gson. The guide is returned on success or restore; otherwise null is returned.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTravelGuide;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Gets travel guide (journals) for a hotel
 * </p>
 *
 */
public class GetTravelGuideApi extends ApiBase<TopicTravelGuide> {
    /**
     * The view becomes a path segment, and it defaults to "summary" when setJournalView is never
     * called.
     */
    private String journalView = "summary";

    public GetTravelGuideApi(Context context) {
        super(context);
    }

    private String buildUrl(String hotelNo) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");

        // For example, hotel 7 with the default view gives
        // /travel/hotel-topic-api/hotels/7/journals/summary/status.
        String path = "/travel/hotel-topic-api/hotels/"+ hotelNo +"/journals/"+ journalView +"/status";
        builder.path(path);
        return builder.toString();
    }

    public void setJournalView(String journalView) {
        this.journalView = journalView;
    }

    @Override
    protected JSONObject parseJson(String rawBody) throws JSONException {
        // The body is wrapped under a "journalPage" key so it parses as an object, and the wrapped
        // text replaces the inherited rawBody.
        this.rawBody = "{\"journalPage\":" + rawBody + "}";
        return new JSONObject(this.rawBody);
    }

    @Override
    protected void parseBody() {
        TopicTravelGuide result = null;
        Gson gson = new Gson();

        JSONObject jsonObject = getJsonBody();
        // Data stays null when no body was parsed.
        if (jsonObject != null) {
            result = gson.fromJson(jsonObject.toString(), TopicTravelGuide.class);
        }
        this.data = result;
    }

    @Override
    protected void parseHeader() {
        // The header is not inspected; this hook always reports success.
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    /**
     * Gets the travel guide for the given hotel
     * Returns travel guide object if success, null if not success.
     */
    public TopicTravelGuide fetchTravelGuide(String hotelNo) {
        String url = buildUrl(hotelNo);
        ApiResponse<TopicTravelGuide> apiResponse = requestWithUrl(url);
        return apiResponse.isSuccessOrRestored() ? apiResponse.getData() : null;
    }
}
