package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.search.KeywordHotelSearchApi;
import jp.co.valvilio.travel.andro.api.search.SimpleHotelSearchApi;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Async task to handle both simple hotel search and keyword hotel search.
 * 
 */
public class SearchHotelListTask extends AsyncTask<String, Integer, ApiResponse<List<HotelDetail>>> {

	private Context context;

	private String latitude;

	private String longitude;

	private float radius;

	private String keyword;

	/**
	 * Neither constructor sets these area fields or, in the GPS case, the sort order, so they stay
	 * null in every request built here.
	 */
	private String prefectureCode;
	private String largeAreaCode;
	private String smallAreaCode;
	private String sortOrder;

	private int count;

	private AsyncApiTaskCallback<List<HotelDetail>> callback;

	/**
	 * Task constructor for simple hotel search, which is typically for hotel
	 * search by GPS coordinates.
	 * 
	 * @param context
	 * @param currentCoords
	 * @param radius
	 * @param count
	 * @param callback
	 */
	public SearchHotelListTask(Context context, LatLng currentCoords, float radius, int count, AsyncApiTaskCallback<List<HotelDetail>> callback) {
		// currentCoords must be non-null; its fields are read immediately.
		super();

		this.context = context;
		// Stored as text. String.valueOf of a double is never empty, so this constructor always
		// selects the geo search below.
		latitude = String.valueOf(currentCoords.latitude);
		longitude = String.valueOf(currentCoords.longitude);
		this.radius = radius;
		this.count = count;
		this.callback = callback;
	}

	/**
	 * Task constructor for keyword hotel search, typically from the
	 * plain keyword search form provided to the user.
	 * 
	 * @param context
	 * @param keyword
	 * @param count
	 * @param sortOrder
	 * @param callback
	 */
	public SearchHotelListTask(Context context, String keyword, int count, String sortOrder,
			AsyncApiTaskCallback<List<HotelDetail>> callback) {
		super();
		this.context = context;
		this.keyword = keyword;
		this.count = count;
		this.sortOrder = sortOrder;
		this.callback = callback;
	}

	@Override
	protected ApiResponse<List<HotelDetail>> doInBackground(String... params) {
		ApiResponse<List<HotelDetail>> response;

		try {

			// Geo search when both coordinates are set, keyword search when a keyword is set,
			// otherwise area search.
			if (StringUtils.isNotEmpty(latitude) && StringUtils.isNotEmpty(longitude)) {
				response=runSearch(null,new SimpleHotelSearchApi(context),"searchByGeoCode");
			} else if (StringUtils.isNotEmpty(keyword)) {
				response=runSearch(new KeywordHotelSearchApi(context), null, "search");
			} else {
				response=runSearch( null, new SimpleHotelSearchApi(context), "searchByArea");
			}
		} catch (Exception e) {
			// An exception on any attempt ends the retries and becomes a failed response.
			response = new ApiResponse<>();
			response.setFailed();

			Log.e("TRV_API", e.getMessage(), e);
		}
		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<List<HotelDetail>> result) {

		// Without a callback the result is dropped.
		if (callback != null) {
			if (result.isSuccessOrRestored()) {
				callback.onResponse(result);
			} else {
				callback.onSuccess(result);
			}
		}
	}

	/**
	 * Only the API matching methodName is used, so the other may be null. methodName must be one
	 * of the three names handled in the loop.
	 */
	public ApiResponse<List<HotelDetail>> runSearch(KeywordHotelSearchApi keywordApi, SimpleHotelSearchApi simplehotelSearchApi, String methodName) {

		ApiResponse<List<HotelDetail>> response = null;
		// Five attempts in total here; the loop stops at the first successful request, otherwise
		// the last failed response is returned.
		for(int i = 0; i<5; i++) {
			if(methodName.equals("searchByGeoCode")) {
				response = simplehotelSearchApi.searchNearby(latitude, longitude, radius, count);
			}else if(methodName.equals("search")) {
				response = keywordApi.searchByKeyword(keyword, prefectureCode, count);
			}else if(methodName.equals("searchByArea")) {
				response = simplehotelSearchApi.searchByArea(prefectureCode, largeAreaCode , smallAreaCode, count,sortOrder);
			}
			//Stop once the request succeeds, otherwise retry.
			if(response.isRequestSuccessful()) {
				break;
			}
		}
		return response;
	}
}
