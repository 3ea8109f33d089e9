/*
 * Loads one page of midnight hotel vacancy results in the background and delivers it to the owning
 * fragment. The search uses a searcher bound to the fragment and a fresh access token. It repeats
 * the same request until one reports a successful request, and otherwise returns the last
 * response.
 */
package jp.co.valvilio.travel.andro.task;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.search.direct.DomesticSearch;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListMidnightFragment;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Async task to handle a Midnight hotel vacancy search.
 *
 */
public class MidnightVacancyListTask extends AsyncTask<String, Integer, ApiResponse<List<HotelVacancy>>> {

	private HotelSearchResultsListMidnightFragment fragment;

	private SearchConditions sc;

	private String page;

	public MidnightVacancyListTask(HotelSearchResultsListMidnightFragment fragment, SearchConditions sc, String page) {
		this.fragment = fragment;
		this.sc = sc;
		this.page = page;
	}

	@Override
	protected ApiResponse<List<HotelVacancy>> doInBackground(String... params) {
		try {
			DomesticSearch searcher = new DomesticSearch(fragment);

			// An empty or null page falls back to the first page, and the field itself is
			// overwritten.
			if (StringUtils.isEmpty(page)) {
				page = "1";
			}

			searcher.setAccessToken(new AccessTokenUtil().getAccessToken());

			ApiResponse<List<HotelVacancy>> response = searcher.searchVacancy(sc, page);

			//Return once the request succeeds, otherwise retry.
			if (response.isRequestSuccessful()) {
				return response;
			}

			//Retry 5 times.
			for (int i = 0; i < 5; i++) {

				response = searcher.searchVacancy(sc, page);

				if (response.isRequestSuccessful()) {
					return response;
				}
			}

			return response;
		} catch (Exception e) {
			Log.e("TRV", e.getMessage(), e);
			// An exception at any step, including during the retries, replaces the result with a
			// new failed response.
			ApiResponse<List<HotelVacancy>> response = new ApiResponse<List<HotelVacancy>>();
			response.setFailed();
			return response;
		}
	}

	@Override
	protected void onPostExecute(ApiResponse<List<HotelVacancy>> result) {
		fragment.onDataLoaded(result);
	}
}
