/*
 * Holds one package-tour booking and copies it through a Parcel. Its fields cover the dates,
 * confirmation keys, member and itinerary lists, traveller counts per category, charge breakdown,
 * payment state, cancel policies and local-use coupons. The constructor sets the response-backed
 * fields, and bookingTab is assigned afterwards. writeToParcel writes everything up to bookingTab,
 * and the Parcel constructor reads it back in the same order. Booleans travel as a single byte,
 * and nested objects and lists go through their own CREATORs.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import jp.co.valvilio.travel.andro.beans.rakupack.CancelPolicies;
import jp.co.valvilio.travel.andro.beans.rakupack.Itinerary;
import jp.co.valvilio.travel.andro.beans.rakupack.MemberInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Message;
import jp.co.valvilio.travel.andro.beans.rakupack.PayCharge;

/**
 * A package-tour booking's dpbooking info as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class DPBookingInfo implements Parcelable {
    public String mailFooterDate;
    public String agent;
    public String bookingId;
    public String bookingDate;
    public String status;
    /**
     * Parceled as one byte: 1 for true, 0 for false.
     */
    public boolean couponEnabled;
    public String departureDate;
    public String returnDate;
    public String cancelDate;
    public int tourDays;
    public String confirmKey;
    public String returnConfirmKey;
    public String confirmMessage;
    public String pnrReferenceNo;
    public String qrCode;
    /**
     * The lists are kept as passed, not copied. When unparceled, each is rebuilt through its
     * element class's CREATOR, and a null list stays null.
     */
    public List<MemberInfo> members;
    public List<Itinerary> itineraries;
    /**
     * There are seven per-category traveller counts, then personNumTotal and three totals. Nothing
     * here derives the totals from the categories, so each holds whatever the caller passed.
     */
    public int adultCount;
    public int hiClassChildCount;
    public int lowClassChildCount;
    public int infantWmfCount;
    public int infantWmCount;
    public int infantWfCount;
    public int infantUnnecessaryCount;
    public int freeInfantCount;
    public int personNumTotal;
    public int totalAdults;
    public int totalChildren;
    public int totalInfants;
    /**
     * A nested Parcelable, written with writeParcelable and rebuilt with PayCharge's class loader.
     * A null value survives the copy.
     */
    public PayCharge payCharge;
    public int pointPrice;
    public int couponUsing;
    public int rakutenPoint;
    public String paymentType;
    public String paymentStatus;
    public String paymentLimitDate;
    public String facility;
    public List<CancelPolicies> cancelPolicies;
    public Message message;
    public int couponType;
    public int couponPrice;
    public String payBackQrCodeData;
    public int bookingPoints;
    public List<LocalUseCouponInfo> localUseCoupons;
    public boolean flightUpdated;
    // Not from the response: the list tab the booking was opened from (MyDPBookingFragment sets it).
    public String bookingTab;
    // Read by the member screens; no response key the parser reads fills them, so they stay null.
    public String seatLabelSuffix;
    public String onlineCheckinFlag;
    public String flightType;
    public String flightConfirmKey;

    /**
     * Takes forty-five arguments, in the field order from mailFooterDate to flightUpdated, and
     * stores them as given. bookingTab and the four Strings after it are not parameters and start
     * null.
     */
    public DPBookingInfo(String mailFooterDate, String agent, String bookingId,
            String bookingDate, String status, boolean couponEnabled,
            String departureDate, String returnDate, String cancelDate, int tourDays,
            String confirmKey, String returnConfirmKey, String confirmMessage,
            String pnrReferenceNo, String qrCode, List<MemberInfo> members,
            List<Itinerary> itineraries, int adultCount, int hiClassChildCount,
            int lowClassChildCount, int infantWmfCount, int infantWmCount, int infantWfCount,
            int infantUnnecessaryCount, int freeInfantCount, int personNumTotal, int totalAdults,
            int totalChildren, int totalInfants, PayCharge payCharge, int pointPrice,
            int couponUsing, int rakutenPoint, String paymentType, String paymentStatus,
            String paymentLimitDate, String facility, List<CancelPolicies> cancelPolicies,
            Message message, int couponType, int couponPrice, String payBackQrCodeData,
            int bookingPoints, List<LocalUseCouponInfo> localUseCoupons,
            boolean flightUpdated) {
        this.mailFooterDate = mailFooterDate;
        this.agent = agent;
        this.bookingId = bookingId;
        this.bookingDate = bookingDate;
        this.status = status;
        this.couponEnabled = couponEnabled;
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.cancelDate = cancelDate;
        this.tourDays = tourDays;
        this.confirmKey = confirmKey;
        this.returnConfirmKey = returnConfirmKey;
        this.confirmMessage = confirmMessage;
        this.pnrReferenceNo = pnrReferenceNo;
        this.qrCode = qrCode;
        this.members = members;
        this.itineraries = itineraries;
        this.adultCount = adultCount;
        this.hiClassChildCount = hiClassChildCount;
        this.lowClassChildCount = lowClassChildCount;
        this.infantWmfCount = infantWmfCount;
        this.infantWmCount = infantWmCount;
        this.infantWfCount = infantWfCount;
        this.infantUnnecessaryCount = infantUnnecessaryCount;
        this.freeInfantCount = freeInfantCount;
        this.personNumTotal = personNumTotal;
        this.totalAdults = totalAdults;
        this.totalChildren = totalChildren;
        this.totalInfants = totalInfants;
        this.payCharge = payCharge;
        this.pointPrice = pointPrice;
        this.couponUsing = couponUsing;
        this.rakutenPoint = rakutenPoint;
        this.paymentType = paymentType;
        this.paymentStatus = paymentStatus;
        this.paymentLimitDate = paymentLimitDate;
        this.facility = facility;
        this.cancelPolicies = cancelPolicies;
        this.message = message;
        this.couponType = couponType;
        this.couponPrice = couponPrice;
        this.payBackQrCodeData = payBackQrCodeData;
        this.bookingPoints = bookingPoints;
        this.localUseCoupons = localUseCoupons;
        this.flightUpdated = flightUpdated;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, ending with bookingTab.
     * seatLabelSuffix, onlineCheckinFlag, flightType and flightConfirmKey are not part of the
     * parcel.
     */
    protected DPBookingInfo(Parcel in) {
        mailFooterDate = in.readString();
        agent = in.readString();
        bookingId = in.readString();
        bookingDate = in.readString();
        status = in.readString();
        // Any nonzero byte reads as true. writeToParcel writes only 1 or 0.
        couponEnabled = in.readByte() != 0;
        departureDate = in.readString();
        returnDate = in.readString();
        cancelDate = in.readString();
        tourDays = in.readInt();
        confirmKey = in.readString();
        returnConfirmKey = in.readString();
        confirmMessage = in.readString();
        pnrReferenceNo = in.readString();
        qrCode = in.readString();
        // MemberInfo and Itinerary lists are rebuilt through their own CREATORs, which must read
        // exactly what their writeToParcel wrote, or every later field here shifts.
        members = in.createTypedArrayList(MemberInfo.CREATOR);
        itineraries = in.createTypedArrayList(Itinerary.CREATOR);
        adultCount = in.readInt();
        hiClassChildCount = in.readInt();
        lowClassChildCount = in.readInt();
        infantWmfCount = in.readInt();
        infantWmCount = in.readInt();
        infantWfCount = in.readInt();
        infantUnnecessaryCount = in.readInt();
        freeInfantCount = in.readInt();
        personNumTotal = in.readInt();
        totalAdults = in.readInt();
        totalChildren = in.readInt();
        totalInfants = in.readInt();
        // writeParcelable stored the class name, so PayCharge's class loader is needed to find its
        // CREATOR.
        payCharge = in.readParcelable(PayCharge.class.getClassLoader());
        pointPrice = in.readInt();
        couponUsing = in.readInt();
        rakutenPoint = in.readInt();
        paymentType = in.readString();
        paymentStatus = in.readString();
        paymentLimitDate = in.readString();
        facility = in.readString();
        cancelPolicies = in.createTypedArrayList(CancelPolicies.CREATOR);
        // Message is rebuilt the same way as PayCharge. A null message is read back as null.
        message = in.readParcelable(Message.class.getClassLoader());
        couponType = in.readInt();
        couponPrice = in.readInt();
        payBackQrCodeData = in.readString();
        bookingPoints = in.readInt();
        // The local-use coupons come last among the lists, matching their position in
        // writeToParcel.
        localUseCoupons = in.createTypedArrayList(LocalUseCouponInfo.CREATOR);
        flightUpdated = in.readByte() != 0;
        // Read last because bookingTab is written last. This keeps the list tab across the copy
        // even though the constructor does not set it.
        bookingTab = in.readString();
    }

    /**
     * Used by Android to rebuild bookings, for example from Intent extras or a saved fragment
     * state.
     */
    public static final Creator<DPBookingInfo> CREATOR = new Creator<DPBookingInfo>() {
        @Override
        public DPBookingInfo createFromParcel(Parcel in) {
            return new DPBookingInfo(in);
        }

        @Override
        public DPBookingInfo[] newArray(int size) {
            return new DPBookingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mailFooterDate);
        dest.writeString(agent);
        dest.writeString(bookingId);
        dest.writeString(bookingDate);
        dest.writeString(status);
        // There is no writeBoolean here, so the flag is encoded as one byte that the reader
        // compares with zero.
        dest.writeByte((byte) (couponEnabled ? 1 : 0));
        dest.writeString(departureDate);
        dest.writeString(returnDate);
        dest.writeString(cancelDate);
        dest.writeInt(tourDays);
        dest.writeString(confirmKey);
        dest.writeString(returnConfirmKey);
        dest.writeString(confirmMessage);
        dest.writeString(pnrReferenceNo);
        dest.writeString(qrCode);
        dest.writeTypedList(members);
        dest.writeTypedList(itineraries);
        dest.writeInt(adultCount);
        dest.writeInt(hiClassChildCount);
        dest.writeInt(lowClassChildCount);
        dest.writeInt(infantWmfCount);
        dest.writeInt(infantWmCount);
        dest.writeInt(infantWfCount);
        dest.writeInt(infantUnnecessaryCount);
        dest.writeInt(freeInfantCount);
        dest.writeInt(personNumTotal);
        dest.writeInt(totalAdults);
        dest.writeInt(totalChildren);
        dest.writeInt(totalInfants);
        dest.writeParcelable(payCharge, flags);
        dest.writeInt(pointPrice);
        dest.writeInt(couponUsing);
        dest.writeInt(rakutenPoint);
        dest.writeString(paymentType);
        dest.writeString(paymentStatus);
        dest.writeString(paymentLimitDate);
        dest.writeString(facility);
        dest.writeTypedList(cancelPolicies);
        dest.writeParcelable(message, flags);
        dest.writeInt(couponType);
        dest.writeInt(couponPrice);
        dest.writeString(payBackQrCodeData);
        dest.writeInt(bookingPoints);
        dest.writeTypedList(localUseCoupons);
        dest.writeByte((byte) (flightUpdated ? 1 : 0));
        // Written after flightUpdated, so it must stay the final read in the Parcel constructor.
        dest.writeString(bookingTab);
    }
}
