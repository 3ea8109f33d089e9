/*
 * Requests the detail of one room within a hotel plan, off the main thread. It uses the same hotel
 * ID, plan code and search conditions as the plan tasks, plus a room code. doInBackground builds a
 * GetRoomDetailApi, calls fetchRoomDetail once, and turns any exception into a failed ApiResponse.
 * onPostExecute runs on the main thread and passes the response to one of the two callback
 * methods, according to its status and data. The Context is kept only through a weak reference.
 */
package jp.co.valvilio.travel.andro.task.hotel.room;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.room.GetRoomDetailApi;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.RoomDetailResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * 部屋詳細取得API
 */
public class GetRoomDetailTask extends AsyncTask<Void, Void, ApiResponse<RoomDetailResponse>> {
	private final WeakReference<Context> contextRef;
	private final AsyncApiTaskCallback<RoomDetailResponse> callback;
	private final int hotelId;
	private final String planCode;
	private final SearchConditions searchConditions;
	/**
	 * Unlike the other fields, it comes last in the constructor and the API arguments, after
	 * searchConditions.
	 */
	private final String roomCode;

	/**
	 * コンストラクタ
	 *
	 * @param context            Context(WeakReference)
	 * @param hotelId            施設ID
	 * @param planCode           プランコード
	 * @param searchConditions   検索条件
	 * @param roomCode           部屋コード
	 * @param callback           コールバック
	 */
	public GetRoomDetailTask(
			Context                                      context,
			int                                          hotelId,
			String                                       planCode,
			SearchConditions                             searchConditions,
			String                                       roomCode,
			AsyncApiTaskCallback<RoomDetailResponse> callback
	) {
		this.contextRef   = new WeakReference<>(context);
		this.callback     = callback;
		this.hotelId	  = hotelId;
		this.planCode	  = planCode;
		this.searchConditions = searchConditions;
		this.roomCode	  = roomCode;
	}

	@Override
	protected ApiResponse<RoomDetailResponse> doInBackground(Void... params) {
		ApiResponse<RoomDetailResponse> response;

		try {
			// The arguments go in the order context, hotel ID, plan code, search conditions, room
			// code; swapping the two String codes would still compile, so this order has to match
			// GetRoomDetailApi's constructor.
			response = (
					new GetRoomDetailApi(this.contextRef.get(), this.hotelId, this.planCode, this.searchConditions, this.roomCode)
			).fetchRoomDetail();
		} catch (Exception e) {
			response = new ApiResponse<>();
			response.setFailed();
			Log.e("TRV_API", e.getMessage(), e);
		}

		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse<RoomDetailResponse> response) {
		// The response is ignored when no callback was given or the task was cancelled.
		if (this.callback != null && !this.isCancelled()) {
			// onSuccess receives failed responses and also successful or restored ones with null
			// data. onResponse is called only when the status is success or restored and getData()
			// is non-null.
			if (!response.isSuccessOrRestored() || response.getData() == null) {
				this.callback.onSuccess(response);
			} else {
				this.callback.onResponse(response);
			}
		}
	}

}
