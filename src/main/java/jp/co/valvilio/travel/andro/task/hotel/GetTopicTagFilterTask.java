/*
 * Fetches topic tag filters for a trace id and passes the API's own ApiResponse straight to an
 * AsyncApiTaskCallback on the UI thread. No status is set in this task, so whatever
 * fetchTagFilters returns decides the callback path.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.GetTopicTagFilterApi;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTagFilter;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * ホテルトピックタグフィルター一覧を取得するタスク。
 */
public class GetTopicTagFilterTask
        extends AsyncTask<String, Void, ApiResponse<List<TopicTagFilter>>> {

    private final WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<List<TopicTagFilter>> callback;

    public GetTopicTagFilterTask(Context context,
            AsyncApiTaskCallback<List<TopicTagFilter>> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    protected ApiResponse<List<TopicTagFilter>> doInBackground(String... params) {
        // The trace id must be the first execute argument.
        String traceId = params[0];
        GetTopicTagFilterApi api = new GetTopicTagFilterApi(contextRef.get());
        api.setApiKey("YOUR_API_KEY");
        return api.fetchTagFilters(traceId);
    }

    @Override
    protected void onPostExecute(ApiResponse<List<TopicTagFilter>> resp) {
        if ((callback == null) || isCancelled()) {
            return;
        }
        // The null check lets a null response from fetchTagFilters reach onSuccess as null rather
        // than throwing here, so onSuccess must handle a null argument.
        if (resp != null && resp.isSuccessOrRestored()) {
            callback.onResponse(resp);
        } else {
            callback.onSuccess(resp);
        }
    }
}
