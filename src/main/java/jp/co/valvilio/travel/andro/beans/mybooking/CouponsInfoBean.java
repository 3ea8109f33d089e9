/*
 * Holds a coupon's numeric ID and name, built through the two-argument constructor or from a
 * Parcel. It has no JSON annotations. The parcel layout is the int ID followed by the name string,
 * and the Parcel constructor reads them in that same order.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponsInfoBean implements Parcelable {
    public static final Creator<CouponsInfoBean> CREATOR = new Creator<CouponsInfoBean>() {
        @Override
        public CouponsInfoBean createFromParcel(Parcel in) {
            return new CouponsInfoBean(in);
        }

        @Override
        public CouponsInfoBean[] newArray(int size) {
            return new CouponsInfoBean[size];
        }
    };
    private int couponId;
    private String couponName;

    public CouponsInfoBean(int couponId, String couponName) {
        this.couponId = couponId;
        this.couponName = couponName;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int goes first and the string second. The Parcel constructor depends on that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(couponId);
        parcel.writeString(couponName);
    }

    protected CouponsInfoBean(Parcel in) {
        couponId = in.readInt();
        couponName = in.readString();
    }
}
