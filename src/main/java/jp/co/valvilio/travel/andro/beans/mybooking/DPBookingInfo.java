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
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class DPBookingInfo implements Parcelable {
    public String apiResponseDate;
    public String agent;
    public String bookingId;
    public String bookingDate;
    public String bookingStatus;
    public boolean couponApplicationEligible;
    public String tourStartDate;
    public String tourEndDate;
    public String cancelDate;
    public int tourDays;
    public String confirmKey;
    public String confirmKeyReturn;
    public String confirmMessage;
    public String pnrReferenceNo;
    public String qrPrintStatus;
    public List<MemberInfo> members;
    public List<Itinerary> itineraries;
    public int adultNum;
    public int hiClassesChildNum;
    public int lowClassesChildNum;
    public int infantWMFNum;
    public int infantWMNum;
    public int infantWFNum;
    public int infantUnnecessaryNum;
    public int freeInfantNum;
    public int personNumTotal;
    public int totalAdultNum;
    public int totalChildNum;
    public int totalInfantNum;
    public PayCharge payCharge;
    public int pointUsing;
    public int couponUsing;
    public int rakutenPoint;
    public String payment;
    public String paymentStatus;
    public String paymentLimitDate;
    public String transport;
    public List<CancelPolicies> cancelPolicies;
    public Message message;
    public int payBackType;
    public int payBackAmount;
    public String payBackQrCodeData;
    public int pointEligibleAmount;
    public List<LocalUseCouponInfo> localUseCoupon;
    public boolean ticketReissued;

    public DPBookingInfo(String apiResponseDate, String agent, String bookingId,
            String bookingDate, String bookingStatus, boolean couponApplicationEligible,
            String tourStartDate, String tourEndDate, String cancelDate, int tourDays,
            String confirmKey, String confirmKeyReturn, String confirmMessage,
            String pnrReferenceNo, String qrPrintStatus, List<MemberInfo> members,
            List<Itinerary> itineraries, int adultNum, int hiClassesChildNum,
            int lowClassesChildNum, int infantWMFNum, int infantWMNum, int infantWFNum,
            int infantUnnecessaryNum, int freeInfantNum, int personNumTotal, int totalAdultNum,
            int totalChildNum, int totalInfantNum, PayCharge payCharge, int pointUsing,
            int couponUsing, int rakutenPoint, String payment, String paymentStatus,
            String paymentLimitDate, String transport, List<CancelPolicies> cancelPolicies,
            Message message, int payBackType, int payBackAmount, String payBackQrCodeData,
            int pointEligibleAmount, List<LocalUseCouponInfo> localUseCoupon,
            boolean ticketReissued) {
        this.apiResponseDate = apiResponseDate;
        this.agent = agent;
        this.bookingId = bookingId;
        this.bookingDate = bookingDate;
        this.bookingStatus = bookingStatus;
        this.couponApplicationEligible = couponApplicationEligible;
        this.tourStartDate = tourStartDate;
        this.tourEndDate = tourEndDate;
        this.cancelDate = cancelDate;
        this.tourDays = tourDays;
        this.confirmKey = confirmKey;
        this.confirmKeyReturn = confirmKeyReturn;
        this.confirmMessage = confirmMessage;
        this.pnrReferenceNo = pnrReferenceNo;
        this.qrPrintStatus = qrPrintStatus;
        this.members = members;
        this.itineraries = itineraries;
        this.adultNum = adultNum;
        this.hiClassesChildNum = hiClassesChildNum;
        this.lowClassesChildNum = lowClassesChildNum;
        this.infantWMFNum = infantWMFNum;
        this.infantWMNum = infantWMNum;
        this.infantWFNum = infantWFNum;
        this.infantUnnecessaryNum = infantUnnecessaryNum;
        this.freeInfantNum = freeInfantNum;
        this.personNumTotal = personNumTotal;
        this.totalAdultNum = totalAdultNum;
        this.totalChildNum = totalChildNum;
        this.totalInfantNum = totalInfantNum;
        this.payCharge = payCharge;
        this.pointUsing = pointUsing;
        this.couponUsing = couponUsing;
        this.rakutenPoint = rakutenPoint;
        this.payment = payment;
        this.paymentStatus = paymentStatus;
        this.paymentLimitDate = paymentLimitDate;
        this.transport = transport;
        this.cancelPolicies = cancelPolicies;
        this.message = message;
        this.payBackType = payBackType;
        this.payBackAmount = payBackAmount;
        this.payBackQrCodeData = payBackQrCodeData;
        this.pointEligibleAmount = pointEligibleAmount;
        this.localUseCoupon = localUseCoupon;
        this.ticketReissued = ticketReissued;
    }

    protected DPBookingInfo(Parcel in) {
        apiResponseDate = in.readString();
        agent = in.readString();
        bookingId = in.readString();
        bookingDate = in.readString();
        bookingStatus = in.readString();
        couponApplicationEligible = in.readByte() != 0;
        tourStartDate = in.readString();
        tourEndDate = in.readString();
        cancelDate = in.readString();
        tourDays = in.readInt();
        confirmKey = in.readString();
        confirmKeyReturn = in.readString();
        confirmMessage = in.readString();
        pnrReferenceNo = in.readString();
        qrPrintStatus = in.readString();
        members = in.createTypedArrayList(MemberInfo.CREATOR);
        itineraries = in.createTypedArrayList(Itinerary.CREATOR);
        adultNum = in.readInt();
        hiClassesChildNum = in.readInt();
        lowClassesChildNum = in.readInt();
        infantWMFNum = in.readInt();
        infantWMNum = in.readInt();
        infantWFNum = in.readInt();
        infantUnnecessaryNum = in.readInt();
        freeInfantNum = in.readInt();
        personNumTotal = in.readInt();
        totalAdultNum = in.readInt();
        totalChildNum = in.readInt();
        totalInfantNum = in.readInt();
        payCharge = in.readParcelable(PayCharge.class.getClassLoader());
        pointUsing = in.readInt();
        couponUsing = in.readInt();
        rakutenPoint = in.readInt();
        payment = in.readString();
        paymentStatus = in.readString();
        paymentLimitDate = in.readString();
        transport = in.readString();
        cancelPolicies = in.createTypedArrayList(CancelPolicies.CREATOR);
        message = in.readParcelable(Message.class.getClassLoader());
        payBackType = in.readInt();
        payBackAmount = in.readInt();
        payBackQrCodeData = in.readString();
        pointEligibleAmount = in.readInt();
        localUseCoupon = in.createTypedArrayList(LocalUseCouponInfo.CREATOR);
        ticketReissued = in.readByte() != 0;
    }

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
        dest.writeString(apiResponseDate);
        dest.writeString(agent);
        dest.writeString(bookingId);
        dest.writeString(bookingDate);
        dest.writeString(bookingStatus);
        dest.writeByte((byte) (couponApplicationEligible ? 1 : 0));
        dest.writeString(tourStartDate);
        dest.writeString(tourEndDate);
        dest.writeString(cancelDate);
        dest.writeInt(tourDays);
        dest.writeString(confirmKey);
        dest.writeString(confirmKeyReturn);
        dest.writeString(confirmMessage);
        dest.writeString(pnrReferenceNo);
        dest.writeString(qrPrintStatus);
        dest.writeTypedList(members);
        dest.writeTypedList(itineraries);
        dest.writeInt(adultNum);
        dest.writeInt(hiClassesChildNum);
        dest.writeInt(lowClassesChildNum);
        dest.writeInt(infantWMFNum);
        dest.writeInt(infantWMNum);
        dest.writeInt(infantWFNum);
        dest.writeInt(infantUnnecessaryNum);
        dest.writeInt(freeInfantNum);
        dest.writeInt(personNumTotal);
        dest.writeInt(totalAdultNum);
        dest.writeInt(totalChildNum);
        dest.writeInt(totalInfantNum);
        dest.writeParcelable(payCharge, flags);
        dest.writeInt(pointUsing);
        dest.writeInt(couponUsing);
        dest.writeInt(rakutenPoint);
        dest.writeString(payment);
        dest.writeString(paymentStatus);
        dest.writeString(paymentLimitDate);
        dest.writeString(transport);
        dest.writeTypedList(cancelPolicies);
        dest.writeParcelable(message, flags);
        dest.writeInt(payBackType);
        dest.writeInt(payBackAmount);
        dest.writeString(payBackQrCodeData);
        dest.writeInt(pointEligibleAmount);
        dest.writeTypedList(localUseCoupon);
        dest.writeByte((byte) (ticketReissued ? 1 : 0));
    }
}
