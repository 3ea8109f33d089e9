/*
 * Holds one link entry (URL, button text, title image and note) that Gson fills from the JSON keys
 * named in @SerializedName, and that is passed between Android components as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IchibaLink implements Parcelable {

    @SerializedName("url")
    public String url;
    @SerializedName("buttonText")
    public String buttonText;
    @SerializedName("titleImg")
    public String titleImage;
    @SerializedName("note")
    public String note;

    public IchibaLink() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel out,
        int flags) {
        // writeToParcel writes the four strings in this order and the Parcel constructor reads
        // them back in the same order; changing one side alone would shift every later field.
        out.writeString(this.url);
        out.writeString(this.buttonText);
        out.writeString(this.titleImage);
        out.writeString(this.note);
    }

    protected IchibaLink(Parcel in) {
        this.url = in.readString();
        this.buttonText = in.readString();
        this.titleImage = in.readString();
        this.note = in.readString();
    }

    public static final Parcelable.Creator<IchibaLink> CREATOR = new Parcelable.Creator<IchibaLink>() {
        public IchibaLink createFromParcel(Parcel source) {
            return new IchibaLink(source);
        }

        public IchibaLink[] newArray(int size) {
            return new IchibaLink[size];
        }
    };
}
