/*
 * Holds one flight leg of a booking as public fields and carries it between Android components
 * through a Parcel. The public constructor fills every field from its arguments. writeToParcel
 * flattens the fields in one fixed sequence, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same sequence. The two Carrier fields are nested
 * Parcelables, so each Carrier writes and reads its own fields inside this record. No field is
 * checked or derived here; every value passes through unchanged.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's itinerary air as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class ItineraryAir implements Parcelable {
    public String flightNo;
    public String boardingDate;
    public String depAirport;
    public String depTime;
    public String arrAirport;
    public String arrTime;
    public Carrier carrier;
    public String franchise;
    /**
     * The old-prefixed fields sit beside the current flight fields and are stored and parcelled
     * the same way; nothing in this class compares the two sets.
     */
    public String oldBoardingDate;
    public String oldDepAirport;
    public String oldDepFltTime;
    public String oldArvAirport;
    public String oldArvFltTime;
    public Carrier oldCodeShare;
    public String seatClass;
    public String flightClass;
    /**
     * The counts are primitive ints, so a count with no value is 0, and a parcel round-trip keeps
     * 0 rather than null.
     */
    public int adultCount;
    public int childCount;
    public int infantCount;
    public int statusChange;

    /**
     * Takes twenty positional arguments in field order. Many neighbouring parameters are Strings,
     * so swapping two of them still compiles and files each value under the wrong field.
     */
    public ItineraryAir(String flightNo, String boardingDate, String depAirport, String depTime,
            String arrAirport, String arrTime, Carrier carrier, String franchise,
            String oldBoardingDate, String oldDepAirport, String oldDepFltTime,
            String oldArvAirport, String oldArvFltTime, Carrier oldCodeShare, String seatClass,
            String flightClass, int adultCount, int childCount, int infantCount, int statusChange) {
        this.flightNo = flightNo;
        this.boardingDate = boardingDate;
        this.depAirport = depAirport;
        this.depTime = depTime;
        this.arrAirport = arrAirport;
        this.arrTime = arrTime;
        this.carrier = carrier;
        this.franchise = franchise;
        this.oldBoardingDate = oldBoardingDate;
        this.oldDepAirport = oldDepAirport;
        this.oldDepFltTime = oldDepFltTime;
        this.oldArvAirport = oldArvAirport;
        this.oldArvFltTime = oldArvFltTime;
        this.oldCodeShare = oldCodeShare;
        this.seatClass = seatClass;
        this.flightClass = flightClass;
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
        this.statusChange = statusChange;
    }

    /**
     * Parcel stores no field names, so this must read in exactly the order writeToParcel writes.
     * Moving one read shifts every later value; for example, reading franchise before carrier
     * would consume the Carrier's bytes as a string.
     */
    protected ItineraryAir(Parcel in) {
        flightNo = in.readString();
        boardingDate = in.readString();
        depAirport = in.readString();
        depTime = in.readString();
        arrAirport = in.readString();
        arrTime = in.readString();
        // readParcelable returns null when writeParcelable was given null, so a leg without a
        // carrier comes back with null here. Carrier's class loader lets the Parcel resolve the
        // Carrier class it finds in the stream.
        carrier = in.readParcelable(Carrier.class.getClassLoader());
        franchise = in.readString();
        oldBoardingDate = in.readString();
        oldDepAirport = in.readString();
        oldDepFltTime = in.readString();
        oldArvAirport = in.readString();
        oldArvFltTime = in.readString();
        oldCodeShare = in.readParcelable(Carrier.class.getClassLoader());
        seatClass = in.readString();
        flightClass = in.readString();
        adultCount = in.readInt();
        childCount = in.readInt();
        infantCount = in.readInt();
        statusChange = in.readInt();
    }

    /**
     * Parcel, Bundle and Intent extras look this field up by name, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<ItineraryAir> CREATOR = new Creator<ItineraryAir>() {
        @Override
        public ItineraryAir createFromParcel(Parcel in) {
            return new ItineraryAir(in);
        }

        @Override
        public ItineraryAir[] newArray(int size) {
            return new ItineraryAir[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flightNo);
        dest.writeString(boardingDate);
        dest.writeString(depAirport);
        dest.writeString(depTime);
        dest.writeString(arrAirport);
        dest.writeString(arrTime);
        // The flags are forwarded so the nested Carrier writes in the same context as this record.
        dest.writeParcelable(carrier, flags);
        dest.writeString(franchise);
        dest.writeString(oldBoardingDate);
        dest.writeString(oldDepAirport);
        dest.writeString(oldDepFltTime);
        dest.writeString(oldArvAirport);
        dest.writeString(oldArvFltTime);
        dest.writeParcelable(oldCodeShare, flags);
        dest.writeString(seatClass);
        dest.writeString(flightClass);
        // The four ints close the record, so a new field must take the same position here and in
        // the Parcel constructor.
        dest.writeInt(adultCount);
        dest.writeInt(childCount);
        dest.writeInt(infantCount);
        dest.writeInt(statusChange);
    }
}
