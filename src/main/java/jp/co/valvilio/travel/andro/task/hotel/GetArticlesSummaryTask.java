/*
 * Loads a list of article summary strings for a trace id and hands the wrapped result to an
 * AsyncApiTaskCallback on the UI thread. The Context is held weakly so a finished screen can be
 * collected while the request runs.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.GetArticlesSummaryApi;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * 記事サマリー一覧を取得するタスク。
 */
public class GetArticlesSummaryTask
        extends AsyncTask<String, Void, ApiResponse<List<String>>> {

    private WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<List<String>> callback;

    public GetArticlesSummaryTask(Context context,
            AsyncApiTaskCallback<List<String>> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    protected ApiResponse<List<String>> doInBackground(String... params) {
        ApiResponse<List<String>> resp = new ApiResponse<>();
        // execute must be given at least one string, the trace id, or this index access throws.
        String traceId = params[0];
        GetArticlesSummaryApi api = new GetArticlesSummaryApi(contextRef.get());
        api.setApiKey("YOUR_API_KEY");
        List<String> result = api.fetchJournals(traceId);
        resp.setData(result);
        // The status is copied from the API object after fetchJournals returns, so it reflects
        // that call.
        resp.setStatus(api.status);
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<String>> resp) {
        if (callback == null || isCancelled()) return;
        // Only a successful or restored response with a non-empty list goes to onResponse; an
        // empty or null list and every failure go to onSuccess.
        if (resp.isSuccessOrRestored()) {
            if (CollectionUtils.isEmpty(resp.getData())) {
                callback.onSuccess(resp);
            } else {
                callback.onResponse(resp);
            }
        } else {
            callback.onSuccess(resp);
        }
    }
}
