package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The package-tour message set's "point" section as GetDPMessageJSON parses it (written from
 * that parser, its only producer): the fields in the order the parser passes them, named as
 * MyDPBookingDetail and the other package-tour screens read them.
 */
public class Point implements Parcelable {
    public String pointTitle;
    public List<String> messages;
    public TitleMessage pointBestow;
    public String couponNotice;

    public Point(String pointTitle, List<String> messages, TitleMessage pointBestow, String couponNotice) {
        this.pointTitle = pointTitle;
        this.messages = messages;
        this.pointBestow = pointBestow;
        this.couponNotice = couponNotice;
    }

    protected Point(Parcel in) {
        pointTitle = in.readString();
        messages = in.createStringArrayList();
        pointBestow = in.readParcelable(TitleMessage.class.getClassLoader());
        couponNotice = in.readString();
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point(in);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pointTitle);
        dest.writeStringList(messages);
        dest.writeParcelable(pointBestow, flags);
        dest.writeString(couponNotice);
    }
}
