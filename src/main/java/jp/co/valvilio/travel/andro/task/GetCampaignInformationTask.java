/*
 * Loads campaign information for one identifier in the background, attaching an access token from
 * AccessTokenUtil before calling GetCampaignInformationApi. Exceptions become a failed
 * ApiResponse. On the main thread the result goes to the callback unless the callback is null or
 * the task was cancelled.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.valvilio.travel.andro.api.GetCampaignInformationApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

public class GetCampaignInformationTask extends AsyncTask<String, Void, ApiResponse<CampaignInformation>> {
    private final Context context;
    private final AsyncApiTaskCallback<CampaignInformation> callback;

    public GetCampaignInformationTask(Context context, AsyncApiTaskCallback<CampaignInformation> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<CampaignInformation> doInBackground(String... params) {
        ApiResponse<CampaignInformation> response;
        try {
            GetCampaignInformationApi campaignInformationApi = new GetCampaignInformationApi(context);
            // The token is set before the fetch so the request carries it; an exception while
            // getting the token is caught like any fetch error.
            campaignInformationApi.setAccessToken(new AccessTokenUtil().getAccessToken());
            // Only params[0] is read; executing with no arguments throws
            // ArrayIndexOutOfBoundsException, which the catch turns into a failed response.
            response = campaignInformationApi.fetchCampaignInformation(params[0]);
        } catch (Exception e) {
            response = new ApiResponse<>();
            response.setFailed();
            Log.e("TRV_API", e.getMessage(), e);
        }
        return response;
    }

    @Override
    protected void onPostExecute(ApiResponse<CampaignInformation> response) {
        // A cancelled task skips the callback entirely; otherwise a success-or-restored response
        // with data goes to onResponse, and everything else to onSuccess.
        if (callback != null && !isCancelled()) {
            if (response.isSuccessOrRestored() && response.getData() != null) {
                callback.onResponse(response);
            } else {
                callback.onSuccess(response);
            }
        }
    }
}
