/*
 * Room image entry mapped by Gson, which also accepts the shorter keys named as alternates, and
 * passed as a Parcelable; getPath gives the normalized URL, while getImgUrl gives the stored one.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * This bean contains the necessary information about hotel room images.
 */
public class RoomImageInfo implements Parcelable, ImageInfoDetail {

    /**
     * Gson reads "imgUrl" or "url" into this field; the other two fields accept "name" and "desc"
     * in the same way.
     */
    @SerializedName(value = "imgUrl", alternate = "url")
    private String imgUrl;

    @SerializedName(value = "fileName", alternate = "name")
    private String fileName;

    @SerializedName(value = "description", alternate = "desc")
    private String description;

    @Override public String getPath()
    {
        // Passes the URL through StringUtils.nullIfEmpty, whereas getImgUrl returns the raw value,
        // which may be an empty string.
        return StringUtils.nullIfEmpty(imgUrl);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override public String getFileName()
    {
        return fileName;
    }

    @Override public String getDescription()
    {
        return description;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.fileName);
        dest.writeString(this.description);
    }

    public RoomImageInfo() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected RoomImageInfo(Parcel in) {
        this.imgUrl = in.readString();
        this.fileName = in.readString();
        this.description = in.readString();
    }

    public static final Creator<RoomImageInfo> CREATOR = new Creator<RoomImageInfo>()
    {
        @Override public RoomImageInfo createFromParcel(Parcel source)
        {
            return new RoomImageInfo(source);
        }

        @Override public RoomImageInfo[] newArray(int size)
        {
            return new RoomImageInfo[size];
        }
    };
}
