/*
 * Asks the hometown-tax status endpoint for one reservation's applicable state. checkStatus posts
 * the reservation ID, keeps the parsed reply in the inherited jsonBody, and passes it to
 * parseResponse. parseResponse returns either an error detail or the state of the first
 * reservation. The status string is then copied onto whatever parseResponse returned, and any
 * exception yields a failed response instead.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.ApiErrorDetail;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.beans.mybooking.HometownTaxApplicableState;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ふるさと納税申請状況参照APIクラス.
 */
public class HometownTaxCheckApi extends OAuthApiBase {

  public HometownTaxCheckApi(Context context) {
    super(context);
  }

  private String buildUrl() {
    Uri.Builder baseUri = new Uri.Builder();
    baseUri.scheme("https");
    baseUri.authority("api.travel.example");
    baseUri.path("/travel/hometowntax/applyStatus");
    return baseUri.toString();
  }

  private Map<String, String> buildParams(String reservationId) {
    Map<String, String> params = new TreeMap<>();
    params.put("reservationId", reservationId);
    return params;
  }

  private ApiResponse<HometownTaxApplicableState> parseResponse(JSONObject header)
      throws JSONException {
    // データの取得
    ApiResponse<HometownTaxApplicableState> apiResponse = new ApiResponse<>();

    // The results object is read before errors are checked, so a reply without results throws here
    // and checkStatus marks the response failed even when an errors object is present.
    JSONObject results = header.getJSONObject("results");
    JSONArray reservationsJson = results.optJSONArray("reservations");

    JSONObject errorsJson = header.optJSONObject("errors");
    // An errors object stops parsing only when its code is non-empty; with a null or empty code,
    // the reservations are still read.
    if (errorsJson != null) {
      Gson gson = new Gson();
      ApiErrorDetail errors = gson.fromJson(errorsJson.toString(), ApiErrorDetail.class);
      if (StringUtils.isNotNullOrEmpty(errors.getCode())) {
        apiResponse.setErrorDetail(errors);
        return apiResponse;
      }
    }
    // Only the first reservation is used; a missing or empty array leaves the data unset, while
    // the status is still copied by the caller.
    if (reservationsJson != null && reservationsJson.length() > 0) {
      JSONObject couponJson = reservationsJson.getJSONObject(0);
      apiResponse.setData(HometownTaxApplicableState.fromInt(couponJson.getInt("applicableState")));
    }
    return apiResponse;
  }

  /**
   * ふるさと納税申請状況を取得する.
   *
   * @return 申請状況のレスポンス
   */
  public ApiResponse<HometownTaxApplicableState> checkStatus(
          String reservationId, String token) {
    ApiResponse<HometownTaxApplicableState> apiResponse = new ApiResponse<>();

    try {
      // build param
      Map<String, String> params = buildParams(reservationId);
      // request
      String responseStr = postForString(buildUrl(), token, params);
      jsonBody = new JSONObject(responseStr);
      // optString does not throw when status is absent, so a reply without it still reaches
      // parseResponse.
      String status = jsonBody.optString("status");

      apiResponse = parseResponse(jsonBody);
      // The status is set after parsing, so it is present on both the error-detail and the data
      // outcomes.
      apiResponse.setStatus(status);
    } catch (Exception e) {
      // エラーの場合エラーログの出力
      Log.e("TRV_API", e.getMessage(), e);
      // The response marked failed is the one created above whenever parseResponse threw before
      // returning a replacement.
      apiResponse.setFailed();
    }

    return apiResponse;
  }
}
