/*
 * Gson model that is also Parcelable, so grants can travel inside a Bundle or an Intent.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One limited-time point grant: how many points and until when they can be used.
 */
public class TermPointInfo implements Parcelable {
    @SerializedName("point")
    private int point;
    @SerializedName("termEnd")
    private String termEnd;

    /**
     * Android rebuilds instances from parcels through this field, as the Parcelable contract
     * requires.
     */
    public static final Parcelable.Creator<TermPointInfo> CREATOR = new Parcelable.Creator<TermPointInfo>() {
        @Override
        public TermPointInfo createFromParcel(Parcel in) {
            return new TermPointInfo(in);
        }

        @Override
        public TermPointInfo[] newArray(int size) {
            return new TermPointInfo[size];
        }
    };

    /**
     * Package-private, so outside code gets instances only from JSON or from a Parcel.
     */
    TermPointInfo() {
    }

    /**
     * Reads point and then termEnd, the same order that writeToParcel writes them; changing one
     * order without the other mixes up the fields.
     */
    private TermPointInfo(Parcel in) {
        point = in.readInt();
        termEnd = in.readString();
    }

    public int getPoint() {
        return point;
    }

    public String getTermEnd() {
        return termEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(point);
        dest.writeString(termEnd);
    }
}
