/*
 * Membership values for a hotel, plan and room, mapped from JSON by Gson through @SerializedName
 * and passed between components as a Parcelable; from outside, only the discount and the member
 * status can be read.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MembershipData implements Parcelable {

    @SerializedName("hotelNo")
    private int hotelNo;

    @SerializedName("planId")
    private int planId;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("memberStatus")
    private int memberStatus;

    @SerializedName("membershipId")
    private int membershipId;

    @SerializedName("discount")
    private Discount discount;

    @SerializedName("firstUse")
    private boolean firstUse;

    /**
     * The only constructor reads the fields in the order writeToParcel writes them, so instances
     * come either from a Parcel or from Gson.
     */
    protected MembershipData(Parcel in) {
        this.hotelNo = in.readInt();
        this.planId = in.readInt();
        this.roomId = in.readString();
        this.memberStatus = in.readInt();
        this.membershipId = in.readInt();
        // readValue returns whatever writeValue stored, including null, and needs Discount's class
        // loader to rebuild it; the cast fails if a value of another type was written.
        this.discount = (Discount) in.readValue(Discount.class.getClassLoader());
        this.firstUse = in.readByte() != 0;
    }

    public static final Creator<MembershipData> CREATOR = new Creator<MembershipData>() {
        @Override
        public MembershipData createFromParcel(Parcel in) {
            return new MembershipData(in);
        }

        @Override
        public MembershipData[] newArray(int size) {
            return new MembershipData[size];
        }
    };

    public Discount getDiscount() {
        return discount;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hotelNo);
        dest.writeInt(this.planId);
        dest.writeString(this.roomId);
        dest.writeInt(this.memberStatus);
        dest.writeInt(this.membershipId);
        dest.writeValue(this.discount);
        dest.writeByte((byte) (this.firstUse ? 1 : 0));
    }
}
