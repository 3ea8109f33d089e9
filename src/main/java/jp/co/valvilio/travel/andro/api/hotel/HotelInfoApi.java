/*
 * Fetches one facility's basic information as a HotelDetail. fetchHotelInfo builds the hotelinfo
 * URL, adding the refresh, pet and spa flags only when they are set, and passes it to the
 * inherited requestWithUrl. parseBody then builds the result from the "hotel" object of the
 * inherited jsonBody. parseHeader sets the status to success without inspecting the body.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONException;

/**
 * 施設の基本情報を取得するAPIクラス
 */
public class HotelInfoApi extends ApiBase<HotelDetail> {


    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public HotelInfoApi(final Context context) {
        super(context);
    }


    /**
     * URL組み立て
     *
     * @param hotelNo 施設No.
     * @param petFlag ペット情報取得フラグ
     * @param spaFlag SPA情報取得フラグ
     * @param refreshFlag リフレッシュフラグ
     * @return URL
     */
    private String buildUrl(final String hotelNo, final boolean petFlag, final boolean spaFlag,
                            final boolean refreshFlag) {

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.hotel-search.example");
        builder.path("/travel/hotelinfo");

        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("formatType", "2");
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        builder.appendQueryParameter("hotelNo", hotelNo);
        // Each flag adds its parameter with value 1 only when true. A false flag leaves the
        // parameter out entirely rather than sending 0.
        if (refreshFlag) {
            builder.appendQueryParameter("refreshFlg", "1");
        }
        if (petFlag) {
            builder.appendQueryParameter("petFlg", "1");
        }
        if (spaFlag) {
            builder.appendQueryParameter("spaFlg", "1");
        }

        return builder.toString();
    }


    @Override
    protected void parseHeader() {
        // Status is set to success whatever the body contains, so maintenance is computed from
        // that fixed status.
        status = ApiResponseType.SUCCESS.getResponseStatus();
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    @Override
    protected void parseBody() throws JSONException {
        // A body without a "hotel" object makes getJSONObject throw JSONException, and data is
        // then not assigned.
        data = HotelDetail.fromJson(jsonBody.getJSONObject("hotel"));
    }

    /**
     * API実行
     *
     * @param hotelNo     施設No.
     * @param petFlag     ペットフラグ
     * @param spaFlag     spaフラグ
     * @param refreshFlag リフレッシュ取得フラグ
     * @return レスポンス
     */
    public ApiResponse<HotelDetail> fetchHotelInfo(
            final String hotelNo, final boolean petFlag,
            final boolean spaFlag, final boolean refreshFlag) {

        String url = buildUrl(hotelNo, petFlag, spaFlag, refreshFlag);
        ApiResponse<HotelDetail> response = requestWithUrl(url);

        response.isSuccessOrRestored();

        return response;
    }


    /**
     * Convenience form with all three flags false, so the URL carries only format, formatType,
     * applicationId and hotelNo.
     */
    public ApiResponse<HotelDetail> fetchHotelInfoById(final String id) {
        return fetchHotelInfo(id, false, false, false);
    }
}
