/*
 * Holds the notice texts of a booking plus a count, and parcels them as seven strings followed by
 * one int. The constructor, writeToParcel and the Parcel constructor all handle the fields in
 * declaration order, and CREATOR connects that reader to Parcel. A text left null stays null,
 * because writeString and readString carry null through unchanged.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's message as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class Message implements Parcelable {
    public String unPayment;
    public String guardianNotice;
    public String scheduleChange;
    public String secondaryNotice;
    public String recovaryTicket;
    public String primaryNotice;
    public String noticeTitle;
    /**
     * noticeCount is stored on its own; nothing here checks it against how many notice strings are
     * non-null.
     */
    public int noticeCount;

    /**
     * Seven String parameters in a row mean a swapped pair still compiles and shows one notice in
     * another's place.
     */
    public Message(String unPayment, String guardianNotice, String scheduleChange, String secondaryNotice,
            String recovaryTicket, String primaryNotice, String noticeTitle, int noticeCount) {
        this.unPayment = unPayment;
        this.guardianNotice = guardianNotice;
        this.scheduleChange = scheduleChange;
        this.secondaryNotice = secondaryNotice;
        this.recovaryTicket = recovaryTicket;
        this.primaryNotice = primaryNotice;
        this.noticeTitle = noticeTitle;
        this.noticeCount = noticeCount;
    }

    /**
     * Must match writeToParcel step for step. The int comes last, so a new string field must go at
     * the same position in both methods.
     */
    protected Message(Parcel in) {
        unPayment = in.readString();
        guardianNotice = in.readString();
        scheduleChange = in.readString();
        secondaryNotice = in.readString();
        recovaryTicket = in.readString();
        primaryNotice = in.readString();
        noticeTitle = in.readString();
        noticeCount = in.readInt();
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unPayment);
        dest.writeString(guardianNotice);
        dest.writeString(scheduleChange);
        dest.writeString(secondaryNotice);
        dest.writeString(recovaryTicket);
        dest.writeString(primaryNotice);
        dest.writeString(noticeTitle);
        dest.writeInt(noticeCount);
    }
}
