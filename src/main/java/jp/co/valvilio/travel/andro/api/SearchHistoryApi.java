/*
 * Reads, stores and clears a user's hotel search history through a remote browse API that is
 * authenticated with an access token. Each public call builds a TreeMap of fixed parameters and
 * posts it with the inherited postToApi. It then turns the JSON reply into an ApiResponse, logging
 * and marking failure on any exception. fetchHistory turns the body's contents into at most four
 * validated SearchConditions, and putHistory merges in the extra parameters given at construction.
 * buildQuery overrides the base class's query serialization so that comma-separated room and bed
 * types expand into repeated pairs.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.json.MyJSONObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchHistoryApi extends OAuthApiBase {
    /**
     * Token passed to every postToApi call and kept for the life of the instance.
     */
    private String accessToken2;
    /**
     * Extra fields merged into the put request. This is null when the two-argument constructor is
     * used, so putHistory needs the three-argument one; otherwise iterating it throws and
     * putHistory reports failure.
     */
    private Map<String, String> extraParams;

    public SearchHistoryApi(Context context, String accessToken2) {
        super(context);
        this.accessToken2 = accessToken2;
    }

    public SearchHistoryApi(Context context, String accessToken2, Map<String, String> extraParams) {
        super(context);
        this.accessToken2 = accessToken2;
        this.extraParams = extraParams;
    }

    @Override
    protected String buildQuery(Map<String, String> parameters) {
        // Serializes the map in its own iteration order, which for the TreeMaps built here is
        // ascending key order. Keys are written raw and only values are URL-encoded.
        StringBuilder queryBuilder = new StringBuilder();
        for (Map.Entry<String, String> param : parameters.entrySet()) {
            // Parameters are appended with '&'.
            if (queryBuilder.length() != 0) {
                queryBuilder.append("&");
            }

            String key = param.getKey();
            String value = param.getValue();

            // Comma separated room and bed types are sent as the same parameter
            // repeated once per value.
            if ((key.equals(QueryKeys.ROOM_TYPE.query) && (value.indexOf(",") > 0))
                    || (key.equals(QueryKeys.BED_TYPE.query) && (value.indexOf(",") > 0))) {
                // Worked example: a room type of "a,b" becomes "key=a&key=b". StringTokenizer
                // skips empty tokens, so "a,,b" gives two pairs and "a," gives one pair with no
                // trailing '&'. A value whose only comma is at index 0 fails the > 0 test and is
                // sent encoded as a whole.
                StringTokenizer tokenizer = new StringTokenizer(value, ",");
                while (tokenizer.hasMoreTokens()) {
                    queryBuilder.append(key);
                    queryBuilder.append("=");
                    queryBuilder.append(StringUtils.urlEncode(tokenizer.nextToken()));

                    if(tokenizer.hasMoreTokens()) {
                        queryBuilder.append("&");
                    }
                }
                // Skips the single-pair append below, because every pair for this key has already
                // been written.
                continue;
            }
            queryBuilder.append(key);
            queryBuilder.append("=");
            queryBuilder.append(StringUtils.urlEncode(value));
        }
        return queryBuilder.toString();
    }

    /**
     * Parameters for clearing all stored history of this service; the TreeMap keeps keys sorted
     * for buildQuery.
     */
    private Map<String, String> buildDeleteAllParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("akey", "YOUR_AKEY");
        params.put("api", "browse");
        params.put("method", "deleteAll");
        params.put("serviceName", "domesticHotelSearch");
        return params;
    }

    /**
     * Same fixed fields as the delete request, with method take to read the stored history.
     */
    private Map<String, String> buildTakeParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("akey", "YOUR_AKEY");
        params.put("api", "browse");
        params.put("method", "take");
        params.put("serviceName", "domesticHotelSearch");
        return params;
    }

    /**
     * Same fixed fields as take but with method put. extraParams entries are copied in afterwards,
     * so an entry keyed akey, api, method or serviceName replaces the fixed value.
     */
    private Map<String, String> buildPutParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("akey", "YOUR_AKEY");
        params.put("api", "browse");
        params.put("method", "put");
        params.put("serviceName", "domesticHotelSearch");
        for (Map.Entry<String, String> param : extraParams.entrySet()) {
            params.put(param.getKey(), param.getValue());
        }
        return params;
    }

    /**
     * Turns the body's contents array into search conditions and keeps at most four. The cap
     * counts only accepted items, so skipped or invalid entries let later ones in. A missing
     * basic, extra or optional info object throws JSONException up to fetchHistory.
     */
    private ApiResponse<List<SearchConditions>> parseSearchConditions(JSONObject jsonObj)
            throws JSONException {
        ApiResponse<List<SearchConditions>> response = new ApiResponse<>();

        List<SearchConditions> historyList = new ArrayList<>();
        JSONArray contents = jsonObj.getJSONArray("contents");
        for (int i = 0;
             i < contents.length() && historyList.size() < 4; i++) {

            JSONObject jsonObject = contents.getJSONObject(i);
            MyJSONObject basicInfo = new MyJSONObject(jsonObject.getJSONObject(
                    "domesticHotelSearchBasicInfo"));
            MyJSONObject extraInfo = new MyJSONObject(jsonObject.getJSONObject(
                    "domesticHotelSearchExtraInfo"));
            MyJSONObject optionalInfo = new MyJSONObject(jsonObject.getJSONObject(
                    "domesticHotelSearchOptionalInfo"));

            if (!StringUtils.isNotEmpty(basicInfo.getString(QueryKeys.AREA_SMALL.query))) {
               // History items without a small area code are skipped.
                continue;
            }

            // Check-in and check-out are rebuilt from separate year, month and day strings, padded
            // by DateUtil and parsed by CalendarUtil.
            Calendar checkInDate = CalendarUtil.parseDate(DateUtil.buildPaddedDate(basicInfo.getString(QueryKeys.CHECKIN_YEAR
                                    .query),
                            basicInfo.getString(QueryKeys.CHECKIN_MONTH
                                    .query),
                            basicInfo.getString(QueryKeys.CHECKIN_DAY.query)));

            Calendar checkOutDate = CalendarUtil.parseDate(DateUtil.buildPaddedDate(
                    basicInfo.getString(QueryKeys.CHECKOUT_YEAR.query),
                    basicInfo.getString(QueryKeys.CHECKOUT_MONTH.query), basicInfo.getString(
                            QueryKeys.CHECKOUT_DAY.query)));

            String areaCodeL = basicInfo.getString(QueryKeys.AREA_LARGE.query);
            // Empty codes become null so SearchConditions receives absent rather than blank
            // values; the same is done for each area code and the area name.
            if (StringUtils.isEmpty(areaCodeL)) {
                areaCodeL = null;
            }

            String areaCodeM = basicInfo.getString(QueryKeys.AREA_MIDDLE.query);
            if (StringUtils.isEmpty(areaCodeM)) {
                areaCodeM = null;
            }

            String areaCodeS = basicInfo.getString(QueryKeys.AREA_SMALL.query);
            if (StringUtils.isEmpty(areaCodeS)) {
                areaCodeS = null;
            }

            String areaCodeC = basicInfo.getString(QueryKeys.AREA_DETAIL.query);
            if (StringUtils.isEmpty(areaCodeC)) {
                areaCodeC = null;
            }

            String areaName = extraInfo.getString(QueryKeys.AREA_NAME.query);
            if (StringUtils.isEmpty(areaName)) {
                areaName = null;
            }

            String latitude = null;
            // A coordinate is kept only when present, passes StringUtils.isNumeric and is not
            // zero. BigDecimal.compareTo ignores scale, so "0", "0.0" and "0.000" all leave it
            // null; longitude below follows the same rule.
            if (!basicInfo.isNull(QueryKeys.LATITUDE.query)
                    && StringUtils.isNumeric(basicInfo.getString(QueryKeys.LATITUDE.query))
                    && new BigDecimal(basicInfo.getString(QueryKeys.LATITUDE.query))
                    .compareTo(BigDecimal.ZERO) != 0) {
                latitude = basicInfo.getString(QueryKeys.LATITUDE.query);
            }

            String longitude = null;
            if (!basicInfo.isNull(QueryKeys.LONGITUDE.query)
                    && StringUtils.isNumeric(basicInfo.getString(QueryKeys.LONGITUDE.query))
                    && new BigDecimal(basicInfo.getString(QueryKeys.LONGITUDE.query))
                    .compareTo(BigDecimal.ZERO) != 0) {
                longitude = basicInfo.getString(QueryKeys.LONGITUDE.query);
            }

            // Room types arrive as a JSON array. An absent or empty array is passed on as null,
            // and bed types are handled the same way.
            List<String> hotelDetailedTypes = new ArrayList<>();
            if (!optionalInfo.isNull(QueryKeys.ROOM_TYPE.query)) {
                JSONArray hdTypes = optionalInfo.getJsonArray(
                        QueryKeys.ROOM_TYPE.query);
                for (int h = 0; h < hdTypes.length(); h++) {
                    hotelDetailedTypes.add(hdTypes.getString(h));
                }
            }

            List<String> bedTypes = new ArrayList<>();
            if (!optionalInfo.isNull(QueryKeys.BED_TYPE.query)) {
                JSONArray bdTypes = optionalInfo.getJsonArray(
                        QueryKeys.BED_TYPE.query);
                for (int b = 0; b < bdTypes.length(); b++) {
                    bedTypes.add(bdTypes.getString(b));
                }
            }

            // Area fields, dates, guest counts, room count and charge bounds come from the basic
            // info, and the three null arguments are left unset here.
            SearchConditions cond = new SearchConditions(areaCodeL, areaCodeM,
                    areaCodeS, areaCodeC, areaName, latitude, longitude,
                    checkInDate, checkOutDate,
                    basicInfo.getInt(QueryKeys.ADULT_NUM.query),
                    basicInfo.getInt(QueryKeys.UPCLASS_NUM.query),
                    basicInfo.getInt(QueryKeys.LOWCLASS_NUM.query),
                    basicInfo.getInt(QueryKeys.INFANT_WITH_MB_NUM.query),
                    basicInfo.getInt(QueryKeys.INFANT_WITH_M_NUM.query),
                    basicInfo.getInt(QueryKeys.INFANT_WITH_B_NUM.query),
                    basicInfo.getInt(QueryKeys.INFANT_WITHOUT_MB_NUM.query),
                    basicInfo.getInt(QueryKeys.ROOM_NUM.query),
                    basicInfo.getInt(QueryKeys.CHARGE_MIN.query),
                    basicInfo.getInt(QueryKeys.CHARGE_MAX.query),
                    null,
                    !hotelDetailedTypes.isEmpty()
                            ? hotelDetailedTypes
                            : null,
                    !bedTypes.isEmpty() ? bedTypes : null,
                    null);

            // Entries rejected by validateForList are dropped silently and do not count toward the
            // four-item cap.
            SearchConditionsValidator val = new SearchConditionsValidator(cond);
            if (val.validateForList()) {
                historyList.add(cond);
            }
        }
        response.setData(historyList);
        return response;
    }
    /**
     * Posts the deleteAll request. Success is set only when the header status matches SUCCESS;
     * otherwise the response is returned as constructed. Network, parse or missing-field errors
     * are logged under TRV_API and mark it failed.
     */
    public ApiResponse<List<SearchConditions>> deleteAllHistory() {
        ApiResponse<List<SearchConditions>> response = new ApiResponse<>();
        try {
            Map<String, String> contents = buildDeleteAllParams();

            String json = postToApi(accessToken2, contents);

            JSONObject jsonObj = new JSONObject(json);
            JSONObject header = jsonObj.getJSONObject("header");
            String status = header.getString("status");
            if (ApiResponseType.SUCCESS.equals(status)) {
                response.setSuccess();
            }
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            response.setFailed();
        }
        return response;
    }

    /**
     * Unlike the other two calls, success here depends only on the body parsing, and the header
     * status is never read. If parsing throws, the initial empty response is marked failed and
     * returned without data.
     */
    public ApiResponse<List<SearchConditions>> fetchHistory() {
        ApiResponse<List<SearchConditions>> response = new ApiResponse<>();

        try {
            Map<String, String> contents = buildTakeParams();

            String json = postToApi(accessToken2, contents);

            JSONObject jsonObj = new JSONObject(json);
            JSONObject body = jsonObj.getJSONObject("body");

            // The parsed response replaces the empty one, so the success flag is set on the object
            // that carries the history list.
            response = parseSearchConditions(body);
            response.setSuccess();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            response.setFailed();
        }
        return response;
    }

    /**
     * Sends the put request built from extraParams. Status checking and error handling match
     * deleteAllHistory.
     */
    public ApiResponse<List<SearchConditions>> putHistory() {
        ApiResponse<List<SearchConditions>> response = new ApiResponse<>();
        try {
            Map<String, String> contents = buildPutParams();

            String json = postToApi(accessToken2, contents);

            JSONObject jsonObj = new JSONObject(json);
            JSONObject header = jsonObj.getJSONObject("header");
            String status = header.getString("status");
            if (ApiResponseType.SUCCESS.equals(status)) {
                response.setSuccess();
            }
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            response.setFailed();
        }
        return response;
    }
}
