/*
 * Holds one tag filter entry: a TopicTag plus an int count, filled from the JSON keys
 * linkedTopicCount and tag. It also moves between Android components as a Parcelable. The parcel
 * layout is the int first and then the nested tag, and the Parcel constructor reads them back in
 * that same order.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicTagFilter implements Parcelable {
    public static final Creator<TopicTagFilter> CREATOR = new Creator<TopicTagFilter>() {
        @Override
        public TopicTagFilter createFromParcel(Parcel in) {
            return new TopicTagFilter(in);
        }

        @Override
        public TopicTagFilter[] newArray(int size) {
            return new TopicTagFilter[size];
        }
    };

    @SerializedName("linkedTopicCount")
    private int linkedTopicCount;

    @SerializedName("tag")
    private TopicTag tag;

    protected TopicTagFilter(Parcel in) {
        linkedTopicCount = in.readInt();
        // Passes TopicTag's class loader so the object that writeParcelable stored can be rebuilt.
        // A tag written as null comes back as null.
        tag = in.readParcelable(TopicTag.class.getClassLoader());
    }

    public int getLinkedTopicCount() {
        return linkedTopicCount;
    }

    public TopicTag getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(linkedTopicCount);
        dest.writeParcelable(tag, flags);
    }
}
