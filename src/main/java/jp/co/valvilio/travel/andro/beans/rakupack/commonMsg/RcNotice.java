package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The package-tour message set's "rcNotice" section as GetDPMessageJSON parses it (written from
 * that parser, its only producer): the fields in the order the parser passes them, named as
 * MyDPBookingDetail and the other package-tour screens read them.
 */
public class RcNotice implements Parcelable {
    public String rentUrlTitle;
    public String rentUrl;
    public String cdwUrlTitle;
    public String cdwUrl;
    public String text;
    public String url;

    public RcNotice(String rentUrlTitle, String rentUrl, String cdwUrlTitle, String cdwUrl, String text, String url) {
        this.rentUrlTitle = rentUrlTitle;
        this.rentUrl = rentUrl;
        this.cdwUrlTitle = cdwUrlTitle;
        this.cdwUrl = cdwUrl;
        this.text = text;
        this.url = url;
    }

    protected RcNotice(Parcel in) {
        rentUrlTitle = in.readString();
        rentUrl = in.readString();
        cdwUrlTitle = in.readString();
        cdwUrl = in.readString();
        text = in.readString();
        url = in.readString();
    }

    public static final Creator<RcNotice> CREATOR = new Creator<RcNotice>() {
        @Override
        public RcNotice createFromParcel(Parcel in) {
            return new RcNotice(in);
        }

        @Override
        public RcNotice[] newArray(int size) {
            return new RcNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rentUrlTitle);
        dest.writeString(rentUrl);
        dest.writeString(cdwUrlTitle);
        dest.writeString(cdwUrl);
        dest.writeString(text);
        dest.writeString(url);
    }
}
