package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.valvilio.travel.andro.api.MaintenanceApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Fetches the maintenance status and reports a maintenance message, or that there is none.
 */
public class CheckMaintenanceTask extends AsyncTask<Void, Void, ApiResponse<String>> {

    /**
     * Receives the result of the check on the main thread.
     */
    public interface CheckMaintenanceTaskCallback {

        void onNoMessage();

        void onMaintenanceMessage(String message);
    }

    private final Context context;
    private final CheckMaintenanceTaskCallback callback;

    public CheckMaintenanceTask(Context context, CheckMaintenanceTaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<String> doInBackground(Void... params) {
        try {
            return new MaintenanceApi(context).fetchMaintenanceStatus();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ApiResponse<String> result) {
        // Only a maintenance response with a message leads to the Maintenance screen.
        if (result != null && result.isMaintenance() && !StringUtils.isNullOrEmpty(result.getData())) {
            callback.onMaintenanceMessage(result.getData());
        } else {
            callback.onNoMessage();
        }
    }
}
