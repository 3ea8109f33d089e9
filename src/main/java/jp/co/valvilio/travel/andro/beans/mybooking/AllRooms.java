/*
 * Pairs a booking ID with a lodger name for one room. It can be read from the JSON keys bookingId
 * and lodgerName or built directly with the two-argument constructor. BookingInfo keeps a list of
 * these and parcels it with writeTypedList, which calls writeToParcel here once per element.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AllRooms implements Parcelable {
    public static final Creator<AllRooms> CREATOR = new Creator<AllRooms>() {
        @Override
        public AllRooms createFromParcel(Parcel in) {
            return new AllRooms(in);
        }

        @Override
        public AllRooms[] newArray(int size) {
            return new AllRooms[size];
        }
    };

    @SerializedName("bookingId")
    private String bookingId;

    @SerializedName("lodgerName")
    private String lodgerName;

    public AllRooms(String bookingId, String lodgerName) {
        this.bookingId = bookingId;
        this.lodgerName = lodgerName;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getLodgerName() {
        return lodgerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bookingId);
        parcel.writeString(lodgerName);
    }

    /**
     * Reads bookingId before lodgerName, matching the write order. Swapping the two reads would
     * exchange the values.
     */
    protected AllRooms(Parcel in) {
        bookingId = in.readString();
        lodgerName = in.readString();
    }
}
