/*
 * Loads topic themes for a trace id, optionally restricted by a filter code, and reports them to
 * an AsyncApiTaskCallback on the UI thread. A non-null list becomes a successful response and null
 * becomes a failed one, which onPostExecute routes to onResponse or onSuccess.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.GetTopicThemeApi;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTheme;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * ホテルトピックのテーマ一覧を取得するタスク。
 */
public class GetTopicThemeTask
        extends AsyncTask<String, Void, ApiResponse<List<TopicTheme>>> {

    private WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<List<TopicTheme>> callback;
    /**
     * Null when the two-argument constructor is used.
     */
    private String filterCode;

    public GetTopicThemeTask(Context context,
            AsyncApiTaskCallback<List<TopicTheme>> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }
    /**
     * Delegates to the two-argument constructor so the weak Context and the callback are set the
     * same way, then records the filter.
     */
    public GetTopicThemeTask(Context context, String filterCode,
            AsyncApiTaskCallback<List<TopicTheme>> callback) {
        this(context, callback);
        this.filterCode = filterCode;
    }

    @Override
    protected ApiResponse<List<TopicTheme>> doInBackground(String... params) {
        // execute must receive the trace id as its first argument.
        String traceId = params[0];
        GetTopicThemeApi api = new GetTopicThemeApi(contextRef.get());
        // setThemeType is only called when StringUtils.isNotNullOrEmpty accepts the code, so
        // without a filter the call is skipped.
        if (StringUtils.isNotNullOrEmpty(this.filterCode)) {
            api.setThemeType(this.filterCode);
        }
        api.setApiKey("YOUR_API_KEY");
        List<TopicTheme> result = api.fetchThemes(traceId);
        ApiResponse<List<TopicTheme>> resp = new ApiResponse<>();
        if (result != null) {
            resp.setData(result);
            resp.setSuccess();
        } else {
            resp.setFailed();
        }
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<TopicTheme>> resp) {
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
