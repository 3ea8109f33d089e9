/*
 * Holds one topic tag keyed by the JSON names name, tagNo and lastUsed, and carries it as a
 * Parcelable, writing and reading the fields in the order lastUsed, name, tagNo.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicTag implements Parcelable{
	
	/**
	 * No getter exposes lastUsed here; it is only kept across parcelling.
	 */
	@SerializedName("lastUsed")
	private String lastUsed;
	
	@SerializedName("name")
	private String name;
	public String getName(){
		return name;
	}
	
	@SerializedName("tagNo")
	private int tagNo;
	public int getTagNo() {
		return tagNo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(lastUsed);
		dest.writeString(name);
		dest.writeInt(tagNo);
	}

	public static final Parcelable.Creator<TopicTag> CREATOR = new Parcelable.Creator<TopicTag>() {
		public TopicTag createFromParcel(Parcel in) {
			return new TopicTag(in);
		}

		public TopicTag[] newArray(int size) {
			return new TopicTag[size];
		}
	};

	protected TopicTag(Parcel in) {
		this.lastUsed = in.readString();
		this.name = in.readString();
		this.tagNo = in.readInt();
	}
}
