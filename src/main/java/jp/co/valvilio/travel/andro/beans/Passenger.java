/*
 * Parcelable passenger record with a name, a kana name, and origin and destination places; the
 * constructors copy those four values into a second set of public fields, so both sets hold the
 * same values after construction.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Passenger implements Parcelable {

    public String name;

    public String nameKana;

    public PlaceInfo origin;

    public PlaceInfo destination;

    /** The bus booking's names for the same values ("departureDate", "arrivalDate", "departurePlace", "arrivalPlace"). */
    public String departureDateTime;

    public String arrivalDateTime;

    public PlaceInfo departurePlace;

    public PlaceInfo arrivalPlace;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        dest.writeString(this.name);
        dest.writeString(this.nameKana);
        // Only the four primary fields are written; writeValue stores each PlaceInfo with a type
        // tag and also handles null.
        dest.writeValue(this.origin);
        dest.writeValue(this.destination);
    }

    public Passenger(
        String name,
        String nameKana,
        PlaceInfo origin,
        PlaceInfo destination) {

        this.name = name;
        this.nameKana = nameKana;
        this.origin = origin;
        this.destination = destination;
        // The second set copies the references only at this moment; assigning a primary field
        // later leaves its copy unchanged.
        this.departureDateTime = name;
        this.arrivalDateTime = nameKana;
        this.departurePlace = origin;
        this.arrivalPlace = destination;
    }

    private Passenger(Parcel in) {
        this.name = in.readString();
        this.nameKana = in.readString();
        this.origin = (PlaceInfo) in.readValue(PlaceInfo.class.getClassLoader());
        this.destination = (PlaceInfo) in.readValue(PlaceInfo.class.getClassLoader());
        // The second set is rebuilt from the four values just read, since writeToParcel does not
        // write it.
        this.departureDateTime = name;
        this.arrivalDateTime = nameKana;
        this.departurePlace = origin;
        this.arrivalPlace = destination;
    }

    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        public Passenger createFromParcel(Parcel source) {
            return new Passenger(source);
        }

        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };
}
