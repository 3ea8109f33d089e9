/*
 * Fetches the hotel topic attention list for a trace id in the background and reports it to an
 * AsyncApiTaskCallback on the UI thread. The ApiResponse is built here around the raw list, and
 * onPostExecute chooses the callback method from the status it ends up with.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.GetHotelTopicAttentionsApi;
import jp.co.valvilio.travel.andro.beans.hotel.HotelTopicAttention;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * ホテルトピックの注目一覧を取得するタスク。
 */
public class GetHotelTopicAttentionsTask
        extends AsyncTask<String, Void, ApiResponse<List<HotelTopicAttention>>> {

    /**
     * Weak so the Context can be collected while the request is in flight; get() yields null once
     * that happens.
     */
    private final WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<List<HotelTopicAttention>> callback;

    public GetHotelTopicAttentionsTask(Context context,
            AsyncApiTaskCallback<List<HotelTopicAttention>> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    protected ApiResponse<List<HotelTopicAttention>> doInBackground(String... params) {
        // Callers must pass the trace id as the first execute argument.
        String traceId = params[0];
        ApiResponse<List<HotelTopicAttention>> resp = new ApiResponse<>();
        GetHotelTopicAttentionsApi api = new GetHotelTopicAttentionsApi(contextRef.get());
        api.setApiKey("YOUR_API_KEY");
        List<HotelTopicAttention> result = api.fetchAttentions(traceId);
        resp.setData(result);
        // The status is set to success only when a list was returned, so onPostExecute sends a
        // null list down the other path.
        if (result != null) {
            resp.setSuccess();
        }
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<HotelTopicAttention>> resp) {
        // Returns without any call when no callback is set or the task was cancelled, so a
        // torn-down caller is not reached.
        if ((callback == null) || isCancelled()) {
            return;
        }
        if (resp.isSuccessOrRestored()) {
            callback.onResponse(resp);
        } else {
            callback.onSuccess(resp);
        }
    }
}
