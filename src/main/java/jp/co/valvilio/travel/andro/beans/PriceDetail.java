package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Price breakdown with a list of unit prices and base, tax and total amounts, passed as a
 * Parcelable; the constructors also copy the three amounts into totalPrice, givenPoint and
 * pointPrice.
 */
public class PriceDetail implements Parcelable {

    public List<UnitPrice> unitPrices;

    public int basePrice;

    public int taxAmount;

    public int totalAmount;

    /** The bus booking's names for the same three amounts ("bookingTotalPrice", "bookingGivenPoint", "pointEligibleAmount"). */
    public int totalPrice;

    public int givenPoint;

    public int pointPrice;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        // Only the unit price list and the three primary amounts are written; the copies are
        // recomputed when the object is read back.
        dest.writeTypedList(this.unitPrices);
        dest.writeInt(this.basePrice);
        dest.writeInt(this.taxAmount);
        dest.writeInt(this.totalAmount);
    }

    public PriceDetail(
        List<UnitPrice> unitPrices,
        int basePrice,
        int taxAmount,
        int totalAmount) {

        this.unitPrices = unitPrices;
        this.basePrice = basePrice;
        this.taxAmount = taxAmount;
        this.totalAmount = totalAmount;
        // The mapping is positional: basePrice goes to totalPrice, taxAmount to givenPoint, and
        // totalAmount to pointPrice. For example, 1000, 100 and 1100 give totalPrice 1000,
        // givenPoint 100 and pointPrice 1100.
        this.totalPrice = basePrice;
        this.givenPoint = taxAmount;
        this.pointPrice = totalAmount;
    }

    public static final Creator<PriceDetail> CREATOR = new Creator<PriceDetail>() {
        public PriceDetail createFromParcel(Parcel source) {
            return new PriceDetail(source);
        }

        public PriceDetail[] newArray(int size) {
            return new PriceDetail[size];
        }
    };

    private PriceDetail(Parcel in) {
        // readTypedList fills an existing list, so one is created first; a list that was written
        // as null comes back empty, not null.
        this.unitPrices = new ArrayList<>();
        in.readTypedList(this.unitPrices, UnitPrice.CREATOR);
        this.basePrice = in.readInt();
        this.taxAmount = in.readInt();
        this.totalAmount = in.readInt();
        this.totalPrice = basePrice;
        this.givenPoint = taxAmount;
        this.pointPrice = totalAmount;
    }
}
