/*
 * Holds one rental-car booking, keeping every value as the String it was given, plus a list of
 * coupon details, and copies it through a Parcel. The constructor takes the thirty-nine String
 * values. coupons is not among them and stays null until the caller assigns it. writeToParcel
 * writes the Strings and then the coupon list, and the Parcel constructor, used by CREATOR, reads
 * them back in that sequence.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;

/**
 * One rental-car booking of the member's list (MyAPI api=carmybooking), written from its callers:
 * GetCarGetBookingList passes the booking's keys in this order ("bookingStatus" is status, "tcUrl"
 * termsUrl, "rakutenPoint" givenPoint, "name"/"telNo"/"email" the reservation's, "rentOfficeMap"/
 * "returnOfficeMap" the offices' coordinates, "pointEligibleAmount" pointPrice, "couponUsing"
 * couponTotal) and sets coupons; the list row and the detail and office screens read them.
 */
public class CarBookingInfo implements Parcelable {
    public String bookingId;
    public String status;
    public String bookingDate;
    public String carCompanyName;
    public String termsUrl;
    public String rentDate;
    public String rentOffice;
    public String rentOfficeTel;
    public String returnDate;
    public String returnOffice;
    public String returnOfficeTel;
    public String carType;
    public String carRemarks;
    public String carCampaignName;
    public String carClass;
    public String carOption;
    public String carTypeDetails;
    public String exemptionClause;
    public String exemptionClauseUrl;
    /**
     * Charges, points and the person count are Strings, not numbers. Any arithmetic on them needs
     * parsing by the reader, and an empty or non-numeric value is carried unchanged through the
     * copy.
     */
    public String payCharge;
    public String totalCharge;
    public String usedPoint;
    public String balancePrice;
    public String givenPoint;
    public String reservationName;
    public String reservationTel;
    public String reservationEmail;
    public String driverName;
    public String driverNameKana;
    public String driverTel;
    public String personNum;
    public String rentOfficeAddress;
    public String rentOfficeHours;
    /**
     * Both office coordinate values stay single Strings. Nothing here splits them into latitude
     * and longitude.
     */
    public String rentOfficeCoordinates;
    public String returnOfficeAddress;
    public String returnOfficeHours;
    public String returnOfficeCoordinates;
    public String pointPrice;
    public String couponTotal;
    /**
     * Assigned after construction. createTypedArrayList returns an ArrayList, so the Parcel read
     * assigns to this field directly.
     */
    public ArrayList<CouponDetail> coupons;

    /**
     * Stores the thirty-nine arguments as given. Because all of them are Strings, the compiler
     * cannot catch two swapped arguments. The call must follow the parameter order exactly; for
     * example, rentOfficeTel sits between rentOffice and returnDate.
     */
    public CarBookingInfo(String bookingId, String status, String bookingDate,
            String carCompanyName, String termsUrl, String rentDate, String rentOffice,
            String rentOfficeTel, String returnDate, String returnOffice, String returnOfficeTel,
            String carType, String carRemarks, String carCampaignName, String carClass,
            String carOption, String carTypeDetails, String exemptionClause,
            String exemptionClauseUrl, String payCharge, String totalCharge, String usedPoint,
            String balancePrice, String givenPoint, String reservationName, String reservationTel,
            String reservationEmail, String driverName, String driverNameKana, String driverTel,
            String personNum, String rentOfficeAddress, String rentOfficeHours,
            String rentOfficeCoordinates, String returnOfficeAddress, String returnOfficeHours,
            String returnOfficeCoordinates, String pointPrice, String couponTotal) {
        this.bookingId = bookingId;
        this.status = status;
        this.bookingDate = bookingDate;
        this.carCompanyName = carCompanyName;
        this.termsUrl = termsUrl;
        this.rentDate = rentDate;
        this.rentOffice = rentOffice;
        this.rentOfficeTel = rentOfficeTel;
        this.returnDate = returnDate;
        this.returnOffice = returnOffice;
        this.returnOfficeTel = returnOfficeTel;
        this.carType = carType;
        this.carRemarks = carRemarks;
        this.carCampaignName = carCampaignName;
        this.carClass = carClass;
        this.carOption = carOption;
        this.carTypeDetails = carTypeDetails;
        this.exemptionClause = exemptionClause;
        this.exemptionClauseUrl = exemptionClauseUrl;
        this.payCharge = payCharge;
        this.totalCharge = totalCharge;
        this.usedPoint = usedPoint;
        this.balancePrice = balancePrice;
        this.givenPoint = givenPoint;
        this.reservationName = reservationName;
        this.reservationTel = reservationTel;
        this.reservationEmail = reservationEmail;
        this.driverName = driverName;
        this.driverNameKana = driverNameKana;
        this.driverTel = driverTel;
        this.personNum = personNum;
        this.rentOfficeAddress = rentOfficeAddress;
        this.rentOfficeHours = rentOfficeHours;
        this.rentOfficeCoordinates = rentOfficeCoordinates;
        this.returnOfficeAddress = returnOfficeAddress;
        this.returnOfficeHours = returnOfficeHours;
        this.returnOfficeCoordinates = returnOfficeCoordinates;
        this.pointPrice = pointPrice;
        this.couponTotal = couponTotal;
    }

