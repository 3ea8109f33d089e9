/*
 * Requests a price detail through Volley and TravelClient, blocking the background thread on a
 * RequestFuture until the reply arrives, then reports the body to a listener tagged with
 * taskIndex. The listener is held weakly, so results for a collected listener are dropped.
 * Cancellation is routed to onFailure instead of onSuccess.
 */
package jp.co.valvilio.travel.andro.task;

import android.os.AsyncTask;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.api.travel.model.TravelPriceDetailResponse;
import jp.co.valvilio.api.travel.model.TravelPriceDetailResponseBody;

public class GetPriceDetailTask extends AsyncTask<TravelPriceDetailParameters, Void, TravelPriceDetailResponseBody> {
    private final RequestQueue requestQueue;
    private final TravelClient travelClient;
    private final WeakReference<PriceDetailTaskListener> listenerRef;
    /**
     * Returned unchanged to the listener so a caller running several of these tasks can match each
     * result to its request.
     */
    private final int taskIndex;

    public GetPriceDetailTask(RequestQueue requestQueue, TravelClient travelClient, PriceDetailTaskListener listener, int taskIndex) {
        this.requestQueue = requestQueue;
        this.travelClient = travelClient;
        listenerRef = new WeakReference<>(listener);
        this.taskIndex = taskIndex;
    }

    @Override
    protected TravelPriceDetailResponseBody doInBackground(TravelPriceDetailParameters... params) {
        // Returning early when cancelled before starting avoids queuing a request; AsyncTask then
        // calls onCancelled instead of onPostExecute.
        if (isCancelled()) {
            return null;
        }

        TravelPriceDetailResponseBody result = null;

        // The future serves as both the success and the error listener, so get() either returns
        // the response or throws ExecutionException on a Volley error.
        RequestFuture<TravelPriceDetailResponse> future = RequestFuture.newFuture();
        BaseRequest<TravelPriceDetailResponse> request = travelClient.newPriceDetailRequest("YOUR_CLIENT_ID", params[0], future, future);
        request.setCachingStrategy(BaseRequest.CachingStrategy.NEVER);
        requestQueue.add(request);

        try {
            // get() has no timeout and blocks until Volley delivers; an interruption or request
            // error is swallowed and leaves result null.
            TravelPriceDetailResponse response = future.get();
            // A non-success response also leaves result null, so onSuccess receives null for every
            // failure and the listener must handle it.
            if (response != null && response.isSuccess()) {
                result = response.getBody();
            }
        } catch (InterruptedException | ExecutionException ignore) {
        }
        return result;
    }

    @Override
    protected void onPostExecute(TravelPriceDetailResponseBody result) {
        PriceDetailTaskListener listener = listenerRef.get();
        if (listener != null) {
            listener.onSuccess(result, taskIndex);
        }
    }

    @Override
    protected void onCancelled() {
        PriceDetailTaskListener listener = listenerRef.get();
        if (listener != null) {
            listener.onFailure(taskIndex);
        }
    }
}
