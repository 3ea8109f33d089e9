/*
 * Fetches the detail of specific rooms of a hotel together with their plans, through
 * PlanRoomBaseApi.fetchRooms with the static parseRoomDetail as the parser. buildUrl adds version
 * 2, the page, the sort key and the roomCodes string given at construction. parseRoomDetail builds
 * the plan list from planData and the room from roomDetail, and copes with either one being
 * absent.
 */
package jp.co.valvilio.travel.andro.api.hotel.room;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.PlanRoomBaseApi;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.RoomDetailResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRoomDetailApi extends PlanRoomBaseApi {

    private final int pageNum;
    private final String hotelNo;
    private final SearchConditions searchConditions;
    private final String roomCodes;

	public GetRoomDetailApi(Context c, int pageNum, String hotelNo, SearchConditions searchConditions, String roomCodes) {
		super(c);
        this.pageNum = pageNum;
        this.hotelNo = hotelNo;
        this.searchConditions = searchConditions;
        this.roomCodes = roomCodes;
	}

    @Override
    protected Uri.Builder buildUrl(String path, SearchConditions conditions) {
        Uri.Builder builder = super.buildUrl(path, conditions);
        builder.appendQueryParameter("version", "2");
        builder.appendQueryParameter("pageNum", String.valueOf(pageNum));
        builder.appendQueryParameter("sort", getSortKey(conditions.sortType));
        // roomCodes is sent unchanged as a single value.
        builder.appendQueryParameter("roomCodes", roomCodes);
        return builder;
    }

	private static RoomDetailResponse parseRoomDetail(JSONObject jo) throws JSONException
	{
		RoomDetailResponse res = new RoomDetailResponse();
		JSONArray jplan = jo.optJSONArray("planData");
		// When planData is missing, plans stays null rather than becoming an empty list.
		List<Plan> plans = (jplan != null)? Plan.parseDetailList(jplan) : null;

		JSONObject jroom = jo.optJSONObject("roomDetail");
		// An empty roomDetail object counts as missing, so no Room is built from it and the count
		// falls back to 0.
		if (jroom != null && jroom.toString().equals("{}")) {
			jroom = null;
		}
		Room room = (jroom != null)? Room.parseRoomDetail(jroom): null;

		res.setPlans(plans);
		res.setRoom(room);
		// The plan count is read from inside roomDetail, not from the top level; without a room it
		// is 0.
		res.setCount((jroom != null)? jroom.optInt("planCounts", 0): 0);

		return res;
	}

	public ApiResponse<RoomDetailResponse> fetchRoomDetail() {
        return fetchRooms(hotelNo, searchConditions, GetRoomDetailApi::parseRoomDetail);
    }

}
