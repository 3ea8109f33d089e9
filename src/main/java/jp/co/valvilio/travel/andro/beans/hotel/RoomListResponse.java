/*
 * Holds one page of rooms with its page number and the total room count, filled through setters
 * and carried as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import jp.co.valvilio.travel.andro.beans.dsearch.Room;

/**
 * 部屋一覧レスポンス
 */
public class RoomListResponse implements Parcelable {

	/** 部屋一覧 */
	private List<Room> rooms;

	/** ページ */
	private int pageNo;

	/** 部屋の全部数 */
	private int totalCount;

	/**
	 * @return 部屋のリスト
	 */
	public List<Room> getRooms() {
		return rooms;
	}

	public int getPageNo() {
		return pageNo;
	}

	/**
	 * @return 部屋の全部数
	 */
	public int getTotalCount() {
		return totalCount;
	}

	public RoomListResponse() {}

	public void setRooms(List<Room> rooms) {
		this.rooms = rooms;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// totalCount is written before pageNo, the reverse of the field declarations; the Parcel
		// constructor reads in this same order, so both must change together.
		dest.writeTypedList(rooms);
		dest.writeInt(totalCount);
		dest.writeInt(pageNo);
	}

	public static final Parcelable.Creator<RoomListResponse> CREATOR = new Parcelable.Creator<RoomListResponse>() {
		public RoomListResponse createFromParcel(Parcel in) {
			return new RoomListResponse(in);
		}

		public RoomListResponse[] newArray(int size) {
			return new RoomListResponse[size];
		}
	};

	protected RoomListResponse(Parcel in) {
		// A null rooms list written by writeTypedList comes back as null, not as an empty list.
		this.rooms = in.createTypedArrayList(Room.CREATOR);
		this.totalCount = in.readInt();
		this.pageNo = in.readInt();
	}
}
