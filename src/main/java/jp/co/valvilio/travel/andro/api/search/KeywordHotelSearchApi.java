/*
 * Sends a keyword hotel search and turns the JSON reply into paging info and a list of HotelDetail
 * objects. buildKeywordUrl assembles the request, and searchByKeyword hands it to the inherited
 * requestWithUrl. The two parse overrides read the shared jsonBody field and write the inherited
 * pagingInfo and data fields. Each hotel entry is converted by the base class's parseHotel.
 */
package jp.co.valvilio.travel.andro.api.search;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * キーワード検索.
 * 施設のキーワードを指定してホテルを検索する.
 */
public class KeywordHotelSearchApi extends SearchHotelApiBase<List<HotelDetail>> {

    public KeywordHotelSearchApi(Context context) {
        super(context);
    }

    /**
     * Fixed settings are JSON format, middle response type, datum type 1, thumbnail size 1 and 10
     * hits per page; keyword and page are always sent. middleClassCode is added only when
     * StringUtils.isNotEmpty accepts it, so keyword "spa", code null, page 2 ends in
     * keyword=spa&page=2&hits=10.
     */
    private String buildKeywordUrl(String keyword, String middleClassCode, int page) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.travel-search.example");
        builder.path("/services/api/Travel/KeywordHotelSearch/20140219");
        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        builder.appendQueryParameter("responseType", "middle");
        builder.appendQueryParameter("datumType", "1");
        builder.appendQueryParameter("hotelThumbnailSize", "1");
        builder.appendQueryParameter("keyword", keyword);
        if (StringUtils.isNotEmpty(middleClassCode)) {
            builder.appendQueryParameter("middleClassCode", middleClassCode);
        }
        builder.appendQueryParameter("page", String.valueOf(page));
        builder.appendQueryParameter("hits", String.valueOf(10));
        return builder.toString();
    }

    /**
     * キーワードからホテルを検索する.
     *
     * @param keyword         検索キーワード
     * @param middleClassCode middleクラスコード
     * @param pageNum         ページ番号
     * @return APIレスポンス
     */
    public ApiResponse<List<HotelDetail>> searchByKeyword(String keyword, String middleClassCode, int pageNum) {
        return requestWithUrl(buildKeywordUrl(keyword, middleClassCode, pageNum));
    }

    @Override
    protected void parseOptional() throws JSONException {
        // getJSONObject throws JSONException when the reply has no pagingInfo object.
        pagingInfo = PagingInfo.fromJson(jsonBody.getJSONObject("pagingInfo"));
    }

    @Override
    protected void parseBody() throws JSONException {
        List<HotelDetail> hotelListData = new ArrayList<>();
        // A missing hotels key throws JSONException; an empty array yields an empty list.
        JSONArray hotelsArray = jsonBody.getJSONArray("hotels");
        int count = hotelsArray.length();

        for (int i = 0; i < count; ++i) {
            JSONObject json = hotelsArray.getJSONObject(i); // hotels個の要素を一つ一つ取り出す.
            // parseHotel returns null for an entry whose hotelPolicyInfo lacks
            // availableCreditCard, so the list can hold null elements.
            hotelListData.add(parseHotel(json));
        }

        // data is replaced only after every entry has parsed, so a JSONException part way through
        // leaves the previous data in place.
        data = hotelListData;
    }
}
