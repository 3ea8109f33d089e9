/*
 * Error detail with a code, a message and a list of display messages, filled by Gson from the JSON
 * keys "code", "message" and "displayMessage". It is Parcelable, so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must write and read the three
 * fields in the same order.
 */
package jp.co.valvilio.travel.andro.api.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiErrorDetail implements Parcelable {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("displayMessage")
    private List<String> displayMessage;

    /**
     * A no-argument constructor that Gson can use to create instances before setting the fields.
     */
    public ApiErrorDetail() {

    }

    public String getCode() {
        return code;
    }

    public List<String> getDisplayMessage() {
        return displayMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of code, message, then display messages must match the read order in the
        // Parcel constructor.
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeStringList(this.displayMessage);
    }

    protected ApiErrorDetail(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // createStringArrayList reads the list written by writeStringList and gives null if a null
        // list was written.
        this.displayMessage = in.createStringArrayList();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ApiErrorDetail> CREATOR = new Parcelable.Creator<ApiErrorDetail>() {
        @Override
        public ApiErrorDetail createFromParcel(Parcel source) {
            return new ApiErrorDetail(source);
        }

        @Override
        public ApiErrorDetail[] newArray(int size) {
            return new ApiErrorDetail[size];
        }
    };
}
