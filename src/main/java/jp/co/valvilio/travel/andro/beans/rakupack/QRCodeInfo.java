/*
 * Bundles a QR text string with a width and a height and makes it Parcelable; CREATOR rebuilds it
 * by reading qrText, width and height in writeToParcel's order.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

public class QRCodeInfo implements Parcelable {

    public QRCodeInfo(String qrText, int width, int height) {
        this.qrText = qrText;
        this.width = width;
        this.height = height;
    }

    /**
     * Width is read before height. Swapping the two reads here alone would silently transpose the
     * dimensions rather than fail.
     */
    private QRCodeInfo(Parcel in) {
        this.qrText = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<QRCodeInfo> CREATOR = new Creator<QRCodeInfo>() {
        @Override
        public QRCodeInfo createFromParcel(Parcel in) {
            return new QRCodeInfo(in);
        }

        @Override
        public QRCodeInfo[] newArray(int size) {
            return new QRCodeInfo[size];
        }
    };

    public String qrText;
    public int width;
    public int height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qrText);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
