/*
 * Searches the hometown-tax coupons of one member. A token comes from AccessTokenUtil, then
 * HometownTaxSearchApi.searchCoupons is called with the stored member id, and onPostExecute routes
 * the result. The execute arguments are not read; everything the call needs is fixed at
 * construction.
 */
package jp.co.valvilio.travel.andro.task.hometownTax;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.HometownTaxSearchApi;
import jp.co.valvilio.travel.andro.beans.mybooking.HometownTaxSearchCoupons;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

/**
 * ふるさと納税クーポン一覧取得API
 */
public class HomeTownTaxCouponListSearchTask extends AsyncTask<String, Void, ApiResponse<HometownTaxSearchCoupons>> {
	/**
	 * Held weakly; if the context was collected, null is passed to HometownTaxSearchApi.
	 */
	private final WeakReference<Context> contextRef;
	private final AsyncApiTaskCallback<HometownTaxSearchCoupons> callback;
	private final String memberId;

	/**
	 * コンストラクタ
	 *
	 * @param context   Context(WeakReference)
	 * @param memberId   会員ID
	 * @param callback  コールバック(インターフェース)
	 */
	public HomeTownTaxCouponListSearchTask(
			Context                                      context,
			String                                       memberId,
			AsyncApiTaskCallback<HometownTaxSearchCoupons> callback
	) {
		this.contextRef   = new WeakReference<>(context);
		this.callback     = callback;
		this.memberId     = memberId;


	}

	@Override
	protected ApiResponse<HometownTaxSearchCoupons> doInBackground(String... params) {
		ApiResponse<HometownTaxSearchCoupons> response;

		// Exceptions from the API constructor, the token lookup or the search all become a failed
		// ApiResponse.
		try {
			HometownTaxSearchApi api = (new HometownTaxSearchApi(this.contextRef.get()));
			AccessTokenUtil tokenUtil = new AccessTokenUtil();
			String accessToken = tokenUtil.getAccessToken();

			response = api.searchCoupons(this.memberId, accessToken);
		} catch (Exception e) {
			response = new ApiResponse<>();
			response.setFailed();
			Log.e("TRV_API", e.getMessage(), e);
		}

		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<HometownTaxSearchCoupons> response) {
		// No callback fires when none was given or the task was cancelled.
		if (this.callback == null || this.isCancelled()) return;

		// onResponse needs both success (or restored) and non-null data. For example, a successful
		// reply with null data still goes to onSuccess.
		if (!response.isSuccessOrRestored() || response.getData() == null) {
			this.callback.onSuccess(response);
		} else {
			this.callback.onResponse(response);
		}

	}


}
