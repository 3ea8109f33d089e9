/*
 * Requests the room data for one plan of a hotel through PlanRoomBaseApi.fetchRooms, with
 * PlanDetailRoomListResponse.fromJson as the parser. The page, hotel and conditions are fixed at
 * construction. buildUrl adds version 1, the page, the sort key and the optional plan and room
 * class, and parsePagingInfo derives paging from the returned roomData array.
 */
package jp.co.valvilio.travel.andro.api.hotel.plan;

import android.content.Context;
import android.net.Uri;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.PlanRoomBaseApi;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.PlanDetailRoomListResponse;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPlanDetailApi extends PlanRoomBaseApi {

    private final int pageNum;
    private final String hotelNo;
    private final SearchConditions searchConditions;

	public GetPlanDetailApi(Context c, int pageNum, String hotelNo, SearchConditions searchConditions) {
		super(c);
        this.pageNum = pageNum;
        this.hotelNo = hotelNo;
        this.searchConditions = searchConditions;
	}

    @Override
    protected Uri.Builder buildUrl(String path, SearchConditions conditions) {
        Uri.Builder builder = super.buildUrl(path, conditions);
        builder.appendQueryParameter("version", "1");
        builder.appendQueryParameter("pageNum", String.valueOf(pageNum));
        builder.appendQueryParameter("sort", getSortKey(conditions.sortType));

        String planCode = conditions.planId;
        // Only null is skipped; an empty planId or roomClass is still appended as an empty value.
        if (planCode != null) {
            builder.appendQueryParameter(QueryKeys.PLAN_ID.hotelQuery, planCode);
        }

        String roomClass = conditions.roomClass;
        if (roomClass != null) {
            builder.appendQueryParameter(QueryKeys.ROOM_CLASS.hotelQuery, roomClass);
        }
        return builder;
    }

	@Override
	protected PagingInfo parsePagingInfo(JSONObject jo) {
		PagingInfo paging = new PagingInfo();

        // Paging comes from the array itself, not from a count field. For example, three roomData
        // entries give recordCount 3 and pageCount 1, while a missing or empty array gives 0 and
        // 0.
        JSONArray jroom = jo.optJSONArray("roomData");
        if (jroom == null || jroom.length() <= 0) {
            paging.recordCount = 0;
            paging.pageCount = 0;
        } else {
            paging.recordCount = jroom.length();
            paging.pageCount = 1;
        }

		return paging;
	}

	public ApiResponse<PlanDetailRoomListResponse> fetchPlanDetail() {
        return fetchRooms(hotelNo, searchConditions, PlanDetailRoomListResponse::fromJson);
    }
}
