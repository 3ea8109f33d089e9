/*
 * Holds a page of topics with the page number, the total count and a flag for further pages,
 * filled through setters and carried as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicResponse implements Parcelable {

	/**
	 * hasNext and page have setters but no getters in this class; they are kept through the parcel
	 * round trip.
	 */
	private boolean hasNext;

	private int page;

	private int total;
	public int getTotal(){
		return total;
	}

	private List<TopicDetail> topics;
	public List<TopicDetail> getTopics(){
		return topics;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setTopics(List<TopicDetail> topics) {
		this.topics = topics;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is hasNext as a byte, then page, total and the topic list, mirrored by the Parcel
		// constructor; each TopicDetail is rebuilt through its own CREATOR.
		dest.writeByte((byte) (hasNext ? 1 : 0));
		dest.writeInt(page);
		dest.writeInt(total);
		dest.writeTypedList(topics);
	}

	public static final Parcelable.Creator<TopicResponse> CREATOR = new Parcelable.Creator<TopicResponse>() {
		public TopicResponse createFromParcel(Parcel in) {
			return new TopicResponse(in);
		}

		public TopicResponse[] newArray(int size) {
			return new TopicResponse[size];
		}
	};

	protected TopicResponse(Parcel in) {
		this.hasNext = in.readByte() != 0;
		this.page = in.readInt();
		this.total = in.readInt();
		this.topics = in.createTypedArrayList(TopicDetail.CREATOR);
	}

	public TopicResponse() {

	}
}
