/*
 * Searches the mobile-only coupons for one reservation and returns them as a MobileSearchCoupons
 * object. searchCoupons builds the URL and parameters and calls execute. execute parses the reply
 * into the inherited jsonBody and reads its status through parseHeader. It then either fills the
 * coupons field through parseBody or records the error detail, and finally returns the coupons
 * field as data, so parseBody and execute share that field.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.ApiErrorDetail;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.beans.mybooking.MobileSearchCoupons;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * モバイル限定クーポン検索APIクラス.
 */
public class MobileCouponSearchApi extends OAuthApiBase {

  /**
   * Cleared when a call returns a non-success status, so a non-success response carries null.
   */
  MobileSearchCoupons coupons;

  public MobileCouponSearchApi(Context context) {
    super(context);
  }

  private String buildUrl() {
    Uri.Builder baseUri = new Uri.Builder();
    baseUri.scheme("https");
    baseUri.authority("api.travel.example");
    baseUri.path("/travel/mobileonly/searchCoupon");
    return baseUri.toString();
  }

  private Map<String, String> buildParams(String reservationId) {
    Map<String, String> params = new TreeMap<>();
    params.put("reservationId", reservationId);
    return params;
  }

  protected ApiResponse<MobileSearchCoupons> execute(String url,
      String token, Map<String, String> params) {
    ApiResponse<MobileSearchCoupons> response = new ApiResponse<>();
    try {
      // Only JSONException, IOException and URISyntaxException are caught; unchecked exceptions,
      // such as a Gson parse error, reach the caller.
      jsonBody = parseJson(super.postForString(url, token, params));
      parseHeader();
      response.setStatus(status);

      // On success parseBody replaces the coupons field before it is read back as data below.
      if (response.isSuccessOrRestored()) {
        parseBody();
      } else {
        coupons = null;
        response.setErrorDetail(parseErrors());
      }

      // Runs after either branch, so a success carries the freshly parsed coupons and any other
      // status carries null together with the error detail.
      response.setData(coupons);
    } catch (JSONException | IOException | URISyntaxException e) {
      e.printStackTrace();
      response.setFailed();
    }

    return response;
  }

  /**
   * モバイル限定クーポンを検索する.
   *
   * @return クーポン検索結果
   */
  public ApiResponse<MobileSearchCoupons> searchCoupons(String reservationId,
      String token) {
    return execute(buildUrl(), token, buildParams(reservationId));
  }

  /**
   * Reads the jsonBody stored by the last execute; a reply without an errors object gives null.
   */
  public ApiErrorDetail parseErrors() {
    JSONObject errors = jsonBody.optJSONObject("errors");
    if (errors == null) {
      return null;
    }

    Gson gson = new Gson();
    return gson.fromJson(errors.toString(), ApiErrorDetail.class);
  }

  @Override
  protected void parseBody() throws JSONException {
    // A missing results object throws JSONException, and execute marks the response failed.
    JSONObject resultObj = jsonBody.getJSONObject("results");
    Gson gson = new Gson();
    coupons = gson.fromJson(resultObj.toString(), MobileSearchCoupons.class);
  }

  @Override
  protected void parseHeader() throws JSONException {
    // A missing status key throws, so execute fails before choosing a branch.
    status = jsonBody.getString("status");
  }
}
