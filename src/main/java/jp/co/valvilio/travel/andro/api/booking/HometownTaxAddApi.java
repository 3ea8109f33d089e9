/*
 * Posts a reservation ID, coupon code and discounted price to the hometown-tax coupon endpoint and
 * wraps the reply in an ApiResponse. addCoupon builds the URL and parameter map and calls execute.
 * execute stores the parsed reply in the inherited jsonBody and reads status through parseHeader;
 * then parseBody or parseErrors reads that same jsonBody. Because these methods share jsonBody,
 * status and resultJson, parseHeader must run after jsonBody is set and before the success check.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ふるさと納税クーポン付与APIクラス.
 */
public class HometownTaxAddApi extends OAuthApiBase {

  /**
   * Filled only by parseBody with the results object as JSON text; execute hands it back as the
   * response data.
   */
  private String resultJson;

  public HometownTaxAddApi(Context context) {
    super(context);
  }

  private String buildUrl() {
    Uri.Builder baseUri = new Uri.Builder();
    baseUri.scheme("https");
    baseUri.authority("api.travel.example");
    baseUri.path("/travel/hometowntax/addCoupon");
    return baseUri.toString();
  }

  private Map<String, String> buildParams(String reservationId,
      String couponCode, String discountedPrice) {
    Map<String, String> params = new TreeMap<>();
    params.put("reservationId", reservationId);
    params.put("couponCode", couponCode);
    params.put("discountedPrice", discountedPrice);
    return params;
  }

  protected ApiResponse<String> execute(String url, String token,
      Map<String, String> params) {
    ApiResponse<String> response = new ApiResponse<>();
    try {
      // Only JSONException, IOException and URISyntaxException are caught below; unchecked
      // exceptions, such as one from Gson in parseErrors, reach the caller.
      jsonBody = parseJson(super.postForString(url, token, params));
      parseHeader();
      response.setStatus(status);

      // On success the results object is returned as raw JSON text; otherwise the data stays unset
      // and any errors object becomes the error detail.
      if (response.isSuccessOrRestored()) {
        parseBody();
        response.setData(resultJson);
      } else {
        response.setErrorDetail(parseErrors());
      }
    } catch (JSONException | IOException | URISyntaxException e) {
      e.printStackTrace();
      response.setFailed();
    }

    return response;
  }

  /**
   * ふるさと納税クーポンを付与する.
   *
   * @return クーポン付与結果
   */
  public ApiResponse<String> addCoupon(String reservationId, String token,
      String couponCode, String discountedPrice) {
    return execute(buildUrl(), token, buildParams(reservationId, couponCode, discountedPrice));
  }

  /**
   * Reads the jsonBody left by the last execute; returns null when that reply has no errors
   * object.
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
    // A reply without a results object throws here, so execute marks the response failed after its
    // status was already set.
    JSONObject resultObj = jsonBody.getJSONObject("results");
    this.resultJson = resultObj.toString();
  }

  @Override
  protected void parseHeader() throws JSONException {
    // A missing status key throws JSONException, which execute turns into a failed response before
    // either branch runs.
    status = jsonBody.getString("status");
  }
}
