/*
 * Fetches an article for the given keyword, region and filter through GetTravelArticlesApi and
 * passes the ApiResponse to an optional callback on the main thread. The Context is weakly
 * referenced.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.GetTravelArticlesApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.Article;

public class GetTravelArticlesTask extends AsyncTask<Void, Void, ApiResponse<Article>> {
    private final WeakReference<Context> contextRef;
    private final String articleKeyword;
    private final String articleRegion;
    private final String articleFilter;
    private final AsyncApiTaskCallback<Article> callback;

    public GetTravelArticlesTask(Context context, String articleKeyword, String articleRegion, String articleFilter, AsyncApiTaskCallback<Article> callback) {
        contextRef = new WeakReference<>(context);
        this.articleKeyword = articleKeyword;
        this.articleRegion = articleRegion;
        this.articleFilter = articleFilter;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<Article> doInBackground(Void... params) {
        try {
            GetTravelArticlesApi api = new GetTravelArticlesApi(contextRef.get());
            return api.fetchArticle(articleKeyword, articleRegion, articleFilter);
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception a new ApiResponse is returned without setFailed or any data being
            // set, so its status is whatever ApiResponse starts with.
            return new ApiResponse<>();
        }
    }

    @Override
    protected void onPostExecute(ApiResponse<Article> result) {
        if (callback != null) {
            // Only the status is tested, not the data, so a success-or-restored response with null
            // data still reaches onResponse.
            if (result.isSuccessOrRestored()) {
                callback.onResponse(result);
            } else {
                callback.onSuccess(result);
            }
        }
    }
}
