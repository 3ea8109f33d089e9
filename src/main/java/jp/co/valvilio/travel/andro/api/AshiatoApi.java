/*
 * Reads, adds and removes hotels in the ashiato list through one OAuth-backed endpoint whose URL
 * is given to the constructor. Each public call builds a method-specific parameter map, and
 * sendRequest merges it into fixed base parameters before posting. A reply containing "header" is
 * parsed as JSON; its status and optional statusMsg go into an ApiResponse, and the payload is
 * filled only on success or restore. Any other reply becomes the status verbatim, and exceptions
 * mark the response failed. Every call overwrites the shared jsonBody field.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.beans.HotelDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 「あしあと」リストの取得・追加・削除を行うAPI
 */
public class AshiatoApi extends OAuthApiBase {

    /**
     * Apiを呼び込むURL
     */
    protected String apiUrl;

    /**
     * リクエストするページ
     */
    private int page;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public AshiatoApi(Context context, String apiUrl) {
        super(context);
        this.apiUrl =  apiUrl;
    }

    /**
     * 送信リクエストに必須パラメータを設定
     *
     * @return Map
     */
    private Map<String, String> buildBaseParams() {
        // TreeMap keeps keys sorted, so the posted parameters always come out in alphabetical key
        // order.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("rakuten_oauth_api", "rakutentravel_myapi");
        params.put("api", "browse");
        params.put("serviceName", "domesticHotelBrowse");
        params.put("akey", "YOUR_API_KEY");

        return params;
    }

    /**
     * あしあと取得リクエストパラメータ
     *
     * @return Map
     */
    private Map<String, String> buildTakeParams() {
        // Reads the page field instead of taking a parameter, so fetchHotels must assign page
        // before calling this; responseType small asks for the shorter hotel record.
        Map<String, String> params = new TreeMap<String, String>();

        //必須パラメータ
        params.put("method", "take");
        //レスポンスに含まれる施設情報量レスポンスパラメータ：detail/small
        params.put("responseType", "small");
        //リクエストページ
        params.put("page", Integer.toString(page));

        return params;
    }

