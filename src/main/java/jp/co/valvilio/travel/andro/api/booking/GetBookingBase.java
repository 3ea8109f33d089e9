/*
 * Runs paged booking-list requests and turns their responses into an ApiResponse. requestBookings
 * posts parameters from the subclass's createParams and reads the header's status. It calls
 * onResponseStatus unless the status is maintenance, and hands the body to parseBody only on
 * success or restore. It stores the parsed response in the inherited jsonBody field before
 * onResponseStatus, so subclasses can write it to the cache. loadFromCache reads the same JSON
 * shape from the file at getCachePath and parses it the same way.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GetBookingBase<T extends Parcelable> extends OAuthApiBase {

    /**
     * Shared by every instance; supplies the random part of each nonce.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Defaults to "Header". Subclasses can change this and the body key for responses that use
     * other names.
     */
    private String headerKey = "Header";
    private String bodyKey = "Body";

    private final int page;
    private final String sort;
    private final String type;

    public GetBookingBase(Context context, int page, String sort, String type) {
        super(context);
        this.page = page;
        this.sort = sort;
        this.type = type;
    }

    public abstract void onResponseStatus();

    /**
     * Booking types 1 and 2 use an ID-specific "related" name when bookingId is non-empty; types 3
     * and 5 always use the page. For example, type "past", page 2, bookingType 2 and no ID give
     * "/busbookings_past_2.json". Any other bookingType returns null.
     */
    public static String buildFileName(String type, int page, int bookingType, String bookingId) {
        String fileName = null;
        switch (bookingType) {
            case 1:
                if (StringUtils.isNotNullOrEmpty(bookingId)) {
                    fileName = "/mybookings_related_" + type + "_" + bookingId + ".json";
                } else {
                    fileName = "/mybookings_" + type + "_" + page + ".json";
                }
                break;
            case 2:
                if (StringUtils.isNotNullOrEmpty(bookingId)) {
                    fileName = "/busbookings_related_" + type + "_" + bookingId + ".json";
                } else {
                    fileName = "/busbookings_" + type + "_" + page + ".json";
                }
                break;
            case 3:
                fileName = "/mydpbookings_" + type + "_" + page + ".json";
                break;
            case 5:
                fileName = "/mycarbookings_" + type + "_" + page + ".json";
                break;
        }
        return fileName;
    }

    /**
     * A missing file gives an empty string rather than an exception; loadFromCache then fails
     * while parsing it. Lines are joined without separators.
     */
    protected static String readFile(String path) throws IOException {
        File f = new File(path).getAbsoluteFile();
        StringBuilder sb = new StringBuilder();
        BufferedReader in = null;
        try {
            if (f.exists()) {
                in = new BufferedReader(new InputStreamReader(
                        new FileInputStream(f)));

                String line;
                sb = new StringBuilder();
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }

            }
        } finally {
            if (in != null) {
                in.close();
            }

        }

        return sb.toString();
    }

    /**
     * The request string is used as the OAuth token. It is sent as the Authorization header and
     * passed to createParams, where subclasses put it in oauth_token. Any exception, including
     * JSON errors, marks the result failed instead of being thrown.
     */
    public ApiResponse<List<T>> requestBookings(String request) {
        ApiResponse<List<T>> result = new ApiResponse<>();
        try {
            String timestamp = getTimestamp();
            // The nonce is the timestamp followed by a random integer from 0 to Integer.MAX_VALUE
            // minus 1, so timestamp "1000" with random 42 gives "100042".
            String nonce = timestamp + String.valueOf(NONCE_RANDOM.nextInt(Integer.MAX_VALUE));
            String s = postToApi(request, createParams(timestamp, nonce, request));
            // The key check is a plain substring test. A null reply, or one without the key,
            // becomes the status as it is, and parseBody is skipped.
            if (s != null && s.contains(headerKey)) {
                jsonBody = new JSONObject(s);
                JSONObject header = jsonBody.getJSONObject(headerKey);

                result.setStatus(header.getString("Status"));
                result.setStatusMessage(header.has("StatusMsg") ? header.getString("StatusMsg") : null);

                // Maintenance replies skip onResponseStatus, so they are never written to the
                // cache by it.
                if (!ApiResponseType.MAINTENANCE.equals(result.getStatus())) {
                    onResponseStatus();
                }

                if (result.isSuccessOrRestored()) {
                    parseBody(result, jsonBody.getJSONObject(bodyKey));
                }
            } else {
                result.setStatus(s);
            }
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            result.setFailed();
        }
        return result;
    }

    protected abstract void parseBody(ApiResponse<List<T>> result, JSONObject body) throws JSONException;

    protected abstract Map<String, String> createParams(String timestamp, String nonce, String request);

    /**
     * A TreeMap keeps the keys sorted, so buildQuery emits them in alphabetical order. The page is
     * always sent, while bookingId, sort and type are sent only when non-empty.
     */
    protected Map<String, String> buildBaseParams(String api, String timestamp, String nonce, String token, String bookingId) {
        Map<String, String> formParams = new TreeMap<>();
        formParams.put("oauth_consumer_key", "YOUR_CONSUMER_KEY");
        formParams.put("oauth_token", token);
        formParams.put("oauth_signature_method", "HMAC-SHA256");
        formParams.put("oauth_timestamp", timestamp);
        formParams.put("oauth_nonce", nonce);
        formParams.put("oauth_version", "1.0");
        formParams.put("rakuten_oauth_api", "exampletravel_myapi");
        formParams.put("api", api);

        formParams.put("akey", "YOUR_AKEY");

        if (StringUtils.isNotNullOrEmpty(bookingId)) {
            formParams.put("bookingId", bookingId);
        }

        formParams.put("page", Integer.toString(getPage()));

        if (StringUtils.isNotNullOrEmpty(getSort())) {
            formParams.put("sort", getSort());
        }

        if (StringUtils.isNotNullOrEmpty(getType())) {
            formParams.put("type", getType());
        }

        return formParams;
    }

    @Override
    public abstract String getCachePath();

    /**
     * Joins the app's private "booking" directory, which getDir creates if needed, with a file
     * name that starts with "/". Returns null when buildFileName finds no name for the booking
     * type.
     */
    public String getCachedFilePath(String type, int page, int bookingType, String bookingId) {
        String fileName = buildFileName(type, page, bookingType, bookingId);
        String filePath = null;
        if (StringUtils.isNotEmpty(fileName)) {
            filePath = context.getDir("booking", 0) + fileName;
        }

        return filePath;
    }

    /**
     * Takes status and data from the cached file. A missing, empty or malformed file gives a
     * failed result rather than an exception.
     */
    public ApiResponse<List<T>> loadFromCache() {
        ApiResponse<List<T>> result = new ApiResponse<>();
        String filePath = getCachePath();

        try {
            String jsonString = readFile(filePath);
            JSONObject json = new JSONObject(jsonString);
            JSONObject header = json.getJSONObject(headerKey);
            result.setStatus(header.getString("Status"));
            result.setStatusMessage(header.has("StatusMsg") ? header.getString("StatusMsg") : null);

            if (result.isSuccessOrRestored()) {
                JSONObject body = json.getJSONObject(bodyKey);
                parseBody(result, body);
            }
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            result.setFailed();
        }

        return result;
    }

    public int getPage() {
        return page;
    }

    public String getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    protected void setBodyKey(String bodyKey) {
        this.bodyKey = bodyKey;
    }

    protected void setHeaderKey(String headerKey) {
        this.headerKey = headerKey;
    }
}
