/*
 * Carries a booking's meal details, which Gson maps from JSON keys: a genre, plus a description
 * and three integers (number, charge and select) for dinner and for breakfast. It is passed as a
 * Parcelable. toString returns all nine fields on one line.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MealInfo implements Parcelable {

    @SerializedName("genre")
    public String genre;

    @SerializedName("dinner")
    public String dinner;

    @SerializedName("dinnerNum")
    public int dinnerNum;

    @SerializedName("dinnerCharge")
    public int dinnerCharge;

    @SerializedName("dinnerSelect")
    public int dinnerSelect;

    @SerializedName("breakfast")
    public String breakfast;

    @SerializedName("breakfastNum")
    public int breakfastNum;

    @SerializedName("breakfastCharge")
    public int breakfastCharge;

    @SerializedName("breakfastSelect")
    public int breakfastSelect;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "MealInfo [genre=" + genre + ", dinner=" + dinner + ", dinnerNum=" + dinnerNum + ", dinnerCharge=" + dinnerCharge + ", dinnerSelect=" + dinnerSelect + ", breakfast=" + breakfast + ", breakfastNum=" + breakfastNum + ", breakfastCharge=" + breakfastCharge + ", breakfastSelect=" + breakfastSelect +
                "]";
    }

    public void writeToParcel(Parcel p_dest, int p_flags) {
        p_dest.writeString(this.genre);
        p_dest.writeString(this.dinner);
        p_dest.writeInt(this.dinnerNum);
        p_dest.writeInt(this.dinnerCharge);
        p_dest.writeInt(this.dinnerSelect);
        p_dest.writeString(this.breakfast);
        p_dest.writeInt(this.breakfastNum);
        p_dest.writeInt(this.breakfastCharge);
        p_dest.writeInt(this.breakfastSelect);
    }

    /**
     * This is the only declared constructor and it is private. Other code therefore cannot call
     * new MealInfo(), and unparceling goes through CREATOR.
     */
    private MealInfo(Parcel p_in) {
        this.genre = p_in.readString();
        this.dinner = p_in.readString();
        this.dinnerNum = p_in.readInt();
        this.dinnerCharge = p_in.readInt();
        this.dinnerSelect = p_in.readInt();
        this.breakfast = p_in.readString();
        this.breakfastNum = p_in.readInt();
        this.breakfastCharge = p_in.readInt();
        this.breakfastSelect = p_in.readInt();
    }

    /**
     * Must stay a public static field named CREATOR so Android can unparcel this class.
     */
    public static final Creator<MealInfo> CREATOR = new Creator<MealInfo>() {
        public MealInfo createFromParcel(Parcel p_in) {
            return new MealInfo(p_in);
        }

        public MealInfo[] newArray(int p_size) {
            return new MealInfo[p_size];
        }
    };
}
