/*
 * Pairs a shared MsgCommon block with a guardian name and note, and makes the whole object
 * Parcelable by nesting the MsgCommon inside the same Parcel.
 */
package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;

public class GuardianAgreement implements Parcelable {

    public GuardianAgreement(MsgCommon commonMessage, String guardianName, String guardianNote) {
        this.commonMessage = commonMessage;
        this.guardianName = guardianName;
        this.guardianNote = guardianNote;
    }

    /**
     * Reads the nested MsgCommon first, as writeToParcel writes it, and the two strings follow it.
     * readParcelable returns null when a null commonMessage was written.
     */
    private GuardianAgreement(Parcel in) {
        this.commonMessage = in.readParcelable(MsgCommon.class.getClassLoader());
        this.guardianName = in.readString();
        this.guardianNote = in.readString();
    }

    public static final Creator<GuardianAgreement> CREATOR = new Creator<GuardianAgreement>() {
        @Override
        public GuardianAgreement createFromParcel(Parcel in) {
            return new GuardianAgreement(in);
        }

        @Override
        public GuardianAgreement[] newArray(int size) {
            return new GuardianAgreement[size];
        }
    };

    /**
     * The constructor stores the given MsgCommon directly, so changes made through it show in
     * every holder of that same object.
     */
    public MsgCommon commonMessage;
    public String guardianName;
    public String guardianNote;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(commonMessage, flags);
        dest.writeString(guardianName);
        dest.writeString(guardianNote);
    }
}
