/*
 * Runs the simple hotel search in two forms: around a coordinate within a radius, or by area class
 * codes with a sort order. Each search builds its URL, sends it through the inherited
 * requestWithUrl and returns the ApiResponse. The parse overrides mirror the keyword search,
 * filling pagingInfo and a list of HotelDetail objects built by parseHotel.
 */
package jp.co.valvilio.travel.andro.api.search;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PagingInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 簡易ホテル検索.
 * 緯度経度またはエリアを指定してホテルを検索する.
 */
public class SimpleHotelSearchApi extends SearchHotelApiBase<List<HotelDetail>> {

    public SimpleHotelSearchApi(Context context) {
        super(context);
    }

    /**
     * 半径基準地点のURL.
     */
    private String buildRadiusUrl(String latitude, String longitude, float radius,
                                  boolean allReturn, int page) {
        // Coordinates are passed through as given, and radius is written with String.valueOf, so
        // 1.5f becomes "1.5" and 3f becomes "3.0".
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.travel-search.example");
        builder.path("/services/api/Travel/SimpleHotelSearch/20140219");
        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        builder.appendQueryParameter("responseType", "middle");
        builder.appendQueryParameter("hotelThumbnailSize", "1");
        builder.appendQueryParameter("datumType", "1");
        builder.appendQueryParameter("latitude", latitude);
        builder.appendQueryParameter("longitude", longitude);
        builder.appendQueryParameter("hits", String.valueOf(10));
        builder.appendQueryParameter("searchRadius", String.valueOf(radius));

        // allReturn sends allReturnFlag=1 and no page at all; otherwise a page is sent only when
        // it is non-zero. Through searchNearbyWithOptions, page 0 always arrives with allReturn
        // forced on, so the else branch sees only non-zero pages from that path.
        if (allReturn) {
            builder.appendQueryParameter("allReturnFlag", "1");
        } else if (page != 0) {
            builder.appendQueryParameter("page", String.valueOf(page));
        }

        return builder.toString();
    }

    /**
     * largeClassCode is fixed to japan, and middle, small and sort codes are always appended.
     * detailClassCode is added only when it is non-null and non-empty, and the page is always
     * sent, even when it is 0.
     */
    private String buildAreaUrl(String middleClassCode, String smallClassCode, String detailClassCode, int pageNum, String sort) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.travel-search.example");
        builder.path("/services/api/Travel/SimpleHotelSearch/20140219");
        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        builder.appendQueryParameter("responseType", "middle");
        builder.appendQueryParameter("hotelThumbnailSize", "1");
        builder.appendQueryParameter("largeClassCode", "japan");
        builder.appendQueryParameter("middleClassCode", middleClassCode);
        builder.appendQueryParameter("smallClassCode", smallClassCode);
        builder.appendQueryParameter("sort", sort);
        builder.appendQueryParameter("datumType", "1");

        if (detailClassCode != null && detailClassCode.length() != 0) {
            builder.appendQueryParameter("detailClassCode", detailClassCode);
        }

        builder.appendQueryParameter("page", String.valueOf(pageNum));
        builder.appendQueryParameter("hits", String.valueOf(10));

        return builder.toString();
    }

    /**
     * pageNum is passed through unchanged, so page 0 here is requested as page=0 rather than
     * switching to return-all as the radius search does.
     */
    public ApiResponse<List<HotelDetail>> searchByArea(String middleClassCode,
                                                       String smallClassCode,
                                                       String detailClassCode,
                                                       int pageNum, String sort) {
        // リクエストを送信.
        ApiResponse<List<HotelDetail>> response = requestWithUrl(buildAreaUrl(middleClassCode, smallClassCode,
                detailClassCode, pageNum, sort));
        response.isSuccessOrRestored();
        return response;
    }

    /**
     * トラベル検索APIに近くのホテルを問い合わせる.
     *
     * @param latitude  緯度
     * @param longitude 経度
     * @param radius    半径
     * @param pageNum   ページ番号
     * @return APIレスポンス
     */
    public ApiResponse<List<HotelDetail>> searchNearby(String latitude, String longitude, float radius,
                                                       int pageNum) {
        // allReturn is false here, but a pageNum of 0 still turns return-all on downstream.
        // searchNearby(lat, lon, 1.0f, 0) therefore requests allReturnFlag=1, while pageNum 3
        // requests page=3.
        return searchNearbyWithOptions(latitude, longitude, radius, false, pageNum);
    }

    /**
     * トラベル検索APIに近くのホテルを問い合わせる.
     * ページ番号が0の場合は全件取得する.
     *
     * @param latitude  緯度
     * @param longitude 経度
     * @param radius    半径
     * @param allReturn 全取得するか否かのフラグ
     * @param pageNum   ページ番号
     * @return APIレスポンス
     */
    public ApiResponse<List<HotelDetail>> searchNearbyWithOptions(String latitude, String longitude, float radius,
                                                                  boolean allReturn, int pageNum) {
        // リクエストを送信.
        ApiResponse<List<HotelDetail>> response = requestWithUrl(buildRadiusUrl(latitude, longitude, radius, pageNum == 0 ? true : allReturn, pageNum));
        response.isSuccessOrRestored();
        return response;
    }

    @Override
    protected void parseOptional() throws JSONException {
        // Throws JSONException when pagingInfo is absent from the reply.
        pagingInfo = PagingInfo.fromJson(jsonBody.getJSONObject("pagingInfo"));
    }

    @Override
    protected void parseBody() throws JSONException {
        List<HotelDetail> hotelListData = new ArrayList<>();
        // A missing hotels key throws; an empty array yields an empty list.
        JSONArray hotelsArray = jsonBody.getJSONArray("hotels");
        int count = hotelsArray.length();

        for (int i = 0; i < count; ++i) {
            JSONObject json = hotelsArray.getJSONObject(i); // hotels個の要素を一つ一つ取り出す.
            // Entries for which parseHotel returns null are added as null elements.
            hotelListData.add(parseHotel(json));
        }
        // Assigned only after the whole array parses, so a failure part way through leaves data
        // untouched.
        data = hotelListData;
    }
}
