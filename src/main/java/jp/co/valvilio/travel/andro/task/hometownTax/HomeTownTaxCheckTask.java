/*
 * Checks the hometown-tax coupon state of one reservation. A token comes from AccessTokenUtil,
 * then HometownTaxCheckApi.checkStatus is called with the stored reservation id, and onPostExecute
 * routes the result to onResponse or onSuccess. Unlike the add and search tasks, success here is
 * judged by the absence of an error detail rather than by the presence of data.
 */
package jp.co.valvilio.travel.andro.task.hometownTax;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.HometownTaxCheckApi;
import jp.co.valvilio.travel.andro.beans.mybooking.HometownTaxApplicableState;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

/**
 * ふるさと納税クーポンステータス確認API
 */
public class HomeTownTaxCheckTask extends AsyncTask<String, Void, ApiResponse<HometownTaxApplicableState>> {
	/**
	 * Held weakly; a collected context reaches HometownTaxCheckApi as null.
	 */
	private final WeakReference<Context> contextRef;
	private final AsyncApiTaskCallback<HometownTaxApplicableState> callback;
	private final String reservationId;

	/**
	 * コンストラクタ
	 *
	 * @param context   Context(WeakReference)
	 * @param reservationId   reservationId
	 * @param callback  コールバック(インターフェース)
	 */
	public HomeTownTaxCheckTask(
			Context                                      context,
			String                                       reservationId,
			AsyncApiTaskCallback<HometownTaxApplicableState> callback
	) {
		this.contextRef   = new WeakReference<>(context);
		this.callback     = callback;
		this.reservationId = reservationId;
	}

	@Override
	protected ApiResponse<HometownTaxApplicableState> doInBackground(String... params) {
		ApiResponse<HometownTaxApplicableState> response;

		// The token lookup sits inside the try, so its failure also ends as a failed response
		// rather than an exception.
		try {
			//アクセストークンの取得
			AccessTokenUtil tokenUtil = new AccessTokenUtil();
			String accessToken = tokenUtil.getAccessToken();

			response = (
					new HometownTaxCheckApi(this.contextRef.get())
			).checkStatus(this.reservationId, accessToken);
		} catch (Exception e) {
			response = new ApiResponse<>();
			response.setFailed();
			Log.e("TRV_API", e.getMessage(), e);
		}

		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<HometownTaxApplicableState> response) {
		// No callback fires when none was given or the task was cancelled.
		if (this.callback == null || this.isCancelled()) return;

		// Example: a successful response that carries an errorDetail goes to onSuccess. A
		// successful response with no errorDetail goes to onResponse even when its data is null.
		if (!response.isSuccessOrRestored() || response.getErrorDetail() != null) {
			this.callback.onSuccess(response);
		} else {
			this.callback.onResponse(response);
		}

	}


}