    /**
     * あしあと追加リクエストパラメータ
     *
     * @param hotelNo 施設No
     * @return Map リクエストパラメータのセット
     */
    private Map<String, String> buildPutParams(String hotelNo) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("method", "put");
        params.put("hotelNo", hotelNo);
        return params;
    }

    /**
     * あしあと施設削除リクエストパラメータ
     *
     * @param hotelNo 施設No
     * @return Map リクエストパラメータのセット
     */
    private Map<String, String> buildDeleteParams(String hotelNo) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("method", "delete");
        params.put("hotelNo", hotelNo);
        return params;
    }

    /**
     * httpリクエスト送信
     *
     * @param params リクエストパラメータ
     * @return リクエスト処理結果
     * @throws IOException, URISyntaxException
     */
    protected String sendRequest(Map<String, String> params) throws IOException, URISyntaxException {
        Map<String, String> baseParam = buildBaseParams();

        // Per-call parameters are copied over the base ones, so a key present in both takes the
        // per-call value.
        for (String key : params.keySet()) {
            baseParam.put(key, params.get(key));
        }

        return this.postToApi(this.apiUrl, baseParam);
    }

    /**
     * 施設を追加
     *
     * @param hotelNo 施設No
     * @return レスポンス
     */
    public ApiResponse<String> addFavorite(String hotelNo) {
        ApiResponse<String> result = new ApiResponse<String>();

        try {
            String response = sendRequest(buildPutParams(hotelNo));

            // A null reply, or one without the text "header", is not parsed; its raw text
            // (possibly null) is stored as the status instead.
            if (response != null && response.contains("header")) {
                jsonBody = new JSONObject(response);
                JSONObject header = jsonBody.getJSONObject("header");

                result.setStatus(header.getString("status"));
                result.setStatusMessage(header.has("statusMsg")
                        ? header.getString("statusMsg")
                        : null);

                // The data is the requested hotelNo itself, echoed back only when the header
                // status counts as success or restored.
                if (result.isSuccessOrRestored()) {
                    result.setData(hotelNo);
                }
            } else {
                result.setStatus(response);
            }
        } catch (Exception e) {
            // Any failure, including a JSON reply that lacks header or status, is logged and turns
            // the result into a failed response instead of propagating.
            Log.e("TRV_API", e.getMessage(), e);
            result.setFailed();
        }

        return result;
    }

    /**
     * 施設を削除
     *
     * @param hotelNo 施設No
     * @return レスポンス
     */
    public ApiResponse<String> deleteFavorite(String hotelNo) {
        ApiResponse<String> result = new ApiResponse<String>();

        try {
            String response = sendRequest(buildDeleteParams(hotelNo));

            // Same handling as addFavorite: only replies containing "header" are parsed, and
            // hotelNo is echoed back as data on success.
            if (response != null && response.contains("header")) {
                jsonBody = new JSONObject(response);
                JSONObject header = jsonBody.getJSONObject("header");

                result.setStatus(header.getString("status"));
                result.setStatusMessage(header.has("statusMsg")
                        ? header.getString("statusMsg")
                        : null);

                if (result.isSuccessOrRestored()) {
                    result.setData(hotelNo);
                }
            } else {
                result.setStatus(response);
            }
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            result.setFailed();
        }

        return result;
    }

    /**
     * リクエストの結果をパースする部分
     *
     * @param result リクエストレスポンス
     * @param bodyJson レスポンスボディ部
     * @throws JSONException
     */
    private void parseHotelList(ApiResponse<List<HotelDetail>> result, JSONObject bodyJson) throws JSONException {
        // The hotel number fills both %s slots, so hotelNo 123 yields a path ending in
        // HOTEL/123/123.jpg, followed by the fixed 90x90 fit query.
        String HOTEL_IMG = "https://img.example/share/HOTEL/%s/%s.jpg?fit=inside|90:90&interpolation=lanczos-none";

        // contentsブロック
        JSONArray contentsArray = bodyJson.getJSONArray("contents");
        List<HotelDetail> hotelList = new ArrayList<HotelDetail>();

        // Each content entry must hold hotelBasicInfo with hotelNo, hotelName, hotelSpecial and
        // reviewAverage; a missing key throws JSONException, which fetchHotels turns into a failed
        // response.
        for (int i = 0, len = contentsArray.length(); i < len; i++) {
            JSONObject content = contentsArray.getJSONObject(i);
            JSONObject hotelBasicInfo = content.getJSONObject("hotelBasicInfo");

            HotelDetail hotel = new HotelDetail(
                    hotelBasicInfo.getString("hotelNo"),
                    hotelBasicInfo.getString("hotelName"),
                    String.format(HOTEL_IMG,
                            hotelBasicInfo.getString("hotelNo"),
                            hotelBasicInfo.getString("hotelNo")),
                    hotelBasicInfo.getString("hotelSpecial"),
                    hotelBasicInfo.getString("reviewAverage"));
            hotelList.add(hotel);
        }

        result.setData(hotelList);
    }

    /**
     * あしあと施設リストを取得
     *
     * @param page リクエストページ
     * @return あしあと施設リスト
     */
    public ApiResponse<List<HotelDetail>> fetchHotels(int page) {
        // Stored before buildTakeParams runs, because that method reads this field to build the
        // page parameter.
        this.page = page;
        ApiResponse<List<HotelDetail>> result = new ApiResponse<List<HotelDetail>>();

        try {
            String response = sendRequest(buildTakeParams());

            if (response != null && response.contains("header")) {
                this.jsonBody = new JSONObject(response);
                JSONObject header = jsonBody.getJSONObject("header");
                result.setStatus(header.getString("status"));
                result.setStatusMessage(header.has("statusMsg")
                        ? header.getString("statusMsg")
                        : null);

                if (result.isSuccessOrRestored()) {
                    // The hotel list is parsed only when the header reports success or restore;
                    // otherwise data stays unset and only the status and message come back.
                    parseHotelList(result, jsonBody.getJSONObject("body"));
                }
            } else {
                result.setStatus(response);
            }

        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            result.setFailed();
        }

        return result;
    }
}
