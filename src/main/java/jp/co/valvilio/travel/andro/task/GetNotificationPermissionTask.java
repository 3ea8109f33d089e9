/*
 * Fetches notification permission settings through GetNotificationPremissionApi and reports the
 * ApiResponse to a callback on the main thread, skipping it if the callback is null or the task
 * was cancelled.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;

import jp.co.valvilio.travel.andro.api.GetNotificationPremissionApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.NotificationPremission;

public class GetNotificationPermissionTask extends AsyncTask<Void,Void,ApiResponse<NotificationPremission>> {
    private final Context context;
    private final AsyncApiTaskCallback<NotificationPremission> callback;

    public GetNotificationPermissionTask(Context context, AsyncApiTaskCallback<NotificationPremission> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<NotificationPremission> doInBackground(Void... params) {

        // There is no try block, so an exception from the API propagates out of doInBackground
        // rather than becoming a failed response.
        return new GetNotificationPremissionApi(context).fetchNotificationPremission();
    }


    @Override
    protected void onPostExecute(ApiResponse<NotificationPremission> response) {
        if (callback != null && !isCancelled()) {
            // Success or restored with non-null data goes to onResponse; anything else goes to
            // onSuccess.
            if (response.isSuccessOrRestored() && response.getData() != null) {
                callback.onResponse(response);
            } else {
                callback.onSuccess(response);
            }
        }
    }

}
