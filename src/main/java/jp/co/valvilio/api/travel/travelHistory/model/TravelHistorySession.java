/*
 * Represents a travel-history session with an id, a type and an expiry timestamp; it is filled
 * from or sent as JSON and passed between components through a Parcel. isValid decides whether a
 * stored session can still be used by combining presence checks with a parse of expiry in
 * getExpiryDate.
 */
package jp.co.valvilio.api.travel.travelHistory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TravelHistorySession implements Parcelable {

    @SerializedName("type")
    String type;
    /**
     * JSON key "session" maps to sessionId, which is what TravelHistoryPostParameters sends as its
     * session value.
     */
    @SerializedName("session")
    String sessionId;
    @SerializedName("expiry")
    String expiry;

    public TravelHistorySession(String sessionId, String expiry, String type) {
        this.sessionId = sessionId;
        this.expiry = expiry;
        this.type = type;
    }

    /**
     * Parses expiry as a UTC time in year-month-day T hour:minute:second form ending in a literal
     * Z. A string that does not match gives null instead of throwing.
     */
    public Date getExpiryDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

        try {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date expiryDate = dateFormat.parse(expiry);
            return expiryDate;

        } catch (ParseException e) {
        }

        return null;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A session is usable only if its id is non-empty, its type is exactly "pageview"
     * (case-sensitive), and its expiry both parses and is not before the current time. Expiry is
     * checked for null before getExpiryDate parses it.
     */
    public boolean isValid() {

        if (sessionId == null) return false;
        if (sessionId.isEmpty()) return false;

        if (type == null) return false;
        if (type.isEmpty()) return false;
        if (!type.equals("pageview")) return false;

        if (expiry == null) return false;
        if (getExpiryDate() == null) return false;
        if (getExpiryDate().before(new Date())) return false;

        return true;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is sessionId, expiry, type, which differs from the field declaration
        // order; the Parcel constructor reads in this same order.
        dest.writeString(sessionId);
        dest.writeString(expiry);
        dest.writeString(type);

    }

    protected TravelHistorySession(Parcel in) {
        type = "pageview";
        sessionId = in.readString();
        expiry = in.readString();
        type = in.readString();

    }

    public static final Parcelable.Creator<TravelHistorySession> CREATOR = new Parcelable.Creator<TravelHistorySession>() {
        @Override
        public TravelHistorySession createFromParcel(Parcel source) {
            return new TravelHistorySession(source);
        }

        @Override
        public TravelHistorySession[] newArray(int size) {
            return new TravelHistorySession[size];
        }
    };
}
