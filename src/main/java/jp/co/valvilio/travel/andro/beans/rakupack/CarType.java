package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's car type as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class CarType implements Parcelable {
    public String typeCode;
    public String classCode;
    public String classCategory;
    public String typeCategory;
    public String detailUrl;
    public String note;

    public CarType(String typeCode, String classCode, String classCategory, String typeCategory,
            String detailUrl, String note) {
        this.typeCode = typeCode;
        this.classCode = classCode;
        this.classCategory = classCategory;
        this.typeCategory = typeCategory;
        this.detailUrl = detailUrl;
        this.note = note;
    }

    protected CarType(Parcel in) {
        typeCode = in.readString();
        classCode = in.readString();
        classCategory = in.readString();
        typeCategory = in.readString();
        detailUrl = in.readString();
        note = in.readString();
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
        dest.writeString(typeCode);
        dest.writeString(classCode);
        dest.writeString(classCategory);
        dest.writeString(typeCategory);
        dest.writeString(detailUrl);
        dest.writeString(note);
    }
}
