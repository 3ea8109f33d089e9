/*
 * Gson target for the gallery reply: a status string and a list of photo entries. It parcels
 * itself by packing both into a Bundle, so reading looks values up by key rather than by position.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TravelHotelPhotoGalleryResponse implements Parcelable {
    @SerializedName("STATUS")
    String               status;
    @SerializedName("DATA")
    ArrayList<TravelHotelPhoto> data;

    public TravelHotelPhotoGalleryResponse() {
    }

    /**
     * Returns the field itself, so changes to the list show up in this object; it is null if the
     * reply had no DATA.
     */
    public ArrayList<TravelHotelPhoto> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Because the Bundle is keyed, write order does not matter here, unlike the positional
        // writing in TravelHotelPhoto.
        Bundle bundle = new Bundle();
        bundle.putString("STATUS", status);
        bundle.putParcelableArrayList("DATA", data);
        out.writeBundle(bundle);
    }
    public static final Creator<TravelHotelPhotoGalleryResponse> CREATOR = new Creator<TravelHotelPhotoGalleryResponse>() {
        public TravelHotelPhotoGalleryResponse createFromParcel(Parcel in) {
            return new TravelHotelPhotoGalleryResponse(in);
        }
        public TravelHotelPhotoGalleryResponse[] newArray(int size) {
            return new TravelHotelPhotoGalleryResponse[size];
        }
    };
    public TravelHotelPhotoGalleryResponse(Parcel in) {
        // Passing this class's loader lets the Bundle find TravelHotelPhoto.CREATOR when it
        // unpacks the DATA list.
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        this.status = bundle.getString("STATUS");
        this.data = bundle.getParcelableArrayList("DATA");
    }
}
