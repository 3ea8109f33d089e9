/*
 * Loads the public holiday list, caching it under holidays.json for seven days. fetchHolidays
 * first tries loadCache, which fills the inherited data field. On a cache miss it requests the
 * file and writes the cache only after a successful network fetch. parseBody turns each yyyyMMdd
 * string into a Calendar keyed by its epoch milliseconds.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.CalendarUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class HolidaysApi extends ApiBase<Map<Long, Calendar>> {

    public HolidaysApi(final Context context) {
        super(context);
        cacheFileName = "holidays.json";
        // 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms, which is seven days and fits in an int.
        cacheTimeMillis = 1000 * 60 * 60 * 24 * 7;
    }

    @Override
    protected void parseBody() throws JSONException {
        Map<Long, Calendar> hashMap = new HashMap<>();
        // A missing holidays key throws JSONException, and an empty array yields an empty map.
        JSONArray holidaysJA = getJsonBody().getJSONArray("holidays");
        if (holidaysJA != null && holidaysJA.length() > 0) {
            int holidaysCount = holidaysJA.length();
            for (int i = 0; i < holidaysCount; i++) {
                Calendar holiday = CalendarUtil.parseDateWithPattern(holidaysJA.getString(i), "yyyyMMdd");
                // The key is the parsed Calendar's milliseconds, so lookups must use the same time
                // of day the parser produces; duplicate dates collapse into one entry.
                hashMap.put(holiday.getTimeInMillis(), holiday);
            }
        }
        data = hashMap;
    }

    @Override
    protected void parseHeader() {
        status = ApiResponseType.SUCCESS.getResponseStatus();
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    public Map<Long, Calendar> fetchHolidays() {
        final Map<Long, Calendar> holidaysMap = new HashMap<>();

        boolean shouldCache = false;
        Map<Long, Calendar> holidays;

        if (loadCache()) {
            // loadCache has just filled data from the cache file.
            holidays = data;
        } else {
            ApiResponse<Map<Long, Calendar>> response = requestWithUrl("https://static.example/share/master/js/holidays.json");
            if (!response.isSuccessOrRestored()) {
                // A failed fetch returns a fresh empty map and writes no cache.
                return holidaysMap;
            }

            holidays = response.getData();
            shouldCache = true;
        }

        if (shouldCache) {
            // After a network fetch the cache is written, so the next seven days are served from
            // it.
            writeCache();
        }
        return holidays;
    }
}
