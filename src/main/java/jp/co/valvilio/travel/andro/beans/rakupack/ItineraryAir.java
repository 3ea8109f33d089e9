package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's itinerary air as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class ItineraryAir implements Parcelable {
    public String flightNo;
    public String boardingDate;
    public String depAirport;
    public String depFltTime;
    public String arvAirport;
    public String arvFltTime;
    public Carrier codeShare;
    public String franchise;
    public String oldBoardingDate;
    public String oldDepAirport;
    public String oldDepFltTime;
    public String oldArvAirport;
    public String oldArvFltTime;
    public Carrier oldCodeShare;
    public String seatClass;
    public String seatClassName;
    public int adultNum;
    public int childNum;
    public int infantNum;
    public int statusChange;

    public ItineraryAir(String flightNo, String boardingDate, String depAirport, String depFltTime,
            String arvAirport, String arvFltTime, Carrier codeShare, String franchise,
            String oldBoardingDate, String oldDepAirport, String oldDepFltTime,
            String oldArvAirport, String oldArvFltTime, Carrier oldCodeShare, String seatClass,
            String seatClassName, int adultNum, int childNum, int infantNum, int statusChange) {
        this.flightNo = flightNo;
        this.boardingDate = boardingDate;
        this.depAirport = depAirport;
        this.depFltTime = depFltTime;
        this.arvAirport = arvAirport;
        this.arvFltTime = arvFltTime;
        this.codeShare = codeShare;
        this.franchise = franchise;
        this.oldBoardingDate = oldBoardingDate;
        this.oldDepAirport = oldDepAirport;
        this.oldDepFltTime = oldDepFltTime;
        this.oldArvAirport = oldArvAirport;
        this.oldArvFltTime = oldArvFltTime;
        this.oldCodeShare = oldCodeShare;
        this.seatClass = seatClass;
        this.seatClassName = seatClassName;
        this.adultNum = adultNum;
        this.childNum = childNum;
        this.infantNum = infantNum;
        this.statusChange = statusChange;
    }

    protected ItineraryAir(Parcel in) {
        flightNo = in.readString();
        boardingDate = in.readString();
        depAirport = in.readString();
        depFltTime = in.readString();
        arvAirport = in.readString();
        arvFltTime = in.readString();
        codeShare = in.readParcelable(Carrier.class.getClassLoader());
        franchise = in.readString();
        oldBoardingDate = in.readString();
        oldDepAirport = in.readString();
        oldDepFltTime = in.readString();
        oldArvAirport = in.readString();
        oldArvFltTime = in.readString();
        oldCodeShare = in.readParcelable(Carrier.class.getClassLoader());
        seatClass = in.readString();
        seatClassName = in.readString();
        adultNum = in.readInt();
        childNum = in.readInt();
        infantNum = in.readInt();
        statusChange = in.readInt();
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flightNo);
        dest.writeString(boardingDate);
        dest.writeString(depAirport);
        dest.writeString(depFltTime);
        dest.writeString(arvAirport);
        dest.writeString(arvFltTime);
        dest.writeParcelable(codeShare, flags);
        dest.writeString(franchise);
        dest.writeString(oldBoardingDate);
        dest.writeString(oldDepAirport);
        dest.writeString(oldDepFltTime);
        dest.writeString(oldArvAirport);
        dest.writeString(oldArvFltTime);
        dest.writeParcelable(oldCodeShare, flags);
        dest.writeString(seatClass);
        dest.writeString(seatClassName);
        dest.writeInt(adultNum);
        dest.writeInt(childNum);
        dest.writeInt(infantNum);
        dest.writeInt(statusChange);
    }
}
