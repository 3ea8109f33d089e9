/*
 * Loads the list of major cities from the area endpoint, served from a one-hour cache file named
 * major_area.json when it is present and unexpired. parseBody turns each entry of the body's
 * "Area" array into an Area, taking the most specific non-null class code as its level and code,
 * and collects them in an AreaMap. fetchMajorAreas tries loadCache first, which runs the same
 * parseBody on cached text, and falls back to a network request. Fresh data from the network is
 * written back to the cache file.
 */
package jp.co.valvilio.travel.andro.api.area;

import android.content.Context;
import android.net.Uri;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Area;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要なエリア情報
 */
public class MajorAreaInfoApi extends ApiBase<AreaMap> {
    public MajorAreaInfoApi(Context context) {
        super(context);
        cacheFileName = "major_area.json";
        // 3,600,000 ms, that is one hour before the cache file is treated as expired.
        cacheTimeMillis = 3600 * 1000;
    }

    private String buildMajorAreaUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.example");
        builder.path("/engine/api/Travel/GetArea");
        builder.appendQueryParameter("areaType", "majorCity");
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        return builder.toString();
    }

    @Override
    protected void parseHeader() {
        // No header block is read; any response that parses as JSON is marked successful.
        status = ApiResponseType.SUCCESS.getResponseStatus();
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    @Override
    protected void parseBody() {
        // A new map is built on each parse, so entries from an earlier parse never carry over.
        AreaMap areaMap = new AreaMap();
        try {
            JSONObject jsonBody = getJsonBody();
            // Expects a root "body" object holding an "Area" array; if either key is missing, a
            // JSONException is thrown and caught below.
            JSONArray areas = jsonBody.getJSONObject("body").getJSONArray("Area");
            for (int i = 0, count = areas.length(); i < count; i++) {
                JSONObject jsonObject = areas.getJSONObject(i);
                String middleClassCode = jsonObject.getString("middleClassCode");
                // get throws if the key is absent, so both keys must exist in every entry; a JSON
                // null becomes a Java null.
                String smallClassCode = jsonObject.get("smallClassCode") == JSONObject.NULL
                        ? null : jsonObject.getString("smallClassCode");
                String detailClassCode = jsonObject.get("detailClassCode") == JSONObject.NULL
                        ? null : jsonObject.getString("detailClassCode");
                String className = jsonObject.getString("className");
                int areaClass;
                String areaCode;
                // The level follows the most specific code present: a detail code gives 3, else a
                // small code gives 2, else the middle code gives 1. For example, middleClassCode
                // "A", smallClassCode "B" and a null detailClassCode give areaClass 2 with
                // areaCode "B".
                if (!jsonObject.isNull("detailClassCode")) {
                    areaClass = 3;
                    areaCode = detailClassCode;
                }
                else if (!jsonObject.isNull("smallClassCode")) {
                    areaClass = 2;
                    areaCode = smallClassCode;
                }
                else {
                    areaClass = 1;
                    areaCode = middleClassCode;
                }

                // The fourth argument is always true, and the last argument is true only for the
                // first entry of the array.
                Area area = new Area(areaClass, areaCode, className, true, middleClassCode,
                        smallClassCode, i == 0);
                areaMap.areas.add(area);
            }
            // data is assigned only after the whole array is read, so an error partway through
            // leaves the previous data in place.
            data = areaMap;
        } catch (JSONException e) {
        }

    }

    public ApiResponse<AreaMap> fetchMajorAreas() {
        ApiResponse<AreaMap> apiResponse = new ApiResponse<>();
        boolean writeCache = false;
        // loadCache restores the raw text and runs parseBody, which fills data when the cache is
        // valid.
        boolean hasCache = loadCache();

        if (hasCache && data != null) {
            apiResponse.setRestoreSuccess();
            apiResponse.setData(data);
        }
        else {
            // Reached on a missing or expired cache, or when cached text failed to yield data.
            apiResponse = requestWithUrl(buildMajorAreaUrl());
            if (!apiResponse.isSuccessOrRestored()) {
                return apiResponse;
            }
            // Only a network response carrying data is cached; a failed status has already
            // returned above.
            if (apiResponse.getData() != null) {
                writeCache = true;
            }

        }

        if (writeCache) {
            writeCache();
        }

        return apiResponse;
    }
}
