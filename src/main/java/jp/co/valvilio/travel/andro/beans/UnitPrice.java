/*
 * Holds one priced line (a quantity, unit name, amount and currency) as a Parcelable, plus three
 * alias fields that both constructors fill from the first three.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class UnitPrice implements Parcelable {

    public int quantity;
    public String unitName;
    public int amount;
    public String currency;

    /** The bus booking's names for the same entry ("unitPrice", "priceType", "numOfPerson"). */
    public int price;
    public String label;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the four primary fields are written; the Parcel constructor rebuilds price, label
        // and count from them.
        dest.writeInt(quantity);
        dest.writeString(unitName);
        dest.writeInt(amount);
        dest.writeString(currency);
    }

    public UnitPrice(int quantity, String unitName, int amount, String currency) {
        this.quantity = quantity;
        this.unitName = unitName;
        this.amount = amount;
        this.currency = currency;
        // The aliases copy quantity, unitName and amount in that order, so new UnitPrice(2,
        // "adult", 3000, "JPY") starts with price 2, label "adult" and count 3000.
        this.price = quantity;
        this.label = unitName;
        this.count = amount;
    }

    private UnitPrice(Parcel in) {
        this.quantity = in.readInt();
        this.unitName = in.readString();
        this.amount = in.readInt();
        this.currency = in.readString();
        this.price = quantity;
        this.label = unitName;
        this.count = amount;
    }

    public static final Creator<UnitPrice> CREATOR = new Creator<UnitPrice>() {
        @Override
        public UnitPrice createFromParcel(Parcel source) {
            return new UnitPrice(source);
        }

        @Override
        public UnitPrice[] newArray(int size) {
            return new UnitPrice[size];
        }
    };
}
