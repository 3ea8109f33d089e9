/*
 * Fetches one page of a hotel's rooms through PlanRoomBaseApi.fetchRooms, with the static
 * parseRoomList as the parser. buildUrl adds version 2, the page number fixed at construction and
 * the sort key. parsePagingInfo converts the roomCounts total into pages of 10.
 */
package jp.co.valvilio.travel.andro.api.hotel.room;

import android.content.Context;
import android.net.Uri;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.PlanRoomBaseApi;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.RoomListResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRoomListApi extends PlanRoomBaseApi {

    private final int pageNum;
    private final String hotelNo;
    private final SearchConditions searchConditions;

	public GetRoomListApi(Context c, int pageNum, String hotelNo, SearchConditions searchConditions) {
		super(c);
        this.pageNum = pageNum;
        this.hotelNo = hotelNo;
        this.searchConditions = searchConditions;
	}

	private static RoomListResponse parseRoomList(JSONObject jo) throws JSONException
	{
		RoomListResponse res = new RoomListResponse();
		// roomData is required here: getJSONArray throws JSONException when it is missing, and the
		// exception propagates out of parseRoomList.
		JSONArray jroom = jo.getJSONArray("roomData");

		res.setRooms(Room.parseRoomDetailArray(jroom));
		// roomCounts and vacantRoomCount both default to 0 when absent.
		res.setPageNo(jo.optInt("roomCounts", 0));
		res.setTotalCount(jo.optInt("vacantRoomCount", 0));

		return res;
	}

    @Override
    protected Uri.Builder buildUrl(String path, SearchConditions conditions) {
        Uri.Builder builder = super.buildUrl(path, conditions);
        builder.appendQueryParameter("version", "2");
        builder.appendQueryParameter("pageNum", String.valueOf(pageNum));
        builder.appendQueryParameter("sort", getSortKey(conditions.sortType));
        return builder;
    }

	@Override
	protected PagingInfo parsePagingInfo(JSONObject jo) {
		PagingInfo paging = new PagingInfo();

		int roomCounts = jo.optInt("roomCounts", 0);
		int pageCount = roomCounts / 10;
		int lastPageCount = roomCounts % 10;

		// This uses the same ceiling division as the plan list. For example, 31 rooms give 3 full
		// pages plus 1 partial page, so 4, while 30 rooms give 3.
		paging.pageCount = pageCount + Math.min(lastPageCount, 1);
		paging.recordCount = roomCounts;

		return paging;
	}

    public ApiResponse<RoomListResponse> fetchRoomList() {
        return fetchRooms(hotelNo, searchConditions, GetRoomListApi::parseRoomList);
    }

}
