/*
 * Fetches the area tree from a remote area endpoint, using a one-hour file cache named area.json
 * before going to the network. fetchAreas stores the main and sub area codes first, then either
 * restores from the cache or requests the URL built here. Both paths run parseBody, which hands
 * the JSON and the stored codes to AreaUtil.parseAreaTree. On a network hit with data, the raw
 * body is written back to the cache.
 */
package jp.co.valvilio.travel.andro.api.area;

import android.content.Context;
import android.net.Uri;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.AreaUtil;

import org.json.JSONException;

public class AreaInfoApi extends ApiBase<AreaMap> {
    private String mainAreaCode;
    private String subAreaCode;

    public AreaInfoApi(Context context) {
        super(context);
        cacheFileName = "area.json";
        // 3600 * 1000 = 3,600,000 ms, so a cache file older than one hour counts as expired and a
        // fresh request is made.
        cacheTimeMillis = 3600 * 1000;
    }

    private String buildAreaUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.example");
        builder.path("/engine/api/Travel/GetArea");
        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("areaType", "normal");
        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        return builder.toString();
    }

    @Override
    protected void parseHeader() {
        // The base parseHeader reads a "Header" object; this override reads nothing and sets
        // status to success for every response that parsed as JSON.
        status = ApiResponseType.SUCCESS.getResponseStatus();
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    @Override
    protected void parseBody() {
        try {
            // Reads mainAreaCode and subAreaCode, so they must already be set; this also runs from
            // loadCache on cached text.
            data = AreaUtil.parseAreaTree(jsonBody, mainAreaCode, subAreaCode);
        } catch (JSONException e) {
            // A parse failure marks the status failed and leaves data at whatever value it held
            // before.
            status = ApiResponseType.FAILED.getResponseStatus();
        }

    }

    public ApiResponse<AreaMap> fetchAreas(String mainAreaCode, String subAreaCode) {
        ApiResponse<AreaMap> apiResponse = new ApiResponse<>();
        // The codes are stored before loadCache because loadCache calls parseBody, which filters
        // with them.
        this.mainAreaCode = mainAreaCode;
        this.subAreaCode = subAreaCode;
        boolean writeCache = false;
        boolean hasCache = loadCache();

        // A cache hit needs an unexpired file and a parse that produced data; otherwise the
        // network is used.
        if (hasCache && data != null) {
            apiResponse.setRestoreSuccess();
            apiResponse.setData(data);
        }
        else {
            // requestWithUrl runs the request, the parse hooks and copies status and data into the
            // returned response.
            apiResponse = requestWithUrl(buildAreaUrl());
            if (!apiResponse.isSuccessOrRestored()) {
                return apiResponse;
            }
            // The cache is written only when the network returned data; writeCache skips a file
            // that is still unexpired.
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
