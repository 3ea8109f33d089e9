/*
 * Deletes all of a member's search history in the background. A token comes from the LoginService
 * "jid" auth request, then SearchHistoryApi.deleteAllHistory runs, and onPostExecute hands
 * whatever response results to onResponse.
 */
package jp.co.valvilio.travel.andro.task.searchHistory;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.SearchHistoryApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * Clears a member's search history through the "browse" API (written from SearchHistoryManager, in the
 * ashiato tasks' style).
 */
public class DeleteSearchHistoryTask extends AsyncTask<Void, Void, ApiResponse<List<SearchConditions>>> {

    final Context context;
    final AsyncApiTaskCallback<List<SearchConditions>> callback;
    final LoginService loginService;

    public DeleteSearchHistoryTask(Context context, AsyncApiTaskCallback<List<SearchConditions>> callback,
            LoginService loginService) {
        this.context = context;
        this.callback = callback;
        this.loginService = loginService;
    }

    @Override
    protected ApiResponse<List<SearchConditions>> doInBackground(Void... params) {
        // A token failure or an API exception, including a null loginService, is caught and turned
        // into a failed ApiResponse, so the callback still receives an object.
        try {
            String jid = loginService.authRequest("jid").getAccessToken();
            return new SearchHistoryApi(context, jid).deleteAllHistory();
        } catch (Exception ex) {
            Log.e("TRV", ex.getMessage(), ex);
            ApiResponse<List<SearchConditions>> failed = new ApiResponse<>();
            failed.setFailed();
            return failed;
        }
    }

    @Override
    protected void onPostExecute(ApiResponse<List<SearchConditions>> result) {
        // Unlike the hometown-tax tasks, every outcome, success or failure, goes to onResponse, so
        // the callback must inspect the response itself.
        if (callback != null) {
            callback.onResponse(result);
        }
    }
}
