/*
 * Describes one coupon on a hotel booking (code, type, special code, discount type, name and
 * amount), which Gson fills from JSON keys and Android passes as a Parcelable. Only amount, name
 * and specialCode have getters. The other three fields are still written and read, so they survive
 * a parcel round trip.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelBookingCouponsItem implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("type")
    private int type;

    @SerializedName("specialCode")
    private int specialCode;

    @SerializedName("discountType")
    private int discountType;

    @SerializedName("name")
    private String name;

    @SerializedName("amount")
    private long amount;

    /**
     * A no-argument constructor for instances not built from a Parcel, which Gson can use when
     * deserializing.
     */
    public HotelBookingCouponsItem() {
    }

    public long getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public int getSpecialCode() {
        return specialCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in declaration order, and the Parcel constructor reads them back in
     * that same order. Any added or reordered field must be changed in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeInt(this.type);
        dest.writeInt(this.specialCode);
        dest.writeInt(this.discountType);
        dest.writeString(this.name);
        dest.writeLong(this.amount);
    }

    protected HotelBookingCouponsItem(Parcel in) {
        this.code = in.readString();
        this.type = in.readInt();
        this.specialCode = in.readInt();
        this.discountType = in.readInt();
        this.name = in.readString();
        this.amount = in.readLong();
    }

    /**
     * Android finds this public static field by name when unparceling this class.
     */
    public static final Parcelable.Creator<HotelBookingCouponsItem> CREATOR = new Parcelable.Creator<HotelBookingCouponsItem>() {
        @Override
        public HotelBookingCouponsItem createFromParcel(Parcel source) {
            return new HotelBookingCouponsItem(source);
        }

        @Override
        public HotelBookingCouponsItem[] newArray(int size) {
            return new HotelBookingCouponsItem[size];
        }
    };
}
