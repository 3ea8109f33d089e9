/*
 * Base class for plan and room list requests whose JSON parsing is supplied by the caller.
 * fetchRooms reads an access token and builds an anonymous ApiBase. That ApiBase hands the
 * inherited jsonBody to the given ResponseStrParser and fills pagingInfo through this class's
 * parsePagingInfo. It then requests the URL from buildUrl. buildUrl, appendConditions and
 * parsePagingInfo are reached through the outer instance, so a subclass's overrides change the
 * URL, the conditions sent and the paging result. An exception caught in fetchRooms is logged and
 * turned into a failed response instead of being thrown.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;
import jp.co.valvilio.travel.andro.util.CalendarUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * プラン/ルーム共通 Api
 */
public abstract class PlanRoomBaseApi {

    /**
     * コンテキスト
     */
    protected final Context context;

    /** コンストラクタ */
    protected PlanRoomBaseApi(final Context context) {
        // The context is kept so that each fetchRooms call can construct its own ApiBase from it.
        this.context = context;
    }


    /**
     * 取得データの形成をするパーサのインターフェース
     *
     * @param <T> 取得したデータを格納するオブジェクトクラス
     */
    public interface ResponseStrParser<T> {


        /**
         * ApiBase.parseBodyで呼び出される JSONデータを形成するためのメソッド
         *
         * @param responseJSONObject レスポンスに含まれているJSONデータ
         * @return 形成したデータ
         * @throws JSONException JSONデータのキーが無い時に発生
         */
        T parse(final JSONObject responseJSONObject) throws JSONException;

    }

    /**
     * ApiBaseを実装した匿名クラスを生成し{@link ApiBase#requestWithUrl(String)}で
     * APIを呼び出し、取得したデータをparserでデータオブジェクトへ形成する。
     *
     * @param <T> APIデータを形成させるオブジェクトクラス
     */
    public <T> ApiResponse<T> fetchRooms(final String hotelNo,
                                         final SearchConditions conditions, final ResponseStrParser<T> parser) {

        // The token is read outside the try block, so an exception here reaches the caller instead
        // of producing a failed response.
        String token = new AccessTokenUtil().getAccessToken();
        // Built in advance so that a failure inside the try still returns a response, marked
        // failed, rather than null.
        ApiResponse<T> response = new ApiResponse<T>();


        try {

            // ApiBaseの匿名クラスを生成
            ApiBase<T> apiR = new ApiBase<T>(context) {
                // Delegates to the outer instance, so a subclass's parsePagingInfo decides the
                // paging info, and the base version yields null.
                @Override
                protected void parseOptional() {
                    pagingInfo = PlanRoomBaseApi.this.parsePagingInfo(jsonBody);
                }

                // The caller's parser receives the whole response object, and whatever it returns
                // becomes data.
                @Override
                protected void parseBody() throws JSONException {
                    // パースはparserに委譲する
                    data = parser.parse(jsonBody);
                }

                @Override
                protected void parseHeader() {
                    // Status is set to success regardless of content. Unlike the other API
                    // classes, this one does not assign maintenance here.
                    status = ApiResponseType.SUCCESS.getResponseStatus();
                }
            };
            // The token is attached before requestWithUrl so that it is in place for the request.
            apiR.setAccessToken(token);

            response = apiR.requestWithUrl(buildUrl(hotelNo, conditions).toString());

        } catch (Exception e) {
            // Any exception reaching this point, including one from building the URL, replaces the
            // response with the one created above, marked failed.
            Log.e("TRV_API", e.getMessage(), e);
            response.setFailed();
        }

        return response;
    }


    /**
     * URL組み立て
     *
     * @param hotelNo 施設ID
     * @return URLの組み立て途中で使用するBuilder
     */
    protected Uri.Builder buildUrl(final String hotelNo, final SearchConditions conditions) {
        // Uri.Builder keeps the scheme, authority, path and query separately, so setting the path
        // after the parameters does not change the resulting URL.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.hotel-search.example");
        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        builder.appendQueryParameter("hotelNo", hotelNo);
        builder.appendQueryParameter("priceFlg", "1");

        final String planOrRoom = "room";
        // With the fixed "room" segment, the path resolves to /travel/hotelplanroomlist.
        builder.path("/travel/hotelplan" + planOrRoom + "list");

        if (conditions != null) {
            // Conditions go through this.appendConditions, so an overriding subclass decides which
            // parameters are added.
            builder = this.appendConditions(builder, conditions);
        }

        // A builder is returned rather than a string. fetchRooms calls toString on it, so an
        // override can add parameters before that happens.
        return builder;
    }


    /**
     * ページング情報を返す。基底クラスでは null
     */
    protected PagingInfo parsePagingInfo(final JSONObject jsonData) {

        // The base version always returns null. Paging info exists only if a subclass overrides
        // this.
        PagingInfo info = null;

        return info;
    }


