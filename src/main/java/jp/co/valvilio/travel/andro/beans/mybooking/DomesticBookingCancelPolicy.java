/*
 * Holds one cancellation rule of a domestic booking: charge, percentage, period text and the start
 * and end of the window it covers, bound from JSON. It also carries a remark text that callers can
 * set. Parcel writing and reading keep six values in one order: the two ints first, then the four
 * strings.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 国内ＯＨキャンセル規定情報
 */
public class DomesticBookingCancelPolicy implements Parcelable {
    public static final Creator<DomesticBookingCancelPolicy> CREATOR = new Creator<DomesticBookingCancelPolicy>() {
        @Override
        public DomesticBookingCancelPolicy createFromParcel(Parcel in) {
            return new DomesticBookingCancelPolicy(in);
        }

        @Override
        public DomesticBookingCancelPolicy[] newArray(int size) {
            return new DomesticBookingCancelPolicy[size];
        }
    };

    /** キャンセル料 */
    @SerializedName("cancelCharge")
    private int cancelCharge;

    /** キャンセル料パーセント */
    @SerializedName("cancelPercent")
    private int cancelPercent;

    /** キャンセル期間 */
    @SerializedName("cancelPeriod")
    private String cancelPeriod;

    /** キャンセル有効期間_FROM */
    @SerializedName("cancelTargetStrDate")
    private String cancelTargetStartDate;

    /** キャンセル有効期間_TO */
    @SerializedName("cancelTargetEndDate")
    private String cancelTargetEndDate;

    private String remark;

    /**
     * Protected, so it is reached through CREATOR. It reads the two ints and then the four strings
     * in the order writeToParcel writes them.
     */
    protected DomesticBookingCancelPolicy(Parcel in) {
        cancelCharge = in.readInt();
        cancelPercent = in.readInt();
        cancelPeriod = in.readString();
        cancelTargetStartDate = in.readString();
        cancelTargetEndDate = in.readString();
        remark = in.readString();
    }

    public int getCancelPercent() {
        return cancelPercent;
    }

    public String getCancelPeriod() {
        return cancelPeriod;
    }

    public String getCancelTargetEndDate() {
        return cancelTargetEndDate;
    }

    /**
     * Returns the value bound from the JSON key cancelTargetStrDate, whose spelling differs from
     * the field name.
     */
    public String getCancelTargetStartDate() {
        return cancelTargetStartDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(cancelCharge);
        parcel.writeInt(cancelPercent);
        parcel.writeString(cancelPeriod);
        parcel.writeString(cancelTargetStartDate);
        parcel.writeString(cancelTargetEndDate);
        parcel.writeString(remark);
    }
}
