/*
 * Sends one saved search to the history API on a background thread and hands the server's reply to
 * a callback on the main thread. The constructor only stores its inputs. execute then runs
 * doInBackground, which fetches the member's access token, turns the conditions into request
 * parameters with toParams and calls putHistory; onPostExecute passes the result on. Any exception
 * on that path, including a JSONException from toParams, becomes a response marked failed, so the
 * callback gets a response object instead of an exception.
 */
package jp.co.valvilio.travel.andro.task.searchHistory;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.SearchHistoryApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * Stores one search in a member's history through the "browse" API. The entry goes out as the
 * three info sections SearchHistoryApi reads back, under the same keys.
 */
public class PutSearchHistoryTask extends AsyncTask<Void, Void, ApiResponse<List<SearchConditions>>> {

    final SearchConditions conditions;
    final Context context;
    final AsyncApiTaskCallback<List<SearchConditions>> callback;
    final LoginService loginService;

    public PutSearchHistoryTask(SearchConditions conditions, Context context,
            AsyncApiTaskCallback<List<SearchConditions>> callback, LoginService loginService) {
        this.conditions = conditions;
        this.context = context;
        this.callback = callback;
        this.loginService = loginService;
    }

    /**
     * Flattens the conditions into three form fields, each holding a JSON object serialized to a
     * string. checkIn and checkOut are read without a null check, so a null date throws here, and
     * in doInBackground that ends as a failed response.
     */
    static Map<String, String> toParams(SearchConditions c) throws JSONException {
        // Calendar months count from zero, so one is added to the month: a check-in on 3 March has
        // MONTH 2 and is sent as "3". Year, month and day go as strings, while the other values
        // keep their own JSON types.
        JSONObject basic = new JSONObject()
                .put(QueryKeys.AREA_LARGE.query, c.largeAreaCode)
                .put(QueryKeys.AREA_MIDDLE.query, c.middleAreaCode)
                .put(QueryKeys.AREA_SMALL.query, c.smallAreaCode)
                .put(QueryKeys.AREA_DETAIL.query, c.detailAreaCode)
                .put(QueryKeys.LATITUDE.query, c.latitude)
                .put(QueryKeys.LONGITUDE.query, c.longitude)
                .put(QueryKeys.CHECKIN_YEAR.query, String.valueOf(c.checkIn.get(Calendar.YEAR)))
                .put(QueryKeys.CHECKIN_MONTH.query, String.valueOf(c.checkIn.get(Calendar.MONTH) + 1))
                .put(QueryKeys.CHECKIN_DAY.query, String.valueOf(c.checkIn.get(Calendar.DAY_OF_MONTH)))
                .put(QueryKeys.CHECKOUT_YEAR.query, String.valueOf(c.checkOut.get(Calendar.YEAR)))
                .put(QueryKeys.CHECKOUT_MONTH.query, String.valueOf(c.checkOut.get(Calendar.MONTH) + 1))
                .put(QueryKeys.CHECKOUT_DAY.query, String.valueOf(c.checkOut.get(Calendar.DAY_OF_MONTH)))
                .put(QueryKeys.ADULT_NUM.query, c.adultNum)
                .put(QueryKeys.UPCLASS_NUM.query, c.upClassNum)
                .put(QueryKeys.LOWCLASS_NUM.query, c.lowClassNum)
                .put(QueryKeys.INFANT_WITH_MB_NUM.query, c.infantWithMBNum)
                .put(QueryKeys.INFANT_WITH_M_NUM.query, c.infantWithMNum)
                .put(QueryKeys.INFANT_WITH_B_NUM.query, c.infantWithBNum)
                .put(QueryKeys.INFANT_WITHOUT_MB_NUM.query, c.infantWithoutMBNum)
                .put(QueryKeys.ROOM_NUM.query, c.roomNum)
                .put(QueryKeys.CHARGE_MIN.query, c.chargeMin)
                .put(QueryKeys.CHARGE_MAX.query, c.chargeMax);
        // The area name travels alone in the extra section, apart from the area codes in the basic
        // one.
        JSONObject extra = new JSONObject().put(QueryKeys.AREA_NAME.query, c.areaName);
        // In org.json, putting a null value removes the key. A missing room-type or bed-type list
        // therefore leaves that key out of the optional object instead of sending null, and a
        // present list goes as a JSON array.
        JSONObject optional = new JSONObject()
                .put(QueryKeys.ROOM_TYPE.query, c.roomTypes != null ? new JSONArray(c.roomTypes) : null)
                .put(QueryKeys.BED_TYPE.query, c.bedTypes != null ? new JSONArray(c.bedTypes) : null);
        // A fresh map is built per call, keyed by section name, and each value is the compact JSON
        // text of that section.
        Map<String, String> params = new HashMap<>();
        params.put("domesticHotelSearchBasicInfo", basic.toString());
        params.put("domesticHotelSearchExtraInfo", extra.toString());
        params.put("domesticHotelSearchOptionalInfo", optional.toString());
        return params;
    }

    @Override
    protected ApiResponse<List<SearchConditions>> doInBackground(Void... params) {
        try {
            // This runs on the worker thread because the token request may go over the network.
            // The token is asked for with the "jid" auth type and is passed with the parameters to
            // the API object.
            String jid = loginService.authRequest("jid").getAccessToken();
            return new SearchHistoryApi(context, jid, toParams(conditions)).putHistory();
        } catch (Exception ex) {
            // The exception's message may be null, but the stack trace is still logged. A response
            // marked failed is returned rather than null, so callers can check its state.
            Log.e("TRV", ex.getMessage(), ex);
            ApiResponse<List<SearchConditions>> failed = new ApiResponse<>();
            failed.setFailed();
            return failed;
        }
    }

    @Override
    protected void onPostExecute(ApiResponse<List<SearchConditions>> result) {
        // Runs on the main thread after doInBackground; with a null callback the task is
        // fire-and-forget.
        if (callback != null) {
            callback.onResponse(result);
        }
    }
}
