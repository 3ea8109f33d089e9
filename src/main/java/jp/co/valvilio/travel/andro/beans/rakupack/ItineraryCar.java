/*
 * Holds the rental-car part of a booking: pick-up and return details, a nested CarType, a list of
 * CarOptions and a list of plain strings, and carries them through a Parcel. The constructor
 * stores the given references, writeToParcel flattens the fields in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order. The lists are kept
 * as passed, so the caller and this object share them until a parcel round-trip builds new lists.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's itinerary car as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class ItineraryCar implements Parcelable {
    /**
     * The rent and return groups mirror each other field for field (date, office name, link,
     * notice, address), and the constructor and parcel code keep that pairing.
     */
    public String company;
    public String carCompanyUrl;
    public String rentDate;
    public String rentOfficeName;
    public String rentOfficeUrl;
    public String rentOfficeNotice;
    public String rentOfficeAddress;
    public String returnDate;
    public String returnOfficeName;
    public String returnOfficeUrl;
    public String returnOfficeNotice;
    public String returnOfficeAddress;
    public CarType carType;
    public List<CarOptions> carOptions;
    public List<String> carTypeDetails;

    /**
     * The first twelve parameters are all Strings, so swapping two of them still compiles and
     * stores each value in the wrong field.
     */
    public ItineraryCar(String company, String carCompanyUrl, String rentDate,
            String rentOfficeName, String rentOfficeUrl, String rentOfficeNotice,
            String rentOfficeAddress, String returnDate, String returnOfficeName,
            String returnOfficeUrl, String returnOfficeNotice, String returnOfficeAddress,
            CarType carType, List<CarOptions> carOptions, List<String> carTypeDetails) {
        this.company = company;
        this.carCompanyUrl = carCompanyUrl;
        this.rentDate = rentDate;
        this.rentOfficeName = rentOfficeName;
        this.rentOfficeUrl = rentOfficeUrl;
        this.rentOfficeNotice = rentOfficeNotice;
        this.rentOfficeAddress = rentOfficeAddress;
        this.returnDate = returnDate;
        this.returnOfficeName = returnOfficeName;
        this.returnOfficeUrl = returnOfficeUrl;
        this.returnOfficeNotice = returnOfficeNotice;
        this.returnOfficeAddress = returnOfficeAddress;
        this.carType = carType;
        this.carOptions = carOptions;
        this.carTypeDetails = carTypeDetails;
    }

    protected ItineraryCar(Parcel in) {
        company = in.readString();
        carCompanyUrl = in.readString();
        rentDate = in.readString();
        rentOfficeName = in.readString();
        rentOfficeUrl = in.readString();
        rentOfficeNotice = in.readString();
        rentOfficeAddress = in.readString();
        returnDate = in.readString();
        returnOfficeName = in.readString();
        returnOfficeUrl = in.readString();
        returnOfficeNotice = in.readString();
        returnOfficeAddress = in.readString();
        // A carType written as null comes back as null.
        carType = in.readParcelable(CarType.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null. Otherwise it
        // builds a new ArrayList with CarOptions.CREATOR. Elements are written without a class
        // name, so every element is rebuilt as a CarOptions.
        carOptions = in.createTypedArrayList(CarOptions.CREATOR);
        // createStringArrayList mirrors writeStringList and also gives null for a list written as
        // null.
        carTypeDetails = in.createStringArrayList();
    }

    public static final Creator<ItineraryCar> CREATOR = new Creator<ItineraryCar>() {
        @Override
        public ItineraryCar createFromParcel(Parcel in) {
            return new ItineraryCar(in);
        }

        @Override
        public ItineraryCar[] newArray(int size) {
            return new ItineraryCar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        dest.writeString(carCompanyUrl);
        dest.writeString(rentDate);
        dest.writeString(rentOfficeName);
        dest.writeString(rentOfficeUrl);
        dest.writeString(rentOfficeNotice);
        dest.writeString(rentOfficeAddress);
        dest.writeString(returnDate);
        dest.writeString(returnOfficeName);
        dest.writeString(returnOfficeUrl);
        dest.writeString(returnOfficeNotice);
        dest.writeString(returnOfficeAddress);
        dest.writeParcelable(carType, flags);
        // writeTypedList writes the element count and then each element's own fields, so the
        // reader needs the element CREATOR rather than a class loader.
        dest.writeTypedList(carOptions);
        dest.writeStringList(carTypeDetails);
    }
}
