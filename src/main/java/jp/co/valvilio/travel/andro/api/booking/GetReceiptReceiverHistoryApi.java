/*
 * Fetches the receiver names used on earlier receipts. fetchReceiverHistory posts the fixed
 * parameters from buildParams with the stored token and checks the status in the Header object.
 * Only on success does parseReceiverHistory turn the Body's array into a list of strings.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 領収書宛名履歴取得API.
 */
public class GetReceiptReceiverHistoryApi extends OAuthApiBase {

  /**
   * Set once at construction, so every request from one instance uses the same token.
   */
  private final String token;

  public GetReceiptReceiverHistoryApi(Context context, String token) {
    super(context);
    this.token = token;
  }

  private Map<String, String> buildParams() {
    Map<String, String> params = new TreeMap<>();
    params.put("akey", "AKEY_PLACEHOLDER");
    params.put("api", "getreceiptreceiverhistory");
    params.put("rakuten_oauth_api", "rakutentravel_myapi");

    return params;
  }

  private ApiResponse<List<String>> parseReceiverHistory(JSONObject body) throws JSONException {
    ApiResponse<List<String>> apiResponse = new ApiResponse<>();

    // An empty array yields an empty list, not null; a missing key makes getJSONArray throw, which
    // the caller turns into a failed response.
    List<String> list = new ArrayList<>();
    JSONArray array = body.getJSONArray("receiverhistory");
    for (int i = 0; i < array.length(); i++) {
      list.add(array.getString(i));
    }
    apiResponse.setData(list);

    return apiResponse;
  }

  /**
   * 過去の領収書宛名の履歴を取得する.
   *
   * @return 領収書宛名の履歴
   */
  public ApiResponse<List<String>> fetchReceiverHistory() {
    ApiResponse<List<String>> apiResponse = new ApiResponse<>();

    try {
      Map<String, String> params = buildParams();
      String responseStr = postToApi(token, params);

      JSONObject response = new JSONObject(responseStr);
      if (ApiResponseType.SUCCESS.equals(response.getJSONObject("Header").getString("Status"))) {
        // This replaces the response created above with the parsed one, so success is marked on
        // the object that carries the list.
        apiResponse = parseReceiverHistory(response.getJSONObject("Body"));
        apiResponse.setSuccess();
      } else {
        // A non-success status leaves the data unset and reads no body.
        apiResponse.setFailed();
      }
    } catch (Exception e) {
      // Any exception, including a missing Header, Status or Body key, is logged and reported as
      // failure instead of being rethrown.
      Log.e("TRV_API", e.getMessage(), e);
      apiResponse.setFailed();
    }
    return apiResponse;
  }
}
