/*
 * Fetches the detail of one hotel plan with its room list, off the main thread, for a hotel ID,
 * plan code and search conditions. The constructor only stores these values. doInBackground builds
 * a GetPlanDetailApi from them and makes a single fetchPlanDetail call. Any thrown exception
 * becomes a failed ApiResponse, so onPostExecute always gets a response object. It then hands that
 * response to exactly one of the two callback methods, on the main thread.
 */
package jp.co.valvilio.travel.andro.task.hotel.plan;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.plan.GetPlanDetailApi;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.PlanDetailRoomListResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * プラン詳細取得API
 */
public class GetPlanDetailTask extends AsyncTask<Void, Void, ApiResponse<PlanDetailRoomListResponse>> {
	/**
	 * Held weakly so a running task does not keep an Activity alive; get() yields null once the
	 * Context is collected, and that null is passed to the API object as is.
	 */
	private final WeakReference<Context> contextRef;
	private final AsyncApiTaskCallback<PlanDetailRoomListResponse> callback;
	private final int hotelId;
	private final String planCode;
	private final SearchConditions searchConditions;

	/**
	 * コンストラクタ
	 *
	 * @param context            Context(WeakReference)
	 * @param hotelId            施設ID
	 * @param planCode           プランコード
	 * @param searchConditions   検索条件
	 * @param callback			 コールバック
	 */
	public GetPlanDetailTask(
			Context                                       context,
			int                                           hotelId,
			String                                        planCode,
			SearchConditions                              searchConditions,
			AsyncApiTaskCallback<PlanDetailRoomListResponse> callback
	) {
		this.contextRef   = new WeakReference<>(context);
		this.callback     = callback;
		this.hotelId	  = hotelId;
		this.planCode	  = planCode;
		this.searchConditions = searchConditions;
	}

	@Override
	protected ApiResponse<PlanDetailRoomListResponse> doInBackground(Void... params) {
		ApiResponse<PlanDetailRoomListResponse> response;

		// Catching Exception means no network or parse error is thrown to the caller; it turns
		// into a response marked failed and is logged under the TRV_API tag.
		try {
			response = (
					new GetPlanDetailApi(this.contextRef.get(), this.hotelId, this.planCode, this.searchConditions)
			).fetchPlanDetail();
		} catch (Exception e) {
			response = new ApiResponse<>();
			response.setFailed();
			Log.e("TRV_API", e.getMessage(), e);
		}

		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<PlanDetailRoomListResponse> response) {
		// With no callback or a cancelled task, the result is dropped and nobody is notified.
		if (this.callback == null || this.isCancelled()) return;

		// A failed response goes to onSuccess, and so does a successful or restored one whose data
		// is null. Only a success with non-null data reaches onResponse; for example, a success
		// with getData() null goes to onSuccess.
		if (!response.isSuccessOrRestored() || response.getData() == null) {
			this.callback.onSuccess(response);
		} else {
			this.callback.onResponse(response);
		}

	}

}
