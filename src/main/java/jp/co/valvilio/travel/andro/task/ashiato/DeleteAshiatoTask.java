/*
 * Removes each given id from the user's ashiato list through the API, using a token from the login
 * service, and reports which removals succeeded. Ids are sent one at a time. Each response that
 * succeeded and carries data adds that data to the success list. At least one success marks the
 * whole response successful, even if an exception stopped the loop partway.
 */
package jp.co.valvilio.travel.andro.task.ashiato;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.AshiatoApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * 足あとから削除するタスク
 */
public class DeleteAshiatoTask extends
		AsyncTask<String, Integer, ApiResponse<List<String>>> {

	final List<String> ashiatoIds;
	final AsyncApiTaskCallback<List<String>> callback;
	final Context context;
	final LoginService loginService;

	/**
	 * コンストラクタ
	 * 
	 * @param ids
	 *            ID
	 */
	public DeleteAshiatoTask(Context context, List<String> ids,
			AsyncApiTaskCallback<List<String>> callback, LoginService service) {
		super();
		this.context = context;
		this.ashiatoIds = ids;
		this.callback = callback;
		this.loginService = service;
	}

	@Override
	protected ApiResponse<List<String>> doInBackground(String... params) {
		ApiResponse<List<String>> results = new ApiResponse<List<String>>();
		List<String> successIdList = new ArrayList<String>();

		try {
			String jid = loginService.authRequest("jid").getAccessToken();
			AshiatoApi api = new AshiatoApi(context, jid);
			for (String id : ashiatoIds) {
				ApiResponse<String> result = api.deleteFavorite(id);
				if (result.isRequestSuccessful() && result.getData() != null) {
					successIdList.add(result.getData());
				}
			}
		} catch (Exception ex) {
			// The finally block can still change this to success and always attaches the ids
			// collected so far; e.g. with three ids where the second call throws, the response
			// holds one id and a success status.
			results.setFailed();
			Log.e("TRV", ex.getMessage(), ex);
		} finally {
			results.setData(successIdList);
			if (successIdList.size() > 0){
				results.setSuccess();
			}
		}

		return results;
	}

	@Override
	protected void onPostExecute(ApiResponse<List<String>> result) {
		if (callback != null) {
			if (result.isSuccessOrRestored()) {
				callback.onResponse(result);
			} else {
				callback.onSuccess(result);
			}
		}
	}
}
