/*
 * Fetches a facility's plans and rooms in one request and returns them together as a PlanList.
 * fetchPlanList builds the hotelplanlist URL, where appendConditions turns the search conditions
 * into query parameters, and passes it to the inherited requestWithUrl. parseBody reads the
 * "plans" and "rooms" arrays from the inherited jsonBody. It stamps every parsed Plan in both
 * lists with the facility's tax flag and with one MemberRankBenefits object taken from the
 * facility's "memberRankRewards". appendConditions mutates and returns the builder it is given.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.MemberRankBenefits;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.PlanList;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.JSONUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 施設詳細用(プランとルームを同時に)APIクラス
 */
public class HotelPlanApi extends ApiBase<PlanList> {


    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public HotelPlanApi(final Context context) {
        super(context);
    }


    /**
     * URL組み立て
     *
     * @param hotelNo          施設No.
     * @param searchConditions 検索情報
     * @return 生成されたURL
     */
    private String buildUrl(final String hotelNo, final SearchConditions searchConditions) {

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.hotel-search.example");
        builder.path("/travel/hotelplanlist");

        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        // The facility-number key comes from QueryKeys, which is the same source appendConditions
        // uses for every conditional parameter.
        builder.appendQueryParameter(QueryKeys.HOTEL_NO.hotelQuery, hotelNo);
        builder.appendQueryParameter("priceFlg", "1");

        // 検索条件を付ける
        if (searchConditions != null) {
            builder = appendConditions(builder, searchConditions);
        }

        return builder.toString();
    }


