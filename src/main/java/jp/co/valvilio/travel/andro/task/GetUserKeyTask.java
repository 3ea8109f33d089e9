/*
 * Resolves the user key for the logged-in user. It obtains an access token from LoginService for
 * "jid", asks GetUserKeyApi for the key, and accepts the key only if it is non-empty and
 * alphanumeric. The outcome is wrapped in an ApiResponse and handed to the callback on the main
 * thread, which is skipped if the callback is null or the task was cancelled.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.GetUserKeyApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class GetUserKeyTask extends AsyncTask<Void, Void, ApiResponse<String>> {

    private AsyncApiTaskCallback<String> callback;

    private LoginService loginService;

    private Context context;

    public GetUserKeyTask(Context context, LoginService loginService, AsyncApiTaskCallback<String> callback) {
        this.callback = callback;
        this.context = context;
        this.loginService = loginService;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected ApiResponse<String> doInBackground(Void... arg0) {
        ApiResponse<String> result = new ApiResponse<>();

        try {
            String jid = loginService.authRequest("jid").getAccessToken();

            GetUserKeyApi getUserKeyApi = new GetUserKeyApi(context, jid);
            String userKey = getUserKeyApi.fetchUserKey();
            // For example, a key such as "ab12" is stored with success, while an empty string or
            // one containing a hyphen marks the response failed with no data.
            if (StringUtils.isNotNullOrEmpty(userKey) && StringUtils.isAlphanumeric(userKey)) {
                result.setData(userKey);
                result.setSuccess();
            } else {
                result.setFailed();
            }
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            // A fresh response replaces the partly set one, so no earlier data or status survives
            // the exception.
            result = new ApiResponse<>();
            result.setFailed();
        }
        return result;
    }

    @Override
    protected void onPostExecute(ApiResponse<String> result) {
        super.onPostExecute(result);
        if (callback != null && !isCancelled()) {
            // Data is set only together with success after validation, so only a validated key
            // reaches onResponse; invalid keys and failed lookups go to onSuccess.
            if (result.isSuccessOrRestored() && result.getData() != null) {
                callback.onResponse(result);
            } else {
                callback.onSuccess(result);
            }
        }
    }

}
