/*
 * Holds one hotel topic, with JSON key names given by SerializedName, including an optional linked
 * plan and room, media and tags, and carries it as a Parcelable. The effective dates,
 * publicStatus, innNewsStatus and lastUpdatedDateTime have no getter here and are only carried
 * through the parcel. writeToParcel and the Parcel constructor share one fifteen-field order:
 * scalar values first, then plan and room, then the two lists.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.travel.andro.beans.MediaBean;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;

public class TopicDetail implements Parcelable {

	@SerializedName("plan")
	private Plan plan;
	public Plan getPlan() {
		return plan;
	}

	@SerializedName("room")
	private Room room;
	public Room getRoom() {
		return room;
	}

	@SerializedName("description")
	private String description;
	public String getDescription() {
		return description;
	}

	@SerializedName("effectiveEndDate")
	private String effectiveEndDate;

	@SerializedName("effectiveStartDate")
	private String effectiveStartDate;

	@SerializedName("innNewsStatus")
	private boolean innNewsStatus;

	@SerializedName("lastUpdatedDateTime")
	private String lastUpdatedDateTime;

	@SerializedName("mediaList")
	private List<MediaBean> mediaList;
	public List<MediaBean> getMediaList() {
		return mediaList;
	}

	@SerializedName("newLabel")
	private boolean newLabel;
	public boolean isNewLabel() {
		return newLabel;
	}

	@SerializedName("pinnedStatus")
	private String pinnedStatus;
	public String getPinnedStatus(){
		return pinnedStatus;
	}

	@SerializedName("displayDate")
	private String displayDate;
	/**
	 * Returns the raw string, unlike HotelTopicAttention.getDisplayDate, which parses it into a
	 * Calendar.
	 */
	public String getDisplayDate() {
		return displayDate;
	}

	@SerializedName("publicStatus")
	private boolean publicStatus;

	@SerializedName("title")
	private String title;
	public String getTitle() {
		return title;
	}

	@SerializedName("tagList")
	private List<TopicTag> tagList;
	public List<TopicTag> getTagList() {
		return tagList;
	}

	@SerializedName("topicNo")
	private int topicNo;
	public int getTopicNo() {
		return topicNo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(description);
		dest.writeString(displayDate);
		dest.writeString(effectiveEndDate);
		dest.writeString(effectiveStartDate);
		// Booleans travel as one byte each, 1 for true and 0 for false, and are read back with !=
		// 0.
		dest.writeByte((byte) (innNewsStatus ? 1 : 0));
		dest.writeString(lastUpdatedDateTime);
		dest.writeByte((byte) (newLabel ? 1 : 0));
		dest.writeString(pinnedStatus);
		dest.writeByte((byte) (publicStatus ? 1 : 0));
		dest.writeString(title);
		dest.writeInt(topicNo);
		// writeParcelable records the concrete class name ahead of the data, so plan and room may
		// be null; they are rebuilt with the class loaders passed on the read side.
		dest.writeParcelable(plan, flags);
		dest.writeParcelable(room, flags);
		// Each list needs an element type with a CREATOR. The constructor uses MediaBean.CREATOR
		// and then TopicTag.CREATOR in this same order, and a null list is read back as null.
		dest.writeTypedList(mediaList);
		dest.writeTypedList(tagList);
	}

	public static final Parcelable.Creator<TopicDetail> CREATOR = new Parcelable.Creator<TopicDetail>() {
		public TopicDetail createFromParcel(Parcel in) {
			return new TopicDetail(in);
		}

		public TopicDetail[] newArray(int size) {
			return new TopicDetail[size];
		}
	};

	protected TopicDetail(Parcel in) {
		this.description = in.readString();
		this.displayDate = in.readString();
		this.effectiveEndDate = in.readString();
		this.effectiveStartDate = in.readString();
		this.innNewsStatus = in.readByte() != 0;
		this.lastUpdatedDateTime = in.readString();
		this.newLabel = in.readByte() != 0;
		this.pinnedStatus = in.readString();
		this.publicStatus = in.readByte() != 0;
		this.title = in.readString();
		this.topicNo = in.readInt();
		this.plan = in.readParcelable(Plan.class.getClassLoader());
		this.room = in.readParcelable(Room.class.getClassLoader());
		this.mediaList = in.createTypedArrayList(MediaBean.CREATOR);
		this.tagList = in.createTypedArrayList(TopicTag.CREATOR);
	}
}
