/*
 * Request-side model for the price-detail call: Gson turns it into the requestString JSON, nesting
 * the plan and person objects under pl and ps. createDefault presets payment type, result size and
 * rate type. Callers then set the plan, dates, room count and person before passing it to
 * TravelClient.newPriceDetailRequest. Parceling packs every field into a Bundle under its JSON
 * key, and the nested plan and person each add their own Bundle.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * PriceDetailAPI 用パラメータ
 */
public class TravelPriceDetailParameters implements Parcelable {
    /** pl プラン単位のパラメータ */
    @SerializedName("pl")
    TravelPriceDetailPlan plan;

    /** ci チェックイン日時 */
    @SerializedName("ci")
    String checkInDate;

    /** co チェックアウト日時 */
    @SerializedName("co")
    String checkOutDate;

    /** rn 宿泊する部屋の数。 */
    @SerializedName("rn")
    int roomNumber;

    /** ps 宿泊人数パラメータ */
    @SerializedName("ps")
    TravelPriceDetailPerson person;

    /** pt 優待割引利用フラグ */
    @SerializedName("pt")
    int paymentType;

    /** rs メッセージのサイズ */
    @SerializedName("rs")
    String resultSize;

    /** rt 料金体系 */
    @SerializedName("rt")
    int rateType;

    /** ax 大人の人数*/
    @SerializedName("ax")
    int adultCount;

    /** bx childの人数 お子さま２*/
    @SerializedName("bx")
    int childCount;

    /**
     * Sets paymentType 1, resultSize "ds" and rateType 1; roomNumber, adultCount and childCount
     * stay 0, and the plan, person and dates stay null until set.
     */
    public static TravelPriceDetailParameters createDefault() {
        TravelPriceDetailParameters ret = new TravelPriceDetailParameters();
        ret.setPaymentType(1);
        ret.setResultSize("ds");
        ret.setRateType(1);

        return ret;
    }

    /**
     * Returns the stored plan object itself, so changes made through it show up the next time the
     * parameters are serialized.
     */
    public TravelPriceDetailPlan getPlan() {
        return plan;
    }

    /**
     * Stored as given with no format check, so the string goes into the ci value unchanged.
     */
    public void setCheckInDate(String inDate) {
        checkInDate = inDate;
    }

    public void setCheckOutDate(String outDate) {
        checkOutDate = outDate;
    }

    /**
     * Used by Gson and createDefault; every int starts at 0 and every reference at null.
     */
    public TravelPriceDetailParameters() {}

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPerson(TravelPriceDetailPerson person) {
        this.person = person;
    }

    public void setPlan(TravelPriceDetailPlan plan) {
        this.plan = plan;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setResultSize(String resultSize) {
        this.resultSize = resultSize;
    }

    /**
     * Primitive ints are always written by Gson, so a room number never set is sent as rn 0 rather
     * than left out.
     */
    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    /**
     * Plan and person go in with putParcelable, so each writes its own Bundle inside this one; a
     * null plan or person is stored and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        b.putParcelable("pl", plan);
        b.putString("ci", checkInDate);
        b.putString("co", checkOutDate);
        b.putInt("rn", roomNumber);
        b.putParcelable("ps", person);
        b.putInt("pt", paymentType);
        b.putString("rs", resultSize);
        b.putInt("rt", rateType);
        b.putInt("ax", adultCount);
        b.putInt("bx", childCount);
        out.writeBundle(b);
    }

    public static final Creator<TravelPriceDetailParameters> CREATOR = new Creator<TravelPriceDetailParameters>() {
        public TravelPriceDetailParameters createFromParcel(Parcel in) {
            return new TravelPriceDetailParameters(in);
        }
        public TravelPriceDetailParameters[] newArray(int size) {
            return new TravelPriceDetailParameters[size];
        }
    };
    public TravelPriceDetailParameters(Parcel in) {
        // This class's loader lets getParcelable find the CREATOR of TravelPriceDetailPlan and
        // TravelPriceDetailPerson.
        Bundle b = in.readBundle(getClass().getClassLoader());
        plan = b.getParcelable("pl");
        checkInDate = b.getString("ci");
        checkOutDate = b.getString("co");
        roomNumber = b.getInt("rn");
        person = b.getParcelable("ps");
        paymentType = b.getInt("pt");
        resultSize = b.getString("rs");
        rateType = b.getInt("rt");
        adultCount = b.getInt("ax");
        childCount = b.getInt("bx");
    }
}
