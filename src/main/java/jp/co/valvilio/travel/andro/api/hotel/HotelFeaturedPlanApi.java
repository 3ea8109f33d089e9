/*
 * Fetches a facility's featured plans as a list of Plan beans. fetchFeaturedPlans builds the
 * planlist URL from a facility code and optional search conditions, then passes it to the
 * inherited requestWithUrl and returns that response. The overrides of parseJson, parseHeader and
 * parseBody fill the inherited jsonBody, status and data fields. The raw body text is wrapped
 * under a planList key. A present body is marked as success and an absent one as not-found. Each
 * array element then becomes a Plan.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特集プラン APIクラス
 */
public class HotelFeaturedPlanApi extends ApiBase<List<Plan>> {

    // クエリパラメータ用の値
    public final String zeroCode = "0";
    public final String oneCode = "1";
    public final String zeroFlag = "0";
    public final String oneFlag = "1";
    public final String twoCode = "2";
    public final String threeCode = "3";


    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public HotelFeaturedPlanApi(final Context context) {
        super(context);
    }


    /**
     * URL生成
     *
     * @param hotelNo 施設コード
     * @param conditions 検索情報
     * @return URL
     */
    private String buildUrl(final String hotelNo, final SearchConditions conditions) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.hotel-search.example");
        builder.path("/travel/planlist");

        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        builder.appendQueryParameter("f_no", hotelNo);
        // Search conditions are added only when they are non-null and the validator accepts them.
        // Otherwise the URL carries just the application id and facility code, and the sort-type
        // and price-flag parameters are left out as well.
        if (conditions != null && new SearchConditionsValidator(conditions).validateForSearch()) {
            builder = SearchConditionsUtil.appendToUri(conditions, builder);
            builder.appendQueryParameter("f_sort_type", zeroCode);
            builder.appendQueryParameter("f_price_flg", oneFlag);
        }

        return builder.toString();
    }


    @Override
    protected JSONObject parseJson(final String strData) throws JSONException {
        StringBuilder sb = new StringBuilder();
        JSONObject json = null;

        // レスポンスの配列をオブジェクトで包む
        if (StringUtils.isNotEmpty(strData)) {
            // The response body is a bare JSON array, which JSONObject cannot parse directly.
            // Wrapping it gives parseBody a key to read it back from: for example, [{...},{...}]
            // becomes {"planList":[{...},{...}]}. A null or empty string leaves json null.
            sb.append("{\"planList\":").append(strData).append("");
            sb.append("}");
            json = new JSONObject(sb.toString());
        }

        return json;
    }


    @Override
    protected void parseHeader() {
        // Status depends only on whether parseJson produced an object, so an empty body is
        // reported as not-found rather than as a parse error.
        if (jsonBody != null) {
            status = ApiResponseType.SUCCESS.getResponseStatus();
        } else {
            status = ApiResponseType.NOTFOUND.getResponseStatus();
        }
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    @Override
    protected void parseBody() throws JSONException {
        final List<Plan> planList = new ArrayList<>();
        // With no body, data is not assigned here, and the empty list built above is dropped.
        if (jsonBody == null) {
            return;
        }

        JSONArray jsonPlans = jsonBody.getJSONArray("planList");
        for (int i = 0; i < jsonPlans.length(); i++) {
            // Elements are parsed with parseFromSearchJson in array order. A non-object element
            // makes getJSONObject throw JSONException before data is set.
            Plan plan = Plan.parseFromSearchJson(jsonPlans.getJSONObject(i));
            planList.add(plan);
        }

        data = planList;
    }


    /**
     * 特集プランの取得
     *
     * @param hotelNo 施設コード
     * @param searchConditions 検索情報
     * @return API実行結果
     */
    public ApiResponse<List<Plan>> fetchFeaturedPlans(final String hotelNo,
            final SearchConditions searchConditions) {

        String url = buildUrl(hotelNo, searchConditions);
        ApiResponse<List<Plan>> response = requestWithUrl(url);

        response.isSuccessOrRestored();

        return response;
    }
}
