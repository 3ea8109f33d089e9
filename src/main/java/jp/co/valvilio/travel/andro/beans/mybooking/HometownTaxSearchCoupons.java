/*
 * Holds a coupon-search result that Gson fills from JSON keys: a coupon being removed, the
 * booking's current price, the candidate coupons and a reservation id. Android components pass it
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields in the
 * same order.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;

public class HometownTaxSearchCoupons implements Parcelable {

    /**
     * Stored as a nested Parcelable. A null value passes through writeParcelable and
     * readParcelable unchanged.
     */
    @SerializedName("removingCoupon")
    CouponDetail removingCoupon;

    @SerializedName("currentBookingPrice")
    long currentBookingPrice;

    @SerializedName("selectionCoupons")
    List<CouponDetail> selectionCoupons;

    @SerializedName("reservationId")
    String reservationId;

    public HometownTaxSearchCoupons() {
    }

    public long getCurrentBookingPrice() {
        return currentBookingPrice;
    }

    public CouponDetail getRemovingCoupon() {
        return removingCoupon;
    }

    public String getReservationId() {
        return reservationId;
    }

    public List<CouponDetail> getSelectionCoupons() {
        return selectionCoupons;
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel hands off
     * to the protected Parcel constructor.
     */
    public static final Creator<HometownTaxSearchCoupons> CREATOR = new Creator<HometownTaxSearchCoupons>() {
        @Override
        public HometownTaxSearchCoupons createFromParcel(Parcel in) {
            return new HometownTaxSearchCoupons(in);
        }

        @Override
        public HometownTaxSearchCoupons[] newArray(int size) {
            return new HometownTaxSearchCoupons[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is coupon, price, list, id, and the Parcel constructor reads in that
        // order. If only one side is reordered, every later field is read from the wrong bytes.
        dest.writeParcelable(removingCoupon, flags);
        dest.writeLong(currentBookingPrice);
        dest.writeTypedList(selectionCoupons);
        dest.writeString(reservationId);
    }

    protected HometownTaxSearchCoupons(Parcel in) {
        // Passing the CouponDetail class loader lets the nested Parcelable's class be resolved
        // while reading.
        removingCoupon = in.readParcelable(CouponDetail.class.getClassLoader());
        currentBookingPrice = in.readLong();
        // Pairs with writeTypedList in writeToParcel. A null list written there is read back as
        // null.
        selectionCoupons = in.createTypedArrayList(CouponDetail.CREATOR);
        reservationId = in.readString();
    }
}
