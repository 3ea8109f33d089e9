/*
 * Gathers many message texts, plain strings mixed with nested TitleMessage, QRMessage and notice
 * objects, into one Parcelable holder. Callers build it with the 34-argument constructor, or
 * through CREATOR and the Parcel constructor; writeToParcel and that Parcel constructor must list
 * every field in the same order. Nested objects go through writeParcelable and readParcelable,
 * which record the class name, so any of them may be null. Every field is public and mutable, so
 * readers see whatever was last assigned, not only the constructor values.
 */
package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonMessages implements Parcelable {

    // 共通
    public String titleText;
    public String subtitleText;
    public String bodyText;
    public String footnoteText;
    public String remarksText;
    public String carrierText;
    /**
     * QRMessage is itself Parcelable and nests TitleMessage and MsgCommon, so writing this field
     * writes that whole tree.
     */
    public QRMessage qrMessage;
    public TitleMessage qrTitle;
    public String qrNote;
    public TitleMessage boardingTitle;
    public TitleMessage baggageTitle;
    public TitleMessage seatTitle;
    public TitleMessage mealTitle;
    public TitleMessage insuranceTitle;
    public String luggageText;
    public String transferText;
    public AirNotice airNotice;
    public TitleMessage priceTitle;
    public RcNotice rcNotice;
    /**
     * Point here resolves to this package's class, not android.graphics, since nothing imports
     * another Point.
     */
    public Point pointNotice;
    public Agreement agreementMessage;
    public CancelPolicyMessage cancelPolicyMessage;
    public String cancelNoteText;
    public String refundText;
    public String paymentText;
    public String contactText;
    public String emergencyText;
    public String rulesText;
    public String privacyText;
    public String reserveText;
    public String changeText;
    public String guideText;
    public String helpText;
    public String closingText;
    // Read by MyDPBookingDetail as the notice block's label; no key the parser reads fills it.
    public String noticeLabel;

    /**
     * Sets every field except noticeLabel, which stays null until assigned directly. Arguments map
     * one-to-one by position, so two adjacent String parameters can be swapped without a compile
     * error.
     */
    public CommonMessages(String titleText, String subtitleText, String bodyText,
                          String footnoteText, String remarksText, String carrierText,
                          QRMessage qrMessage, TitleMessage qrTitle, String qrNote,
                          TitleMessage boardingTitle, TitleMessage baggageTitle,
                          TitleMessage seatTitle, TitleMessage mealTitle,
                          TitleMessage insuranceTitle, String luggageText,
                          String transferText, AirNotice airNotice,
                          TitleMessage priceTitle, RcNotice rcNotice, Point pointNotice,
                          Agreement agreementMessage, CancelPolicyMessage cancelPolicyMessage,
                          String cancelNoteText, String refundText, String paymentText,
                          String contactText, String emergencyText, String rulesText,
                          String privacyText, String reserveText, String changeText,
                          String guideText, String helpText, String closingText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footnoteText = footnoteText;
        this.remarksText = remarksText;
        this.carrierText = carrierText;
        this.qrMessage = qrMessage;
        this.qrTitle = qrTitle;
        this.qrNote = qrNote;
        this.boardingTitle = boardingTitle;
        this.baggageTitle = baggageTitle;
        this.seatTitle = seatTitle;
        this.mealTitle = mealTitle;
        this.insuranceTitle = insuranceTitle;
        this.luggageText = luggageText;
        this.transferText = transferText;
        this.airNotice = airNotice;
        this.priceTitle = priceTitle;
        this.rcNotice = rcNotice;
        this.pointNotice = pointNotice;
        this.agreementMessage = agreementMessage;
        this.cancelPolicyMessage = cancelPolicyMessage;
        this.cancelNoteText = cancelNoteText;
        this.refundText = refundText;
        this.paymentText = paymentText;
        this.contactText = contactText;
        this.emergencyText = emergencyText;
        this.rulesText = rulesText;
        this.privacyText = privacyText;
        this.reserveText = reserveText;
        this.changeText = changeText;
        this.guideText = guideText;
        this.helpText = helpText;
        this.closingText = closingText;
    }

    /**
     * Reads the 35 fields in exactly the writeToParcel order. Strings and Parcelables are
     * interleaved, so one shifted read makes every later field misread or fail.
     */
    private CommonMessages(Parcel in) {
        this.titleText = in.readString();
        this.subtitleText = in.readString();
        this.bodyText = in.readString();
        this.footnoteText = in.readString();
        this.remarksText = in.readString();
        this.carrierText = in.readString();
        // Each nested read passes its own type's class loader so that the class named in the
        // Parcel can be loaded.
        this.qrMessage = in.readParcelable(QRMessage.class.getClassLoader());
        this.qrTitle = in.readParcelable(TitleMessage.class.getClassLoader());
        this.qrNote = in.readString();
        this.boardingTitle = in.readParcelable(TitleMessage.class.getClassLoader());
        this.baggageTitle = in.readParcelable(TitleMessage.class.getClassLoader());
        this.seatTitle = in.readParcelable(TitleMessage.class.getClassLoader());
        this.mealTitle = in.readParcelable(TitleMessage.class.getClassLoader());
        this.insuranceTitle = in.readParcelable(TitleMessage.class.getClassLoader());
        this.luggageText = in.readString();
        this.transferText = in.readString();
        this.airNotice = in.readParcelable(AirNotice.class.getClassLoader());
        this.priceTitle = in.readParcelable(TitleMessage.class.getClassLoader());
        this.rcNotice = in.readParcelable(RcNotice.class.getClassLoader());
        this.pointNotice = in.readParcelable(Point.class.getClassLoader());
        this.agreementMessage = in.readParcelable(Agreement.class.getClassLoader());
        this.cancelPolicyMessage = in.readParcelable(CancelPolicyMessage.class.getClassLoader());
        // From here to closingText the reads are all strings, so an extra or missing string read
        // shifts values without any exception.
        this.cancelNoteText = in.readString();
        this.refundText = in.readString();
        this.paymentText = in.readString();
        this.contactText = in.readString();
        this.emergencyText = in.readString();
        this.rulesText = in.readString();
        this.privacyText = in.readString();
        this.reserveText = in.readString();
        this.changeText = in.readString();
        this.guideText = in.readString();
        this.helpText = in.readString();
        this.closingText = in.readString();
        // noticeLabel is the last value in the Parcel even though the constructor never sets it; a
        // null written here reads back as null.
        this.noticeLabel = in.readString();
    }

    /**
     * Android looks up this static field by name when a CommonMessages is read with readParcelable
     * or from a Bundle; newArray only allocates.
     */
    public static final Creator<CommonMessages> CREATOR = new Creator<CommonMessages>() {
        @Override
        public CommonMessages createFromParcel(Parcel in) {
            return new CommonMessages(in);
        }

        @Override
        public CommonMessages[] newArray(int size) {
            return new CommonMessages[size];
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
        // Layout, mirrored by the Parcel constructor: six strings, qrMessage, qrTitle, qrNote,
        // five titles, two strings, airNotice, priceTitle, rcNotice, pointNotice,
        // agreementMessage, cancelPolicyMessage, twelve strings, then noticeLabel.
        dest.writeString(titleText);
        dest.writeString(subtitleText);
        dest.writeString(bodyText);
        dest.writeString(footnoteText);
        dest.writeString(remarksText);
        dest.writeString(carrierText);
        // writeParcelable writes a null marker for a null object, and readParcelable then returns
        // null, so nested fields need not be set.
        dest.writeParcelable(qrMessage, flags);
        dest.writeParcelable(qrTitle, flags);
        dest.writeString(qrNote);
        dest.writeParcelable(boardingTitle, flags);
        dest.writeParcelable(baggageTitle, flags);
        dest.writeParcelable(seatTitle, flags);
        dest.writeParcelable(mealTitle, flags);
        dest.writeParcelable(insuranceTitle, flags);
        dest.writeString(luggageText);
        dest.writeString(transferText);
        dest.writeParcelable(airNotice, flags);
        dest.writeParcelable(priceTitle, flags);
        dest.writeParcelable(rcNotice, flags);
        dest.writeParcelable(pointNotice, flags);
        dest.writeParcelable(agreementMessage, flags);
        dest.writeParcelable(cancelPolicyMessage, flags);
        dest.writeString(cancelNoteText);
        dest.writeString(refundText);
        dest.writeString(paymentText);
        dest.writeString(contactText);
        dest.writeString(emergencyText);
        dest.writeString(rulesText);
        dest.writeString(privacyText);
        dest.writeString(reserveText);
        dest.writeString(changeText);
        dest.writeString(guideText);
        dest.writeString(helpText);
        dest.writeString(closingText);
        // Adding a field means adding a write here and a read at the same position in the Parcel
        // constructor; appending at the end keeps earlier positions unchanged.
        dest.writeString(noticeLabel);
    }
}
