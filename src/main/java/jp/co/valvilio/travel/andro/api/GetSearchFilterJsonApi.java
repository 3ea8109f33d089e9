/*
 * Fetches search filters from one fixed static URL and returns them as SearchFilter beans.
 * parseJson wraps the bare JSON array under "filterList", and parseBody unwraps it with Gson. A
 * failed response or any exception gives an empty list.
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

public class GetSearchFilterJsonApi extends ApiBase<List<SearchFilter>> {

    public GetSearchFilterJsonApi(final Context context) {
        super(context);
    }

    @Override
    protected JSONObject parseJson(final String strRawBody) throws JSONException {
        // Example: [{…},{…}] becomes {"filterList":[{…},{…}]}, which lets the array pass through
        // object-based parsing.
        rawBody = "{\"filterList\":" + strRawBody + "}";
        return new JSONObject(rawBody);
    }

    @Override
    protected void parseBody() throws JSONException {
        // A missing or non-array filterList throws JSONException.
        data = new Gson().fromJson(jsonBody.getJSONArray("filterList").toString(),
                new TypeToken<ArrayList<SearchFilter>>() {
                }.getType());
    }

    @Override
    protected void parseHeader() {
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    public List<SearchFilter> fetchSearchFilters() {
        final List<SearchFilter> searchFilters = new ArrayList<>();
        try {
            // On success the list comes straight from parseBody.
            ApiResponse<List<SearchFilter>> response = requestWithUrl("https://static.example/share/featurefilter/app/Hotel_List_Dated_Filter.json");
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
