/*
 * Fetches a static JSON file naming two URL templates, one hotel-based and one prefecture-based,
 * and returns them as a two-element array. Empty templates become null. A failed response or any
 * exception gives a zero-length array instead.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

public class GetTravelGuideQueryUrlApi extends ApiBase<String[]> {
    public GetTravelGuideQueryUrlApi(final Context context) {
        super(context);
    }

    @Override
    protected void parseBody() {
        String hotelBasedURL, prefectureBasedURL;
        // getAsJsonObject throws when the body is not a JSON object.
        JsonObject jsonObject = JsonParser.parseString(rawBody).getAsJsonObject();
        // Gson's get returns null for a missing key, so the getAsString call then fails; both keys
        // are therefore required.
        hotelBasedURL = jsonObject.get("hotelBasedTemplate").getAsString();
        prefectureBasedURL = jsonObject.get("prefectureBasedTemplate").getAsString();

        // Index 0 holds the hotel-based template and index 1 the prefecture-based one, so callers
        // need to test only for null.
        data = new String[2];
        data[0] = TextUtils.isEmpty(hotelBasedURL) ? null : hotelBasedURL;
        data[1] = TextUtils.isEmpty(prefectureBasedURL) ? null : prefectureBasedURL;
    }

    @Override
    protected void parseHeader() {
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    public String[] fetchQueryUrls() {
        // A zero-length result marks failure, unlike the two-element array returned on success.
        String[] result = new String[0];

        try {
            ApiResponse<String[]> response = requestWithUrl("https://static.example/share/travel_guide_app/app_query.json");
            if (!response.isSuccessOrRestored()) {
                return result;
            }

            return response.getData();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
        }

        return result;
    }
}
