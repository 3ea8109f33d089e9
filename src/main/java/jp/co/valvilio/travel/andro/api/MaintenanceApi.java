/*
 * Checks a static maintenance file, switching to a test file when debug mode is on. It also parses
 * error responses: setErrorResponse reads the body on HTTP 503 or in debug mode and runs
 * parseJson, parseHeader and parseBody before copying status, message and data into the response.
 * parseHeader marks maintenance when the error field matches the maintenance type and keeps
 * error_description as statusMessage. parseBody then returns that message as data.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.net.HttpURLConnection;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.RwsApiErrorType;
import jp.co.valvilio.travel.andro.util.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceApi extends ApiBase<String> {

    public MaintenanceApi(final Context context) {
        super(context);
    }

    @Override
    protected ApiResponse<String> setErrorResponse(ApiResponse<String> apiResponse) {
        // a 503 response carries the maintenance message in its body
        if (httpStatus == HttpURLConnection.HTTP_UNAVAILABLE || debugManager.isDebugEnabled()) {
            final StringBuilder response = new StringBuilder();
            BufferedReader reader = null;

            try {
                reader = openReader();
                String tmpString;
                while ((tmpString = reader.readLine()) != null) {
                    response.append(tmpString);
                }
                // Uses the same parse hooks as a normal response, so the error body is read in the
                // same format.
                jsonBody = parseJson(response.toString());
                parseHeader();
                parseBody();

                // The parse hooks set status, statusMessage and data as instance fields, so they
                // are copied into the response here.
                apiResponse.setStatus(status);
                apiResponse.setStatusMessage(statusMessage);
                apiResponse.setData(data);
            } catch (Exception e) {
                Log.e("TRV_API", e.getMessage(), e);
                // Callers of setErrorResponse must handle this null.
                return null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return apiResponse;
    }

    @Override
    protected JSONObject parseJson(String strRawBody) throws JSONException {
        // As in the suggestion API, JSONUtil extracts the value and it is rewrapped, here under
        // "maintenance".
        rawBody = JSONUtil.toJsonString(JSONUtil.getLastQueryValue(strRawBody), "maintenance");
        return new JSONObject(rawBody);
    }

    @Override
    protected void parseBody() {
        // The data is the error_description text, or null when that key is absent; with no error
        // key it is whatever statusMessage held before.
        data = statusMessage;
    }

    @Override
    protected void parseHeader() throws JSONException {
        // Without an error key, status and statusMessage keep their previous values.
        if (jsonBody.has("error")) {
            jsonBody.getString("error");
            final RwsApiErrorType error = RwsApiErrorType.MAINTENANCE;
            if (error.equals(jsonBody.getString("error"))) {
                status = ApiResponseType.MAINTENANCE.getResponseStatus();
                maintenance = true;
            }
            // A missing error_description clears statusMessage to null.
            statusMessage = jsonBody.has("error_description") ? jsonBody.getString("error_description") : null;
        }
    }

    public ApiResponse<String> fetchMaintenanceStatus() {
        // The same debug flag also makes setErrorResponse parse every error body.
        final String url = debugManager.isDebugEnabled() ? "https://static.example/smart/app/mobileapp/maintenance_test.json"
                : "https://static.example/smart/app/mobileapp/maintenance.json";
        final ApiResponse<String> response = requestWithUrl(url);
        // Copies the status into the instance field, so the field reflects the last fetch.
        status = response.getStatus();
        return response;
    }

}
