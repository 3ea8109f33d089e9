/*
 * Loads one page of hotel details from the user's ashiato list in the background, authenticating
 * with a token from the login service. The response goes to the callback unless the callback is
 * null.
 */
package jp.co.valvilio.travel.andro.task.ashiato;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.AshiatoApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

public class GetAshiatoTask extends
		AsyncTask<String, Integer, ApiResponse<List<HotelDetail>>> {
	private AsyncApiTaskCallback<List<HotelDetail>> callback;
	private Context context;
	private int pageIndex;
	final LoginService loginService;

	/**
	 * コンストラクタ
	 */
	public GetAshiatoTask(Context context, int pageIndex,
			AsyncApiTaskCallback<List<HotelDetail>> callback,
			LoginService loginService) {
		super();
		this.callback = callback;
		this.context = context;
		this.pageIndex = pageIndex;
		this.loginService = loginService;
	}

	@Override
	protected ApiResponse<List<HotelDetail>> doInBackground(String... params) {
		ApiResponse<List<HotelDetail>> results = null;

		try {
			String jid = loginService.authRequest("jid").getAccessToken();
			AshiatoApi api = new AshiatoApi(context, jid);
			// At most five fetches in all; if none succeeds, the last response is returned as the
			// API gave it.
			for (int i = 0; i < 5; i++) {
				results = api.fetchHotels(pageIndex);
				if (results.isRequestSuccessful()) {
					break;
				}
			}
		} catch (Exception ex) {
			// results is still null when the token request or the first fetch throws, so a new
			// failed response is made; otherwise the last fetched response is marked failed.
			if (results == null) {
				results = new ApiResponse<List<HotelDetail>>();
			}
			results.setFailed();
			Log.e("TRV", ex.getMessage(), ex);
		}

		return results;
	}

	@Override
	protected void onPostExecute(ApiResponse<List<HotelDetail>> result) {
		if (callback != null) {
			if (result.isSuccessOrRestored()) {
				callback.onResponse(result);
			} else {
				callback.onSuccess(result);
			}
		}
	}

}
