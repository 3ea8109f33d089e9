/*
 * A pair of label and value strings, built through the public constructor and passed between
 * Android components as a Parcelable. writeToParcel writes label then value, and the Parcel
 * constructor reads them in that order.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

public class RemarkPetBean implements Parcelable {
    private String label;
    private String value;

    public RemarkPetBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    /**
     * Null strings are kept, because writeString and readString both carry null through.
     */
    protected RemarkPetBean(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RemarkPetBean> CREATOR = new Parcelable.Creator<RemarkPetBean>() {
        @Override
        public RemarkPetBean createFromParcel(Parcel source) {
            return new RemarkPetBean(source);
        }

        @Override
        public RemarkPetBean[] newArray(int size) {
            return new RemarkPetBean[size];
        }
    };
}
