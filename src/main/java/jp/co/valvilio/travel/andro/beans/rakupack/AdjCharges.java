/*
 * Holds one charge adjustment and copies it through a Parcel: its date, the member category it
 * applies to, the charge before and after, the adjustment, and its refund. writeToParcel writes
 * the two Strings and then the four ints, and the Parcel constructor, used by CREATOR, reads them
 * in that order. Nothing here computes or checks one amount from the others.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's adj charges as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class AdjCharges implements Parcelable {
    public String adjDate;
    public String adjMemberCategory;
    public int beforeAdjCharge;
    public int afterAdjCharge;
    public int adjCharge;
    public int adjRefundCharge;

    public AdjCharges(String adjDate, String adjMemberCategory, int beforeAdjCharge,
            int afterAdjCharge, int adjCharge, int adjRefundCharge) {
        this.adjDate = adjDate;
        this.adjMemberCategory = adjMemberCategory;
        this.beforeAdjCharge = beforeAdjCharge;
        this.afterAdjCharge = afterAdjCharge;
        this.adjCharge = adjCharge;
        this.adjRefundCharge = adjRefundCharge;
    }

    /**
     * Reads must follow the write order exactly. Swapping two int reads would still compile and
     * would silently exchange the amounts.
     */
    protected AdjCharges(Parcel in) {
        adjDate = in.readString();
        adjMemberCategory = in.readString();
        beforeAdjCharge = in.readInt();
        afterAdjCharge = in.readInt();
        adjCharge = in.readInt();
        adjRefundCharge = in.readInt();
    }

    public static final Creator<AdjCharges> CREATOR = new Creator<AdjCharges>() {
        @Override
        public AdjCharges createFromParcel(Parcel in) {
            return new AdjCharges(in);
        }

        @Override
        public AdjCharges[] newArray(int size) {
            return new AdjCharges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adjDate);
        dest.writeString(adjMemberCategory);
        dest.writeInt(beforeAdjCharge);
        dest.writeInt(afterAdjCharge);
        dest.writeInt(adjCharge);
        dest.writeInt(adjRefundCharge);
    }
}
