package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's cancel policies as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class CancelPolicies implements Parcelable {
    public String cancelPeriod;
    public int cancelPercent;
    public String cancelTargetDate;
    public String cancelTargetEndDate;
    public int cancelChargeTotal;
    public int adultCancelCharge;
    public int hiClassesChildCancelCharge;
    public int lowClassesChildCancelCharge;
    public int infantWMFCancelCharge;
    public int infantWMCancelCharge;
    public int infantWFCancelCharge;
    public int infantUnnecessaryCancelCharge;
    public int freeInfantCancelCharge;
    public Integer adultCancelChargePercent;
    public Integer hiClassesChildCancelChargePercent;
    public Integer lowClassesChildCancelChargePercent;
    public Integer infantWMFCancelChargePercent;
    public Integer infantWMCancelChargePercent;
    public Integer infantWFCancelChargePercent;
    public Integer infantUnnecessaryCancelChargePercent;
    public Integer freeInfantCancelChargePercent;
    public List<AdjMembers> adjMembers;
    public List<CancelMembers> cancelMembers;
    public int rentcarOption;
    public int adjRentacarOption;

    public CancelPolicies(String cancelPeriod, int cancelPercent, String cancelTargetDate,
            String cancelTargetEndDate, int cancelChargeTotal, int adultCancelCharge,
            int hiClassesChildCancelCharge, int lowClassesChildCancelCharge,
            int infantWMFCancelCharge, int infantWMCancelCharge, int infantWFCancelCharge,
            int infantUnnecessaryCancelCharge, int freeInfantCancelCharge,
            Integer adultCancelChargePercent, Integer hiClassesChildCancelChargePercent,
            Integer lowClassesChildCancelChargePercent, Integer infantWMFCancelChargePercent,
            Integer infantWMCancelChargePercent, Integer infantWFCancelChargePercent,
            Integer infantUnnecessaryCancelChargePercent, Integer freeInfantCancelChargePercent,
            List<AdjMembers> adjMembers, List<CancelMembers> cancelMembers, int rentcarOption,
            int adjRentacarOption) {
        this.cancelPeriod = cancelPeriod;
        this.cancelPercent = cancelPercent;
        this.cancelTargetDate = cancelTargetDate;
        this.cancelTargetEndDate = cancelTargetEndDate;
        this.cancelChargeTotal = cancelChargeTotal;
        this.adultCancelCharge = adultCancelCharge;
        this.hiClassesChildCancelCharge = hiClassesChildCancelCharge;
        this.lowClassesChildCancelCharge = lowClassesChildCancelCharge;
        this.infantWMFCancelCharge = infantWMFCancelCharge;
        this.infantWMCancelCharge = infantWMCancelCharge;
        this.infantWFCancelCharge = infantWFCancelCharge;
        this.infantUnnecessaryCancelCharge = infantUnnecessaryCancelCharge;
        this.freeInfantCancelCharge = freeInfantCancelCharge;
        this.adultCancelChargePercent = adultCancelChargePercent;
        this.hiClassesChildCancelChargePercent = hiClassesChildCancelChargePercent;
        this.lowClassesChildCancelChargePercent = lowClassesChildCancelChargePercent;
        this.infantWMFCancelChargePercent = infantWMFCancelChargePercent;
        this.infantWMCancelChargePercent = infantWMCancelChargePercent;
        this.infantWFCancelChargePercent = infantWFCancelChargePercent;
        this.infantUnnecessaryCancelChargePercent = infantUnnecessaryCancelChargePercent;
        this.freeInfantCancelChargePercent = freeInfantCancelChargePercent;
        this.adjMembers = adjMembers;
        this.cancelMembers = cancelMembers;
        this.rentcarOption = rentcarOption;
        this.adjRentacarOption = adjRentacarOption;
    }

    protected CancelPolicies(Parcel in) {
        cancelPeriod = in.readString();
        cancelPercent = in.readInt();
        cancelTargetDate = in.readString();
        cancelTargetEndDate = in.readString();
        cancelChargeTotal = in.readInt();
        adultCancelCharge = in.readInt();
        hiClassesChildCancelCharge = in.readInt();
        lowClassesChildCancelCharge = in.readInt();
        infantWMFCancelCharge = in.readInt();
        infantWMCancelCharge = in.readInt();
        infantWFCancelCharge = in.readInt();
        infantUnnecessaryCancelCharge = in.readInt();
        freeInfantCancelCharge = in.readInt();
        adultCancelChargePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        hiClassesChildCancelChargePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        lowClassesChildCancelChargePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        infantWMFCancelChargePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        infantWMCancelChargePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        infantWFCancelChargePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        infantUnnecessaryCancelChargePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        freeInfantCancelChargePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        adjMembers = in.createTypedArrayList(AdjMembers.CREATOR);
        cancelMembers = in.createTypedArrayList(CancelMembers.CREATOR);
        rentcarOption = in.readInt();
        adjRentacarOption = in.readInt();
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
        dest.writeString(cancelPeriod);
        dest.writeInt(cancelPercent);
        dest.writeString(cancelTargetDate);
        dest.writeString(cancelTargetEndDate);
        dest.writeInt(cancelChargeTotal);
        dest.writeInt(adultCancelCharge);
        dest.writeInt(hiClassesChildCancelCharge);
        dest.writeInt(lowClassesChildCancelCharge);
        dest.writeInt(infantWMFCancelCharge);
        dest.writeInt(infantWMCancelCharge);
        dest.writeInt(infantWFCancelCharge);
        dest.writeInt(infantUnnecessaryCancelCharge);
        dest.writeInt(freeInfantCancelCharge);
        dest.writeValue(adultCancelChargePercent);
        dest.writeValue(hiClassesChildCancelChargePercent);
        dest.writeValue(lowClassesChildCancelChargePercent);
        dest.writeValue(infantWMFCancelChargePercent);
        dest.writeValue(infantWMCancelChargePercent);
        dest.writeValue(infantWFCancelChargePercent);
        dest.writeValue(infantUnnecessaryCancelChargePercent);
        dest.writeValue(freeInfantCancelChargePercent);
        dest.writeTypedList(adjMembers);
        dest.writeTypedList(cancelMembers);
        dest.writeInt(rentcarOption);
        dest.writeInt(adjRentacarOption);
    }
}
