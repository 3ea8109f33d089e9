/*
 * Loads a hotel list from a fixed static script file and exposes it as a JSONObject. loadHotels
 * requests the URL, copies the response status into the inherited status field, and returns the
 * parsed body only on success. The parseJson and parseHeader overrides are the base-class hooks
 * that turn the raw text into that body and set the header status.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.JSONUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAntiVirusHotelsApi extends ApiBase<String> {
    private final String GET_ANTI_VIRUS_HOTELS_URL = "https://static.booking-service.example/share/actionvirus/antivirushotellist.js";

    public GetAntiVirusHotelsApi(Context context) {
        super(context);
    }

    @Override
    protected JSONObject parseJson(String rawBody) throws JSONException {
        // Only the text before the first '$' is kept; a body with no '$' is used whole.
        String jsonData = rawBody.split("\\$")[0];
        String jsonString = JSONUtil.getLastQueryValue(jsonData);
        // A null or empty extracted value gives an empty object instead of a JSONException from
        // parsing.
        if (StringUtils.isNullOrEmpty(jsonString)) {
            return new JSONObject();
        } else {
            return new JSONObject(jsonString);
        }
    }

    @Override
    protected void parseHeader() {
        // The header is not inspected, so this hook sets the status to success in every case.
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    /**
     * Fetches the anti-virus hotel list and returns the parsed JSONObject
     *
     * @return JSONObject of hotels or null if not success
     */
    public JSONObject loadHotels() {
        ApiResponse<String> result = requestWithUrl(GET_ANTI_VIRUS_HOTELS_URL);
        status = result.getStatus();
        return ApiResponseType.SUCCESS.equals(status) ? getJsonBody() : null;
    }
}
