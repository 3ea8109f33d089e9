/*
 * Holds a hotel's sustainability data read by Gson (a certification string, a description and a
 * list of SdgDetail entries) and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the three annotated fields in one fixed order, so
 * the two must change together.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sdgs implements Parcelable {

    @SerializedName(value = "certification")
    private String certification;

    @SerializedName(value = "hotelDescr")
    private String hotelDescr;

    @SerializedName("firstFeatures")
    private List<SdgDetail> firstFeatures;

    /** Read by the hotel detail screen; no "sdgs" key fills it. */
    private String noteMessage;

    public String getNoteMessage() {
        return noteMessage;
    }

    public Sdgs() {

    }

    public String getCertification() {
        return certification;
    }

    public List<SdgDetail> getFirstFeatures() {
        return firstFeatures;
    }

    public String getHotelDescr() {
        return hotelDescr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.certification);
        dest.writeString(this.hotelDescr);
        dest.writeTypedList(this.firstFeatures);
    }

    protected Sdgs(Parcel in) {
        this.certification = in.readString();
        this.hotelDescr = in.readString();
        // writeTypedList marks a null list, and createTypedArrayList then gives back null, so a
        // missing list stays null rather than becoming empty.
        this.firstFeatures = in.createTypedArrayList(SdgDetail.CREATOR);
    }

    public static final Creator<Sdgs> CREATOR = new Creator<Sdgs>() {
        @Override
        public Sdgs createFromParcel(Parcel source) {
            return new Sdgs(source);
        }

        @Override
        public Sdgs[] newArray(int size) {
            return new Sdgs[size];
        }
    };
}
