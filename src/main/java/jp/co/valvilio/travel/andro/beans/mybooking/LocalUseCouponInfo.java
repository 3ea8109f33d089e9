/*
 * Groups a coupon's code and name with its CouponsInfoBean details into one Parcelable value,
 * built through the public constructor. writeToParcel and the private Parcel constructor handle
 * code, name and info in the same order.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalUseCouponInfo implements Parcelable {

    public String code;
    public String name;
    public CouponsInfoBean info;

    public String getCode() {
        return code;
    }

    public CouponsInfoBean getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // info is written as a nested Parcelable, so a null value comes back as null.
        dest.writeParcelable(this.info, flags);
    }

    public LocalUseCouponInfo(String code, String name, CouponsInfoBean info) {
        this.code = code;
        this.name = name;
        this.info = info;
    }

    /**
     * Because this constructor is private, rebuilding from a Parcel goes only through CREATOR.
     */
    private LocalUseCouponInfo(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.info = in.readParcelable(CouponsInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocalUseCouponInfo> CREATOR = new Parcelable.Creator<LocalUseCouponInfo>() {
        @Override
        public LocalUseCouponInfo createFromParcel(Parcel source) {
            return new LocalUseCouponInfo(source);
        }

        @Override
        public LocalUseCouponInfo[] newArray(int size) {
            return new LocalUseCouponInfo[size];
        }
    };
}
