/*
 * Holds one bonus record that Gson parses from the JSON keys named in each @SerializedName: a
 * bonus level and point value, a booking count, and a boosted period's level, point value, note,
 * date strings and link, along with its on/off flag. It is Parcelable, so the Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them.
 */
package jp.co.valvilio.travel.andro.beans.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BranoNex implements Parcelable {

    @SerializedName("bonusLevel")
    private int bonusLevel;

    /**
     * -1 stays when the JSON lacks the key, because Gson builds the object through the no-argument
     * constructor. An absent boosted level therefore reads as -1 rather than 0.
     */
    @SerializedName("boostedLevel")
    private int boostedLevel = -1;

    @SerializedName("bookingCount")
    private long bookingCount;

    @SerializedName("bonusPoint")
    private float bonusPoint;

    /**
     * Keeps the same -1 default as boostedLevel when the key is missing.
     */
    @SerializedName("boostedPoint")
    private float boostedPoint = -1;

    @SerializedName("boostedNote")
    private String boostedNote;

    @SerializedName("boostedStartDate")
    private String boostedStartDate;

    @SerializedName("boostedEndDate")
    private String boostedEndDate;

    @SerializedName("link")
    private String link;

    @SerializedName("isBoosted")
    private boolean isBoosted;

    public BranoNex() {

    }

    public int getBonusLevel() {
        return bonusLevel;
    }

    public float getBonusPoint() {
        return bonusPoint;
    }

    public long getBookingCount() {
        return bookingCount;
    }

    public String getBoostedEndDate() {
        return boostedEndDate;
    }

    public boolean isBoosted() {
        return isBoosted;
    }

    public int getBoostedLevel() {
        return boostedLevel;
    }

    public String getBoostedNote() {
        return boostedNote;
    }

    public float getBoostedPoint() {
        return boostedPoint;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bonusLevel);
        dest.writeInt(this.boostedLevel);
        dest.writeLong(this.bookingCount);
        dest.writeFloat(this.bonusPoint);
        dest.writeFloat(this.boostedPoint);
        dest.writeString(this.boostedNote);
        dest.writeString(this.boostedStartDate);
        dest.writeString(this.boostedEndDate);
        dest.writeString(this.link);
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(isBoosted ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in writeToParcel's order. Changing either side alone shifts every later field,
     * for example reading an int where a long was written.
     */
    protected BranoNex(Parcel in) {
        this.bonusLevel = in.readInt();
        this.boostedLevel = in.readInt();
        this.bookingCount = in.readLong();
        this.bonusPoint = in.readFloat();
        this.boostedPoint = in.readFloat();
        this.boostedNote = in.readString();
        this.boostedStartDate = in.readString();
        this.boostedEndDate = in.readString();
        this.link = in.readString();
        this.isBoosted = in.readByte() != 0;
    }

    public static final Creator<BranoNex> CREATOR = new Creator<BranoNex>() {
        @Override
        public BranoNex createFromParcel(Parcel in) {
            return new BranoNex(in);
        }

        @Override
        public BranoNex[] newArray(int size) {
            return new BranoNex[size];
        }
    };
}
