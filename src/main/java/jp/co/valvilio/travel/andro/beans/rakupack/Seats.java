/*
 * Records one seat assignment: reservation id, seat number, passenger index and an outward or
 * return direction. It also holds a carrier and a note, which the public constructor leaves null,
 * so only the Parcel path or direct field writes fill them. The constructor turns an int code into
 * a FlightDirection, and the Parcel round trip stores the direction by its enum name.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

public class Seats implements Parcelable {

    public Seats(String reservationId, String seatNumber, int direction, int passengerIndex) {
        this.reservationId = reservationId;
        this.seatNumber = seatNumber;
        this.passengerIndex = passengerIndex;
        // getDirection gives OUTWARD for 1, RETURN for 2 and null for any other value, such as 0.
        this.direction = FlightDirection.getDirection(direction);
    }

    private Seats(Parcel in) {
        this.reservationId = in.readString();
        this.seatNumber = in.readString();
        this.passengerIndex = in.readInt();
        // A null direction is written as an empty string, which valueOf rejects with
        // IllegalArgumentException; catching it restores null.
        try {
            this.direction = FlightDirection.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            this.direction = null;
        }
        this.carrier = in.readParcelable(Carrier.class.getClassLoader());
        this.note = in.readString();
    }

    public static final Creator<Seats> CREATOR = new Creator<Seats>() {
        @Override
        public Seats createFromParcel(Parcel in) {
            return new Seats(in);
        }

        @Override
        public Seats[] newArray(int size) {
            return new Seats[size];
        }
    };

    public enum FlightDirection {

        OUTWARD(1),
        RETURN(2);

        public int typeInt;

        FlightDirection(int typeInt) {
            this.typeInt = typeInt;
        }

        static FlightDirection getDirection(int type) {
            for (FlightDirection enu : values()) {
                if (enu.typeInt == type) {
                    return enu;
                }
            }
            return null;
        }
    }

    public String reservationId;
    public String seatNumber;
    public int passengerIndex;
    public FlightDirection direction;
    public Carrier carrier;
    public String note;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reservationId);
        dest.writeString(this.seatNumber);
        dest.writeInt(passengerIndex);
        dest.writeString(this.direction == null ? "" : this.direction.name());
        // carrier is nested with writeParcelable, so it may be null, and it is read back with
        // Carrier's class loader.
        dest.writeParcelable(this.carrier, flags);
        dest.writeString(this.note);
    }
}
