/*
 * Gson model of one day's charge breakdown in a price-detail reply: room count, amounts, a charge
 * for each guest type, and tax, all under the API's short keys. Room count, amount, campaign
 * amount and tax are ints, while the guest charges are longs. The Parcelable code keeps that split
 * by pairing putInt with getInt and putLong with getLong in a Bundle whose keys match the JSON
 * names. Gson fills an instance through the no-argument constructor, and the Parcel constructor
 * rebuilds one from the Bundle.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * PriceDetail用 パラメータ日単位パラメータ
 */
public class TravelPriceDetailDailyCharge implements Parcelable{
    /** rc 宿泊料金の宿泊部屋数。 */
    @SerializedName("rc")
    int roomCount;

    /** am 宿泊部屋ごとの合計金額 。 */
    @SerializedName("am")
    int amount;

    /** cam 割引キャンペーンが存在する場合のキャンペーン適用料金。 */
    @SerializedName("cam")
    int campaignAmount;

    /** ad 大人料金  */
    @SerializedName("ad")
    long adultCharge;

    /** s1 子供料金その1  */
    @SerializedName("s1")
    long supplementCharge1;

    /** s2 子供料金その2  */
    @SerializedName("s2")
    long supplementCharge2;

    /** y1 幼児料金その1  */
    @SerializedName("y1")
    long yieldCharge1;

    /** y2 幼児料金その2  */
    @SerializedName("y2")
    long yieldCharge2;

    /** y3 幼児料金その3  */
    @SerializedName("y3")
    long yieldCharge3;

    /** y4 幼児料金その4  */
    @SerializedName("y4")
    long yieldCharge4;

    /** tt 宿泊税 */
    @SerializedName("tt")
    int totalTax;

    /**
     * Gson creates instances through this; fields absent from the JSON stay 0.
     */
    public TravelPriceDetailDailyCharge() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        // Each key's type must match the reader, because a value stored with putLong and read with
        // getInt comes back as 0 instead of the number.
        b.putInt("rc", roomCount);
        b.putInt("am", amount);
        b.putInt("cam", campaignAmount);
        b.putLong("ad", adultCharge);
        b.putLong("s1", supplementCharge1);
        b.putLong("s2", supplementCharge2);
        b.putLong("y1", yieldCharge1);
        b.putLong("y2", yieldCharge2);
        b.putLong("y3", yieldCharge3);
        b.putLong("y4", yieldCharge4);
        b.putInt("tt", totalTax);
        // The whole breakdown travels as one nested Bundle, which keeps it self-contained when a
        // TravelPriceDetailPrice parcels it with putParcelable.
        out.writeBundle(b);
    }
    public static final Creator<TravelPriceDetailDailyCharge> CREATOR = new Creator<TravelPriceDetailDailyCharge>() {
        public TravelPriceDetailDailyCharge createFromParcel(Parcel in) {
            return new TravelPriceDetailDailyCharge(in);
        }
        public TravelPriceDetailDailyCharge[] newArray(int size) {
            return new TravelPriceDetailDailyCharge[size];
        }
    };
    public TravelPriceDetailDailyCharge(Parcel in) {
        // A missing key reads as 0 rather than throwing, so a partial Bundle gives zeros for the
        // absent charges.
        Bundle b = in.readBundle(getClass().getClassLoader());
        roomCount = b.getInt("rc");
        amount = b.getInt("am");
        campaignAmount = b.getInt("cam");
        adultCharge = b.getLong("ad");
        supplementCharge1 = b.getLong("s1");
        supplementCharge2 = b.getLong("s2");
        yieldCharge1 = b.getLong("y1");
        yieldCharge2 = b.getLong("y2");
        yieldCharge3 = b.getLong("y3");
        yieldCharge4 = b.getLong("y4");
        totalTax = b.getInt("tt");
    }
}
