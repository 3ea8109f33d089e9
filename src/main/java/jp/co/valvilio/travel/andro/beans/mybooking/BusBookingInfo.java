/*
 * Holds one bus booking as public fields and copies it between Android components through a
 * Parcel. The public constructor fills every field from values that are already parsed.
 * writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. The write list and the read list must
 * therefore stay aligned field for field and type for type. The passengers and the price detail
 * travel through their own Parcelable code.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import jp.co.valvilio.travel.andro.beans.Passenger;
import jp.co.valvilio.travel.andro.beans.PriceDetail;

/**
 * One bus booking of the member's list (MyAPI api=busmybooking), written from its callers:
 * GetBusGetBookingList passes the booking's keys in this order ("bookingDate" is registrationDate,
 * "reserveNumForDisplay" reserveNumber, "qrCode" qrCodeData, "selectedSeat" seatDetail,
 * "contactTelNo" contact, "transportationName" tourName, "businessType" supplierType,
 * "supplierInfo" supplierCode, "termsOfTourUrl" supplierTermsUrl, "numOfMale"/"numOfFemale"/
 * "numOfChildren" the counts, "priceDetail" priceInfo, "totalPrice" totalCharge, "pointUsing"
 * usedPoints, "estimateTime" estimatedTime, "insuranceInfo" insurance); the list row and the
 * detail screen read them.
 */
public class BusBookingInfo implements Parcelable {
    public int bookingId;
    public String registrationDate;
    public long bookingTimestamp;
    public String status;
    public String reserveNumber;
    public String qrCodeData;
    public String seatDetail;
    public String firstName;
    public String lastName;
    public String email;
    public String contact;
    public String tourName;
    public String brandName;
    public String busType;
    public String supplierType;
    public String tourType;
    public String supplierName;
    public String supplierCode;
    public String supplierTermsUrl;
    /**
     * Boxed so that a booking can have no related booking. It is parceled with writeValue and
     * readValue, which tag the type, so a null survives the copy.
     */
    public Integer relatedBookingId;
    public int adultCount;
    public int extraAdultCount;
    public int childCount;
    public List<Passenger> passengers;
    public PriceDetail priceInfo;
    public int totalCharge;
    public long usedPoints;
    public int balanceDue;
    public int totalGivenPoint;
    public String paymentType;
    public String paymentStatus;
    public List<String> operatingCompanies;
    public String driverType;
    public int travelDistance;
    public String estimatedTime;
    public String insurance;

    /**
     * Stores each argument as given, with no checks and no copies, so the lists the caller passes
     * stay shared with this object. Every argument is positional, so swapping two arguments of the
     * same type, such as adultCount and childCount, still compiles and silently mixes the values.
     */
    public BusBookingInfo(int bookingId, String registrationDate, long bookingTimestamp,
            String status, String reserveNumber, String qrCodeData, String seatDetail,
            String firstName, String lastName, String email, String contact, String tourName,
            String brandName, String busType, String supplierType, String tourType,
            String supplierName, String supplierCode, String supplierTermsUrl,
            Integer relatedBookingId, int adultCount, int extraAdultCount, int childCount,
            List<Passenger> passengers, PriceDetail priceInfo, int totalCharge, long usedPoints,
            int balanceDue, int totalGivenPoint, String paymentType, String paymentStatus,
            List<String> operatingCompanies, String driverType, int travelDistance,
            String estimatedTime, String insurance) {
        this.bookingId = bookingId;
        this.registrationDate = registrationDate;
        this.bookingTimestamp = bookingTimestamp;
        this.status = status;
        this.reserveNumber = reserveNumber;
        this.qrCodeData = qrCodeData;
        this.seatDetail = seatDetail;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.contact = contact;
        this.tourName = tourName;
        this.brandName = brandName;
        this.busType = busType;
        this.supplierType = supplierType;
        this.tourType = tourType;
        this.supplierName = supplierName;
        this.supplierCode = supplierCode;
        this.supplierTermsUrl = supplierTermsUrl;
        this.relatedBookingId = relatedBookingId;
        this.adultCount = adultCount;
        this.extraAdultCount = extraAdultCount;
        this.childCount = childCount;
        this.passengers = passengers;
        this.priceInfo = priceInfo;
        this.totalCharge = totalCharge;
        this.usedPoints = usedPoints;
        this.balanceDue = balanceDue;
        this.totalGivenPoint = totalGivenPoint;
        this.paymentType = paymentType;
        this.paymentStatus = paymentStatus;
        this.operatingCompanies = operatingCompanies;
        this.driverType = driverType;
        this.travelDistance = travelDistance;
        this.estimatedTime = estimatedTime;
        this.insurance = insurance;
    }

