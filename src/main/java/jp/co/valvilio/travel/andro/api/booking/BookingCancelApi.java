/*
 * Cancels a booking by sending a JSON request string in the query of a fixed HTTPS URL, together
 * with a version built from today's date. The request goes through NetworkApi's retrying send with
 * the access token given at construction. Results reach the caller only through the listener.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.valvilio.travel.andro.api.base.NetworkApi;
import jp.co.valvilio.travel.andro.common.Constants;

public class BookingCancelApi extends NetworkApi{
    private final String accessToken;

    public BookingCancelApi(Context context, String accessToken) {
        super(context);
        this.accessToken = accessToken;
    }

    /**
     * The version is the current date as eight digits (year, month, day) in Constants.japanLocale,
     * in the device's default time zone. appendQueryParameter encodes the JSON so it survives as a
     * query value.
     */
    private String buildCancelUrl(String request) {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",
                Constants.japanLocale);
        String version = sdf.format(now);

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("app.example");
        builder.path("/engine/api/JapanTravelBooking/Cancel");
        builder.appendQueryParameter("version", version);
        builder.appendQueryParameter("apiRequestJsonString", request);

        return builder.toString();
    }

    /**
     * Any exception is printed and swallowed. In that case the listener is never called, so the
     * caller gets no callback.
     */
    public void cancel(String cancelRequest,
                       final NetworkApi.Result listener, RequestQueue requestQueue) {
        try {
            String url = buildCancelUrl(cancelRequest);
            sendRequestWithRetryPolicy(url, accessToken, null, listener, requestQueue, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
