/*
 * Models a topic theme from JSON: its number, title, description, display order, public flag,
 * validity dates and thumbnail URL. It also holds a subtitle and a list of TopicDetail objects
 * that callers set through setters. writeToParcel and the Parcel constructor move nine fields in
 * one fixed order. Subtitle and details are not in that layout, so a copy rebuilt from a parcel
 * has both as null.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicTheme implements Parcelable {
    public static final Creator<TopicTheme> CREATOR = new Creator<TopicTheme>() {
        @Override
        public TopicTheme createFromParcel(Parcel in) {
            return new TopicTheme(in);
        }

        @Override
        public TopicTheme[] newArray(int size) {
            return new TopicTheme[size];
        }
    };

    @SerializedName("description") private String description;
    @SerializedName("effectiveEndDate") private String effectiveEndDate;
    @SerializedName("effectiveStartDate") private String effectiveStartDate;
    @SerializedName("lastUpdatedDateTime") private String lastUpdatedDateTime;
    @SerializedName("order") private int order;
    @SerializedName("publicStatus") private boolean publicStatus;
    @SerializedName("themeNo") private int themeNo;
    @SerializedName("title") private String title;
    @SerializedName("thumbnailUrl")  public String thumbnailUrl;
    private String subtitle;
    private List<TopicDetail> details;

    /**
     * Leaves every field at its Java default (null, 0 or false) until JSON binding or the setters
     * fill it.
     */
    public TopicTheme() { }

    public String getSubtitle() {
        return subtitle;
    }

    public int getThemeNo() {
        return themeNo;
    }

    public String getTitle() {
        return title;
    }

    public List<TopicDetail> getDetails() {
        return details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetails(List<TopicDetail> details) {
        this.details = details;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(effectiveEndDate);
        dest.writeString(effectiveStartDate);
        dest.writeString(lastUpdatedDateTime);
        dest.writeInt(order);
        // The boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (publicStatus ? 1 : 0));
        dest.writeInt(themeNo);
        dest.writeString(title);
        dest.writeString(thumbnailUrl);
    }

    /**
     * Must read in exactly the order writeToParcel writes: four strings, the order int, the flag
     * byte, the themeNo int, then title and thumbnailUrl. Reading one value out of place shifts
     * every value after it.
     */
    protected TopicTheme(Parcel in) {
        description = in.readString();
        effectiveEndDate = in.readString();
        effectiveStartDate = in.readString();
        lastUpdatedDateTime = in.readString();
        order = in.readInt();
        publicStatus = in.readByte() != 0;
        themeNo = in.readInt();
        title = in.readString();
        thumbnailUrl=in.readString();
    }
}