    /**
     * Rebuilds a booking from a Parcel written by writeToParcel. A Parcel carries no field names,
     * so one misplaced read shifts every later field. For example, if a String were written after
     * status but not read here, reserveNumber would receive that String and each following field
     * would be off by one.
     */
    protected BusBookingInfo(Parcel in) {
        bookingId = in.readInt();
        registrationDate = in.readString();
        bookingTimestamp = in.readLong();
        status = in.readString();
        reserveNumber = in.readString();
        qrCodeData = in.readString();
        seatDetail = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        contact = in.readString();
        tourName = in.readString();
        brandName = in.readString();
        busType = in.readString();
        supplierType = in.readString();
        tourType = in.readString();
        supplierName = in.readString();
        supplierCode = in.readString();
        supplierTermsUrl = in.readString();
        // readValue returns null where a null was written, so an absent related booking stays
        // absent after the copy.
        relatedBookingId = (Integer) in.readValue(Integer.class.getClassLoader());
        adultCount = in.readInt();
        extraAdultCount = in.readInt();
        childCount = in.readInt();
        // Reads the count written by writeTypedList, then builds one Passenger per entry through
        // Passenger.CREATOR. A list that was written as null comes back null.
        passengers = in.createTypedArrayList(Passenger.CREATOR);
        // Needs PriceDetail's class loader because writeParcelable stores the class name and the
        // object is rebuilt by that class's CREATOR. A null priceInfo comes back null.
        priceInfo = in.readParcelable(PriceDetail.class.getClassLoader());
        totalCharge = in.readInt();
        usedPoints = in.readLong();
        balanceDue = in.readInt();
        totalGivenPoint = in.readInt();
        paymentType = in.readString();
        paymentStatus = in.readString();
        operatingCompanies = in.createStringArrayList();
        driverType = in.readString();
        travelDistance = in.readInt();
        estimatedTime = in.readString();
        insurance = in.readString();
    }

    /**
     * Android calls createFromParcel when it unparcels a booking, for example from Intent extras.
     * newArray serves typed-array reads.
     */
    public static final Creator<BusBookingInfo> CREATOR = new Creator<BusBookingInfo>() {
        @Override
        public BusBookingInfo createFromParcel(Parcel in) {
            return new BusBookingInfo(in);
        }

        @Override
        public BusBookingInfo[] newArray(int size) {
            return new BusBookingInfo[size];
        }
    };

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookingId);
        dest.writeString(registrationDate);
        dest.writeLong(bookingTimestamp);
        dest.writeString(status);
        dest.writeString(reserveNumber);
        dest.writeString(qrCodeData);
        dest.writeString(seatDetail);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(contact);
        dest.writeString(tourName);
        dest.writeString(brandName);
        dest.writeString(busType);
        dest.writeString(supplierType);
        dest.writeString(tourType);
        dest.writeString(supplierName);
        dest.writeString(supplierCode);
        dest.writeString(supplierTermsUrl);
        // writeValue is used rather than writeInt, so a null relatedBookingId is written as a null
        // marker instead of failing on unboxing.
        dest.writeValue(relatedBookingId);
        dest.writeInt(adultCount);
        dest.writeInt(extraAdultCount);
        dest.writeInt(childCount);
        dest.writeTypedList(passengers);
        dest.writeParcelable(priceInfo, flags);
        dest.writeInt(totalCharge);
        dest.writeLong(usedPoints);
        dest.writeInt(balanceDue);
        dest.writeInt(totalGivenPoint);
        dest.writeString(paymentType);
        dest.writeString(paymentStatus);
        dest.writeStringList(operatingCompanies);
        dest.writeString(driverType);
        dest.writeInt(travelDistance);
        dest.writeString(estimatedTime);
        dest.writeString(insurance);
    }
}
