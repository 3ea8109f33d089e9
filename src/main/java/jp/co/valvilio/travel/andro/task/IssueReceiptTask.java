/*
 * Issues a receipt for one booking off the main thread. doInBackground gets an access token from
 * the login service, builds the receipt API call with the booking id, type and detail flag, and
 * runs it. onPostExecute then passes the result to the callback on the UI thread. A failure in
 * either the token step or the API step is logged and turned into a failed response.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.IssueReceiptApi;

public class IssueReceiptTask extends AsyncTask<Void, Void, ApiResponse<String>> {
    /**
     * Held weakly so the task does not keep the context alive; get() may return null by the time
     * the API is built.
     */
    private final WeakReference<Context> contextRef;
    private final LoginService loginService;
    private final String bookingId;
    private final String receiptType;
    private final Boolean includeDetails;
    private final AsyncApiTaskCallback<String> callback;

    public IssueReceiptTask(final Context context, final LoginService loginService,
            final String bookingId, final String receiptType,
            final Boolean includeDetails, final AsyncApiTaskCallback<String> callback) {
        contextRef = new WeakReference<>(context);
        this.loginService = loginService;
        this.bookingId = bookingId;
        this.receiptType = receiptType;
        this.includeDetails = includeDetails;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<String> doInBackground(final Void... params) {
        ApiResponse<String> response = new ApiResponse<>();
        try {
            String authToken = loginService.authRequest("jid").getAccessToken();
            IssueReceiptApi api = new IssueReceiptApi(contextRef.get(), authToken,
                    bookingId, receiptType, includeDetails);
            response = api.issueReceipt();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            response.setFailed();
        }
        return response;
    }

    @Override
    protected void onPostExecute(final ApiResponse<String> response) {
        // A null response skips the callback; a success or restored response goes to onResponse,
        // and any other status goes to onSuccess.
        if (response != null) {
            if (response.isSuccessOrRestored()) {
                callback.onResponse(response);
            } else {
                callback.onSuccess(response);
            }
        }
    }
}
