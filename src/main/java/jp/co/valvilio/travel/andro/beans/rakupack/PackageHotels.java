/*
 * Holds one hotel stay of a package booking: hotel contact fields, check-in and check-out, the
 * plan and room, meal, room and guest counts, and a list of RoomDetails. It carries all of them
 * through a Parcel. The constructor copies every argument, writeToParcel writes the fields in
 * declaration order, and CREATOR rebuilds an instance through the Parcel constructor, which reads
 * them in that same order. roomDetails is kept by reference until a round-trip gives a new list.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's package hotels as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class PackageHotels implements Parcelable {
    /**
     * hotelNo and planId are ints, so an identifier that arrives as text must be converted before
     * construction.
     */
    public int hotelNo;
    public String hotelName;
    public String address;
    public String tel;
    /**
     * Dates and times stay as separate strings that nothing here parses or combines, so their
     * format is whatever the caller supplied.
     */
    public String checkInDate;
    public String checkInTime;
    public String checkOutDate;
    public String checkOutTime;
    public String memo;
    public int planId;
    public String planName;
    public String planDetail;
    public String roomType;
    public String roomTypeDetail;
    /**
     * The meal, room and guest counts are independent ints. Nothing ties roomCount to the size of
     * roomDetails or to the guest counts; roomCount 2 with a one-element list is kept as given.
     */
    public int dinnerCount;
    public int breakfastCount;
    public int lunchCount;
    public int roomCount;
    public int adultCount;
    public int childCount;
    public int infantCount;
    public List<RoomDetails> roomDetails;

    /**
     * Twenty-two positional arguments in long runs of Strings and ints must follow the field
     * order, since a swapped pair of the same type compiles silently.
     */
    public PackageHotels(int hotelNo, String hotelName, String address, String tel,
            String checkInDate, String checkInTime, String checkOutDate, String checkOutTime,
            String memo, int planId, String planName, String planDetail, String roomType,
            String roomTypeDetail, int dinnerCount, int breakfastCount, int lunchCount,
            int roomCount, int adultCount, int childCount, int infantCount,
            List<RoomDetails> roomDetails) {
        this.hotelNo = hotelNo;
        this.hotelName = hotelName;
        this.address = address;
        this.tel = tel;
        this.checkInDate = checkInDate;
        this.checkInTime = checkInTime;
        this.checkOutDate = checkOutDate;
        this.checkOutTime = checkOutTime;
        this.memo = memo;
        this.planId = planId;
        this.planName = planName;
        this.planDetail = planDetail;
        this.roomType = roomType;
        this.roomTypeDetail = roomTypeDetail;
        this.dinnerCount = dinnerCount;
        this.breakfastCount = breakfastCount;
        this.lunchCount = lunchCount;
        this.roomCount = roomCount;
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
        this.roomDetails = roomDetails;
    }

    /**
     * Reads in the order writeToParcel writes. The list is read last because it is written last.
     */
    protected PackageHotels(Parcel in) {
        hotelNo = in.readInt();
        hotelName = in.readString();
        address = in.readString();
        tel = in.readString();
        checkInDate = in.readString();
        checkInTime = in.readString();
        checkOutDate = in.readString();
        checkOutTime = in.readString();
        memo = in.readString();
        planId = in.readInt();
        planName = in.readString();
        planDetail = in.readString();
        roomType = in.readString();
        roomTypeDetail = in.readString();
        dinnerCount = in.readInt();
        breakfastCount = in.readInt();
        lunchCount = in.readInt();
        roomCount = in.readInt();
        adultCount = in.readInt();
        childCount = in.readInt();
        infantCount = in.readInt();
        // Returns null for a list written as null; otherwise builds each element with
        // RoomDetails.CREATOR.
        roomDetails = in.createTypedArrayList(RoomDetails.CREATOR);
    }

    public static final Creator<PackageHotels> CREATOR = new Creator<PackageHotels>() {
        @Override
        public PackageHotels createFromParcel(Parcel in) {
            return new PackageHotels(in);
        }

        @Override
        public PackageHotels[] newArray(int size) {
            return new PackageHotels[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hotelNo);
        dest.writeString(hotelName);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeString(checkInDate);
        dest.writeString(checkInTime);
        dest.writeString(checkOutDate);
        dest.writeString(checkOutTime);
        dest.writeString(memo);
        dest.writeInt(planId);
        dest.writeString(planName);
        dest.writeString(planDetail);
        dest.writeString(roomType);
        dest.writeString(roomTypeDetail);
        dest.writeInt(dinnerCount);
        dest.writeInt(breakfastCount);
        dest.writeInt(lunchCount);
        dest.writeInt(roomCount);
        dest.writeInt(adultCount);
        dest.writeInt(childCount);
        dest.writeInt(infantCount);
        // Writes the element count and then each element's fields without a class name, which is
        // why the reader names RoomDetails.CREATOR explicitly.
        dest.writeTypedList(roomDetails);
    }
}