    /**
     * 入力された検索条件を付与する
     *
     * @param builder          URLを生成するURIのビルダ
     * @param searchConditions 検索条件
     * @return 検索条件が追加されたビルダ
     */
    protected Uri.Builder appendConditions(
            final Uri.Builder builder, final SearchConditions searchConditions) {

        // This mapping matches HotelPlanApi.appendConditions except that the plan id and room
        // class are never sent. A null builder is replaced by a fresh one, and searchConditions
        // must be non-null.
        Uri.Builder newBuilder = builder;

        if (newBuilder == null) {
            newBuilder = new Uri.Builder();
        }

        if (searchConditions.checkIn != null && searchConditions.checkOut != null) {
            // Reached only when both dates are set. Counts are sent even when zero, for example
            // adultNum 2 and lowClassNum 0 as "2" and "0".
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

            newBuilder.appendQueryParameter(QueryKeys.CHECKIN.hotelQuery,
                                            CalendarUtil.formatDate(searchConditions.checkIn));

            newBuilder.appendQueryParameter(QueryKeys.CHECKOUT.hotelQuery,
                                            CalendarUtil.formatDate(searchConditions.checkOut));


            // A limit of zero or less is left out. For example, chargeMin 5000 with chargeMax 0
            // sends only the minimum.
            if (searchConditions.chargeMin > 0) {
                newBuilder.appendQueryParameter(QueryKeys.CHARGE_MIN.hotelQuery,
                                                String.valueOf(searchConditions.chargeMin));
            }

            if (searchConditions.chargeMax > 0) {
                newBuilder.appendQueryParameter(QueryKeys.CHARGE_MAX.hotelQuery,
                                                String.valueOf(searchConditions.chargeMax));
            }
        }


        if (searchConditions.squeezeConditions != null && !searchConditions.squeezeConditions.isEmpty()) {
            // "onsen" and "premium" are skipped. "suite", "bath-rest" and "10" each go under their
            // own key, and every other word is sent under the squeeze key, which may then repeat.
            for (String chkword : searchConditions.squeezeConditions) {

                if (chkword.equals("onsen")
                        || chkword.equals("premium")
                        || chkword.equals("onsen")) {
                    // 温泉・プレミアムは条件に含めない
                    continue;
                }

                switch (chkword) {
                    case "suite":
                        newBuilder.appendQueryParameter(QueryKeys.ROOM_CONDITION.hotelQuery,
                                                        chkword);
                        break;
                    case "bath-rest":
                        newBuilder.appendQueryParameter(QueryKeys.ROOM_EQUIP.hotelQuery,
                                                        chkword);
                        break;
                    case "10":
                        newBuilder.appendQueryParameter(QueryKeys.POINT_MIN.hotelQuery,
                                                        chkword);
                        break;
                    default:
                        newBuilder.appendQueryParameter(QueryKeys.SQUEEZEZ.hotelQuery,
                                                        chkword);
                        break;
                }
            }
        }

        if (searchConditions.roomTypes != null && !searchConditions.roomTypes.isEmpty()) {
            // Room types, and the bed types below, are each sent as one comma-separated value, so
            // ["A","B"] becomes "A,B".
            StringBuilder roomType = new StringBuilder();
            for (String chkword : searchConditions.roomTypes) {
                if (roomType.length() != 0) {
                    roomType.append(",");
                }
                roomType.append(chkword);
            }

            newBuilder.appendQueryParameter(QueryKeys.ROOM_TYPE.hotelQuery,
                                            roomType.toString());
        }

        if (searchConditions.bedTypes != null && !searchConditions.bedTypes.isEmpty()) {
            StringBuilder bedType = new StringBuilder();
            for (String chkword : searchConditions.bedTypes) {
                if (bedType.length() != 0) {
                    bedType.append(",");
                }

                bedType.append(chkword);
            }

            newBuilder.appendQueryParameter(QueryKeys.BED_TYPE.hotelQuery,
                                            bedType.toString());
        }

        return newBuilder;
    }


    /**
     * APIの並べ替え用キーを取得する
     *
     * @param sortType アプリ内で定義している物
     * @return APIで割り当てられている時の文字列
     */
    protected String getSortKey(final String sortType) {

        // The default "minNo" covers every sort type that has no case below.
        String nowSortKey = "minNo";

        // switch on a null enum value throws NullPointerException, so this relies on
        // SortType.fromString returning a constant for any input, including unknown strings.
        SortType type = SortType.fromString(sortType);
        // Only three SortType values get their own key. Every other value, including any later
        // added to the enum, falls through to "minNo".
        switch (type) {
            // 推奨順
            case RECOMMEND:
                nowSortKey = "recomendNo";
                break;
            case ROOM_CHARGE_HIGH:
                nowSortKey = "maxNo";
                break;
            case ROOM_SPACE_LARGE:
                nowSortKey = "wideNo";
                break;
            default:
                nowSortKey = "minNo";
                break;
        }

        return nowSortKey;
    }
}
