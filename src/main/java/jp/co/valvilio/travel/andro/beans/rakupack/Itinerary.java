/*
 * Carries one itinerary entry, keyed by a date string: its flight legs, rental car, hotel, and for
 * each of dinner, breakfast and lunch a type plus adult, child and infant values, all in public
 * mutable fields. It moves between Android components as a Parcelable. writeToParcel writes the
 * fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's itinerary as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class Itinerary implements Parcelable {
    public String date;
    /**
     * May be null; writeTypedList records a null list and createTypedArrayList returns null for
     * it.
     */
    public List<ItineraryAir> itineraryAirs;
    public ItineraryCar car;
    public PackageHotels hotel;
    /**
     * Every meal string may be null, because Parcel strings round-trip null unchanged.
     */
    public String dinnerType;
    public String dinnerAdult;
    public String dinnerChild;
    public String dinnerInfant;
    public String breakfastType;
    public String breakfastAdult;
    public String breakfastChild;
    public String breakfastInfant;
    public String lunchType;
    public String lunchAdult;
    public String lunchChild;
    public String lunchInfant;

    /**
     * Stores each argument as given, with no checks, so the list object is shared with the caller
     * and any field may be null.
     */
    public Itinerary(String date, List<ItineraryAir> itineraryAirs, ItineraryCar car,
            PackageHotels hotel, String dinnerType, String dinnerAdult, String dinnerChild,
            String dinnerInfant, String breakfastType, String breakfastAdult,
            String breakfastChild, String breakfastInfant, String lunchType, String lunchAdult,
            String lunchChild, String lunchInfant) {
        this.date = date;
        this.itineraryAirs = itineraryAirs;
        this.car = car;
        this.hotel = hotel;
        this.dinnerType = dinnerType;
        this.dinnerAdult = dinnerAdult;
        this.dinnerChild = dinnerChild;
        this.dinnerInfant = dinnerInfant;
        this.breakfastType = breakfastType;
        this.breakfastAdult = breakfastAdult;
        this.breakfastChild = breakfastChild;
        this.breakfastInfant = breakfastInfant;
        this.lunchType = lunchType;
        this.lunchAdult = lunchAdult;
        this.lunchChild = lunchChild;
        this.lunchInfant = lunchInfant;
    }

    /**
     * Must read in exactly the order writeToParcel writes. Adding, removing or moving a field on
     * one side only shifts every later read onto the wrong value.
     */
    protected Itinerary(Parcel in) {
        date = in.readString();
        itineraryAirs = in.createTypedArrayList(ItineraryAir.CREATOR);
        // The nested Parcelables are read with their own class loaders so their CREATORs can be
        // found; either may come back null.
        car = in.readParcelable(ItineraryCar.class.getClassLoader());
        hotel = in.readParcelable(PackageHotels.class.getClassLoader());
        dinnerType = in.readString();
        dinnerAdult = in.readString();
        dinnerChild = in.readString();
        dinnerInfant = in.readString();
        breakfastType = in.readString();
        breakfastAdult = in.readString();
        breakfastChild = in.readString();
        breakfastInfant = in.readString();
        lunchType = in.readString();
        lunchAdult = in.readString();
        lunchChild = in.readString();
        lunchInfant = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel; newArray only allocates an array filled with nulls.
     */
    public static final Creator<Itinerary> CREATOR = new Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel in) {
            return new Itinerary(in);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor; the list goes second and the two nested
     * Parcelables third and fourth.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeTypedList(itineraryAirs);
        dest.writeParcelable(car, flags);
        dest.writeParcelable(hotel, flags);
        dest.writeString(dinnerType);
        dest.writeString(dinnerAdult);
        dest.writeString(dinnerChild);
        dest.writeString(dinnerInfant);
        dest.writeString(breakfastType);
        dest.writeString(breakfastAdult);
        dest.writeString(breakfastChild);
        dest.writeString(breakfastInfant);
        dest.writeString(lunchType);
        dest.writeString(lunchAdult);
        dest.writeString(lunchChild);
        dest.writeString(lunchInfant);
    }
}
