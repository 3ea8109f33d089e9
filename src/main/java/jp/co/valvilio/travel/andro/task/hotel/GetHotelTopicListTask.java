/*
 * Requests one page of hotel topics, optionally filtered by keywords, sorted and anchored at a
 * topic id, and reports it through an AsyncApiTaskCallback. Page number and keywords are fixed at
 * construction. Page size, sort type and offset are mutable fields read by doInBackground, so
 * their setters must be called before execute. A null result becomes a failed response and
 * anything else a successful one.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.GetHotelTopicListApi;
import jp.co.valvilio.travel.andro.beans.hotel.TopicResponse;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * ホテルトピック一覧を取得するタスク。
 */
public class GetHotelTopicListTask
        extends AsyncTask<String, Void, ApiResponse<TopicResponse>> {

    private final WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<TopicResponse> callback;
    private final int pageNumber;
    private final List<String> keywords;
    private int pageSize;
    /**
     * The default of -1 means no topic id is sent to the API.
     */
    private int offset = -1;
    /**
     * Stays null unless setSortType is called, and is passed to the API as it is.
     */
    private SortType sortType;

    public GetHotelTopicListTask(Context context, int pageNumber, List<String> keywords,
            AsyncApiTaskCallback<TopicResponse> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.pageNumber = pageNumber;
        this.keywords = keywords;
        // Default page size of 10; setPageSize replaces it.
        pageSize = 10;
    }

    @Override
    protected ApiResponse<TopicResponse> doInBackground(String... params) {
        String traceId = params[0];
        GetHotelTopicListApi api = new GetHotelTopicListApi(
                contextRef.get(), pageNumber, pageSize, sortType, keywords);
        // Only positive offsets are forwarded: with the default -1, or with 0, setTopicId is not
        // called.
        if (offset > 0) {
            api.setTopicId(offset);
        }
        api.setApiKey("YOUR_API_KEY");
        TopicResponse result = api.fetchTopics(traceId);
        final ApiResponse<TopicResponse> resp = new ApiResponse<>();
        if (result == null) {
            resp.setFailed();
        } else {
            resp.setData(result);
            resp.setSuccess();
        }
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<TopicResponse> resp) {
        if ((callback == null) || isCancelled()) {
            return;
        }
        if (resp.isSuccessOrRestored()) {
            callback.onResponse(resp);
        } else {
            callback.onSuccess(resp);
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
