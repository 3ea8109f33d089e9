/*
 * Discount entry that Gson reads from the keys name, discountValue, discountType and memberRank,
 * exposed through getters and passable as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Discount implements Parcelable {

	@SerializedName("name")
	private String name;
	
	@SerializedName("discountValue")
	private int value;
	
	@SerializedName("discountType")
	private String type;
	
	@SerializedName("memberRank")
	private int memberRank;
	
	/**
	 * Restores from a Parcel, reading name, value, type and memberRank in the order writeToParcel
	 * writes them. Strings and ints alternate, so this method and writeToParcel must change
	 * together.
	 */
	protected Discount(Parcel in) {
		name = in.readString();
		value = in.readInt();
		type = in.readString();
		memberRank = in.readInt();
	}

	public String getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public int getMemberRank() {
		return memberRank;
	}

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int i) {
		dest.writeString(name);
		dest.writeInt(value);
		dest.writeString(type);
		dest.writeInt(memberRank);
	}

	public static final Creator<Discount> CREATOR = new Creator<Discount>() {
		@Override
		public Discount createFromParcel(Parcel in) {
			return new Discount(in);
		}

		@Override
		public Discount[] newArray(int size) {
			return new Discount[size];
		}
	};
}
