/*
 * Feature data with a first-level id and name and a list of second-level feature names, mapped
 * from JSON by Gson via @SerializedName and passed as a Parcelable; the fields are final and have
 * getters only.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SdgDetail implements Parcelable {
    @SerializedName("firstFeatureId")
    private final int firstFeatureId;

    @SerializedName("firstFeatureName")
    private final String firstFeatureName;

    @SerializedName("secondFeatures")
    private final List<String> secondFeatures;

    /**
     * The only constructor reads the id, name and list in writeToParcel's order; a list written as
     * null is read back as null by createStringArrayList.
     */
    protected SdgDetail(Parcel in) {
        this.firstFeatureId = in.readInt();
        this.firstFeatureName = in.readString();
        this.secondFeatures = in.createStringArrayList();
    }

    public static final Creator<SdgDetail> CREATOR = new Creator<SdgDetail>() {
        @Override
        public SdgDetail createFromParcel(Parcel in) {
            return new SdgDetail(in);
        }

        @Override
        public SdgDetail[] newArray(int size) {
            return new SdgDetail[size];
        }
    };

    public int getFirstFeatureId() {
        return firstFeatureId;
    }

    public String getFirstFeatureName() {
        return firstFeatureName;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getSecondFeatures() {
        return secondFeatures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.firstFeatureId);
        dest.writeString(this.firstFeatureName);
        dest.writeStringList(this.secondFeatures);
    }
}
