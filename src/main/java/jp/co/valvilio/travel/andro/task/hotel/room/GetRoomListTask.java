/*
 * Retrieves the room list for a hotel plan on a background thread, using a hotel ID, a plan code
 * and search conditions. The constructor only stores these values. doInBackground passes them to
 * GetRoomListApi and returns the result of fetchRoomList, or a failed response if anything throws.
 * onPostExecute then delivers that response to one callback method, chosen by status and by
 * whether data is present.
 */
package jp.co.valvilio.travel.andro.task.hotel.room;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.room.GetRoomListApi;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.RoomListResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * 部屋一覧取得API
 */
public class GetRoomListTask extends AsyncTask<Void, Void, ApiResponse<RoomListResponse>> {
	/**
	 * Weak so the task does not keep its Context alive; if the Context has been collected, get()
	 * returns null and that value is handed to GetRoomListApi.
	 */
	private final WeakReference<Context> contextRef;
	private final AsyncApiTaskCallback<RoomListResponse> callback;
	private final int hotelId;
	private final String planCode;
	private final SearchConditions searchConditions;


	/**
	 * GetRoomListTask
	 *
	 * @param context            Context(WeakReference)
	 * @param hotelId            施設ID
	 * @param planCode           プランコード
	 * @param searchConditions   検索条件
	 * @param callback           コールバック
	 */
	public GetRoomListTask(
			Context                                       context,
			int                                           hotelId,
			String                                        planCode,
			SearchConditions                              searchConditions,
			AsyncApiTaskCallback<RoomListResponse> callback
	) {
		this.contextRef   = new WeakReference<>(context);
		this.callback     = callback;
		this.hotelId = hotelId;
		this.planCode = planCode;
		this.searchConditions = searchConditions;
	}

	@Override
	protected ApiResponse<RoomListResponse> doInBackground(Void... params) {
		ApiResponse<RoomListResponse> response;

		// Errors are caught here instead of crashing the worker thread; the caller always gets
		// back an ApiResponse, marked failed when an exception occurred.
		try {
			response = (
					new GetRoomListApi(this.contextRef.get(), this.hotelId, this.planCode, this.searchConditions)
			).fetchRoomList();
		} catch (Exception e) {
			response = new ApiResponse<>();
			response.setFailed();
			Log.e("TRV_API", e.getMessage(), e);
		}

		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<RoomListResponse> response) {
		// The early return skips delivery when there is no callback or the task was cancelled.
		if (this.callback == null || this.isCancelled()) return;

		// Failure, or success with getData() null, routes to onSuccess; onResponse is reached only
		// by a success or restored response that carries a room list.
		if (!response.isSuccessOrRestored() || response.getData() == null) {
			this.callback.onSuccess(response);
		} else {
			this.callback.onResponse(response);
		}

	}

}
