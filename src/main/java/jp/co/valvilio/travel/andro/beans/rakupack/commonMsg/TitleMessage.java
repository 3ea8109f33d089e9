/*
 * Holds a title and body string pair and makes it Parcelable; seven CommonMessages fields and one
 * QRMessage field use this type.
 */
package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleMessage implements Parcelable {

    public TitleMessage(String title, String body) {
        this.title = title;
        this.body = body;
    }

    /**
     * Both values are strings read by position, title before body; swapping the order here alone
     * would trade the two without any error.
     */
    private TitleMessage(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
    }

    public static final Creator<TitleMessage> CREATOR = new Creator<TitleMessage>() {
        @Override
        public TitleMessage createFromParcel(Parcel in) {
            return new TitleMessage(in);
        }

        @Override
        public TitleMessage[] newArray(int size) {
            return new TitleMessage[size];
        }
    };

    public String title;
    public String body;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
    }
}
