/*
 * Checks whether mobile coupons can be applied to a reservation by calling
 * MobileCouponCheckApi.checkStatus with the reservation ID and an access token. The token is taken
 * from AccessTokenUtil in the background, right before the request. onPostExecute chooses the
 * callback by looking at the error detail, not at the data, unlike the other tasks.
 */
package jp.co.valvilio.travel.andro.task.mobile;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.MobileCouponCheckApi;
import jp.co.valvilio.travel.andro.beans.mybooking.MobileCouponApplicableState;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

/**
 * モバイルクーポンステータス確認API
 */
public class MobileCouponCheckTask extends AsyncTask<String, Void, ApiResponse<MobileCouponApplicableState>> {
	/**
	 * Weakly held; if the Context is collected before doInBackground runs, the API is constructed
	 * with null.
	 */
	private final WeakReference<Context> contextRef;
	private final AsyncApiTaskCallback<MobileCouponApplicableState> callback;
	private final String reservationId;

	/**
	 * コンストラクタ
	 *
	 * @param context   Context(WeakReference)
	 * @param reservationId   reservationId
	 * @param callback  コールバック(インターフェース)
	 */
	public MobileCouponCheckTask(
			Context                                      context,
			String                                       reservationId,
			AsyncApiTaskCallback<MobileCouponApplicableState> callback
	) {
		this.contextRef   = new WeakReference<>(context);
		this.callback     = callback;
		this.reservationId = reservationId;
	}

	@Override
	protected ApiResponse<MobileCouponApplicableState> doInBackground(String... params) {
		ApiResponse<MobileCouponApplicableState> response;

		// Getting the token is inside the try, so its failure yields a failed response instead of
		// an uncaught exception.
		try {
			//アクセストークンの取得
			AccessTokenUtil tokenUtil = new AccessTokenUtil();
			String accessToken = tokenUtil.getAccessToken();

			// Sends the reservation ID first and the token second; this task stores only the
			// reservation ID.
			response = (
					new MobileCouponCheckApi(this.contextRef.get())
			).checkStatus(this.reservationId, accessToken);
		} catch (Exception e) {
			response = new ApiResponse<>();
			response.setFailed();
			Log.e("TRV_API", e.getMessage(), e);
		}

		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<MobileCouponApplicableState> response) {
		if (this.callback == null || this.isCancelled()) return;

		// Routing here depends on getErrorDetail(), not getData(). A successful or restored
		// response with no error detail reaches onResponse even when its data is null. Any
		// failure, or any response carrying an error detail, goes to onSuccess.
		if (!response.isSuccessOrRestored() || response.getErrorDetail() != null) {
			this.callback.onSuccess(response);
		} else {
			this.callback.onResponse(response);
		}

	}


}
