/*
 * Loads featured information for one hotel under given search conditions and hands the API's
 * ApiResponse to an AsyncApiTaskCallback on the UI thread. Each run gets an access token from a
 * new AccessTokenUtil before the call. Any exception from the token, the API or the fetch is
 * logged under the TRV_API tag and replaced by a failed response.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.HotelFeaturedInfoApi;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.HotelFeaturedInfo;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

public class HotelFeaturedInfoTask
        extends AsyncTask<String, Integer, ApiResponse<HotelFeaturedInfo>> {

    private final WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<HotelFeaturedInfo> callback;
    private final String hotelId;
    private final SearchConditions searchConditions;

    public HotelFeaturedInfoTask(Context context, String hotelId,
            SearchConditions searchConditions, AsyncApiTaskCallback<HotelFeaturedInfo> callback) {
        contextRef = new WeakReference<>(context);
        this.hotelId = hotelId;
        this.searchConditions = searchConditions;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<HotelFeaturedInfo> doInBackground(String... arg0) {
        ApiResponse<HotelFeaturedInfo> resp;
        try {
            HotelFeaturedInfoApi api = new HotelFeaturedInfoApi(contextRef.get());
            // The token is read when the background work starts, not at construction, so it is
            // whatever getAccessToken returns at that moment.
            api.setAccessToken(new AccessTokenUtil().getAccessToken());
            resp = api.fetchFeaturedInfo(hotelId, searchConditions);
        } catch (Exception e) {
            resp = new ApiResponse<>();
            resp.setFailed();
            Log.e("TRV_API", e.getMessage(), e);
        }
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<HotelFeaturedInfo> resp) {
        if ((callback == null) || isCancelled()) {
            return;
        }
        // A success or restored status picks onResponse whether or not data is present; everything
        // else goes to onSuccess.
        if (resp.isSuccessOrRestored()) {
            callback.onResponse(resp);
        } else {
            callback.onSuccess(resp);
        }
    }
}
