/*
 * Guest-count part of the price-detail parameters, which Gson writes under ps with one int for
 * each guest category. Each count has its own setter and defaults to 0. Because the fields are
 * primitives, categories the caller never sets are sent as 0 rather than left out. Parceling
 * writes the seven counts into a Bundle keyed by the same short names the JSON uses.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * PriceDetail用 パラメータ人数パラメータ
 */
public class TravelPriceDetailPerson implements Parcelable {
    /** ad 大人の人数 */
    @SerializedName("ad")
    int adult;

    /** s1 子供 (小学生）*/
    @SerializedName("s1")
    int supplement1;

    /** s2 幼児(未就学児）*/
    @SerializedName("s2")
    int supplement2;

    /** y1 幼児人数その1  */
    @SerializedName("y1")
    int yield1;

    /** y2 幼児人数その2  */
    @SerializedName("y2")
    int yield2;

    /** y3 幼児人数その3 */
    @SerializedName("y3")
    int yield3;

    /** y4 幼児人数その4　*/
    @SerializedName("y4")
    int yield4;

    /**
     * Callers create an instance and then set only the categories that apply; for example,
     * setAdult(2) alone sends ad 2 and 0 for the other six counts.
     */
    public TravelPriceDetailPerson() {
    }

    /**
     * Any int is accepted, including 0 or a negative number, and is sent as given.
     */
    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setYield4(int yield4) {
        this.yield4 = yield4;
    }

    public void setYield3(int yield3) {
        this.yield3 = yield3;
    }

    public void setYield1(int yield1) {
        this.yield1 = yield1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setYield2(int yield2) {
        this.yield2 = yield2;
    }

    public void setSupplement2(int supplement2) {
        this.supplement2 = supplement2;
    }

    public void setSupplement1(int supplement1) {
        this.supplement1 = supplement1;
    }

    /**
     * Keys and int types mirror the Parcel constructor; a key renamed on only one side reads back
     * as 0.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        b.putInt("ad", adult);
        b.putInt("s1", supplement1);
        b.putInt("s2", supplement2);
        b.putInt("y1", yield1);
        b.putInt("y2", yield2);
        b.putInt("y3", yield3);
        b.putInt("y4", yield4);
        out.writeBundle(b);
    }
    public static final Creator<TravelPriceDetailPerson> CREATOR = new Creator<TravelPriceDetailPerson>() {
        public TravelPriceDetailPerson createFromParcel(Parcel in) {
            return new TravelPriceDetailPerson(in);
        }
        public TravelPriceDetailPerson[] newArray(int size) {
            return new TravelPriceDetailPerson[size];
        }
    };
    public TravelPriceDetailPerson(Parcel in) {
        // A missing key gives 0 through getInt, the same as an unset count.
        Bundle b = in.readBundle(getClass().getClassLoader());
        adult = b.getInt("ad");
        supplement1 = b.getInt("s1");
        supplement2 = b.getInt("s2");
        yield1 = b.getInt("y1");
        yield2 = b.getInt("y2");
        yield3 = b.getInt("y3");
        yield4 = b.getInt("y4");
    }

}
