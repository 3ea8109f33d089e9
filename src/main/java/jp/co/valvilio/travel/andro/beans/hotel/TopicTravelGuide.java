/*
 * Wraps the journalPage string bound from JSON so it can cross a Parcel, where it is the only
 * value written and read.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicTravelGuide implements Parcelable {
    public static final Creator<TopicTravelGuide> CREATOR = new Creator<TopicTravelGuide>() {
        @Override
        public TopicTravelGuide createFromParcel(Parcel in) {
            return new TopicTravelGuide(in);
        }

        @Override
        public TopicTravelGuide[] newArray(int size) {
            return new TopicTravelGuide[size];
        }
    };

    @SerializedName("journalPage") private String journalPage;

    /**
     * Reads back the single string that writeToParcel writes. A null journalPage round-trips as
     * null.
     */
    public TopicTravelGuide(Parcel in) {
        journalPage = in.readString();
    }


    public String getJournalPage() {
        return journalPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(journalPage);
    }
}
