/*
 * Describes the charge for one stay date: the date, the meal entries, a long total, a charge flag
 * and an int stay charge, all public fields bound from JSON keys. There is no public constructor.
 * The private Parcel constructor, reached through CREATOR, reads the five values in the order
 * writeToParcel writes them.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyCharge implements Parcelable{
    public static final Creator<DailyCharge> CREATOR = new Creator<DailyCharge>() {
        @Override
        public DailyCharge createFromParcel(Parcel in) {
            return new DailyCharge(in);
        }

        @Override
        public DailyCharge[] newArray(int size) {
            return new DailyCharge[size];
        }
    };
    @SerializedName("stayDate")
    public String stayDate;
    @SerializedName("mealInfo")
    public List<MealInfo> mealInfos;
    @SerializedName("total")
    public long total;

    @SerializedName("chargeFlag")
    public int chargeFlag;
    @SerializedName("stayCharge")
    public int stayCharge;



    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * stayCharge is left out of this text. mealInfos prints through its list's own toString.
     */
    @Override
    public String toString() {
        return "DailyCharge [stayDate=" + stayDate + ", mealInfo=" + mealInfos + 
                ", total=" + total + ", chargeFlag=" + chargeFlag + "]";
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(stayDate);
        parcel.writeTypedList(mealInfos);
        parcel.writeLong(total);
        parcel.writeInt(chargeFlag);
        parcel.writeInt(stayCharge);
    }

    private DailyCharge(Parcel parcel) {
        stayDate = parcel.readString();
        // createTypedArrayList builds a new list with MealInfo.CREATOR, and a list written as null
        // comes back as null.
        mealInfos = parcel.createTypedArrayList(MealInfo.CREATOR);
        total = parcel.readLong();
        chargeFlag = parcel.readInt();
        stayCharge = parcel.readInt();
    }
}
