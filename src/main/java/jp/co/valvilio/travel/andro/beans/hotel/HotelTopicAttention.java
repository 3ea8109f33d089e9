/*
 * Holds one hotel topic notice, with JSON key names given by Gson's SerializedName annotations,
 * and lets it pass between Android components as a Parcelable. There are no setters, so values
 * arrive only through Gson field mapping or through the Parcel constructor. The getters expose the
 * description, media, title and a parsed display date, while the effective dates and pinnedStatus
 * are only carried along. writeToParcel and the protected constructor must keep the same
 * seven-field order.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.MediaBean;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HotelTopicAttention implements Parcelable {

	@SerializedName("description")
	private String description;
	public String getDescription() {
		return description;
	}

	@SerializedName("effectiveEndDate")
	private String effectiveEndDate;

	@SerializedName("effectiveStartDate")
	private String effectiveStartDate;

	@SerializedName("mediaList")
	private List<MediaBean> mediaList;
	public List<MediaBean> getMediaList() {
		return mediaList;
	}

	@SerializedName("pinnedStatus")
	private String pinnedStatus;

	@SerializedName("displayDate")
	private String displayDate;
	/**
	 * Turns the raw displayDate string into a Calendar via CalendarUtil.parseDate; null and empty
	 * strings return null here, so the parser only ever sees non-empty input.
	 */
	public Calendar getDisplayDate() {
		return (StringUtils.isNullOrEmpty(displayDate)) ? null : CalendarUtil.parseDate(displayDate);
	}

	@SerializedName("title")
	private String title;
	public String getTitle() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(description);
		dest.writeString(effectiveEndDate);
		dest.writeString(effectiveStartDate);
		dest.writeTypedList(mediaList);
		dest.writeString(pinnedStatus);
		// title is written before displayDate, unlike the declaration order; the constructor reads
		// them in this same order, and the two must stay in step.
		dest.writeString(title);
		dest.writeString(displayDate);
	}

	public static final Parcelable.Creator<HotelTopicAttention> CREATOR = new Parcelable.Creator<HotelTopicAttention>() {
		public HotelTopicAttention createFromParcel(Parcel in) {
			return new HotelTopicAttention(in);
		}

		public HotelTopicAttention[] newArray(int size) {
			return new HotelTopicAttention[size];
		}
	};

	protected HotelTopicAttention(Parcel in) {
		this.description = in.readString();
		this.effectiveEndDate = in.readString();
		this.effectiveStartDate = in.readString();
		this.mediaList = in.createTypedArrayList(MediaBean.CREATOR);
		this.pinnedStatus = in.readString();
		this.title = in.readString();
		this.displayDate = in.readString();
	}
}
