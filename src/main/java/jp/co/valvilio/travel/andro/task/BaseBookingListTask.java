package jp.co.valvilio.travel.andro.task;

import android.os.AsyncTask;
import android.os.Parcelable;
import android.util.Log;

import java.util.List;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.GetBookingBase;

/**
 * Base of the booking-list tasks (written from its subclasses and their callers): signs the
 * member's booking request with the login token and hands the page to the callback.
 */
public class BaseBookingListTask<T extends Parcelable> extends AsyncTask<String, Void, ApiResponse<List<T>>> {

    /** Receives a loaded page of bookings; the list fragments take it through onDataLoaded. */
    public interface AfterGetBookingInfoImpl<T> {
        void onDataLoaded(ApiResponse<List<T>> response);
    }

    private final AfterGetBookingInfoImpl<T> callback;
    private final GetBookingBase<T> request;
    private final LoginService loginService;

    public BaseBookingListTask(AfterGetBookingInfoImpl<T> callback, GetBookingBase<T> request,
            LoginService loginService) {
        this.callback = callback;
        this.request = request;
        this.loginService = loginService;
    }

    @Override
    protected ApiResponse<List<T>> doInBackground(String... params) {
        try {
            return request.requestBookings(loginService.authRequest("jid").getAccessToken());
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            ApiResponse<List<T>> failed = new ApiResponse<>();
            failed.setFailed();
            return failed;
        }
    }

    @Override
    protected void onPostExecute(ApiResponse<List<T>> result) {
        if (callback != null && !isCancelled()) {
            callback.onDataLoaded(result);
        }
    }
}
