/*
 * Holds one cancellation charge and copies it through a Parcel: the date, member category, charge
 * before cancelling, percentage, charge and refund. writeToParcel writes the fields in one order
 * and the Parcel constructor reads them in the same order. Values are stored as given;
 * cancelCharge and cancelRefundCharge are not computed here from beforeCancelCharge and
 * cancelChargePercent.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's cancel charges as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class CancelCharges implements Parcelable {
    public String cancelDate;
    public String cancelMemberCategory;
    public int beforeCancelCharge;
    /**
     * An int, so it cannot hold a fractional percentage. Nothing in this class applies it to
     * beforeCancelCharge.
     */
    public int cancelChargePercent;
    public int cancelCharge;
    public int cancelRefundCharge;

    public CancelCharges(String cancelDate, String cancelMemberCategory, int beforeCancelCharge,
            int cancelChargePercent, int cancelCharge, int cancelRefundCharge) {
        this.cancelDate = cancelDate;
        this.cancelMemberCategory = cancelMemberCategory;
        this.beforeCancelCharge = beforeCancelCharge;
        this.cancelChargePercent = cancelChargePercent;
        this.cancelCharge = cancelCharge;
        this.cancelRefundCharge = cancelRefundCharge;
    }

    /**
     * Mirrors writeToParcel: two Strings, then four ints. Swapping two int reads would compile and
     * silently exchange the amounts.
     */
    protected CancelCharges(Parcel in) {
        cancelDate = in.readString();
        cancelMemberCategory = in.readString();
        beforeCancelCharge = in.readInt();
        cancelChargePercent = in.readInt();
        cancelCharge = in.readInt();
        cancelRefundCharge = in.readInt();
    }

    public static final Creator<CancelCharges> CREATOR = new Creator<CancelCharges>() {
        @Override
        public CancelCharges createFromParcel(Parcel in) {
            return new CancelCharges(in);
        }

        @Override
        public CancelCharges[] newArray(int size) {
            return new CancelCharges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cancelDate);
        dest.writeString(cancelMemberCategory);
        dest.writeInt(beforeCancelCharge);
        dest.writeInt(cancelChargePercent);
        dest.writeInt(cancelCharge);
        dest.writeInt(cancelRefundCharge);
    }
}
