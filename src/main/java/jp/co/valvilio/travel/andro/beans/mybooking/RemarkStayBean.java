/*
 * Pairs a label with a value string and parcels them as label, then value. There are no setters,
 * so the fields are set only by the constructors.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

public class RemarkStayBean implements Parcelable {
    private String label;
    private String value;

    public RemarkStayBean(String label, String value) {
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
        // The order label, value must match the reads in the Parcel constructor. Swapping only one
        // side silently exchanges the two fields.
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    protected RemarkStayBean(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    /**
     * createFromParcel hands off to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RemarkStayBean> CREATOR = new Parcelable.Creator<RemarkStayBean>() {
        @Override
        public RemarkStayBean createFromParcel(Parcel source) {
            return new RemarkStayBean(source);
        }

        @Override
        public RemarkStayBean[] newArray(int size) {
            return new RemarkStayBean[size];
        }
    };
}
