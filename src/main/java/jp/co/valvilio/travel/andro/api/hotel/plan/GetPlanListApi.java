/*
 * Requests one page of a hotel's plan list through PlanRoomBaseApi.fetchRooms, with
 * PlanListResponse.fromJson as the parser. buildUrl adds version 1, the page number fixed at
 * construction and the sort key. parsePagingInfo turns the planCounts total into a number of
 * pages.
 */
package jp.co.valvilio.travel.andro.api.hotel.plan;

import android.content.Context;
import android.net.Uri;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.PlanRoomBaseApi;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.PlanListResponse;

import org.json.JSONObject;

public class GetPlanListApi extends PlanRoomBaseApi {

    private final int pageNum;
    private final String hotelNo;
    private final SearchConditions searchConditions;

	public GetPlanListApi(Context c, int pageNum, String hotelNo, SearchConditions searchConditions) {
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
        return builder;
    }

	@Override
	protected PagingInfo parsePagingInfo(JSONObject jo) {
		PagingInfo paging = new PagingInfo();

		int planCounts = jo.optInt("planCounts", 0);
		int pageCount = planCounts / 10;
		int lastPageCount = planCounts % 10;

		// This is ceiling division by a page size of 10: min(remainder, 1) adds a page only for a
		// partial last page. For example, 25 plans give 2 + 1 = 3 pages, 20 give 2 + 0 = 2, and a
		// missing planCounts gives 0.
		paging.pageCount = pageCount + Math.min(lastPageCount, 1);
		paging.recordCount = planCounts;

		return paging;
	}

    public ApiResponse<PlanListResponse> fetchPlanList() {
        return fetchRooms(hotelNo, searchConditions, PlanListResponse::fromJson);
    }

}
