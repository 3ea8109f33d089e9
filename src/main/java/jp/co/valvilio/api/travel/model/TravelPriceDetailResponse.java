/*
 * Top-level Gson target for the price-detail reply, split into a header and a body; this is the
 * object TravelPriceDetailRequest hands to the listener. isSuccess decides from the header alone,
 * and getBody returns the body even when that check fails. Parceling nests both parts as
 * Parcelables in one Bundle.
 */
package jp.co.valvilio.api.travel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * PriceDetail APIの呼び出し結果Wrapper
 *
 */

public class TravelPriceDetailResponse implements Parcelable {
    /** hd メッセージヘッダ部 */
    @SerializedName("hd")
    TravelPriceDetailResponseHeader header;

    /** bd メッセージボディ部 */
    @SerializedName("bd")
    TravelPriceDetailResponseBody body;

    public TravelPriceDetailResponse() {
    }

    /**
     * May be null if the reply had no bd, whatever isSuccess says.
     */
    public TravelPriceDetailResponseBody getBody() {
        return body;
    }

    /**
     * Returns false when the reply had no hd object, so a missing header counts as failure instead
     * of raising a NullPointerException; otherwise the header decides.
     */
    public boolean isSuccess() {
        return header != null && header.isSuccess();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        // Header and body are written as nested Parcelables, so each must stay Parcelable for this
        // to work; null parts are allowed.
        b.putParcelable("hd", header);
        b.putParcelable("bd", body);
        out.writeBundle(b);
    }

    public static final Creator<TravelPriceDetailResponse> CREATOR = new Creator<TravelPriceDetailResponse>() {
        public TravelPriceDetailResponse createFromParcel(Parcel in) {
            return new TravelPriceDetailResponse(in);
        }
        public TravelPriceDetailResponse[] newArray(int size) {
            return new TravelPriceDetailResponse[size];
        }
    };

    public TravelPriceDetailResponse(Parcel in) {
        // This class's loader lets the Bundle resolve the header and body CREATORs, and either
        // part may come back null.
        Bundle b = in.readBundle(getClass().getClassLoader());
        header = b.getParcelable("hd");
        body = b.getParcelable("bd");
    }
}
