/*
 * Holds one meal charge line, with a label, a unit price and a count for each of the adult, child
 * and infant bands, and parcels it as a flat record of strings and ints. Values pass straight from
 * the constructor to the fields to the Parcel. Nothing is multiplied or summed here: 2 adults at
 * 1500 are kept as 1500 and 2, and any total of 3000 is left to the reader.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's meal charges as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class MealCharges implements Parcelable {
    public String date;
    public String mealType;
    public String adultLabel;
    /**
     * Each band is a label, price and count triple, and the same triple order repeats in the
     * constructor, the writer and the reader.
     */
    public int adultPrice;
    public int adultCount;
    public String childLabel;
    public int childPrice;
    public int childCount;
    public String infantLabel;
    public int infantPrice;
    public int infantCount;

    /**
     * Price and count are adjacent ints, so swapping them still compiles and stores a count as a
     * price.
     */
    public MealCharges(String date, String mealType, String adultLabel, int adultPrice,
            int adultCount, String childLabel, int childPrice, int childCount,
            String infantLabel, int infantPrice, int infantCount) {
        this.date = date;
        this.mealType = mealType;
        this.adultLabel = adultLabel;
        this.adultPrice = adultPrice;
        this.adultCount = adultCount;
        this.childLabel = childLabel;
        this.childPrice = childPrice;
        this.childCount = childCount;
        this.infantLabel = infantLabel;
        this.infantPrice = infantPrice;
        this.infantCount = infantCount;
    }

    /**
     * Reads in write order. Strings and ints alternate here, so a mismatched read misreads types
     * as well as values.
     */
    protected MealCharges(Parcel in) {
        date = in.readString();
        mealType = in.readString();
        adultLabel = in.readString();
        adultPrice = in.readInt();
        adultCount = in.readInt();
        childLabel = in.readString();
        childPrice = in.readInt();
        childCount = in.readInt();
        infantLabel = in.readString();
        infantPrice = in.readInt();
        infantCount = in.readInt();
    }

    public static final Creator<MealCharges> CREATOR = new Creator<MealCharges>() {
        @Override
        public MealCharges createFromParcel(Parcel in) {
            return new MealCharges(in);
        }

        @Override
        public MealCharges[] newArray(int size) {
            return new MealCharges[size];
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
        dest.writeString(date);
        dest.writeString(mealType);
        dest.writeString(adultLabel);
        dest.writeInt(adultPrice);
        dest.writeInt(adultCount);
        dest.writeString(childLabel);
        dest.writeInt(childPrice);
        dest.writeInt(childCount);
        dest.writeString(infantLabel);
        dest.writeInt(infantPrice);
        dest.writeInt(infantCount);
    }
}
