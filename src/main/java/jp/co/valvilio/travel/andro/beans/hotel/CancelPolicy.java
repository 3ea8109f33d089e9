/*
 * Holds one cancellation rule (its condition, a description and a display colour) read by Gson and
 * passed as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CancelPolicy implements Parcelable {
    /** キャンセル条件 */
    @SerializedName("condition")
    public String condition;
    /** 説明 */
    @SerializedName("description")
    public String description;
    /** 表示色 */
    @SerializedName("color")
    public String color;

    public CancelPolicy() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go out in the order condition, description, color, and the Parcel
        // constructor reads them back in the same order; reordering either side swaps the values.
        dest.writeString(this.condition);
        dest.writeString(this.description);
        dest.writeString(this.color);
    }

    protected CancelPolicy(Parcel in) {
        this.condition = in.readString();
        this.description = in.readString();
        this.color = in.readString();
    }

    public static final Creator<CancelPolicy> CREATOR = new Creator<CancelPolicy>() {
        @Override
        public CancelPolicy createFromParcel(Parcel source) {
            return new CancelPolicy(source);
        }

        @Override
        public CancelPolicy[] newArray(int size) {
            return new CancelPolicy[size];
        }
    };
}
