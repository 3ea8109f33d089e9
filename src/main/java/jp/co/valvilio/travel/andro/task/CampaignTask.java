package jp.co.valvilio.travel.andro.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.CampaignListApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.CampaignInfo;

/**
 * Fetches the campaign banners of one unit off the main thread (written from its caller,
 * CampaignFragment). CampaignListApi gives an empty list on failure, so the callback always gets
 * a list in an ArrayList.
 */
public class CampaignTask extends AsyncTask<CampaignListApi.CampaignUnit, Void, ApiResponse<List<CampaignInfo>>> {

    private final Activity activity;
    private final AsyncApiTaskCallback<List<CampaignInfo>> callback;

    public CampaignTask(Activity activity, AsyncApiTaskCallback<List<CampaignInfo>> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<List<CampaignInfo>> doInBackground(CampaignListApi.CampaignUnit... units) {
        ApiResponse<List<CampaignInfo>> result = new ApiResponse<>();
        try {
            result.setData(new ArrayList<>(new CampaignListApi(activity).fetchCampaigns(units[0])));
            result.setSuccess();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            result.setFailed();
        }
        return result;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<CampaignInfo>> result) {
        if (isCancelled()) return;
        if (result.isSuccessOrRestored() && result.getData() != null) {
            callback.onResponse(result);
        } else {
            callback.onSuccess(result);
        }
    }
}
