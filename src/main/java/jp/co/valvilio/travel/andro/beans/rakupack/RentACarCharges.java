/*
 * Holds a labelled charge with separate amount and tax integers and makes it Parcelable, with
 * CREATOR rebuilding it from a Parcel.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

public class RentACarCharges implements Parcelable {

    public RentACarCharges(String label, int amount, int tax) {
        this.label = label;
        this.amount = amount;
        this.tax = tax;
    }

    /**
     * amount and tax are both ints read by position, so their order here must match writeToParcel
     * exactly; a swap would not throw but would put the tax in amount.
     */
    private RentACarCharges(Parcel in) {
        this.label = in.readString();
        this.amount = in.readInt();
        this.tax = in.readInt();
    }

    public static final Creator<RentACarCharges> CREATOR = new Creator<RentACarCharges>() {
        @Override
        public RentACarCharges createFromParcel(Parcel in) {
            return new RentACarCharges(in);
        }

        @Override
        public RentACarCharges[] newArray(int size) {
            return new RentACarCharges[size];
        }
    };

    public String label;
    public int amount;
    public int tax;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(amount);
        dest.writeInt(tax);
    }
}
