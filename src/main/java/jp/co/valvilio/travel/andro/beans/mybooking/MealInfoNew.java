/*
 * Models meal information as a title plus a list of MealBean entries, each with a name, a value
 * and a list of item strings. Both levels are Parcelable. The outer writeTypedList calls each
 * MealBean's writeToParcel, and the outer Parcel constructor rebuilds the entries through
 * MealBean.CREATOR. The write and read order must therefore match at both levels.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MealInfoNew implements Parcelable {

    private String title;

    private List<MealBean> meals;

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show through getMeals.
     */
    public MealInfoNew(String title, List<MealBean> meals) {
        this.title = title;
        this.meals = meals;
    }

    public List<MealBean> getMeals() {
        return meals;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.meals);
    }

    protected MealInfoNew(Parcel in) {
        this.title = in.readString();
        this.meals = in.createTypedArrayList(MealBean.CREATOR);
    }

    public static final Creator<MealInfoNew> CREATOR = new Creator<MealInfoNew>() {
        @Override
        public MealInfoNew createFromParcel(Parcel source) {
            return new MealInfoNew(source);
        }

        @Override
        public MealInfoNew[] newArray(int size) {
            return new MealInfoNew[size];
        }
    };

    /**
     * One named meal entry. It is a static nested class, so it needs no outer instance and can be
     * parceled on its own.
     */
    public static class MealBean implements Parcelable {
        private String name;
        private String value;
        private List<String> items;

        public MealBean(String name, String value, List<String> items) {
            this.name = name;
            this.value = value;
            this.items = items;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public List<String> getItems() {
            return items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.value);
            // Pairs with createStringArrayList in the Parcel constructor below. A null items list
            // comes back as null.
            dest.writeStringList(this.items);
        }

        protected MealBean(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
            this.items = in.createStringArrayList();
        }

        /**
         * The outer class's createTypedArrayList uses this CREATOR to build each entry.
         */
        public static final Creator<MealBean> CREATOR = new Creator<MealBean>() {
            @Override
            public MealBean createFromParcel(Parcel source) {
                return new MealBean(source);
            }

            @Override
            public MealBean[] newArray(int size) {
                return new MealBean[size];
            }
        };
    }
}
