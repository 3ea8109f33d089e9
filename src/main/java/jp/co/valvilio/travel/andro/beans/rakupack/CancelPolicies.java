/*
 * Holds one cancellation period of a package-tour booking and copies it through a Parcel. It
 * carries the period's text and dates, the overall percent and total charge, a charge for each
 * traveller category, an optional percent for each category, the adjusted and cancelled members,
 * and the rental-car charges. The constructor stores the values as given, and writeToParcel and
 * the Parcel constructor share one field order. The nested member lists are rebuilt by their own
 * CREATORs.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's cancel policies as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class CancelPolicies implements Parcelable {
    public String periodText;
    public int cancelPercent;
    public String startDate;
    public String endDate;
    public int totalCharge;
    /**
     * There is one int charge for each traveller category. These are stored as given; nothing here
     * sums them or checks them against totalCharge.
     */
    public int adultCharge;
    public int hiClassChildCharge;
    public int lowClassChildCharge;
    public int infantWmfCharge;
    public int infantWmCharge;
    public int infantWfCharge;
    public int infantUnnecessaryCharge;
    public int freeInfantCharge;
    /**
     * Boxed Integers, unlike the charges, so a category can have no percent (null) as distinct
     * from 0. They are parceled with writeValue and readValue, which keep that null.
     */
    public Integer adultPercent;
    public Integer hiClassChildPercent;
    public Integer lowClassChildPercent;
    public Integer infantWmfPercent;
    public Integer infantWmPercent;
    public Integer infantWfPercent;
    public Integer infantUnnecessaryPercent;
    public Integer freeInfantPercent;
    /**
     * Kept as passed. Each list is rebuilt through AdjMembers.CREATOR or CancelMembers.CREATOR
     * when unparceled, and a null list stays null.
     */
    public List<AdjMembers> adjMembers;
    public List<CancelMembers> cancelMembers;
    public int carRentalCharge;
    public int adjRentacarCharge;

    /**
     * Stores the twenty-five arguments as given. The eight charge ints and the eight percent
     * Integers follow the same category order: adult, hiClassChild, lowClassChild, then the five
     * infant kinds. Both blocks must keep that order, because swapped ints still compile.
     */
    public CancelPolicies(String periodText, int cancelPercent, String startDate,
            String endDate, int totalCharge, int adultCharge,
            int hiClassChildCharge, int lowClassChildCharge,
            int infantWmfCharge, int infantWmCharge, int infantWfCharge,
            int infantUnnecessaryCharge, int freeInfantCharge,
            Integer adultPercent, Integer hiClassChildPercent,
            Integer lowClassChildPercent, Integer infantWmfPercent,
            Integer infantWmPercent, Integer infantWfPercent,
            Integer infantUnnecessaryPercent, Integer freeInfantPercent,
            List<AdjMembers> adjMembers, List<CancelMembers> cancelMembers, int carRentalCharge,
            int adjRentacarCharge) {
        this.periodText = periodText;
        this.cancelPercent = cancelPercent;
        this.startDate = startDate;
        this.endDate = endDate;
        this.totalCharge = totalCharge;
        this.adultCharge = adultCharge;
        this.hiClassChildCharge = hiClassChildCharge;
        this.lowClassChildCharge = lowClassChildCharge;
        this.infantWmfCharge = infantWmfCharge;
        this.infantWmCharge = infantWmCharge;
        this.infantWfCharge = infantWfCharge;
        this.infantUnnecessaryCharge = infantUnnecessaryCharge;
        this.freeInfantCharge = freeInfantCharge;
        this.adultPercent = adultPercent;
        this.hiClassChildPercent = hiClassChildPercent;
        this.lowClassChildPercent = lowClassChildPercent;
        this.infantWmfPercent = infantWmfPercent;
        this.infantWmPercent = infantWmPercent;
        this.infantWfPercent = infantWfPercent;
        this.infantUnnecessaryPercent = infantUnnecessaryPercent;
        this.freeInfantPercent = freeInfantPercent;
        this.adjMembers = adjMembers;
        this.cancelMembers = cancelMembers;
        this.carRentalCharge = carRentalCharge;
        this.adjRentacarCharge = adjRentacarCharge;
    }

    /**
     * Reads back in writeToParcel's order. The percents are read with readValue rather than
     * readInt because they were written with writeValue.
     */
    protected CancelPolicies(Parcel in) {
        periodText = in.readString();
        cancelPercent = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
        totalCharge = in.readInt();
        adultCharge = in.readInt();
        hiClassChildCharge = in.readInt();
        lowClassChildCharge = in.readInt();
        infantWmfCharge = in.readInt();
        infantWmCharge = in.readInt();
        infantWfCharge = in.readInt();
        infantUnnecessaryCharge = in.readInt();
        freeInfantCharge = in.readInt();
        // readValue returns the Integer or null that was written, so a missing adult percent stays
        // null instead of becoming 0.
        adultPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        hiClassChildPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        lowClassChildPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        infantWmfPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        infantWmPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        infantWfPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        infantUnnecessaryPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        freeInfantPercent = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read after the eight percents, matching the write order. A mismatch inside either member
        // class would misalign carRentalCharge and adjRentacarCharge.
        adjMembers = in.createTypedArrayList(AdjMembers.CREATOR);
        cancelMembers = in.createTypedArrayList(CancelMembers.CREATOR);
        carRentalCharge = in.readInt();
        adjRentacarCharge = in.readInt();
    }

    public static final Creator<CancelPolicies> CREATOR = new Creator<CancelPolicies>() {
        @Override
        public CancelPolicies createFromParcel(Parcel in) {
            return new CancelPolicies(in);
        }

        @Override
        public CancelPolicies[] newArray(int size) {
            return new CancelPolicies[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(periodText);
        dest.writeInt(cancelPercent);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(totalCharge);
        dest.writeInt(adultCharge);
        dest.writeInt(hiClassChildCharge);
        dest.writeInt(lowClassChildCharge);
        dest.writeInt(infantWmfCharge);
        dest.writeInt(infantWmCharge);
        dest.writeInt(infantWfCharge);
        dest.writeInt(infantUnnecessaryCharge);
        dest.writeInt(freeInfantCharge);
        // writeValue writes a type tag before the value, so a null percent can be written here,
        // where writeInt would fail on unboxing.
        dest.writeValue(adultPercent);
        dest.writeValue(hiClassChildPercent);
        dest.writeValue(lowClassChildPercent);
        dest.writeValue(infantWmfPercent);
        dest.writeValue(infantWmPercent);
        dest.writeValue(infantWfPercent);
        dest.writeValue(infantUnnecessaryPercent);
        dest.writeValue(freeInfantPercent);
        dest.writeTypedList(adjMembers);
        dest.writeTypedList(cancelMembers);
        dest.writeInt(carRentalCharge);
        dest.writeInt(adjRentacarCharge);
    }
}
