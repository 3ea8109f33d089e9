/*
 * Fetches a single topic travel guide for a trace id, optionally with a filter code given to
 * setJournalView, and reports it to an AsyncApiTaskCallback on the UI thread. The result object is
 * wrapped in a fresh ApiResponse. A non-null result gives success with data, and null gives
 * failure without data.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.GetTravelGuideApi;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTravelGuide;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * ホテルトピックの旅行ガイドを取得するタスク。
 */
public class GetTopicTravelGuideTask
        extends AsyncTask<String, Void, ApiResponse<TopicTravelGuide>> {

    private WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<TopicTravelGuide> callback;
    /**
     * Stays null with the two-argument constructor, in which case setJournalView is skipped.
     */
    private String filterCode;

    public GetTopicTravelGuideTask(Context context, AsyncApiTaskCallback<TopicTravelGuide> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    /**
     * Chains to the two-argument constructor, then stores the filter code that doInBackground
     * reads.
     */
    public GetTopicTravelGuideTask(Context context, String filterCode,
                                   AsyncApiTaskCallback<TopicTravelGuide> callback) {
        this(context, callback);
        this.filterCode = filterCode;
    }

    @Override
    protected ApiResponse<TopicTravelGuide> doInBackground(String... params) {
        // execute must receive the trace id as its first argument, otherwise this access throws.
        String traceId = params[0];
        GetTravelGuideApi api = new GetTravelGuideApi(contextRef.get());
        if (StringUtils.isNotNullOrEmpty(this.filterCode)) {
            api.setJournalView(this.filterCode);
        }
        api.setApiKey("YOUR_API_KEY");
        TopicTravelGuide result = api.fetchTravelGuide(traceId);

        ApiResponse<TopicTravelGuide> resp = new ApiResponse<>();
        if (result != null) {
            resp.setData(result);
            resp.setSuccess();
        } else {
            resp.setFailed();
        }
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<TopicTravelGuide> resp) {
        if ((callback == null) || isCancelled()) {
            return;
        }
        // Only a successful or restored response goes to onResponse; a failed one goes to
        // onSuccess, and in this task its data was never set.
        if (resp.isSuccessOrRestored()) {
            callback.onResponse(resp);
        } else {
            callback.onSuccess(resp);
        }
    }
}