    @Override
    protected void parseHeader() {
        // Status is set to success regardless of the body, and maintenance is derived from that
        // fixed value.
        status = ApiResponseType.SUCCESS.getResponseStatus();
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    @Override
    protected void parseBody() throws JSONException {
        String arrJSONStr = "plans";
        JSONArray jsonPlans = jsonBody.getJSONArray(arrJSONStr);
        // The facility-level isTaxExclusive value is read once and copied onto every plan and room
        // below. A missing "hotel" object or key throws JSONException before any list is built.
        boolean isTaxInclude = jsonBody.getJSONObject("hotel").getBoolean("isTaxExclusive");

        // One MemberRankBenefits instance is shared by reference across all plans and rooms, so a
        // change made through one Plan is seen by every other.
        MemberRankBenefits rankBenefits = parseMemberRankBenefits(
                jsonBody.getJSONObject("hotel"), "memberRankRewards");

        List<Plan> plans = new ArrayList<Plan>();
        for (int i = 0; i < jsonPlans.length(); i++) {
            // Plans use Plan.parseFromJson, not the search-result parser that the featured-plan
            // API uses, and each one is then patched with the facility-level values.
            Plan plan = Plan.parseFromJson(jsonPlans.getJSONObject(i));
            plan.isTaxExclusive = isTaxInclude;

            plan.memberRankBenefits = rankBenefits;
            plans.add(plan);
        }

        // Rooms are parsed into the same Plan type with the same stamping. A missing "rooms" array
        // throws JSONException after the plans were parsed, and data is then not assigned.
        JSONArray jsonRooms = jsonBody.getJSONArray("rooms");
        List<Plan> rooms = new ArrayList<Plan>();
        for (int i = 0; i < jsonRooms.length(); i++) {
            Plan room = Plan.parseFromJson(jsonRooms.getJSONObject(i));
            room.isTaxExclusive = isTaxInclude;
            room.memberRankBenefits = rankBenefits;
            rooms.add(room);
        }

        // Plans and rooms stay in separate lists inside PlanList, each in its JSON array order.
        PlanList planList = new PlanList(plans, rooms);

        data = planList;
    }

    /**
     * 施設詳細画面用のプラン情報のAPIを実行
     *
     * @param hotelNo          施設No.
     * @param searchConditions 検索関連情報
     * @return APIレスポンス
     */
    public ApiResponse<PlanList> fetchPlanList(final String hotelNo,
                                               final SearchConditions searchConditions) {

        String url = buildUrl(hotelNo, searchConditions);
        ApiResponse<PlanList> response = requestWithUrl(url);

        response.isSuccessOrRestored();

        return response;
    }

    /**
     * 会員ランク特典情報追加.
     *
     * @param json       施設情報のJSON
     * @param rewardType 特典情報のキー
     * @return ランク情報
     */
    private MemberRankBenefits parseMemberRankBenefits(final JSONObject json,
                                                       final String rewardType) throws JSONException {

        MemberRankBenefits rank = new MemberRankBenefits();

        // A missing or JSON-null reward key returns a MemberRankBenefits on which no setter was
        // called, so its fields keep their defaults.
        if (json.has(rewardType) && !json.isNull(rewardType)) {
            JSONObject obj = json.getJSONObject(rewardType);

            Gson gson = new Gson();

            // -1 is passed as the fallback rank for when memberRank cannot be read as an int.
            rank.setRank(JSONUtil.getIntOrDefault(obj, "memberRank", -1));
            rank.setAvailable(JSONUtil.getBooleanSafe(obj, "restrictionCoupon"));

            List<RewardInfo> rewards = new ArrayList<RewardInfo>();
            // optJSONArray returns null for a missing or non-array "rewards", in which case an
            // empty list is stored rather than null.
            JSONArray jRewards = obj.optJSONArray("rewards");
            if (jRewards != null) {
                // The anonymous TypeToken subclass keeps the generic type List<RewardInfo> at
                // runtime, so Gson builds RewardInfo elements, matched by field name, instead of
                // untyped maps.
                rewards = gson.fromJson(jRewards.toString(), new TypeToken<List<RewardInfo>>() {
                }.getType());
            }
            rank.setRewards(rewards);

        }
        return rank;
    }


    /**
     * Uri.Builderに検索条件を付与する
     *
     * @param builder          Uri.Builder
     * @param searchConditions 検索条件
     * @return Uri.Builder
     */
    protected Uri.Builder appendConditions(
            final Uri.Builder builder, final SearchConditions searchConditions) {

        // A null builder is replaced by a fresh one. Otherwise the caller's builder is changed in
        // place and returned. searchConditions itself must be non-null, because its fields are
        // read without a check.
        Uri.Builder newBuilder = builder;

        if (newBuilder == null) {
            newBuilder = new Uri.Builder();
        }

        // 日程 に関するもの
        if (searchConditions.checkIn != null && searchConditions.checkOut != null) {
            // This block runs only when both dates are set. If either date is null, guest counts,
            // room count and prices are all dropped. Counts are sent even when zero: adultNum 2
            // with upClassNum 0 sends both, as "2" and "0".
            newBuilder.appendQueryParameter(QueryKeys.ADULT_NUM.hotelQuery,
                                            String.valueOf(searchConditions.adultNum));
            newBuilder.appendQueryParameter(QueryKeys.UPCLASS_NUM.hotelQuery,
                                            String.valueOf(searchConditions.upClassNum));

            newBuilder.appendQueryParameter(QueryKeys.LOWCLASS_NUM.hotelQuery,
                                            String.valueOf(searchConditions.lowClassNum));

            newBuilder.appendQueryParameter(QueryKeys.INFANT_WITH_MB_NUM.hotelQuery,
                                            String.valueOf(searchConditions.infantWithMBNum));

            newBuilder.appendQueryParameter(QueryKeys.INFANT_WITH_M_NUM.hotelQuery,
                                            String.valueOf(searchConditions.infantWithMNum));

            newBuilder.appendQueryParameter(QueryKeys.INFANT_WITH_B_NUM.hotelQuery,
                                            String.valueOf(searchConditions.infantWithBNum));

            newBuilder.appendQueryParameter(QueryKeys.INFANT_WITHOUT_MB_NUM.hotelQuery,
                                            String.valueOf(searchConditions.infantWithoutMBNum));

            newBuilder.appendQueryParameter(QueryKeys.ROOM_NUM.hotelQuery,
                                            String.valueOf(searchConditions.roomNum));

            // Both dates go through CalendarUtil.formatDate, so the server sees the two dates in
            // one and the same format.
            newBuilder.appendQueryParameter(QueryKeys.CHECKIN.hotelQuery,
                                            CalendarUtil.formatDate(searchConditions.checkIn));

            newBuilder.appendQueryParameter(QueryKeys.CHECKOUT.hotelQuery,
                                            CalendarUtil.formatDate(searchConditions.checkOut));

            // A price limit of zero or less means no limit and is left out. For example, chargeMin
            // 0 with chargeMax 15000 sends only the maximum.
            if (searchConditions.chargeMin > 0) {
                newBuilder.appendQueryParameter(QueryKeys.CHARGE_MIN.hotelQuery,
                                                String.valueOf(searchConditions.chargeMin));
            }

            if (searchConditions.chargeMax > 0) {
                newBuilder.appendQueryParameter(QueryKeys.CHARGE_MAX.hotelQuery,
                                                String.valueOf(searchConditions.chargeMax));
            }

        }

        // 注目/こだわり
        if (searchConditions.squeezeConditions != null && !searchConditions.squeezeConditions.isEmpty()) {
            // "onsen" and "premium" are dropped. "suite" goes under the room-condition key,
            // "bath-rest" under room equipment and "10" under the point minimum. Every other word
            // is sent under the squeeze key, which may then repeat: ["onsen","suite","a","b"]
            // yields one room-condition and two squeeze parameters.
            for (String chkword : searchConditions.squeezeConditions) {

                if (chkword.equals("onsen")
                        || chkword.equals("premium")
                        || chkword.equals("onsen")) {
                    // 温泉・プレミアムは条件に含めない
                    continue;
                }

                switch (chkword) {
                    case "suite":
                        newBuilder
                                .appendQueryParameter(QueryKeys.ROOM_CONDITION.hotelQuery,
                                                      chkword);
                        break;
                    case "bath-rest":
                        newBuilder
                                .appendQueryParameter(QueryKeys.ROOM_EQUIP.hotelQuery,
                                                      chkword);
                        break;
                    case "10":
                        newBuilder
                                .appendQueryParameter(QueryKeys.POINT_MIN.hotelQuery,
                                                      chkword);
                        break;
                    default:
                        newBuilder
                                .appendQueryParameter(QueryKeys.SQUEEZEZ.hotelQuery,
                                                      chkword);
                        break;
                }
            }
        }

        // RoomType
        if (searchConditions.roomTypes != null && !searchConditions.roomTypes.isEmpty()) {
            // Room types are joined into one comma-separated value rather than sent as repeated
            // parameters, so ["A","B"] becomes "A,B". The check before each append keeps a leading
            // comma off the first entry.
            StringBuilder roomType = new StringBuilder();
            for (String chkword : searchConditions.roomTypes) {
                if (roomType.length() != 0) {
                    roomType.append(",");
                }
                roomType.append(chkword);
            }

            newBuilder
                    .appendQueryParameter(QueryKeys.ROOM_TYPE.hotelQuery, roomType.toString());
        }

        // BedType
        if (searchConditions.bedTypes != null && !searchConditions.bedTypes.isEmpty()) {
            // Bed types are joined the same way into a single comma-separated parameter.
            StringBuilder bedType = new StringBuilder();
            for (String chkword : searchConditions.bedTypes) {
                if (bedType.length() != 0) {
                    bedType.append(",");
                }

                bedType.append(chkword);
            }

            newBuilder.appendQueryParameter(QueryKeys.BED_TYPE.hotelQuery, bedType.toString());
        }

        // プランID
        if (searchConditions.planId != null) {
            // The plan id and room class are passed through unchanged whenever they are non-null.
            // Only the null check decides whether each parameter is added.
            newBuilder.appendQueryParameter(QueryKeys.PLAN_ID.hotelQuery,
                                            searchConditions.planId);
        }

        // 部屋クラス
        if (searchConditions.roomClass != null) {
            newBuilder.appendQueryParameter(QueryKeys.ROOM_CLASS.hotelQuery,
                                            searchConditions.roomClass);
        }

        return newBuilder;
    }
}
