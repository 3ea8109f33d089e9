/*
 * Requests a receipt for one booking and returns the receipt data string from the reply. All
 * inputs are fixed at construction. issueReceipt builds the parameters from them, posts them with
 * the stored token, and on a successful Header status reads receiptData from the Body.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONObject;

/**
 * 領収書発行API.
 */
public class IssueReceiptApi extends OAuthApiBase {

  private final String token;
  private final String bookingId;
  private final String receiverName;
  /**
   * A nullable Boolean, so the address option can be left unspecified as well as on or off.
   */
  private final Boolean addressOption;

  /**
   * コンストラクタ.
   *
   * @param context Context
   * @param token アクセストークン.
   * @param bookingId 予約ID.
   * @param receiverName 宛名.
   * @param addressOption 住所記載の有無.
   */
  public IssueReceiptApi(Context context, String token, String bookingId,
      String receiverName, Boolean addressOption) {
    super(context);
    this.token = token;
    this.bookingId = bookingId;
    this.receiverName = receiverName;
    this.addressOption = addressOption;
  }

  private Map<String, String> buildParams() {
    Map<String, String> params = new TreeMap<>();
    params.put("akey", "AKEY_PLACEHOLDER");
    params.put("api", "issuereceipt");
    params.put("rakuten_oauth_api", "rakutentravel_myapi");
    // Only bookingid is sent on every call; the receiver name and address option below are
    // optional.
    params.put("bookingid", bookingId);

    // A null or empty receiver name leaves the parameter out entirely.
    if (StringUtils.isNotNullOrEmpty(receiverName)) {
      params.put("receivername", receiverName);
    }

    // Three outcomes: null leaves the parameter out, true sends "1" and false sends "0".
    if (addressOption != null) {
      params.put("addressoption", String.valueOf(addressOption ? 1 : 0));
    }

    return params;
  }

  /**
   * 領収書発行APIを実行する.
   *
   * @return API実行結果
   */
  public ApiResponse<String> issueReceipt() {
    ApiResponse<String> apiResponse = new ApiResponse<>();
    try {
      Map<String, String> params = buildParams();
      String responseStr = postToApi(token, params);

      JSONObject response = new JSONObject(responseStr);
      // A non-success status leaves the data unset; a missing Header, Status, Body or receiptData
      // key throws and is handled below as failure.
      if (ApiResponseType.SUCCESS.equals(response.getJSONObject("Header").getString("Status"))) {
        JSONObject body = response.getJSONObject("Body");
        apiResponse.setData(body.getString("receiptData"));

        apiResponse.setSuccess();
      } else {
        apiResponse.setFailed();
      }
    } catch (Exception e) {
      // Every exception is logged under the TRV_API tag and reported as a failed response, never
      // rethrown.
      Log.e("TRV_API", e.getMessage(), e);
      apiResponse.setFailed();
    }
    return apiResponse;
  }
}
