/*
 * Fetches a hotel's topics, either as one page of a filtered list or as the details of a single
 * topic. The constructor fixes the paging, sort and tag filters. setTopicId switches to
 * single-topic mode, and it must be called before fetchTopics, because both buildUrl and parseBody
 * read topicId. fetchTopics builds the URL and runs requestWithUrl. The parseBody override then
 * packs paging info and topics into a TopicResponse, which is returned on success or restore;
 * otherwise null is returned.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicResponse;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.SortType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Gets list of all topics
 * </p>
 *
 */
public class GetHotelTopicListApi extends ApiBase<TopicResponse> {
    private final int page;
    private final int limit;
    private final List<String> tags;
    private SortType sortType;
    /**
     * The value -1 marks list mode; any other value selects single-topic mode with that id.
     */
    private int topicId;

    public GetHotelTopicListApi(Context context, int page, int limit, SortType sortType,
                                List<String> tags) {
        super(context);
        topicId = -1;
        this.page = page;
        this.limit = limit;
        // A null sort type falls back to LATEST.
        this.sortType = SortType.LATEST;
        if (sortType != null) {
            this.sortType = sortType;
        }
        // The tags are copied into a list owned by this object, so later changes to the caller's
        // list do not alter the URL; a null or empty list leaves it empty.
        this.tags = new ArrayList<>();
        if (!CollectionUtils.isEmpty(tags)) {
            this.tags.addAll(tags);
        }
    }

    private String buildUrl(String hotelNo) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");

        String path = "/travel/hotel-topic-api/hotels/"+ hotelNo +"/topics";
        // In single-topic mode the id becomes an extra path segment and the paging, sort and tag
        // parameters are left out.
        if (topicId != -1) {
            path += "/"; //append slash before the topic id for single topic details URL
            path += topicId;

            builder.appendQueryParameter("planRoomEffectivePeriod", "true");
            builder.appendQueryParameter("publicStatusTarget", "public");
            builder.appendQueryParameter("topicEffectivePeriod", "true");
        } else {
            builder.appendQueryParameter("innNews", "true");
            builder.appendQueryParameter("limit", String.valueOf(limit));
            // The offset is (page - 1) * 10; for example, page 3 gives offset 20 and page 1 gives
            // 0.
            builder.appendQueryParameter("offset", String.valueOf((page - 1) * 10));
            builder.appendQueryParameter("pinned", "false");
            builder.appendQueryParameter("planRoomEffectivePeriod", "true");
            builder.appendQueryParameter("publicStatusTarget", "public");
            builder.appendQueryParameter("sortType", sortType.getSortType());
            builder.appendQueryParameter("topicEffectivePeriod", "true");

            // Each tag adds its own repeated tagNos parameter; for example, tags a and b give
            // tagNos=a&tagNos=b.
            for (String tag : tags) {
                builder.appendQueryParameter("tagNos", tag);
            }
        }
        // Uri.Builder places the path before the query no matter when path is set, so setting it
        // after the parameters is fine.
        builder.path(path);
        return builder.toString();
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    protected void parseBody() throws JSONException {
        TopicResponse result = new TopicResponse();
        // A missing "lastPage" defaults to true, which makes hasNext false.
        result.setHasNext(!getJsonBody().optBoolean("lastPage", true));
        // The page field is filled from the response's "limit" value.
        result.setPage(getJsonBody().optInt("limit"));
        result.setTotal(getJsonBody().optInt("size"));

        List<TopicDetail> topics = new ArrayList<>();
        Gson gson = new Gson();

        if (topicId != -1) {
            //single topic details are returned in a "topic" object
            JSONObject topicObj = getJsonBody().getJSONObject("topic");
            TopicDetail topicDetail = gson.fromJson(topicObj.toString(), TopicDetail.class);
            topics.add(topicDetail);
            result.setTopics(topics);
        } else {
            //all topics are returned in the 'data' object, within a 'topicList' array
            JSONArray topicList = getJsonBody().getJSONObject("data").optJSONArray("topicList");
            if (topicList != null && topicList.length() > 0) {
                Type collectionType = new TypeToken<List<TopicDetail>>() { }.getType();
                topics = gson.fromJson(topicList.toString(), collectionType);
                result.setTopics(topics);
            }
        }
        this.data = result;
    }

    @Override
    protected void parseHeader() {
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    /**
     * Gets the topics for the given hotel
     * Returns the topic response if success, null if not success.
     */
    public TopicResponse fetchTopics(String hotelNo) {
        String url = buildUrl(hotelNo);
        ApiResponse<TopicResponse> apiResponse = requestWithUrl(url);
        return apiResponse.isSuccessOrRestored() ? apiResponse.getData() : null;
    }
}
