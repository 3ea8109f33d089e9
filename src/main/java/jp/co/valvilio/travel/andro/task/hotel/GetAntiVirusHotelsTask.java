/*
 * Fetches anti-virus hotel data off the UI thread and stores it through App.saveAntiVirusHotels.
 * doInBackground builds the API from the held Context and returns its JSON. onPostExecute then
 * runs on the UI thread, saves that JSON as a string and signals the callback.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.api.hotel.GetAntiVirusHotelsApi;

import org.json.JSONObject;

/**
 *
 * 感染症対策済み宿泊施設の情報を取得して保存するタスク。
 *
 */
public class GetAntiVirusHotelsTask extends AsyncTask<Void, Void, JSONObject> {

    private Context context;
    private GetAntiVirusHotelsTaskCallback callback;

    public GetAntiVirusHotelsTask(Context context, GetAntiVirusHotelsTaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        GetAntiVirusHotelsApi antiVirusHotelsApi = new GetAntiVirusHotelsApi(context);
        return antiVirusHotelsApi.loadHotels();
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        // A null result skips the save, and any exception from saving is printed and swallowed, so
        // onComplete below runs in every case; callback must therefore be non-null.
        try {
            if (result != null) {
                App.saveAntiVirusHotels(this.context, result.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        callback.onComplete();
    }

    public interface GetAntiVirusHotelsTaskCallback {
        void onComplete();
    }
}