    /**
     * Reads thirty-nine Strings and then the coupon list, mirroring writeToParcel step for step.
     * readString gives null where a null was written, so missing values stay null after the copy.
     */
    protected CarBookingInfo(Parcel in) {
        bookingId = in.readString();
        status = in.readString();
        bookingDate = in.readString();
        carCompanyName = in.readString();
        termsUrl = in.readString();
        rentDate = in.readString();
        rentOffice = in.readString();
        rentOfficeTel = in.readString();
        returnDate = in.readString();
        returnOffice = in.readString();
        returnOfficeTel = in.readString();
        carType = in.readString();
        carRemarks = in.readString();
        carCampaignName = in.readString();
        carClass = in.readString();
        carOption = in.readString();
        carTypeDetails = in.readString();
        exemptionClause = in.readString();
        exemptionClauseUrl = in.readString();
        payCharge = in.readString();
        totalCharge = in.readString();
        usedPoint = in.readString();
        balancePrice = in.readString();
        givenPoint = in.readString();
        reservationName = in.readString();
        reservationTel = in.readString();
        reservationEmail = in.readString();
        driverName = in.readString();
        driverNameKana = in.readString();
        driverTel = in.readString();
        personNum = in.readString();
        rentOfficeAddress = in.readString();
        rentOfficeHours = in.readString();
        rentOfficeCoordinates = in.readString();
        returnOfficeAddress = in.readString();
        returnOfficeHours = in.readString();
        returnOfficeCoordinates = in.readString();
        pointPrice = in.readString();
        couponTotal = in.readString();
        // Read last because it is written last. A coupons list that was still null when written
        // comes back null, and an empty list comes back empty.
        coupons = in.createTypedArrayList(CouponDetail.CREATOR);
    }

    /**
     * Used by Android to rebuild bookings from a Parcel, for example from Intent extras or saved
     * state.
     */
    public static final Creator<CarBookingInfo> CREATOR = new Creator<CarBookingInfo>() {
        @Override
        public CarBookingInfo createFromParcel(Parcel in) {
            return new CarBookingInfo(in);
        }

        @Override
        public CarBookingInfo[] newArray(int size) {
            return new CarBookingInfo[size];
        }
    };

    /**
     * Zero because nothing here carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingId);
        dest.writeString(status);
        dest.writeString(bookingDate);
        dest.writeString(carCompanyName);
        dest.writeString(termsUrl);
        dest.writeString(rentDate);
        dest.writeString(rentOffice);
        dest.writeString(rentOfficeTel);
        dest.writeString(returnDate);
        dest.writeString(returnOffice);
        dest.writeString(returnOfficeTel);
        dest.writeString(carType);
        dest.writeString(carRemarks);
        dest.writeString(carCampaignName);
        dest.writeString(carClass);
        dest.writeString(carOption);
        dest.writeString(carTypeDetails);
        dest.writeString(exemptionClause);
        dest.writeString(exemptionClauseUrl);
        dest.writeString(payCharge);
        dest.writeString(totalCharge);
        dest.writeString(usedPoint);
        dest.writeString(balancePrice);
        dest.writeString(givenPoint);
        dest.writeString(reservationName);
        dest.writeString(reservationTel);
        dest.writeString(reservationEmail);
        dest.writeString(driverName);
        dest.writeString(driverNameKana);
        dest.writeString(driverTel);
        dest.writeString(personNum);
        dest.writeString(rentOfficeAddress);
        dest.writeString(rentOfficeHours);
        dest.writeString(rentOfficeCoordinates);
        dest.writeString(returnOfficeAddress);
        dest.writeString(returnOfficeHours);
        dest.writeString(returnOfficeCoordinates);
        dest.writeString(pointPrice);
        dest.writeString(couponTotal);
        // Kept after every String. A new String field must be inserted before this line and before
        // the matching read in the Parcel constructor, or the coupon list would be read from the
        // wrong position.
        dest.writeTypedList(coupons);
    }
}
