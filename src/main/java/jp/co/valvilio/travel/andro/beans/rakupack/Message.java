package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's message as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class Message implements Parcelable {
    public String unPayment;
    public String underAge;
    public String scheduleChange;
    public String cancelFlight;
    public String recovaryTicket;
    public String ncf;
    public String specialNotice;
    public int notice;

    public Message(String unPayment, String underAge, String scheduleChange, String cancelFlight,
            String recovaryTicket, String ncf, String specialNotice, int notice) {
        this.unPayment = unPayment;
        this.underAge = underAge;
        this.scheduleChange = scheduleChange;
        this.cancelFlight = cancelFlight;
        this.recovaryTicket = recovaryTicket;
        this.ncf = ncf;
        this.specialNotice = specialNotice;
        this.notice = notice;
    }

    protected Message(Parcel in) {
        unPayment = in.readString();
        underAge = in.readString();
        scheduleChange = in.readString();
        cancelFlight = in.readString();
        recovaryTicket = in.readString();
        ncf = in.readString();
        specialNotice = in.readString();
        notice = in.readInt();
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unPayment);
        dest.writeString(underAge);
        dest.writeString(scheduleChange);
        dest.writeString(cancelFlight);
        dest.writeString(recovaryTicket);
        dest.writeString(ncf);
        dest.writeString(specialNotice);
        dest.writeInt(notice);
    }
}
