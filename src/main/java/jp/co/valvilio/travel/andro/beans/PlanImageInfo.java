/*
 * Plan image entry whose URL, file name and description Gson maps by @SerializedName; it is
 * Parcelable through ImageInfoDetail, and fromUrls turns a plain list of URL strings into entries.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * This bean contains the necessary information about hotel plan images.
 */
public class PlanImageInfo implements ImageInfoDetail{

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("description")
    private String description;

    public static List<PlanImageInfo> fromUrls(List<String> urls) {
        // A null list yields null rather than an empty list, and an empty list yields an empty
        // list. Each URL becomes one entry with fileName and description left null.
        if (urls == null) return null;
        List<PlanImageInfo> images = new ArrayList<>();

        for (String url : urls) {
            images.add(new PlanImageInfo(url));
        }

        return images;
    }

    @Override public String getPath()
    {
        // The path is passed through StringUtils.nullIfEmpty, while setPath and setImgUrl store
        // the raw string.
        return StringUtils.nullIfEmpty(imgUrl);
    }

    public void setPath(String path) {
        this.imgUrl = path;
    }

    @Override public String getFileName()
    {
        return fileName;
    }

    @Override public String getDescription()
    {
        return description;
    }

    /**
     * Has the same effect as setPath, but also returns the stored value.
     */
    public String setImgUrl(String s) {
        this.imgUrl = s;
        return this.imgUrl;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(
        Parcel dest,
        int flags)
    {
        dest.writeString(this.imgUrl);
        dest.writeString(this.fileName);
        dest.writeString(this.description);
    }

    /**
     * Leaves fileName and description null; fromUrls builds its entries with this constructor.
     */
    public PlanImageInfo(String url) {
        this.imgUrl = url;
    }

    /**
     * Reads the strings that writeToParcel writes, in the same order.
     */
    private PlanImageInfo(Parcel in) {
        this.imgUrl = in.readString();
        this.fileName = in.readString();
        this.description = in.readString();
    }

    public static final Creator<PlanImageInfo> CREATOR = new Creator<PlanImageInfo>() {
        @Override
        public PlanImageInfo createFromParcel(Parcel source) {
            return new PlanImageInfo(source);
        }

        @Override
        public PlanImageInfo[] newArray(int size) {
            return new PlanImageInfo[size];
        }
    };
}
