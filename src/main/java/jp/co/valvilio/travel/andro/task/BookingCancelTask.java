/*
 * Cancels a booking in two stages: doInBackground only resolves an access token off the main
 * thread, and onPostExecute, back on the main thread, sends the cancel request through
 * BookingCancelApi on the shared Volley queue and turns the JSON reply into one of the two
 * AfterCallCancelApi callbacks. The request body is not built automatically; a caller first makes
 * it with buildCancelJson and passes it as the first execute argument, which doInBackground keeps
 * in cancelJson for the second stage.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.base.NetworkApi;
import jp.co.valvilio.travel.andro.api.booking.BookingCancelApi;

/**
 * Cancels a domestic booking (written from its caller, DomesticBookingCancelStepTwo): the
 * member's token is fetched in the background, then BookingCancelApi sends the cancel request.
 * A response whose Header.Status is "SUCCESS" reports success; otherwise the first ErrorInfo
 * errorId is reported, or null when the call itself failed.
 */
public class BookingCancelTask extends AsyncTask<String, Void, String> {

    public interface AfterCallCancelApi {
        void onCancelSuccess();

        /**
         * serrField may be null, so implementations must cope with a missing error id.
         */
        void onCancelError(String serrField);
    }

    /**
     * The context is held weakly so that a pending task does not keep a closed screen alive;
     * onPostExecute drops the work once it has been collected.
     */
    private final WeakReference<Context> contextRef;
    private final LoginService loginService;
    private final AfterCallCancelApi callback;
    private final RequestQueue requestQueue;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the value set in the
     * background step visible to the main-thread step.
     */
    private String cancelJson;

    public BookingCancelTask(Context context, LoginService loginService, AfterCallCancelApi callback,
                             RequestQueue requestQueue) {
        this.contextRef = new WeakReference<>(context);
        this.loginService = loginService;
        this.callback = callback;
        this.requestQueue = requestQueue;
    }

    /**
     * The cancel request: target 2 cancels one room, 3 the whole booking.
     */
    public String buildCancelJson(String bookingId, String cancelReason, int target) {
        // On JSONException this logs and returns null rather than throwing, so callers see a
        // failure only as a null result. For example, ("B1", "plan change", 3) gives
        // {"target":3,"lodgingDetail":{"bookingId":"B1"},"remarkDetail":{"reason":"plan change"}},
        // with key order not fixed.
        try {
            JSONObject json = new JSONObject();
            json.put("target", target);
            json.put("lodgingDetail", new JSONObject().put("bookingId", bookingId));
            json.put("remarkDetail", new JSONObject().put("reason", cancelReason));
            return json.toString();
        } catch (JSONException e) {
            Log.e("TRV_API", "cancel request", e);
            return null;
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // A missing argument leaves cancelJson null rather than throwing.
        cancelJson = params.length > 0 ? params[0] : null;
        try {
            // With no login the token is null, but onPostExecute still sends the request with that
            // null token.
            if (loginService == null || !loginService.isLoggedIn()) {
                return null;
            }
            return loginService.authRequest("jid").getAccessToken();
        } catch (Exception e) {
            Log.e("TRV_API", "access token", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String accessToken) {
        Context context = contextRef.get();
        // Returns with no callback at all when the context is gone or the task was cancelled, so
        // callers waiting for a result get nothing.
        if (context == null || isCancelled()) return;
        new BookingCancelApi(context, accessToken).cancel(cancelJson, new NetworkApi.Result() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject header = response.optJSONObject("Header");
                // Example: {"Header":{"Status":"SUCCESS"}} reports success.
                // {"Header":{"Status":"ERROR","ErrorInfo":[{"errorId":"E01"}]}} gives
                // onCancelError("E01"). A missing Header, an empty ErrorInfo or an entry with no
                // errorId each give null.
                if (header != null && "SUCCESS".equals(header.optString("Status"))) {
                    callback.onCancelSuccess();
                    return;
                }
                JSONArray errors = header == null ? null : header.optJSONArray("ErrorInfo");
                JSONObject first = errors == null ? null : errors.optJSONObject(0);
                // The null fallback makes an absent errorId arrive as null, not as an empty
                // string.
                callback.onCancelError(first == null ? null : first.optString("errorId", null));
            }

            @Override
            public void onError(VolleyError error) {
                // Volley failures carry no errorId, so null is reported.
                callback.onCancelError(null);
            }
        }, requestQueue);
    }
}
