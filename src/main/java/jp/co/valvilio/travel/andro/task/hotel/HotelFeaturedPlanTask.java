/*
 * Fetches featured plans for a hotel and its search conditions in the background and passes the
 * resulting ApiResponse to an AsyncApiTaskCallback on the UI thread. The Context is kept as a
 * strong field for the life of the task. Exceptions end up as a logged failed response that
 * onPostExecute routes to onSuccess.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.HotelFeaturedPlanApi;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

public class HotelFeaturedPlanTask
        extends AsyncTask<String, Integer, ApiResponse<List<Plan>>> {

    /**
     * Strong reference: the Context stays reachable until the task object itself is released.
     */
    private Context context;
    private AsyncApiTaskCallback<List<Plan>> callback;
    private String hotelId;
    private SearchConditions searchConditions;

    public HotelFeaturedPlanTask(Context context, String hotelId,
            SearchConditions searchConditions, AsyncApiTaskCallback<List<Plan>> callback) {
        this.context = context;
        this.hotelId = hotelId;
        this.searchConditions = searchConditions;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<List<Plan>> doInBackground(String... arg0) {
        ApiResponse<List<Plan>> resp;
        try {
            HotelFeaturedPlanApi api = new HotelFeaturedPlanApi(context);
            api.setAccessToken(new AccessTokenUtil().getAccessToken());
            // Any exception here, including one from the token lookup, is caught below and logged,
            // so onPostExecute still receives a response.
            resp = api.fetchFeaturedPlans(hotelId, searchConditions);
        } catch (Exception e) {
            resp = new ApiResponse<>();
            resp.setFailed();
            Log.e("TRV_API", e.getMessage(), e);
        }
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<Plan>> resp) {
        if (callback == null || isCancelled()) {
            return;
        }
        if (resp.isSuccessOrRestored()) {
            callback.onResponse(resp);
        } else {
            callback.onSuccess(resp);
        }
    }
}
