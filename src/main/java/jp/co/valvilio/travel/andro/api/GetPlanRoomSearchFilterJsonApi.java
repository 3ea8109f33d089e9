/*
 * Fetches search filters from a caller-supplied URL, falling back to a fixed default file when
 * none is given. The body is a bare JSON array, so parseJson wraps it in an object under
 * "filterList" for ApiBase's object-based handling. parseBody then unwraps it with Gson.
 * fetchSearchFilters does not throw: on failure or exception it returns an empty list.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlanRoomSearchFilterJsonApi extends ApiBase<List<SearchFilter>> {

    /**
     * Package-private; replaced by the default URL on the first fetch when it is null or empty,
     * and that value stays for later fetches.
     */
    String filterUrl;

    public GetPlanRoomSearchFilterJsonApi(final Context context, final String filterUrl) {
        super(context);
        this.filterUrl = filterUrl;
    }

    @Override
    protected JSONObject parseJson(final String strRawBody) throws JSONException {
        // Example: [{…}] becomes {"filterList":[{…}]}, and rawBody holds the wrapped text; a body
        // that is an object still parses here but then fails in getJSONArray.
        rawBody = "{\"filterList\":" + strRawBody + "}";
        return new JSONObject(rawBody);
    }

    @Override
    protected void parseBody() throws JSONException {
        // Gson maps each array element onto SearchFilter by field name.
        data = new Gson().fromJson(jsonBody.getJSONArray("filterList").toString(),
                new TypeToken<ArrayList<SearchFilter>>() {
                }.getType());
    }

    @Override
    protected void parseHeader() {
        // The static file carries no status header, so every parsed body counts as success.
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    public List<SearchFilter> fetchSearchFilters() {
        final List<SearchFilter> searchFilters = new ArrayList<>();
        try {
            if (filterUrl == null || filterUrl.isEmpty()) {
                filterUrl = "https://static.example/share/featurefilter/app/Hotel_List_Dated_Filter.json";
            }
            ApiResponse<List<SearchFilter>> response = requestWithUrl(filterUrl);
            // Any outcome other than success or restored returns the empty list instead of null
            // data.
            if (!response.isSuccessOrRestored()) {
                return searchFilters;
            }
            return response.getData();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
        }
        return searchFilters;
    }
}
