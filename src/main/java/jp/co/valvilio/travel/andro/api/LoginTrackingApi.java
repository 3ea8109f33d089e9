/*
 * Sends one login tracking call through postToApi with fixed parameters, including method "put",
 * and reads Header.Status from the reply to decide success. Malformed JSON, a missing Header or
 * any other exception marks the response failed, so sendLoginTracking does not throw.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONObject;

public class LoginTrackingApi extends OAuthApiBase {

    /**
     * Holds the trackingUserId argument, which is passed as the first argument of postToApi.
     */
    private String accessKey;

    public LoginTrackingApi(final Context context, final String trackingUserId) {
        super(context);
        this.accessKey = trackingUserId;
    }

    public ApiResponse<Void> sendLoginTracking() {
        ApiResponse<Void> response = new ApiResponse<>();

        // A HashMap gives no fixed iteration order for these parameters.
        final Map<String, String> params = new HashMap<>();
        params.put("rakuten_oauth_api", "example_myapi");
        params.put("api", "deviceLogin");
        params.put("akey", "YOUR_AKEY");
        params.put("method", "put");

        try {
            final String jsonString = postToApi(accessKey, params);
            final JSONObject apiResponse = new JSONObject(jsonString);
            // getJSONObject throws when Header is missing, so that case ends in the catch block as
            // a failure.
            final JSONObject header = apiResponse.getJSONObject("Header");
            // Status must equal the SUCCESS status string exactly; any other value fails, and a
            // missing Status throws.
            if (header != null && header.getString("Status").equals(ApiResponseType.SUCCESS.getResponseStatus())) {
                response.setSuccess();
            } else {
                response.setFailed();
            }
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            response.setFailed();
        }
        return response;
    }
}
