/*
 * Searches vacant rooms for one hotel on a check-in date in the background for the midnight room
 * list, then reports to a callback. The searcher is bound to the fragment and uses a fresh access
 * token. It repeats the same search until one request is reported successful. A success or
 * restored response goes to onResponse, and every other status goes to onSuccess.
 */
package jp.co.valvilio.travel.andro.task;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.search.direct.DomesticSearch;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.fragments.search.MidnightRoomListFragment;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

public class VacantRoomListTask extends AsyncTask<String, Integer, ApiResponse<List<HotelVacancy>>> {

    private AsyncApiTaskCallback<List<HotelVacancy>> callback;
    private MidnightRoomListFragment fragment;

    private SearchConditions sc;
    private String checkInDate;
    /**
     * Kept as a string and passed through String.valueOf, so a null count reaches the search as
     * the text "null".
     */
    private String count;

    public VacantRoomListTask(MidnightRoomListFragment fragment, String checkinDate, SearchConditions sc, String count, AsyncApiTaskCallback<List<HotelVacancy>> callback) {
        this.fragment = fragment;
        this.checkInDate = checkinDate;
        this.sc = sc;
        this.count = count;
        this.callback = callback;
    }

    @Override
    protected ApiResponse<List<HotelVacancy>> doInBackground(String... params) {
        try {

            DomesticSearch searcher = new DomesticSearch(fragment);
            searcher.setAccessToken(new AccessTokenUtil().getAccessToken());

            ApiResponse<List<HotelVacancy>> response = searcher.searchVacancyByHotel(checkInDate, sc, String.valueOf(count));

            //Return once the request succeeds, otherwise retry.
            if(response.isRequestSuccessful()) {
                return response;
            }
            //Retry 5 times.
            for(int i = 0 ; i<5; i++) {

                response = searcher.searchVacancyByHotel(checkInDate, sc, String.valueOf(count));
                if(response.isRequestSuccessful()) {
                    return response;
                }
            }

            // Latest request is failed. So return that.
            return response;
        } catch (Exception e) {
            // Any exception, even in a later retry, discards the earlier responses and returns a
            // new failed one.
            ApiResponse<List<HotelVacancy>> response = new ApiResponse <>();
            response.setFailed();
            Log.e("TRV_API", e.getMessage(), e);
            return response;
        }
    }

    @Override
    protected void onPostExecute(ApiResponse<List<HotelVacancy>> result) {
        // A null callback silently drops the result.
        if (callback != null) {
            if (result.isSuccessOrRestored()) {
                callback.onResponse(result);
            } else {
                callback.onSuccess(result);
            }
        }
    }
}
