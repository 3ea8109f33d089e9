/*
 * Adds a hometown-tax coupon to a reservation. doInBackground gets an access token from
 * AccessTokenUtil and calls HometownTaxAddApi.addCoupon with the reservation id, the token, the
 * coupon id and the coupon code fixed at construction. onPostExecute then picks a callback from
 * the response. The execute arguments are never read.
 */
package jp.co.valvilio.travel.andro.task.hometownTax;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.HometownTaxAddApi;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

/**
 * ふるさと納税クーポン追加API
 */
public class HomeTownTaxAddTask extends AsyncTask<String, Void, ApiResponse<String>> {
	/**
	 * Held weakly; get() may return null by the time doInBackground runs, and that value goes to
	 * the API as it is.
	 */
	private final WeakReference<Context> contextRef;
	private final AsyncApiTaskCallback<String> callback;
	private final String reservationId;
	private final String couponId;
	private final String couponCode;

	/**
	 * コンストラクタ
	 *
	 * @param context   Context(WeakReference)
	 * @param reservationId  予約番号
	 * @param couponId       クーポンID
	 * @param couponCode     クーポンコード
	 * @param callback  コールバック(インターフェース)
	 */
	public HomeTownTaxAddTask(
			Context context,
			String reservationId,
			String couponId,
			String couponCode,
			AsyncApiTaskCallback<String> callback
	) {
		this.contextRef   = new WeakReference<>(context);
		this.callback     = callback;
		this.reservationId = reservationId;
		this.couponId = couponId;
		this.couponCode = couponCode;


	}

	@Override
	protected ApiResponse<String> doInBackground(String... params) {
		ApiResponse<String> response;

		// Any exception, including one from the token lookup, becomes a failed ApiResponse, so
		// this path always yields a response object.
		try {
			HometownTaxAddApi api = (new HometownTaxAddApi(this.contextRef.get()));
			AccessTokenUtil tokenUtil = new AccessTokenUtil();
			String accessToken = tokenUtil.getAccessToken();

			response = api.addCoupon(this.reservationId, accessToken, this.couponId, this.couponCode);
		} catch (Exception e) {
			response = new ApiResponse<>();
			response.setFailed();
			Log.e("TRV_API", e.getMessage(), e);
		}

		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<String> response) {
		// No callback fires when none was given or the task was cancelled.
		if (this.callback == null || this.isCancelled()) return;

		// onResponse runs only when the call succeeded or was restored and also carries data. A
		// failure, or a success without data, both go to onSuccess, which here serves as the
		// failure path.
		if (!response.isSuccessOrRestored() || response.getData() == null) {
			this.callback.onSuccess(response);
		} else {
			this.callback.onResponse(response);
		}

	}


}
