/*
 * Fetches the announcement list off the main thread through AnnouncementApi and hands the
 * resulting ApiResponse to an AsyncApiTaskCallback on the main thread. Any exception during the
 * fetch becomes a failed response, and onPostExecute picks between onResponse and onSuccess from
 * the response's status and data.
 */
package jp.co.valvilio.travel.andro.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import jp.co.valvilio.travel.andro.api.AnnouncementApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Announcement;

public class GetAnnouncementListTask extends AsyncTask<String, Integer, ApiResponse<List<Announcement>>> {

    private Activity activity;
    private AsyncApiTaskCallback<List<Announcement>> callback;

    public GetAnnouncementListTask(Activity activity, AsyncApiTaskCallback<List<Announcement>> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected ApiResponse<List<Announcement>> doInBackground(String... urls) {
        ApiResponse<List<Announcement>> result = null;

        try {
            // The API is built inside the try, so a failure while constructing it is also logged
            // and turned into a failed response.
            AnnouncementApi api = new AnnouncementApi(activity);
            result = api.fetchAnnouncements();
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
            // If fetchAnnouncements threw, result is still null here; a failed response replaces
            // it so onPostExecute has a status to test.
            result = new ApiResponse<>();
            result.setFailed();
        }

        return result;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(ApiResponse<List<Announcement>> result) {

        // onResponse is reached only for a success-or-restored response that carries data; a
        // failed response, or a successful one with null data, goes to onSuccess.
        if (result.isSuccessOrRestored() && result.getData() != null) {
            callback.onResponse(result);
        } else {
            callback.onSuccess(result);
        }
    }

}
