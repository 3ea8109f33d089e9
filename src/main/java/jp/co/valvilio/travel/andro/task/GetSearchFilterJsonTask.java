/*
 * Downloads the general search filter list in the background, stores it in the static
 * App.searchFilters on the main thread, and then signals completion through an optional callback.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.api.GetSearchFilterJsonApi;
import jp.co.valvilio.travel.andro.beans.SearchFilter;

public class GetSearchFilterJsonTask extends AsyncTask<Void, Void, List<SearchFilter>> {
    private final WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<Void> callback;

    public GetSearchFilterJsonTask(Context context, AsyncApiTaskCallback<Void> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    protected List<SearchFilter> doInBackground(Void... params) {
        return new GetSearchFilterJsonApi(contextRef.get()).fetchSearchFilters();
    }

    @Override
    protected void onPostExecute(List<SearchFilter> result) {
        // Replaced even when the fetch returns null, which clears any earlier filters.
        App.searchFilters = result;
        if (callback != null) {
            // The callback carries no data, so listeners read App.searchFilters after this call;
            // it fires even when the fetch returned nothing.
            callback.onResponse(null);
        }
    }
}
