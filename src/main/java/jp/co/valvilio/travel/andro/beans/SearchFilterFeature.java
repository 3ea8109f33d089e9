/*
 * Holds one search filter feature read by Gson. Its secondFeatures list holds more features of the
 * same type, so features form a tree of any depth. As a Parcelable, writeToParcel and the Parcel
 * constructor walk the fields in the same order, and both recurse through the nested list using
 * this class's own CREATOR.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterFeature implements Parcelable {

    @SerializedName("noCutShortOver")
    private Integer noCutShortOver;

    @SerializedName("object")
    private String object;

    @SerializedName("searchAsis")
    private int searchAsis;

    @SerializedName("ksearchKey")
    private String ksearchKey;

    @SerializedName("ksearchValue")
    private String ksearchValue;

    @SerializedName("nfeature")
    private String nfeature;

    @SerializedName("secondFeatures")
    private List<SearchFilterFeature> secondFeatures;

    protected SearchFilterFeature(Parcel in) {
        // A leading byte marks whether the boxed noCutShortOver was present: 0 means null and no
        // int follows, otherwise the int is read next.
        if (in.readByte() == 0) {
            noCutShortOver = null;
        } else {
            noCutShortOver = in.readInt();
        }
        object = in.readString();
        searchAsis = in.readInt();
        ksearchKey = in.readString();
        ksearchValue = in.readString();
        nfeature = in.readString();
        // Recurses through CREATOR, so each nested feature is rebuilt by this same constructor.
        secondFeatures = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<SearchFilterFeature> CREATOR = new Creator<SearchFilterFeature>() {
        @Override
        public SearchFilterFeature createFromParcel(Parcel in) {
            return new SearchFilterFeature(in);
        }

        @Override
        public SearchFilterFeature[] newArray(int size) {
            return new SearchFilterFeature[size];
        }
    };

    public String getKsearchKey() {
        return ksearchKey;
    }

    public String getKsearchValue() {
        return ksearchValue;
    }

    public String getNfeature() {
        return nfeature;
    }

    public Integer getNoCutShortOver() {
        return noCutShortOver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SearchFilterFeature> getSecondFeatures() {
        // Never null: an absent list yields a new empty list, so leaf features report zero
        // children and additions to that list are lost.
        return secondFeatures == null ? new ArrayList<>() : secondFeatures;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (noCutShortOver == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noCutShortOver);
        }
        dest.writeString(object);
        dest.writeInt(searchAsis);
        dest.writeString(ksearchKey);
        dest.writeString(ksearchValue);
        dest.writeString(nfeature);
        dest.writeTypedList(secondFeatures);
    }
}
