/*
 * Carries the three strings sent as the JSON body of a travel-history post when a providerId is
 * given, and can be written to and read from a Parcel.
 */
package jp.co.valvilio.api.travel.travelHistory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TravelHistoryPostParameters implements Parcelable {
    /**
     * Gson uses these serialized names as the body's keys: session, type and providerId.
     */
    @SerializedName("session")
    String session;
    @SerializedName("type")
    String type;
    @SerializedName("providerId")
    String providerId;

    public TravelHistoryPostParameters(String session, String type, String providerId) {
        this.session = session;
        this.type = type;
        this.providerId = providerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes session, then type, then providerId. The Parcel constructor reads them in the same
     * order, so changing the order on one side without the other would swap the values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(session);
        dest.writeString(type);
        dest.writeString(providerId);
    }

    protected TravelHistoryPostParameters(Parcel in) {
        session = in.readString();
        type = in.readString();
        providerId = in.readString();
    }

    public static final Parcelable.Creator<TravelHistoryPostParameters> CREATOR = new Parcelable.Creator<TravelHistoryPostParameters>() {
        @Override
        public TravelHistoryPostParameters createFromParcel(Parcel source) {
            return new TravelHistoryPostParameters(source);
        }

        @Override
        public TravelHistoryPostParameters[] newArray(int size) {
            return new TravelHistoryPostParameters[size];
        }
    };
}
