package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's itinerary as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class Itinerary implements Parcelable {
    public String date;
    public List<ItineraryAir> itineraryAirs;
    public ItineraryCar itineraryCar;
    public PackageHotels hotel;
    public String dinnerPlace;
    public String adultDinner;
    public String childDinner;
    public String infantDinner;
    public String breakfastPlace;
    public String adultBreakfast;
    public String childBreakfast;
    public String infantBreakfast;
    public String lunchPlace;
    public String adultLunch;
    public String childLunch;
    public String infantLunch;

    public Itinerary(String date, List<ItineraryAir> itineraryAirs, ItineraryCar itineraryCar,
            PackageHotels hotel, String dinnerPlace, String adultDinner, String childDinner,
            String infantDinner, String breakfastPlace, String adultBreakfast,
            String childBreakfast, String infantBreakfast, String lunchPlace, String adultLunch,
            String childLunch, String infantLunch) {
        this.date = date;
        this.itineraryAirs = itineraryAirs;
        this.itineraryCar = itineraryCar;
        this.hotel = hotel;
        this.dinnerPlace = dinnerPlace;
        this.adultDinner = adultDinner;
        this.childDinner = childDinner;
        this.infantDinner = infantDinner;
        this.breakfastPlace = breakfastPlace;
        this.adultBreakfast = adultBreakfast;
        this.childBreakfast = childBreakfast;
        this.infantBreakfast = infantBreakfast;
        this.lunchPlace = lunchPlace;
        this.adultLunch = adultLunch;
        this.childLunch = childLunch;
        this.infantLunch = infantLunch;
    }

    protected Itinerary(Parcel in) {
        date = in.readString();
        itineraryAirs = in.createTypedArrayList(ItineraryAir.CREATOR);
        itineraryCar = in.readParcelable(ItineraryCar.class.getClassLoader());
        hotel = in.readParcelable(PackageHotels.class.getClassLoader());
        dinnerPlace = in.readString();
        adultDinner = in.readString();
        childDinner = in.readString();
        infantDinner = in.readString();
        breakfastPlace = in.readString();
        adultBreakfast = in.readString();
        childBreakfast = in.readString();
        infantBreakfast = in.readString();
        lunchPlace = in.readString();
        adultLunch = in.readString();
        childLunch = in.readString();
        infantLunch = in.readString();
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeTypedList(itineraryAirs);
        dest.writeParcelable(itineraryCar, flags);
        dest.writeParcelable(hotel, flags);
        dest.writeString(dinnerPlace);
        dest.writeString(adultDinner);
        dest.writeString(childDinner);
        dest.writeString(infantDinner);
        dest.writeString(breakfastPlace);
        dest.writeString(adultBreakfast);
        dest.writeString(childBreakfast);
        dest.writeString(infantBreakfast);
        dest.writeString(lunchPlace);
        dest.writeString(adultLunch);
        dest.writeString(childLunch);
        dest.writeString(infantLunch);
    }
}
