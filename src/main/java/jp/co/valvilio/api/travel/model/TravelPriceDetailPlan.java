/*
 * Names the hotel, plan and room that a price-detail query is about, written under pl in the
 * request JSON. Hotel number and plan ID are longs, and the room code is a string. Parceling
 * stores the three fields in a Bundle keyed hn, pi and rc.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * PriceDetail用 パラメータプランパラメータ
 */
public class TravelPriceDetailPlan implements Parcelable {

    /** hn ホテル番号 */
    @SerializedName("hn")
    long hotelNumber;

    /** pi プランID */
    @SerializedName("pi")
    long planId;

    /** rc 部屋コード */
    @SerializedName("rc")
    String roomCode;

    /**
     * Reads by key, so write order does not matter, but the long fields must be read with getLong
     * to match putLong in writeToParcel.
     */
    public TravelPriceDetailPlan(Parcel in) {
        Bundle b = in.readBundle(getClass().getClassLoader());
        hotelNumber = b.getLong("hn");
        planId = b.getLong("pi");
        roomCode = b.getString("rc");
    }

    /**
     * Fields start as 0, 0 and null until the setters run.
     */
    public TravelPriceDetailPlan() {}

    public void setHotelNumber(long hotelNumber) {
        this.hotelNumber = hotelNumber;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    /**
     * If the room code is left null, Gson's default null handling leaves rc out of the request
     * JSON.
     */
    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        b.putLong("hn",hotelNumber);
        b.putLong("pi",planId);
        // Key names here match the JSON keys, so the Bundle and the request string use the same
        // three names.
        b.putString("rc",roomCode);
        out.writeBundle(b);
    }
    public static final Creator<TravelPriceDetailPlan> CREATOR = new Creator<TravelPriceDetailPlan>() {
        public TravelPriceDetailPlan createFromParcel(Parcel in) {
            return new TravelPriceDetailPlan(in);
        }
        public TravelPriceDetailPlan[] newArray(int size) {
            return new TravelPriceDetailPlan[size];
        }
    };

}
