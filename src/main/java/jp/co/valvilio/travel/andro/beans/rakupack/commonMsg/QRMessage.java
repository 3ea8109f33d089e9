/*
 * Collects the parts shown with a QR code: text, a TitleMessage, a MsgCommon, header, footer, note
 * and two string lists. It makes them Parcelable, and writeToParcel and the Parcel constructor
 * share one order: a string, two nested objects, three strings, two lists.
 */
package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QRMessage implements Parcelable {

    /**
     * Stores the given lists and nested objects as they are, without copying, so later changes to
     * them show through this object.
     */
    public QRMessage(String qrText, TitleMessage qrTitleMessage, MsgCommon qrCommonMessage, String qrHeader, String qrFooter, String qrNote, List<String> qrLines, List<String> qrExtraLines) {
        this.qrText = qrText;
        this.qrTitleMessage = qrTitleMessage;
        this.qrCommonMessage = qrCommonMessage;
        this.qrHeader = qrHeader;
        this.qrFooter = qrFooter;
        this.qrNote = qrNote;
        this.qrLines = qrLines;
        this.qrExtraLines = qrExtraLines;
    }

    private QRMessage(Parcel in) {
        this.qrText = in.readString();
        // The two nested objects go through readParcelable, so either may be null, and each uses
        // its own class loader.
        this.qrTitleMessage = in.readParcelable(TitleMessage.class.getClassLoader());
        this.qrCommonMessage = in.readParcelable(MsgCommon.class.getClassLoader());
        this.qrHeader = in.readString();
        this.qrFooter = in.readString();
        this.qrNote = in.readString();

        // Both lists are read into fresh ArrayLists, so they come back non-null, and empty even if
        // null was written. The order, qrLines then qrExtraLines, must match the writer.
        this.qrLines = new ArrayList<>();
        in.readList(this.qrLines, List.class.getClassLoader());
        this.qrExtraLines = new ArrayList<>();
        in.readList(this.qrExtraLines, List.class.getClassLoader());
    }

    public static final Creator<QRMessage> CREATOR = new Creator<QRMessage>() {
        @Override
        public QRMessage createFromParcel(Parcel in) {
            return new QRMessage(in);
        }

        @Override
        public QRMessage[] newArray(int size) {
            return new QRMessage[size];
        }
    };

    public String qrText;
    public TitleMessage qrTitleMessage;
    public MsgCommon qrCommonMessage;
    public String qrHeader;
    public String qrFooter;
    public String qrNote;
    public List<String> qrLines;
    public List<String> qrExtraLines;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qrText);
        dest.writeParcelable(this.qrTitleMessage, flags);
        dest.writeParcelable(this.qrCommonMessage, flags);
        dest.writeString(this.qrHeader);
        dest.writeString(this.qrFooter);
        dest.writeString(this.qrNote);
        dest.writeList(this.qrLines);
        dest.writeList(this.qrExtraLines);
    }
}
