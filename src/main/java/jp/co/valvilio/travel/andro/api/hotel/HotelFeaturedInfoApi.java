/*
 * Fetches a hotel's plan list and room list in one request. buildUrl adds the stay search
 * conditions when dates are present, and fetchFeaturedInfo runs requestWithUrl and returns the
 * whole ApiResponse for the caller to check. The parseBody override builds Plan and Room objects
 * from the two arrays into a HotelFeaturedInfo. The parseHeader override reports not-found when no
 * body was parsed.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.HotelFeaturedInfo;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * The API information to get featured info
 * (plans and rooms) of Hotel
 * </p>
 *
 */
public class HotelFeaturedInfoApi extends ApiBase<HotelFeaturedInfo> {
    public HotelFeaturedInfoApi(Context context) {
        super(context);
    }

    private String buildUrl(String hotelId, SearchConditions searchConditions) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");
        String path = "/travel/planlist";

        builder.path(path);
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        builder.appendQueryParameter("f_no", hotelId);
        builder.appendQueryParameter("f_new_version", "1");

        // The search conditions and the sort and price flags are added only when conditions exist
        // and include stay dates. Without them, only the hotel and version parameters are sent.
        if (searchConditions != null && SearchConditionsUtil.hasStayDates(searchConditions)) {
            // SearchConditionsUtil.appendToUri returns the builder that the remaining parameters
            // are added to, so its return value is kept.
            builder = SearchConditionsUtil.appendToUri(searchConditions, builder);
            builder.appendQueryParameter("f_sort_type", "0");
            builder.appendQueryParameter("f_price_flg", "1");
        }
        return builder.toString();
    }

    @Override
    protected void parseBody() throws JSONException {
        List<Plan> planList = new ArrayList<>();
        List<Room> roomList = new ArrayList<>();
        JSONObject jsonBody = this.jsonBody;
        if (jsonBody == null) {
            // With no parsed body the method returns early and leaves data unchanged.
            return;
        }
        // Both arrays are required: getJSONArray throws JSONException if either "planData" or
        // "roomData" is missing.
        JSONArray planData = jsonBody.getJSONArray("planData");
        JSONArray roomData = this.jsonBody.getJSONArray("roomData");
        for (int i = 0; i < planData.length(); i++) {
            // Plan.parseFromListJson converts each plan entry, and Room.parseRoomApp converts each
            // room entry below, keeping the response order.
            planList.add(Plan.parseFromListJson(planData.getJSONObject(i)));
        }
        for (int i = 0; i < roomData.length(); i++) {
            roomList.add(Room.parseRoomApp(roomData.getJSONObject(i)));
        }
        HotelFeaturedInfo featuredInfo = new HotelFeaturedInfo();
        featuredInfo.setPlans(planList);
        featuredInfo.setRooms(roomList);
        this.data = featuredInfo;
    }

    @Override
    protected void parseHeader() {
        // A parsed body counts as success, and no body counts as not found.
        if (jsonBody != null) {
            status = ApiResponseType.SUCCESS.getResponseStatus();
        } else {
            status = ApiResponseType.NOTFOUND.getResponseStatus();
        }
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    public ApiResponse<HotelFeaturedInfo> fetchFeaturedInfo(String hotelId, SearchConditions lastSearchCondition) {
        String url = buildUrl(hotelId, lastSearchCondition);
        ApiResponse<HotelFeaturedInfo> apiResponse = requestWithUrl(url);
        apiResponse.isSuccessOrRestored();
        return apiResponse;
    }
}
