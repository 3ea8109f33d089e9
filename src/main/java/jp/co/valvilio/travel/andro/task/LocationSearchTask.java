/*
 * Searches places for a text query in the background and reports the result to a callback. A
 * non-empty list becomes a success. An empty or null list becomes either a network-service-error
 * status or not-found, depending on the searcher's error message. An exception becomes failed.
 */
package jp.co.valvilio.travel.andro.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Place;
import jp.co.valvilio.travel.andro.search.LocationSearch;

public class LocationSearchTask extends AsyncTask<Void, Integer, ApiResponse<List<Place>>> {

	private Activity activity;

	private String query;

	private AsyncApiTaskCallback<List<Place>> callback;

	public LocationSearchTask(final Activity activity, final String query, final AsyncApiTaskCallback<List<Place>> callback) {
		this.activity = activity;
		this.query = query;
		this.callback = callback;
	}

	@Override
	protected ApiResponse<List<Place>> doInBackground(Void... params) {
		// Created before the try so the catch can mark the same object failed.
		ApiResponse<List<Place>> response = new ApiResponse<List<Place>>();
		try {
			LocationSearch searcher = new LocationSearch(activity);

			List<Place> places = searcher.searchLocations(query);

			if (places != null && !places.isEmpty()) {
				response.setData(places);
				response.setSuccess();
			} else {
				// No match found: tell a network service failure apart from an empty result
				if (searcher.getErrorMessage()!=null && searcher.getErrorMessage().equals("LocationNetworkServiceError")) {
					response.setStatusMessage("LocationNetworkServiceError");
				} else {
					response.setNotFound();
				}

			}
		} catch (Exception e) {
			Log.e("TRV", e.getMessage(), e);
			response.setFailed();
		}
		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<List<Place>> response) {
		// Only a success or restored response that carries data reaches onResponse; not-found,
		// failed and the network error status all go to onSuccess.
		if (response.isSuccessOrRestored() && response.getData() != null) {
			callback.onResponse(response);
		} else {
			callback.onSuccess(response);
		}

	}

}
