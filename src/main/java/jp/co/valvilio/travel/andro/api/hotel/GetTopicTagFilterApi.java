/*
 * Fetches the topic tag filters that one hotel offers. fetchTagFilters builds the hotel's
 * tags/filter URL and returns the base class's ApiResponse unchanged, so the caller checks its
 * status. The parseBody override turns the "tagList" array into TopicTagFilter objects with Gson.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTagFilter;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONArray;

/**
 * <p>
 * Gets list of topic tag filters
 * </p>
 */
public class GetTopicTagFilterApi extends ApiBase<List<TopicTagFilter>> {

    public GetTopicTagFilterApi(Context context) {
        super(context);
    }

    private String buildUrl(String hotelNo) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");

        // The hotel number is concatenated into the path unencoded.
        String path = "/travel/hotel-topic-api/hotels/"+ hotelNo +"/tags/filter";
        builder.path(path);
        return builder.toString();
    }

    @Override
    protected void parseBody() {
        Gson gson = new Gson();
        // When "tagList" is missing or not an array, data stays null. An empty array gives an
        // empty list.
        List<TopicTagFilter> result = null;

        JSONArray jsonArray = getJsonBody().optJSONArray("tagList");
        if (jsonArray != null) {
            Type collectionType = new TypeToken<List<TopicTagFilter>>() { }.getType();
            // The TypeToken keeps the generic list type so that each element becomes a
            // TopicTagFilter.
            result = gson.fromJson(jsonArray.toString(), collectionType);
        }
        this.data = result;
    }

    @Override
    protected void parseHeader() {
        // The header is not inspected; this hook always reports success.
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    /**
     * Gets the topic tag filters for the given hotel
     * Returns the API response holding the list of topic tag filters.
     */
    public ApiResponse<List<TopicTagFilter>> fetchTagFilters(String hotelNo) {
        String url = buildUrl(hotelNo);
        return requestWithUrl(url);
    }
}
