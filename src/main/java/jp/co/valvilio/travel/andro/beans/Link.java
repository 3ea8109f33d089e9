/*
 * Parcelable holder for a titled URL with an integer type code, built only through the
 * three-argument constructor or from a Parcel.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Link implements Parcelable {

    public String title;

    public String url;

    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.type);
    }

    public Link(
        String title,
        String url,
        int type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    /**
     * Reads title, url and type in the order writeToParcel writes them; the fields are public, so
     * whatever they hold at write time is what gets parceled.
     */
    private Link(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        public Link createFromParcel(Parcel source) {
            return new Link(source);
        }

        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
