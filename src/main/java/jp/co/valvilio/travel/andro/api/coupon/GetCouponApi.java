/*
 * Fetches a coupon response asynchronously through the shared NetworkApi base. buildUrl puts the
 * caller's request string into one query parameter. requestCoupon then passes that URL, the stored
 * API key and the caller's Result callback to sendRequest on the given Volley queue.
 */
package jp.co.valvilio.travel.andro.api.coupon;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.RequestQueue;

import jp.co.valvilio.travel.andro.api.base.NetworkApi;

public class GetCouponApi extends NetworkApi {
    private final String TAG = GetCouponApi.class.getSimpleName();
    private final String apiKey;

    public GetCouponApi(Context context, String apiKey) {
        super(context);
        this.apiKey = apiKey;
    }

    private String buildUrl(String requestString) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");
        builder.path("/travel/couponapi/sp");
        // Uri.Builder percent-encodes the value, so the request string may hold spaces or reserved
        // characters.
        builder.appendQueryParameter("requestString", requestString);
        return builder.toString();
    }

    public void requestCoupon(String requestString, Result result, RequestQueue requestQueue) {
        try {
            String url = buildUrl(requestString);
            sendRequest(url, apiKey, null, result, requestQueue);
        } catch (Exception e) {
            Log.i(TAG, "Issue with calling getCoupon = " + e.getMessage());
        }
    }
}
