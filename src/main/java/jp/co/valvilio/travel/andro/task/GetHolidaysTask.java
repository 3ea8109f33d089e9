/*
 * Fetches holidays as a map of Long keys to Calendar values through HolidaysApi in the background
 * and reports them to a callback on the main thread. It chooses between onResponse and onSuccess
 * by whether the map has entries rather than by response status.
 */
package jp.co.valvilio.travel.andro.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Calendar;
import java.util.Map;

import jp.co.valvilio.travel.andro.api.HolidaysApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;

public class GetHolidaysTask extends AsyncTask<String, Integer, ApiResponse<Map<Long, Calendar>>> {

    private Activity activity;
    private AsyncApiTaskCallback<Map<Long, Calendar>> callback;

    public GetHolidaysTask(Activity activity, AsyncApiTaskCallback<Map<Long, Calendar>> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected ApiResponse<Map<Long, Calendar>> doInBackground(String... urls) {
        // The response is created before the try so the same object is marked either success or
        // failed.
        ApiResponse<Map<Long, Calendar>> result = new ApiResponse<>();
        try {
            HolidaysApi holidaysApi = new HolidaysApi(activity);
            // setSuccess comes after setData, so an exception from fetchHolidays skips it and
            // leaves data unset.
            result.setData(holidaysApi.fetchHolidays());
            result.setSuccess();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            result.setFailed();
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(ApiResponse<Map<Long, Calendar>> result) {

        // With no callback the fetched map is simply discarded.
        if (callback == null) {
            return;
        }
        // An empty map counts like a missing one: a successful fetch that returns zero holidays
        // still goes to onSuccess.
        if (result.getData() != null && result.getData().size() > 0) {
            callback.onResponse(result);
        } else {
            callback.onSuccess(result);
        }
    }

}
