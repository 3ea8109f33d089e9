/*
 * Retrieves the receipt receiver history, a list of strings, for the logged-in user. It first
 * obtains an access token from LoginService's auth request for "jid", then calls
 * GetReceiptReceiverHistoryApi with it. A failure at either step becomes a failed ApiResponse,
 * reported through the callback on the main thread.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.GetReceiptReceiverHistoryApi;

public class GetReceiptReceiverHistoryTask extends AsyncTask<Void, Void, ApiResponse<List<String>>> {
    private final WeakReference<Context> contextRef;
    private final LoginService loginService;
    private final AsyncApiTaskCallback<List<String>> callback;

    public GetReceiptReceiverHistoryTask(Context context, LoginService loginService, AsyncApiTaskCallback<List<String>> callback) {
        contextRef = new WeakReference<>(context);
        this.loginService = loginService;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<List<String>> doInBackground(Void... params) {
        ApiResponse<List<String>> result;

        try {
            // authRequest is called directly and returns its token here, which is why this runs on
            // the background thread before the API is built.
            String jid = loginService.authRequest("jid").getAccessToken();
            GetReceiptReceiverHistoryApi api = new GetReceiptReceiverHistoryApi(contextRef.get(), jid);
            result = api.fetchReceiverHistory();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            result = new ApiResponse<>();
            result.setFailed();
        }

        return result;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<String>> result) {
        // A null result from fetchReceiverHistory skips the callback. Success does not also
        // require non-null data here, and there is no cancellation check.
        if (result != null) {
            if (result.isSuccessOrRestored()) {
                callback.onResponse(result);
            } else {
                callback.onSuccess(result);
            }
        }
    }
}
