/*
 * Pairs a text label with an integer count and carries the pair across Android Parcels; CREATOR
 * rebuilds instances through the private Parcel constructor.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

public class AdjMembers implements Parcelable {

    public AdjMembers(String label, int count) {
        this.label = label;
        this.count = count;
    }

    /**
     * Reads label then count, the same order writeToParcel writes them; a change to one side must
     * be made on the other side as well.
     */
    private AdjMembers(Parcel in) {
        this.label = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<AdjMembers> CREATOR = new Creator<AdjMembers>() {
        @Override
        public AdjMembers createFromParcel(Parcel in) {
            return new AdjMembers(in);
        }

        @Override
        public AdjMembers[] newArray(int size) {
            return new AdjMembers[size];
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
