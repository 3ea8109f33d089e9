/*
 * Holds the air-travel notice texts of the package-tour messages (message, detail, check-in,
 * airline and code-share titles and URLs) and carries them through an Android Parcel. All nine
 * fields are strings, written and read one after another in the same fixed order, so null values
 * come back as null.
 */
package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The package-tour message set's "airNotice" section as GetDPMessageJSON parses it (written from
 * that parser, its only producer): the fields in the order the parser passes them, named as
 * MyDPBookingDetail and the other package-tour screens read them.
 */
public class AirNotice implements Parcelable {
    public String message;
    public String messageDetail;
    public String jtaUrl;
    public String checkInUrlTitle;
    public String checkInUrl;
    public String airlineUrlTitle;
    public String airlineUrl;
    public String codeShare;
    public String codeShareDetail;

    /**
     * Takes the fields in the parser's order; nothing is checked, so any of them may be null.
     */
    public AirNotice(String message, String messageDetail, String jtaUrl, String checkInUrlTitle, String checkInUrl, String airlineUrlTitle, String airlineUrl, String codeShare, String codeShareDetail) {
        this.message = message;
        this.messageDetail = messageDetail;
        this.jtaUrl = jtaUrl;
        this.checkInUrlTitle = checkInUrlTitle;
        this.checkInUrl = checkInUrl;
        this.airlineUrlTitle = airlineUrlTitle;
        this.airlineUrl = airlineUrl;
        this.codeShare = codeShare;
        this.codeShareDetail = codeShareDetail;
    }

    /**
     * Reads in the same order writeToParcel writes. A mismatch would not fail; it would silently
     * move values into the wrong fields, such as putting a URL into a title.
     */
    protected AirNotice(Parcel in) {
        message = in.readString();
        messageDetail = in.readString();
        jtaUrl = in.readString();
        checkInUrlTitle = in.readString();
        checkInUrl = in.readString();
        airlineUrlTitle = in.readString();
        airlineUrl = in.readString();
        codeShare = in.readString();
        codeShareDetail = in.readString();
    }

    /**
     * The platform calls this to rebuild an AirNotice, or an array of them, from a Parcel.
     */
    public static final Creator<AirNotice> CREATOR = new Creator<AirNotice>() {
        @Override
        public AirNotice createFromParcel(Parcel in) {
            return new AirNotice(in);
        }

        @Override
        public AirNotice[] newArray(int size) {
            return new AirNotice[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format that the Parcel constructor mirrors.
        dest.writeString(message);
        dest.writeString(messageDetail);
        dest.writeString(jtaUrl);
        dest.writeString(checkInUrlTitle);
        dest.writeString(checkInUrl);
        dest.writeString(airlineUrlTitle);
        dest.writeString(airlineUrl);
        dest.writeString(codeShare);
        dest.writeString(codeShareDetail);
    }
}
