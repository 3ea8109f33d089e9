/*
 * Holds one media entry of a topic as Gson reads it, and carries it between screens as a Parcel of
 * two strings, type then URL.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One photo or video of a hotel topic (TopicDetail and HotelTopicAttention "mediaList"), parsed by
 * Gson. Written from its callers: the media type, compared with {@link MediaType#getType()}, and
 * the URL.
 */
public class MediaBean implements Parcelable {

    /**
     * Only the wire strings of the two kinds are kept here. A mediaType that equals neither
     * getType() value is neither an image nor a video to callers comparing against both.
     */
    public enum MediaType {
        IMAGE("image"),
        VIDEO("video");

        private final String type;

        MediaType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    @SerializedName("type")
    private String mediaType;

    @SerializedName("url")
    private String url;

    public String getMediaType() {
        return mediaType;
    }

    public String getUrl() {
        return url;
    }

    public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    public MediaBean() {
    }

    /**
     * Reads the type and then the URL, the same order writeToParcel writes them.
     */
    protected MediaBean(Parcel in) {
        mediaType = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaType);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
