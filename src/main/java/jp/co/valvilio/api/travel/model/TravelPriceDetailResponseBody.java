/*
 * Holds a price-detail response body that Gson fills from short JSON keys and that can travel
 * inside a Parcel. The guest counts in persons and the per-date entries in the price lists come
 * together in calculatePrice, which prices one entry for the whole party. Writing to a Parcel and
 * reading from one both go through a single Bundle under the same keys, so the two sides match by
 * key rather than by field order.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TravelPriceDetailResponseBody implements Parcelable {

    @SerializedName("ps")
    TravelPriceDetailPerson persons;
    @SerializedName("p")
    ArrayList<TravelPriceDetailPrice> prices;
    /**
     * Read from JSON key "tc" as sent; nothing in this class recomputes it from the price lists.
     */
    @SerializedName("tc")
    long totalCharge;
    @SerializedName("ap")
    ArrayList<TravelPriceDetailPrice> additionalPrices;
    @SerializedName("bp")
    ArrayList<TravelPriceDetailPrice> basePrices;

    public ArrayList<TravelPriceDetailPrice> getPrices() {
        return this.prices;
    }

    /**
     * Sums the count of each guest category (guests of all rooms) times that category's daily rate.
     * Example: 2 adults at 5000 with all other counts 0 gives 10000.
     * Throws if persons or p.dailyCharge is null.
     */
    public long calculatePrice(TravelPriceDetailPrice p) {
        TravelPriceDetailDailyCharge pdc = p.dailyCharge;
        return persons.adult * pdc.adultCharge
                + persons.supplement1 * pdc.supplementCharge1
                + persons.supplement2 * pdc.supplementCharge2
                + persons.yield3 * pdc.yieldCharge3
                + persons.yield2 * pdc.yieldCharge2
                + persons.yield1 * pdc.yieldCharge1
                + persons.yield4 * pdc.yieldCharge4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because every field goes into one Bundle, values are matched by key on read, so a field
        // added here needs the same key in the Parcel constructor.
        Bundle b = new Bundle();
        b.putParcelable("ps", this.persons);
        b.putParcelableArrayList("p", this.prices);
        b.putLong("tc", this.totalCharge);
        b.putParcelableArrayList("ap", this.additionalPrices);
        b.putParcelableArrayList("bp", this.basePrices);
        dest.writeBundle(b);
    }

    public TravelPriceDetailResponseBody() {
    }

    public TravelPriceDetailResponseBody(Parcel in) {
        // The class loader is passed so the Bundle can rebuild the nested Parcelable person and
        // price objects. A key absent from the Bundle yields null for the objects and lists, and 0
        // for tc.
        Bundle b = in.readBundle(getClass().getClassLoader());
        this.persons = b.getParcelable("ps");
        this.prices = b.getParcelableArrayList("p");
        this.totalCharge = b.getLong("tc");
        this.additionalPrices = b.getParcelableArrayList("ap");
        this.basePrices = b.getParcelableArrayList("bp");
    }

    public static final Parcelable.Creator<TravelPriceDetailResponseBody> CREATOR = new Parcelable.Creator<TravelPriceDetailResponseBody>() {
        @Override
        public TravelPriceDetailResponseBody createFromParcel(Parcel source) {
            return new TravelPriceDetailResponseBody(source);
        }

        @Override
        public TravelPriceDetailResponseBody[] newArray(int size) {
            return new TravelPriceDetailResponseBody[size];
        }
    };
}
