/*
 * Place details held as strings (name, coordinates, address, phone), with a lazily built map
 * LatLng and a check for whether coordinates are present; passed between components as a
 * Parcelable.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import jp.co.valvilio.travel.andro.util.StringUtils;

public class PlaceInfo implements Parcelable {

    public String name;
    public String longitude; // longitude
    public String latitude; // latitude
    public String address; // address
    public String phone; // tel num

    /** The bus place's emergency contact ("emergencyContact"), the same value as address. */
    public String contact;
    /**
     * Cache for getLocation; it is not parceled, so an object read from a Parcel rebuilds it on
     * first use.
     */
    private LatLng location;

    public LatLng getLocation() {
        // The LatLng is built once and kept, so later changes to latitude or longitude are not
        // reflected. Double.valueOf throws on null or non-numeric text, and hasCoordinates is the
        // check this class offers before calling it.
        if (location == null) {
            location = new LatLng(Double.valueOf(latitude),
                    Double.valueOf(longitude));
        }
        return location;
    }
    
    public boolean hasCoordinates() {
        return StringUtils.isNotNullOrEmpty(latitude) && StringUtils.isNotNullOrEmpty(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        dest.writeString(this.name);
        // Longitude is written before latitude, unlike the constructor's argument order; the
        // Parcel constructor reads them in this same order.
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.address);
        dest.writeString(this.phone);
    }

    public PlaceInfo(
        String name,
        String latitude,
        String longitude,
        String address,
        String phone) {

        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.phone = phone;
        // contact is a copy of address; since it isn't parceled, the Parcel constructor derives it
        // again.
        this.contact = address;
    }

    private PlaceInfo(Parcel in) {
        this.name = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.contact = address;
    }

    public static final Creator<PlaceInfo> CREATOR = new Creator<PlaceInfo>() {
        public PlaceInfo createFromParcel(Parcel source) {
            return new PlaceInfo(source);
        }

        public PlaceInfo[] newArray(int size) {
            return new PlaceInfo[size];
        }
    };
}
