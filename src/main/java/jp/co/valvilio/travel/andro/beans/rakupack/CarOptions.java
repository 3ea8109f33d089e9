/*
 * Stores a label with an integer count and makes it Parcelable; CREATOR hands each Parcel to the
 * private constructor to rebuild it.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

public class CarOptions implements Parcelable {

    public CarOptions(String label, int count) {
        this.label = label;
        this.count = count;
    }

    /**
     * The Parcel has no field names, so position alone ties each value to a field: label first,
     * then count, as writeToParcel writes them.
     */
    private CarOptions(Parcel in) {
        this.label = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<CarOptions> CREATOR = new Creator<CarOptions>() {
        @Override
        public CarOptions createFromParcel(Parcel in) {
            return new CarOptions(in);
        }

        @Override
        public CarOptions[] newArray(int size) {
            return new CarOptions[size];
        }
    };

    public String label;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(count);
    }
}
