/*
 * Holds a coupon-search response that Gson maps from JSON: the coupon to remove, the current
 * booking price, the selectable coupons and a reservation id. It is parceled in a fixed field
 * order. The only declared constructor takes a Parcel, so the class has no no-argument
 * constructor.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;

public class MobileSearchCoupons implements Parcelable{

    @SerializedName("removingCoupon")
    CouponDetail removingCoupon;

    @SerializedName("currentBookingPrice")
    long currentBookingPrice;

    @SerializedName("selectionCoupons")
    List<CouponDetail> selectionCoupons;

    @SerializedName("reservationId")
    String reservationId;

    /**
     * Reads in the order writeToParcel writes: nested coupon, price, typed list, then id.
     */
    protected MobileSearchCoupons(Parcel in) {
        removingCoupon = in.readParcelable(CouponDetail.class.getClassLoader());
        currentBookingPrice = in.readLong();
        selectionCoupons = in.createTypedArrayList(CouponDetail.CREATOR);
        reservationId = in.readString();
    }

    public static final Creator<MobileSearchCoupons> CREATOR = new Creator<MobileSearchCoupons>() {
        @Override
        public MobileSearchCoupons createFromParcel(Parcel in) {
            return new MobileSearchCoupons(in);
        }

        @Override
        public MobileSearchCoupons[] newArray(int size) {
            return new MobileSearchCoupons[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // removingCoupon may be null. writeParcelable records the null and readParcelable returns
        // null for it.
        dest.writeParcelable(removingCoupon, flags);
        dest.writeLong(currentBookingPrice);
        dest.writeTypedList(selectionCoupons);
        dest.writeString(reservationId);
    }
}
