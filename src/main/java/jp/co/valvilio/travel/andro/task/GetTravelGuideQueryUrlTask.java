/*
 * Fetches travel guide query URLs in the background, saves the array to the static
 * App.travelGuideQueryUrls on the main thread, and then notifies an optional callback without
 * data.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.api.GetTravelGuideQueryUrlApi;

public class GetTravelGuideQueryUrlTask extends AsyncTask<Void, Void, String[]> {
    private final WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<Void> callback;

    public GetTravelGuideQueryUrlTask(Context context, AsyncApiTaskCallback<Void> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        return new GetTravelGuideQueryUrlApi(contextRef.get()).fetchQueryUrls();
    }

    @Override
    protected void onPostExecute(String[] result) {
        // Assigned even when the fetch returns null; the callback below fires regardless, so
        // listeners must read and check App.travelGuideQueryUrls.
        App.travelGuideQueryUrls = result;
        if (callback != null) {
            callback.onResponse(null);
        }
    }
}
