package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's pay charge as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class PayCharge implements Parcelable {
    public int adultCharge;
    public int hiClassesCharge;
    public int lowClassesCharge;
    public int infantWMFCharge;
    public int infantWMCharge;
    public int infantWFCharge;
    public int infantUnnecessaryCharge;
    public int freeInfantCharge;
    public List<MealCharges> mealCharges;
    public List<RentACarCharges> rentacarCharges;
    public List<AdjCharges> adjCharges;
    public List<CancelCharges> cancelCharges;
    public int totalCancelCharge;
    public int depositCharge;
    public int totalCharge;

    public PayCharge(int adultCharge, int hiClassesCharge, int lowClassesCharge,
            int infantWMFCharge, int infantWMCharge, int infantWFCharge,
            int infantUnnecessaryCharge, int freeInfantCharge, List<MealCharges> mealCharges,
            List<RentACarCharges> rentacarCharges, List<AdjCharges> adjCharges,
            List<CancelCharges> cancelCharges, int totalCancelCharge, int depositCharge,
            int totalCharge) {
        this.adultCharge = adultCharge;
        this.hiClassesCharge = hiClassesCharge;
        this.lowClassesCharge = lowClassesCharge;
        this.infantWMFCharge = infantWMFCharge;
        this.infantWMCharge = infantWMCharge;
        this.infantWFCharge = infantWFCharge;
        this.infantUnnecessaryCharge = infantUnnecessaryCharge;
        this.freeInfantCharge = freeInfantCharge;
        this.mealCharges = mealCharges;
        this.rentacarCharges = rentacarCharges;
        this.adjCharges = adjCharges;
        this.cancelCharges = cancelCharges;
        this.totalCancelCharge = totalCancelCharge;
        this.depositCharge = depositCharge;
        this.totalCharge = totalCharge;
    }

    protected PayCharge(Parcel in) {
        adultCharge = in.readInt();
        hiClassesCharge = in.readInt();
        lowClassesCharge = in.readInt();
        infantWMFCharge = in.readInt();
        infantWMCharge = in.readInt();
        infantWFCharge = in.readInt();
        infantUnnecessaryCharge = in.readInt();
        freeInfantCharge = in.readInt();
        mealCharges = in.createTypedArrayList(MealCharges.CREATOR);
        rentacarCharges = in.createTypedArrayList(RentACarCharges.CREATOR);
        adjCharges = in.createTypedArrayList(AdjCharges.CREATOR);
        cancelCharges = in.createTypedArrayList(CancelCharges.CREATOR);
        totalCancelCharge = in.readInt();
        depositCharge = in.readInt();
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
        dest.writeInt(adultCharge);
        dest.writeInt(hiClassesCharge);
        dest.writeInt(lowClassesCharge);
        dest.writeInt(infantWMFCharge);
        dest.writeInt(infantWMCharge);
        dest.writeInt(infantWFCharge);
        dest.writeInt(infantUnnecessaryCharge);
        dest.writeInt(freeInfantCharge);
        dest.writeTypedList(mealCharges);
        dest.writeTypedList(rentacarCharges);
        dest.writeTypedList(adjCharges);
        dest.writeTypedList(cancelCharges);
        dest.writeInt(totalCancelCharge);
        dest.writeInt(depositCharge);
        dest.writeInt(totalCharge);
    }
}
