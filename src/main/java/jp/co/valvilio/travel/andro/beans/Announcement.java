/*
 * Holds one announcement with a read flag and derives a hash key from its content. It crosses
 * process boundaries as a Parcelable, with its fields carried inside a Bundle keyed by field name.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import jp.co.valvilio.travel.andro.util.StringUtils;

public class Announcement implements Parcelable {
    public String header;
    public String date;
    public String title;
    public String url;
    public boolean read;

    /**
     * A new announcement starts unread.
     */
    public Announcement() {
        read = false;
    }

    public Announcement(String header, String date, String title, String url) {
        this(header, date, title, url, false);
    }

    public Announcement(String header, String date, String title, String url, boolean read) {
        this.header = header;
        this.date = date;
        this.title = title;
        this.url = url;
        this.read = read;
    }

    /**
     * Hashes the concatenation of date, title and url with md5Hash. header and read are left out,
     * so marking an entry read keeps its key. Null parts join as the text "null"; e.g. date "d",
     * title null and url "u" hash "dnullu".
     */
    public String getSearchText() {
        return StringUtils.md5Hash(date + title + url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Announcement [header=" + header + "date=" + date + ", title=" + title + ", url=" + url + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packing the fields into a Bundle lets createFromParcel read values by key rather than by
        // position.
        Bundle bundle = new Bundle();
        bundle.putString("header", header);
        bundle.putString("date", date);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("read", read);

        dest.writeBundle(bundle);
    }

    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel source) {
            Bundle bundle = source.readBundle(getClass().getClassLoader());

            String header = bundle.getString("header");
            String date = bundle.getString("date");
            String title = bundle.getString("title");
            String url = bundle.getString("url");
            // A missing read key reads back as false.
            boolean read = bundle.getBoolean("read");

            return new Announcement(header, date, title, url, read);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };
}
