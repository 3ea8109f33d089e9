/*
 * Holds one photo entry from the gallery JSON, with every field kept as a string under an
 * uppercase JSON key, and exposes its path through ImageLink. As a Parcelable it writes the nine
 * strings in a fixed order, and the Parcel constructor reads them back in that same order. Gson
 * uses the no-argument constructor, while the one-string constructor makes an entry from a path
 * alone.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TravelHotelPhoto implements Parcelable, ImageLink {
    @SerializedName("SEQ")
    public String  sequence;
    @SerializedName("PATH")
    public String  path;
    @SerializedName("THUMBNAIL")
    public String  thumbnail;
    @SerializedName("TITLE")
    public String  title;
    @SerializedName("DESCRIPTION")
    public String  description;
    @SerializedName("KUBUN")
    public String kubun;
    @SerializedName("CATEGORY")
    public String  category;
    @SerializedName("KUBUN_NAME")
    public String  kubunName;
    @SerializedName("SIZE")
    public String  size;

    public TravelHotelPhoto() {
    }

    /**
     * Makes an entry that carries only a path; every other field stays null.
     */
    public TravelHotelPhoto(String _url) {
        path = _url;
    }

    @Override
    public String getPath() { return path; }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here must match the Parcel constructor exactly; moving or adding a field on
        // one side only shifts every later value into the wrong field.
        out.writeString(sequence);
        out.writeString(path);
        out.writeString(thumbnail);
        out.writeString(title);
        out.writeString(description);
        out.writeString(kubun);
        out.writeString(category);
        out.writeString(kubunName);
        out.writeString(size);
    }
    /**
     * Android uses this to rebuild entries, for example when the gallery response reads its list
     * back with getParcelableArrayList.
     */
    public static final Creator<TravelHotelPhoto> CREATOR = new Creator<TravelHotelPhoto>() {
        public TravelHotelPhoto createFromParcel(Parcel in) {
            return new TravelHotelPhoto(in);
        }
        public TravelHotelPhoto[] newArray(int size) {
            return new TravelHotelPhoto[size];
        }
    };
    /**
     * Reads in the same order writeToParcel wrote, and null strings come back as null.
     */
    public TravelHotelPhoto(Parcel in) {
        sequence = in.readString();
        path = in.readString();
        thumbnail = in.readString();
        title = in.readString();
        description = in.readString();
        kubun = in.readString();
        category = in.readString();
        kubunName = in.readString();
        size = in.readString();
    }

}
