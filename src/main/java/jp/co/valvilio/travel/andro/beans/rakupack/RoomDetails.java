/*
 * Describes a room by name and by adult, child and infant counts, and makes it Parcelable so
 * Android can rebuild it through CREATOR.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomDetails implements Parcelable {

    public RoomDetails(String roomName, int adultCount, int childCount, int infantCount) {
        this.roomName = roomName;
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
    }

    /**
     * Reads the name, then the three counts in writeToParcel's order: adult, child, infant. The
     * counts are all ints, so a misordered read would not fail but would shift the values between
     * age groups.
     */
    private RoomDetails(Parcel in) {
        this.roomName = in.readString();
        this.adultCount = in.readInt();
        this.childCount = in.readInt();
        this.infantCount = in.readInt();
    }

    public static final Creator<RoomDetails> CREATOR = new Creator<RoomDetails>() {
        @Override
        public RoomDetails createFromParcel(Parcel in) {
            return new RoomDetails(in);
        }

        @Override
        public RoomDetails[] newArray(int size) {
            return new RoomDetails[size];
        }
    };

    public String roomName;
    public int adultCount;
    public int childCount;
    public int infantCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomName);
        dest.writeInt(adultCount);
        dest.writeInt(childCount);
        dest.writeInt(infantCount);
    }
}
