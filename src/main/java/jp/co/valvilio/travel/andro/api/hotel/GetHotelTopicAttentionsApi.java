/*
 * Fetches the pinned, currently effective attention notices of one hotel. fetchAttentions builds
 * the URL with those two filters and calls the base class's requestWithUrl. The parseBody and
 * parseHeader overrides fill the data and status. Unlike the sibling fetchers, a failed or
 * non-restored response yields an empty list rather than null.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.HotelTopicAttention;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONArray;

/**
 * <p>
 * Gets list of topic attentions
 * </p>
 *
 */
public class GetHotelTopicAttentionsApi extends ApiBase<List<HotelTopicAttention>> {

    public GetHotelTopicAttentionsApi(Context context) {
        super(context);
    }

    private String buildUrl(String hotelNo) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");

        String path = "/travel/hotel-topic-api/hotels/"+ hotelNo +"/attentions";
        builder.path(path);
        // Both flags are fixed, so only pinned notices within their effective period are
        // requested.
        builder.appendQueryParameter("effectivePeriod", "true");
        builder.appendQueryParameter("pinned", "true");
        return builder.toString();
    }

    @Override
    protected void parseBody() {
        // The result starts as an empty list, so a missing or empty "attentionList" array leaves
        // data empty rather than null.
        List<HotelTopicAttention> result = new ArrayList<>();
        JSONArray jsonArray = getJsonBody().optJSONArray("attentionList");
        if (jsonArray != null && jsonArray.length() > 0) {
            Gson gson = new Gson();
            Type collectionType = new TypeToken<List<HotelTopicAttention>>() { }.getType();
            // Gson maps every array element to a HotelTopicAttention, using the TypeToken to keep
            // the generic list type.
            result = gson.fromJson(jsonArray.toString(), collectionType);
        }
        data = result;
    }

    @Override
    protected void parseHeader() {
        // The header is not inspected; this hook always reports success.
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    /**
     * Gets the list of attentions for the given hotel number
     * Returns list of attentions if success, empty list if not success.
     */
    public List<HotelTopicAttention> fetchAttentions(String hotelNo) {
        // The default empty list is what callers get when the response is neither success nor
        // restored.
        List<HotelTopicAttention> result = new ArrayList<>();
        String url = buildUrl(hotelNo);
        ApiResponse<List<HotelTopicAttention>> apiResult = requestWithUrl(url);
        if (apiResult.isSuccessOrRestored()) {
            result = apiResult.getData();
        }
        return result;
    }
}
