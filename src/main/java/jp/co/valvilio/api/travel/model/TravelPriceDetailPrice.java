/*
 * One dated price entry in a price-detail reply: availability, room number, the day's charge
 * breakdown and a total. Gson fills it from the reply, and the date is the only field with a
 * public getter. Parceling stores each field in a Bundle under its JSON key, with the daily charge
 * nested as its own Bundle.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * PriceDetail応答の情報
 */
public class TravelPriceDetailPrice implements Parcelable {
    /** date 該当部屋の価格の日付  */
    @SerializedName("date")
    String date;

    /**
     * Stays 0 if the reply has no rn for this entry.
     */
    @SerializedName("rn")
    int roomNumber;

    /** avail 該当の部屋が予約可能かどうかを示す */
    @SerializedName("avail")
    boolean available;

    /** dc 日毎のパラメータ */
    @SerializedName("dc")
    TravelPriceDetailDailyCharge dailyCharge;

    /** dtc 日毎の料金 */
    @SerializedName("dtc")
    long totalCharge;

    public TravelPriceDetailPrice() {}

    /**
     * Returned exactly as received; the string is not parsed into a date type.
     */
    public String getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        b.putString("date", date);
        b.putInt("rn", roomNumber);
        b.putBoolean("avail", available);
        // The nested charge may be null when the reply has no dc, and putParcelable and
        // getParcelable carry that null through.
        b.putParcelable("dc", dailyCharge);
        b.putLong("dtc", totalCharge);
        out.writeBundle(b);
    }
    public static final Creator<TravelPriceDetailPrice> CREATOR = new Creator<TravelPriceDetailPrice>() {
        public TravelPriceDetailPrice createFromParcel(Parcel in) {
            return new TravelPriceDetailPrice(in);
        }
        public TravelPriceDetailPrice[] newArray(int size) {
            return new TravelPriceDetailPrice[size];
        }
    };
    public TravelPriceDetailPrice(Parcel in) {
        // This class's loader lets getParcelable find TravelPriceDetailDailyCharge.CREATOR.
        Bundle b = in.readBundle(getClass().getClassLoader());
        date = b.getString("date");
        roomNumber = b.getInt("rn");
        available = b.getBoolean("avail");
        dailyCharge = b.getParcelable("dc");
        totalCharge = b.getLong("dtc");
    }
}
