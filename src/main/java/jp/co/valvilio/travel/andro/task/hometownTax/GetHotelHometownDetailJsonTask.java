/*
 * Loads a hotel's hometown-tax link list by id on a background thread and passes the ApiResponse
 * to one of two AsyncApiTaskCallback methods. Only the application context is kept, so a running
 * load does not hold on to the screen that started it.
 */
package jp.co.valvilio.travel.andro.task.hometownTax;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import jp.co.valvilio.travel.andro.api.GetHotelHometownDetailJsonApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.IchibaLink;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * Loads a hotel's hometown-tax links (written from Hotel, its caller): loaded links go to
 * onResponse, anything else to onSuccess.
 */
public class GetHotelHometownDetailJsonTask extends AsyncTask<Void, Void, ApiResponse<List<IchibaLink>>> {

    private final Context context;
    private final int hometownId;
    private final AsyncApiTaskCallback<List<IchibaLink>> callback;

    public GetHotelHometownDetailJsonTask(Context context, int hometownId,
            AsyncApiTaskCallback<List<IchibaLink>> callback) {
        // The passed context must be non-null, since getApplicationContext is called on it here.
        this.context = context.getApplicationContext();
        this.hometownId = hometownId;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<List<IchibaLink>> doInBackground(Void... params) {
        return new GetHotelHometownDetailJsonApi(context, hometownId).getIchibaLinks();
    }

    @Override
    protected void onPostExecute(ApiResponse<List<IchibaLink>> response) {
        // The choice rests on data alone, not on a success flag. A response with data goes to
        // onResponse. A null response, or one with null data, goes to onSuccess, which may then
        // receive null.
        if (response != null && response.getData() != null) {
            callback.onResponse(response);
        } else {
            callback.onSuccess(response);
        }
    }
}
