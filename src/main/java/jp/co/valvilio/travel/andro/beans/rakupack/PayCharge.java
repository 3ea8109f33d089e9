/*
 * Holds the price breakdown of a booking: eight per-passenger prices, four lists of charge lines
 * and three closing amounts. It parcels all of them in declaration order. The constructor stores
 * the values and list references, writeToParcel writes them, and the Parcel constructor, reached
 * through CREATOR, reads them back. Nothing is computed here: with adultPrice 20000 and
 * depositCharge 5000, totalCharge holds whatever the caller passed, not a sum.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's pay charge as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class PayCharge implements Parcelable {
    /**
     * Prices are ints, so they carry no fractional part and must fit the int range before they
     * reach this class.
     */
    public int adultPrice;
    public int hiClassChildPrice;
    public int lowClassChildPrice;
    public int infantWmfPrice;
    public int infantWmPrice;
    public int infantWfPrice;
    public int infantUnnecessaryPrice;
    public int freeInfantPrice;
    /**
     * Each list has its own element type, and each type supplies a CREATOR that the Parcel
     * constructor uses to rebuild it.
     */
    public List<MealCharges> mealCharges;
    public List<RentACarCharges> rentacarCharges;
    public List<AdjCharges> adjCharges;
    public List<CancelCharges> cancelCharges;
    public int cancelCharge;
    public int depositCharge;
    public int totalCharge;

    /**
     * The first eight parameters are ints in a row, so swapping two prices still compiles and puts
     * one passenger band's price in another's field.
     */
    public PayCharge(int adultPrice, int hiClassChildPrice, int lowClassChildPrice,
            int infantWmfPrice, int infantWmPrice, int infantWfPrice,
            int infantUnnecessaryPrice, int freeInfantPrice, List<MealCharges> mealCharges,
            List<RentACarCharges> rentacarCharges, List<AdjCharges> adjCharges,
            List<CancelCharges> cancelCharges, int cancelCharge, int depositCharge,
            int totalCharge) {
        this.adultPrice = adultPrice;
        this.hiClassChildPrice = hiClassChildPrice;
        this.lowClassChildPrice = lowClassChildPrice;
        this.infantWmfPrice = infantWmfPrice;
        this.infantWmPrice = infantWmPrice;
        this.infantWfPrice = infantWfPrice;
        this.infantUnnecessaryPrice = infantUnnecessaryPrice;
        this.freeInfantPrice = freeInfantPrice;
        this.mealCharges = mealCharges;
        this.rentacarCharges = rentacarCharges;
        this.adjCharges = adjCharges;
        this.cancelCharges = cancelCharges;
        this.cancelCharge = cancelCharge;
        this.depositCharge = depositCharge;
        this.totalCharge = totalCharge;
    }

    protected PayCharge(Parcel in) {
        adultPrice = in.readInt();
        hiClassChildPrice = in.readInt();
        lowClassChildPrice = in.readInt();
        infantWmfPrice = in.readInt();
        infantWmPrice = in.readInt();
        infantWfPrice = in.readInt();
        infantUnnecessaryPrice = in.readInt();
        freeInfantPrice = in.readInt();
        // The four lists are read in the order they are written. Each call returns null for a list
        // written as null. Swapping two of these calls would decode one charge type's bytes with
        // another type's creator.
        mealCharges = in.createTypedArrayList(MealCharges.CREATOR);
        rentacarCharges = in.createTypedArrayList(RentACarCharges.CREATOR);
        adjCharges = in.createTypedArrayList(AdjCharges.CREATOR);
        cancelCharges = in.createTypedArrayList(CancelCharges.CREATOR);
        cancelCharge = in.readInt();
        depositCharge = in.readInt();
        // totalCharge is read last because it is written last; a new field must take matching
        // positions in both methods.
        totalCharge = in.readInt();
    }

    public static final Creator<PayCharge> CREATOR = new Creator<PayCharge>() {
        @Override
        public PayCharge createFromParcel(Parcel in) {
            return new PayCharge(in);
        }

        @Override
        public PayCharge[] newArray(int size) {
            return new PayCharge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adultPrice);
        dest.writeInt(hiClassChildPrice);
        dest.writeInt(lowClassChildPrice);
        dest.writeInt(infantWmfPrice);
        dest.writeInt(infantWmPrice);
        dest.writeInt(infantWfPrice);
        dest.writeInt(infantUnnecessaryPrice);
        dest.writeInt(freeInfantPrice);
        // Each list is written as an element count followed by the elements' own fields, with no
        // class name, matching the typed reads in the Parcel constructor.
        dest.writeTypedList(mealCharges);
        dest.writeTypedList(rentacarCharges);
        dest.writeTypedList(adjCharges);
        dest.writeTypedList(cancelCharges);
        dest.writeInt(cancelCharge);
        dest.writeInt(depositCharge);
        dest.writeInt(totalCharge);
    }
}
