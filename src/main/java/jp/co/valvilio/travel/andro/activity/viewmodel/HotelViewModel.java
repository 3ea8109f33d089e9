/*
 * Keeps a hotel screen's campaign information in a LiveData that survives configuration changes.
 * requestCampaignInfo builds a JSON parameter string, starts a GetCampaignInformationTask and
 * publishes any returned data to the LiveData, which observers get through getCampaignInfo. The
 * running task is held in a field so onCleared can cancel it. campaignLoaded is set true in
 * onSuccess and false in onResponse, so its final value depends on the order in which the task
 * calls those two callbacks.
 */
package jp.co.valvilio.travel.andro.activity.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetCampaignInformationTask;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelViewModel extends AndroidViewModel {

    private GetCampaignInformationTask campaignTask;
    private final MutableLiveData<CampaignInformation> campaignInfoLiveData = new MutableLiveData<>();

    public HotelViewModel(Application application) {
        super(application);
    }

    /**
     * Keys are added only when a member id exists and is not "0"; otherwise an empty JSONObject is
     * returned as "{}". If a put throws, the trace is printed and whatever keys were already added
     * are still sent.
     */
    private String buildRequestParams(String hotelNo) {
        final JSONObject requestParams = new JSONObject();
        if (App.getMemberId(getApplication()) != null && !App.getMemberId(getApplication()).equals("0")) {
            try {
                requestParams.put("ma", App.getMemberId(getApplication()));
                requestParams.put("app", 1);
                requestParams.put("srv", "");
                requestParams.put("basePtRate", 1);
                requestParams.put("hn", hotelNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return requestParams.toString();
    }

    private boolean campaignLoaded;

    /**
     * Cancels the last started task so its callbacks do not keep updating this ViewModel after it
     * is destroyed.
     */
    @Override
    protected void onCleared() { // 在 ViewModel 对象被销毁之前调用
        super.onCleared();
        if (campaignTask != null) {
            campaignTask.cancel(true);
        }
    }

    public MutableLiveData<CampaignInformation> getCampaignInfo(){
        return campaignInfoLiveData;
    }

    /**
     * Each call overwrites campaignTask, so onCleared can only cancel the most recently started
     * request.
     */
    public void requestCampaignInfo(String hotelNo){
        campaignTask = new GetCampaignInformationTask(getApplication(),
                new AsyncApiTaskCallback<CampaignInformation>() {
                    @Override
                    public void onSuccess(ApiResponse<CampaignInformation> response) {
                        super.onSuccess(response);
                        campaignLoaded = true;
                    }

                    @Override
                    public void onResponse(ApiResponse<CampaignInformation> response) {
                        CampaignInformation campaignInformation = response.getData();
                        // A null payload leaves the LiveData's previous value in place. setValue
                        // must run on the main thread, so this relies on onResponse being
                        // delivered there.
                        if (campaignInformation != null) {
                            campaignInfoLiveData.setValue(campaignInformation);
                        }
                        campaignLoaded = false;
                    }
                });
        campaignTask.execute(buildRequestParams(hotelNo));
    }

    public boolean isCampaignLoaded(){
        return campaignLoaded;
    }
}
