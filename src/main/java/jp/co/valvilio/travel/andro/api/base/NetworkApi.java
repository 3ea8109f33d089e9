/*
 * Sends JSON POST requests through a caller-supplied Volley RequestQueue, with an OAuth2
 * Authorization header, and reports the outcome to a Result callback. sendRequest is the retrying
 * form, while sendRequestWithRetryPolicy can turn retries off.
 */
package jp.co.valvilio.travel.andro.api.base;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetworkApi {
    protected NetworkApi(Context context) {
    }

    protected void sendRequest(String url, final String accessToken, JSONObject postBody, Result result, RequestQueue requestQueue) {
        // Retryable by default, so Volley's default retry policy applies.
        sendRequestWithRetryPolicy(url, accessToken, postBody, result, requestQueue, true);
    }

    protected void sendRequestWithRetryPolicy(String url, final String accessToken, JSONObject postBody, Result result, RequestQueue requestQueue, boolean retryable) {
        // The URL passes through ApiHost.resolve; success and error go straight to the matching
        // Result method.
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, ApiHost.resolve(url), postBody,
                result::onSuccess, error -> {
            result.onError(error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The header is rebuilt on every call from the token captured when the request was
                // created.
                headers.put("Authorization", "OAuth2 " + accessToken);
                return headers;
            }
        };
        if (!retryable) {
            // Without retries: a 60,000 ms timeout, 0 retries and a backoff multiplier of 0.
            request.setRetryPolicy(new DefaultRetryPolicy(1000 * 60, 0, 0.0F));
        }
        requestQueue.add(request);
    }

    /**
     * Callback that receives either the parsed JSON response or the Volley error.
     */
    public interface Result {
        void onSuccess(JSONObject response);

        void onError(VolleyError error);
    }
}
