package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package-tour booking's meal charges as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class MealCharges implements Parcelable {
    public String date;
    public String mealType;
    public String adultMeal;
    public int adultMealCharge;
    public int adultMealNum;
    public String childMeal;
    public int childMealCharge;
    public int childMealNum;
    public String infantMeal;
    public int infantMealCharge;
    public int infantMealNum;

    public MealCharges(String date, String mealType, String adultMeal, int adultMealCharge,
            int adultMealNum, String childMeal, int childMealCharge, int childMealNum,
            String infantMeal, int infantMealCharge, int infantMealNum) {
        this.date = date;
        this.mealType = mealType;
        this.adultMeal = adultMeal;
        this.adultMealCharge = adultMealCharge;
        this.adultMealNum = adultMealNum;
        this.childMeal = childMeal;
        this.childMealCharge = childMealCharge;
        this.childMealNum = childMealNum;
        this.infantMeal = infantMeal;
        this.infantMealCharge = infantMealCharge;
        this.infantMealNum = infantMealNum;
    }

    protected MealCharges(Parcel in) {
        date = in.readString();
        mealType = in.readString();
        adultMeal = in.readString();
        adultMealCharge = in.readInt();
        adultMealNum = in.readInt();
        childMeal = in.readString();
        childMealCharge = in.readInt();
        childMealNum = in.readInt();
        infantMeal = in.readString();
        infantMealCharge = in.readInt();
        infantMealNum = in.readInt();
    }

    public static final Creator<MealCharges> CREATOR = new Creator<MealCharges>() {
        @Override
        public MealCharges createFromParcel(Parcel in) {
            return new MealCharges(in);
        }

        @Override
        public MealCharges[] newArray(int size) {
            return new MealCharges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(mealType);
        dest.writeString(adultMeal);
        dest.writeInt(adultMealCharge);
        dest.writeInt(adultMealNum);
        dest.writeString(childMeal);
        dest.writeInt(childMealCharge);
        dest.writeInt(childMealNum);
        dest.writeString(infantMeal);
        dest.writeInt(infantMealCharge);
        dest.writeInt(infantMealNum);
    }
}
