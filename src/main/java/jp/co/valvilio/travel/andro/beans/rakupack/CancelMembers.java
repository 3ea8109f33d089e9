/*
 * Holds a label and an integer count, and makes them Parcelable so Android can rebuild the object
 * from a Parcel through CREATOR.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelMembers implements Parcelable {

    public CancelMembers(String label, int count) {
        this.label = label;
        this.count = count;
    }

    private CancelMembers(Parcel in) {
        this.label = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<CancelMembers> CREATOR = new Creator<CancelMembers>() {
        @Override
        public CancelMembers createFromParcel(Parcel in) {
            return new CancelMembers(in);
        }

        @Override
        public CancelMembers[] newArray(int size) {
            return new CancelMembers[size];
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
