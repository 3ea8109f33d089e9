package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's car type as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class CarType implements Parcelable {
    public String rtCarType;
    public String rtCarClass;
    public String carClass;
    public String carType;
    public String carClassUrl;
    public String carRemarks;

    public CarType(String rtCarType, String rtCarClass, String carClass, String carType,
            String carClassUrl, String carRemarks) {
        this.rtCarType = rtCarType;
        this.rtCarClass = rtCarClass;
        this.carClass = carClass;
        this.carType = carType;
        this.carClassUrl = carClassUrl;
        this.carRemarks = carRemarks;
    }

    protected CarType(Parcel in) {
        rtCarType = in.readString();
        rtCarClass = in.readString();
        carClass = in.readString();
        carType = in.readString();
        carClassUrl = in.readString();
        carRemarks = in.readString();
    }

    public static final Creator<CarType> CREATOR = new Creator<CarType>() {
        @Override
        public CarType createFromParcel(Parcel in) {
            return new CarType(in);
        }

        @Override
        public CarType[] newArray(int size) {
            return new CarType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rtCarType);
        dest.writeString(rtCarClass);
        dest.writeString(carClass);
        dest.writeString(carType);
        dest.writeString(carClassUrl);
        dest.writeString(carRemarks);
    }
}
