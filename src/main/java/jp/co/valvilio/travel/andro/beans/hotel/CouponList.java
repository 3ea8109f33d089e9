/*
 * Wraps a coupon list response (the Coupon results, a status string and the campaign infos that
 * came with them), read by Gson and passed as a Parcelable in the order results, status,
 * campaignInfos.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CouponList implements Parcelable {

    @SerializedName("results")
    private ArrayList<Coupon> results;

    private String status;

    @SerializedName("campaignInfos")
    private ArrayList<CampaignInfo> campaignInfos;

    public CouponList() {
    }

    public ArrayList<CampaignInfo> getCampaignInfos() {
        return campaignInfos;
    }

    public ArrayList<Coupon> getResults() {
        return results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CouponList{" +
                "results=" + results +
                ", status='" + status + '\'' +
                ", campaignInfos=" + campaignInfos +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed list is written with its size first, then each element through its own
        // writeToParcel.
        dest.writeTypedList(this.results);
        dest.writeString(this.status);
        dest.writeTypedList(this.campaignInfos);
    }

    protected CouponList(Parcel in) {
        // A list written as null comes back as null from createTypedArrayList, so callers of
        // getResults and getCampaignInfos must allow for null.
        this.results = in.createTypedArrayList(Coupon.CREATOR);
        this.status = in.readString();
        this.campaignInfos = in.createTypedArrayList(CampaignInfo.CREATOR);
    }

    public static final Creator<CouponList> CREATOR = new Creator<CouponList>() {
        @Override
        public CouponList createFromParcel(Parcel source) {
            return new CouponList(source);
        }

        @Override
        public CouponList[] newArray(int size) {
            return new CouponList[size];
        }
    };
}
