/*
 * Holds the status and error list of a price-detail response and reports whether the call
 * succeeded; it is parcelled through one Bundle in the same way as the matching body.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TravelPriceDetailResponseHeader implements Parcelable {

    @SerializedName("st")
    String status;
    @SerializedName("er")
    ArrayList<Object> errors;

    /**
     * The comparison ignores case, so "success" or "Success" also count as success, while a null
     * status counts as failure.
     */
    public boolean isSuccess() {
        return status != null && status.equalsIgnoreCase("SUCCESS");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        // The Bundle key "sta" is not the JSON key "st". Only the Parcel constructor reads this
        // key, so both places must change together.
        b.putString("sta", status);
        b.putParcelableArrayList("er", (ArrayList) errors);
        dest.writeBundle(b);
    }

    public TravelPriceDetailResponseHeader() {
    }

    public TravelPriceDetailResponseHeader(Parcel in) {
        Bundle b = in.readBundle(getClass().getClassLoader());
        status = b.getString("sta");
        errors = (ArrayList) b.getParcelableArrayList("er");
    }

    public static final Parcelable.Creator<TravelPriceDetailResponseHeader> CREATOR = new Parcelable.Creator<TravelPriceDetailResponseHeader>() {
        @Override
        public TravelPriceDetailResponseHeader createFromParcel(Parcel source) {
            return new TravelPriceDetailResponseHeader(source);
        }

        @Override
        public TravelPriceDetailResponseHeader[] newArray(int size) {
            return new TravelPriceDetailResponseHeader[size];
        }
    };
}
