/*
 * Downloads a static JSON file for one hometown tax hotel entry, chosen by hometownId, and turns
 * its link array into IchibaLink beans. getIchibaLinks builds the URL and calls requestJson.
 * requestJson performs an instrumented GET, stores the parsed object in the inherited jsonBody
 * field and returns a status string. parseIchibaLinks reads that shared jsonBody, but only after
 * the status has been checked as success. An exception is logged and marks the response failed,
 * while a non-200 HTTP code only leaves the data unset.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.beans.IchibaLink;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHotelHometownDetailJsonApi extends OAuthApiBase {

    /**
     * Fixed for the life of the instance; it picks both the directory and the file name in the
     * URL.
     */
    public final int hometownId;

    public GetHotelHometownDetailJsonApi(Context context, int hometownId) {
        super(context);
        this.hometownId = hometownId;
    }

    private String requestJson(String url) throws IOException, JSONException {

        // The instrumented connection is cast back to HttpURLConnection so that its status code
        // can be read.
        HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        // getResponseCode sends the request, and the code is kept in the inherited httpStatus
        // field.
        httpStatus = connection.getResponseCode();
        if (httpStatus != HttpURLConnection.HTTP_OK) {
            Log.e("TRV_API", "HTTP Request NG. Status code=" + httpStatus);
            connection.disconnect();
            // A non-200 code returns a status string instead of throwing, so the caller simply
            // sets no data.
            return ApiResponseType.TEMPORARY_UNAVAILABLE.getResponseStatus();
        }

        String responseStatus;
        try {
            responseStream = connection.getInputStream();
            final StringBuilder response = new StringBuilder();

            try (final BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String tmpString;
                while ((tmpString = reader.readLine()) != null) {
                    response.append(tmpString);
                }
                // readLine strips line breaks, so the lines are joined without separators; JSON
                // does not need those breaks.
                rawBody = response.toString();
                rawBody = rawBody.trim();
                // skip anything that precedes the JSON object
                int bracketStart = rawBody.indexOf("{");
                // Example: for the body abc{"a":1} the index is 3, leaving {"a":1}; an index of 0
                // needs no cut, and -1 (no brace at all) keeps the text, so JSONObject throws.
                if(bracketStart > 0){
                    rawBody = rawBody.substring(bracketStart);
                }
                // A parse failure throws JSONException out of this method, and getIchibaLinks
                // catches it.
                jsonBody = new JSONObject(rawBody);
                responseStatus = ApiResponseType.SUCCESS.getResponseStatus();
            }
        } finally {
            // Runs for both success and parse failure, so the connection is released either way.
            connection.disconnect();
        }
        return responseStatus;
    }

    /**
     * Returns null when hometownTaxHotel or its ichibaLink array is absent, so callers must handle
     * null data as well as an empty list.
     */
    private List<IchibaLink> parseIchibaLinks(final JSONObject response) {
        final JSONObject hometownTaxHotel = response.optJSONObject("hometownTaxHotel");
        List<IchibaLink> ichibaLinks = null;

        final JSONArray itemsJsonArray;
        if (hometownTaxHotel != null) {
            itemsJsonArray = hometownTaxHotel.optJSONArray("ichibaLink");
        } else {
            itemsJsonArray = null;
        }

        if (itemsJsonArray != null) {
            // The TypeToken keeps the generic element type that erasure would lose, so Gson builds
            // IchibaLink elements.
            ichibaLinks = new Gson().fromJson(itemsJsonArray.toString(),
                    new TypeToken<ArrayList<IchibaLink>>() {
            }.getType());
        }
        return ichibaLinks;
    }

    public ApiResponse<List<IchibaLink>> getIchibaLinks() {
        ApiResponse<List<IchibaLink>> apiResponse = new ApiResponse<>();

        try {
            // Example: hometownId 12345 gives directory 45 and file 12345_httax.json; a negative
            // id gives a negative directory such as -45.
            final String serviceCode = String.format(Locale.JAPAN, "https://static.example/share/hometowntax/hotel/%1$d/%2$d_httax.json"
                    , hometownId % 100
                    , hometownId);
            status = requestJson(serviceCode);
            if (ApiResponseType.SUCCESS.equals(status)) {

                List<IchibaLink> ichibaLink = parseIchibaLinks(jsonBody);
                apiResponse.setData(ichibaLink);
            }
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            apiResponse.setFailed();
        }
        return apiResponse;
    }
}
