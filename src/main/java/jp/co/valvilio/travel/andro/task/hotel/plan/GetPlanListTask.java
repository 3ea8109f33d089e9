/*
 * Loads the plan list for a hotel in the background, using a hotel ID, a plan code and search
 * conditions that the constructor stores. doInBackground passes them to GetPlanListApi and returns
 * the result of fetchPlanList. A thrown exception is turned into a failed response instead of
 * escaping. onPostExecute then routes the response by its status and whether it carries data, and
 * calls exactly one callback method.
 */
package jp.co.valvilio.travel.andro.task.hotel.plan;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.plan.GetPlanListApi;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.PlanListResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * プラン一覧取得API
 */
public class GetPlanListTask extends AsyncTask<Void, Void, ApiResponse<PlanListResponse>> {
	/**
	 * A weak reference, so the Context can be collected while the request is in flight; the API
	 * then receives null from get().
	 */
	private final WeakReference<Context> contextRef;
	private final AsyncApiTaskCallback<PlanListResponse> callback;
	private final int hotelId;
	private final String planCode;
	private final SearchConditions searchConditions;


	/**
	 * コンストラクタ
	 *  @param context  Context(WeakReference)
	 * @param hotelId  施設ID
	 * @param planCode プランコード
	 * @param searchConditions 検索条件
	 */
	public GetPlanListTask(
			Context                               context,
			int                                   hotelId,
			String                                planCode,
			SearchConditions                      searchConditions,
			AsyncApiTaskCallback<PlanListResponse> callback
	) {
		this.contextRef = new WeakReference<>(context);
		this.callback   = callback;
		this.hotelId = hotelId;
		this.planCode = planCode;
		this.searchConditions = searchConditions;
	}

	@Override
	protected ApiResponse<PlanListResponse> doInBackground(Void... params) {
		ApiResponse<PlanListResponse> response;

		// The whole call is inside the try, so an error from building the API object or from the
		// request itself gives the same failed response, logged under TRV_API.
		try {
			response =
					(new GetPlanListApi(
							this.contextRef.get(),
							this.hotelId,
							this.planCode,
							this.searchConditions
					)).fetchPlanList();
		} catch (Exception e) {
			response = new ApiResponse<>();
			response.setFailed();
			Log.e("TRV_API", e.getMessage(), e);
		}

		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<PlanListResponse> response) {
		// Nothing is delivered when the callback is null or the task was cancelled.
		if (this.callback != null && !this.isCancelled()) {
			// Data is checked after status: a success or restored response with a null plan list
			// still goes to onSuccess, just like a failure; onResponse gets only a response that
			// is successful and has data.
			if (!response.isSuccessOrRestored() || response.getData() == null) {
				this.callback.onSuccess(response);
			} else {
				this.callback.onResponse(response);
			}
		}

	}

}
