/*
 * Holds a count, a list of plans and a single room from a detail response, filled through setters
 * and carried as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import jp.co.valvilio.travel.andro.beans.dsearch.Room;

/**
 * 詳細プランのあるレスポンス
 */
public class RoomDetailResponse implements Parcelable {

	/** 合計 */
	private int count;

	public int getCount() {
		return count;
	}

	/** プランなど */
	private List<Plan> plans;

	public List<Plan> getPlans() {
		return plans;
	}

	/** 部屋 */
	private Room room;

	public Room getRoom() {
		return room;
	}

	public RoomDetailResponse() {}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPlans(List<Plan> plans) {
		this.plans = plans;
	}

	public void setRoom(Room room) {
		this.room = room;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is count, plans, room, matched by the Parcel constructor; a null plans list or a
		// null room comes back as null.
		dest.writeInt(count);
		dest.writeTypedList(plans);
		dest.writeParcelable(room, flags);
	}

	public static final Parcelable.Creator<RoomDetailResponse> CREATOR = new Parcelable.Creator<RoomDetailResponse>() {
		public RoomDetailResponse createFromParcel(Parcel in) {
			return new RoomDetailResponse(in);
		}

		public RoomDetailResponse[] newArray(int size) {
			return new RoomDetailResponse[size];
		}
	};

	protected RoomDetailResponse(Parcel in) {
		this.count = in.readInt();
		this.plans = in.createTypedArrayList(Plan.CREATOR);
		// Room's class loader lets the Parcel find the Room creator when rebuilding it.
		this.room = in.readParcelable(Room.class.getClassLoader());
	}
}
