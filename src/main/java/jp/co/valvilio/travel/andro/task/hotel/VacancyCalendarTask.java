/*
 * Searches a vacancy calendar under given conditions and reports the resulting
 * VacancyCalendarMonth to an AsyncApiTaskCallback on the UI thread. A flag set through
 * setIncludeUnavailable is forwarded to the API as setIncludeAllDays. Exceptions are logged and
 * turned into a failed response, and only a successful response that carries data goes to
 * onResponse.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.VacancyCalendarApi;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarMonth;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarSearchConditions;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

public class VacancyCalendarTask
        extends AsyncTask<Void, Void, ApiResponse<VacancyCalendarMonth>> {

    private Context context;
    private AsyncApiTaskCallback<VacancyCalendarMonth> callback;
    private VacancyCalendarSearchConditions searchConditions;
    /**
     * Defaults to false, so unless the setter is called the API receives setIncludeAllDays(false).
     */
    private boolean includeUnavailable;

    public VacancyCalendarTask(Context context,
            VacancyCalendarSearchConditions searchConditions,
            AsyncApiTaskCallback<VacancyCalendarMonth> callback) {
        this.context = context;
        this.searchConditions = searchConditions;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<VacancyCalendarMonth> doInBackground(Void... params) {
        ApiResponse<VacancyCalendarMonth> apiResponse;
        try {
            VacancyCalendarApi vcalendarApi = new VacancyCalendarApi(context);
            vcalendarApi.setIncludeAllDays(includeUnavailable);
            vcalendarApi.setAccessToken(new AccessTokenUtil().getAccessToken());
            apiResponse = vcalendarApi.search(searchConditions);
        } catch (Exception e) {
            apiResponse = new ApiResponse<>();
            apiResponse.setFailed();
            Log.e("TRV_API", e.getMessage(), e);
        }
        return apiResponse;
    }

    @Override
    protected void onPostExecute(ApiResponse<VacancyCalendarMonth> apiResponse) {
        if (callback == null || isCancelled()) {
            return;
        }
        // Both a failed status and a successful one with null data go to onSuccess.
        if (apiResponse.isSuccessOrRestored() && apiResponse.getData() != null) {
            callback.onResponse(apiResponse);
        } else {
            callback.onSuccess(apiResponse);
        }
    }

    /**
     * Call this before execute; the value is read only once, in doInBackground on the background
     * thread.
     */
    public void setIncludeUnavailable(boolean value) {
        includeUnavailable = value;
    }
}
