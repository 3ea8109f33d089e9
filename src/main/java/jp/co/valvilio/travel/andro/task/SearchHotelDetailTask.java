/*
 * Fetches details for one hotel id in the background, repeating the request up to five more times
 * until one is reported successful, and routes the outcome to the callback.
 */
package jp.co.valvilio.travel.andro.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.HotelInfoApi;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

/**
 * Async task that calls Hotel Info API to load information about a specific
 * hotel.
 * 
 */
public class SearchHotelDetailTask extends AsyncTask<String, Integer, ApiResponse<HotelDetail>> {

	private Context context;

	private String hotelId;

	private AsyncApiTaskCallback<HotelDetail> callback;

	public SearchHotelDetailTask(Activity context, String hotelId, AsyncApiTaskCallback<HotelDetail> callback) {
		this.context = context;
		this.hotelId = hotelId;
		this.callback = callback;
	}

	@Override
	protected ApiResponse<HotelDetail> doInBackground(String... params) {
		try {
			HotelInfoApi api = new HotelInfoApi(context);
			// The token is read once and reused for all retries.
			api.setAccessToken(new AccessTokenUtil().getAccessToken());

			ApiResponse<HotelDetail> response = api.fetchHotelInfoById(hotelId);

			//Return once the request succeeds, otherwise retry.
			if(response.isRequestSuccessful()) {
				return response;
			}
			//Retry 5 times.
			for(int i = 0 ; i<5; i++) {

				// Each retry is sent immediately, with no delay between attempts.
				response = api.fetchHotelInfoById(hotelId);
				if(response.isRequestSuccessful()){
					return response;
				}
			}

			return response;
		} catch (Exception e) {
			// An exception becomes a new failed response, and any earlier attempt is discarded.
			Log.e("TRV_API", e.getMessage(), e);
			ApiResponse<HotelDetail> response = new ApiResponse<>();
			response.setFailed();
			return response;
		}
	}

	@Override
	protected void onPostExecute(ApiResponse<HotelDetail> response) {
		// A null callback or a cancelled task drops the result; otherwise a success or restored
		// response goes to onResponse and every other status to onSuccess.
		if (callback != null && !isCancelled()) {
			if (response.isSuccessOrRestored()) {
				callback.onResponse(response);
			} else {
				callback.onSuccess(response);
			}
		}
	}

}
