/*
 * Holds the cancellation-policy texts of the package-tour messages (policy text, its cancelled
 * variant, headers, labels and footer) and carries them through an Android Parcel. All seven
 * fields are strings, written and read in one fixed order, so nulls survive and values keep their
 * places across the round trip.
 */
package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The package-tour message set's "cancelPolicy" section as GetDPMessageJSON parses it (written from
 * that parser, its only producer): the fields in the order the parser passes them, named as
 * MyDPBookingDetail and the other package-tour screens read them.
 */
public class CancelPolicyMessage implements Parcelable {
    public String policyText;
    public String canceledPolicyText;
    public String percentLabel;
    public String primaryHeader;
    public String cancelChargeLabel;
    public String footer;
    public String secondaryHeader;

    /**
     * Takes the fields in the parser's order and checks none of them, so any may be null.
     */
    public CancelPolicyMessage(String policyText, String canceledPolicyText, String percentLabel, String primaryHeader, String cancelChargeLabel, String footer, String secondaryHeader) {
        this.policyText = policyText;
        this.canceledPolicyText = canceledPolicyText;
        this.percentLabel = percentLabel;
        this.primaryHeader = primaryHeader;
        this.cancelChargeLabel = cancelChargeLabel;
        this.footer = footer;
        this.secondaryHeader = secondaryHeader;
    }

    /**
     * Reads mirror the writes one for one; swapping two of them would exchange those two texts
     * silently.
     */
    protected CancelPolicyMessage(Parcel in) {
        policyText = in.readString();
        canceledPolicyText = in.readString();
        percentLabel = in.readString();
        primaryHeader = in.readString();
        cancelChargeLabel = in.readString();
        footer = in.readString();
        secondaryHeader = in.readString();
    }

    /**
     * The platform calls this to rebuild one instance, or an array, from a Parcel.
     */
    public static final Creator<CancelPolicyMessage> CREATOR = new Creator<CancelPolicyMessage>() {
        @Override
        public CancelPolicyMessage createFromParcel(Parcel in) {
            return new CancelPolicyMessage(in);
        }

        @Override
        public CancelPolicyMessage[] newArray(int size) {
            return new CancelPolicyMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later must go in the same position here and in the Parcel constructor.
        dest.writeString(policyText);
        dest.writeString(canceledPolicyText);
        dest.writeString(percentLabel);
        dest.writeString(primaryHeader);
        dest.writeString(cancelChargeLabel);
        dest.writeString(footer);
        dest.writeString(secondaryHeader);
    }
}
