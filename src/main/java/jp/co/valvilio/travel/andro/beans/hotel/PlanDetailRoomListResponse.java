/*
 * Wraps the result of a plan-detail request: one Plan and its list of Room entries. fromJson
 * builds it from a JSON object, and the Parcelable methods pass it on inside a Bundle.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.dsearch.Room;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 共通プラン詳細・部屋一覧レスポンス
 */
public class PlanDetailRoomListResponse implements Parcelable {

	/** プラン */
	Plan plan;

	public Plan getPlan() {
		return plan;
	}

	List<Room> rooms;

	public List<Room> getRooms() {
		return rooms;
	}

	public PlanDetailRoomListResponse(Plan plan, List<Room> rooms) {
		this.plan = plan;
		this.rooms = rooms;
	}

	/**
	 * A missing or non-object "planDetail" leaves plan null, and a missing or non-array "roomData"
	 * leaves rooms as an empty ArrayList. The plan is parsed with parseFromDetailJson, passing
	 * true as its second argument.
	 */
	public static PlanDetailRoomListResponse fromJson(JSONObject response) throws JSONException {

		Plan plan = null;
		List<Room> rooms = new ArrayList<Room>();

		final JSONObject jsonPlanDetail = response.optJSONObject("planDetail");
		final JSONArray jsonPlanRooms = response.optJSONArray("roomData");
		if (jsonPlanDetail != null) {
			plan = Plan.parseFromDetailJson(jsonPlanDetail, true);
		}
		if (jsonPlanRooms != null) {
			rooms = Room.parseRoomDetailArray(jsonPlanRooms);
		}
		return new PlanDetailRoomListResponse(plan, rooms);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Bundle bundle = new Bundle();
		// The cast needs rooms to be an ArrayList at runtime; any other List implementation throws
		// ClassCastException here.
		bundle.putParcelableArrayList("roomData",
				(ArrayList<Room>) rooms);
		bundle.putParcelable("planDetail", plan);
		dest.writeBundle(bundle);
	}

	public static final Parcelable.Creator<PlanDetailRoomListResponse> CREATOR = new Parcelable.Creator<PlanDetailRoomListResponse>() {
		public PlanDetailRoomListResponse createFromParcel(Parcel in) {
			return new PlanDetailRoomListResponse(in);
		}

		public PlanDetailRoomListResponse[] newArray(int size) {
			return new PlanDetailRoomListResponse[size];
		}
	};

	public PlanDetailRoomListResponse(Parcel in) {
		// Reads the Bundle with this class's loader so the Plan and Room parcelables inside it can
		// be recreated; the keys must match the ones written in writeToParcel.
		Bundle bundle = in.readBundle(getClass().getClassLoader());
		plan = bundle.getParcelable("planDetail");
		rooms = bundle.getParcelableArrayList("roomData");
	}
}
