/*
 * Loads the plan list for a hotel under search conditions in the background and reports it to an
 * AsyncApiTaskCallback on the UI thread. Exceptions become a logged failed response. onPostExecute
 * only treats the result as usable when it is successful and holds at least one plan.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.HotelPlanApi;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.PlanList;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

public class HotelPlanTask
        extends AsyncTask<String, Integer, ApiResponse<PlanList>> {

    private Context context;
    private String hotelId;
    private SearchConditions searchConditions;
    private AsyncApiTaskCallback<PlanList> callback;

    public HotelPlanTask(Context context, String hotelId,
            SearchConditions searchConditions, AsyncApiTaskCallback<PlanList> callback) {
        this.context = context;
        this.hotelId = hotelId;
        this.searchConditions = searchConditions;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<PlanList> doInBackground(String... arg0) {
        ApiResponse<PlanList> resp;
        try {
            HotelPlanApi api = new HotelPlanApi(context);
            api.setAccessToken(new AccessTokenUtil().getAccessToken());
            // The token lookup and the fetch share one try block, so a failure in either one
            // yields the same failed response.
            resp = api.fetchPlanList(hotelId, searchConditions);
        } catch (Exception e) {
            resp = new ApiResponse<>();
            resp.setFailed();
            Log.e("TRV_API", e.getMessage(), e);
        }
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<PlanList> resp) {
        if (callback == null || isCancelled()) {
            return;
        }
        // A successful response with null data or a plan count of 0 goes to onSuccess, the same
        // path as a failure; for example, a successful response with a count of 1 reaches
        // onResponse.
        if (resp.isSuccessOrRestored() && resp.getData() != null
                && resp.getData().getPlanCount() > 0) {
            callback.onResponse(resp);
        } else {
            callback.onSuccess(resp);
        }
    }
}
