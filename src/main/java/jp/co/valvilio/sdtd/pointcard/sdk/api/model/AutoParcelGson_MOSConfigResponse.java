/*
 * Holds an immutable pair of int settings read from the JSON keys barcodeDelayTimeSDK and
 * barcodeDelayPointsSDK. It supports Android Parcel transport and value-based equals and hashCode.
 * The Builder marks each of its two setters in a BitSet, and build() creates the value only after
 * both have been called, otherwise it throws and names the missing ones. writeToParcel and the
 * Parcel constructor share the same two-field order.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_MOSConfigResponse extends MOSConfigResponse {

    /**
     * Class loader passed to Parcel.readValue when the two boxed Integers are recreated.
     */
    private static final ClassLoader CL = AutoParcelGson_MOSConfigResponse.class.getClassLoader();

    @SerializedName("barcodeDelayTimeSDK")
    private final int barcodeDelayTimeSDK;
    @SerializedName("barcodeDelayPointsSDK")
    private final int barcodeDelayPointsSDK;

    private AutoParcelGson_MOSConfigResponse(
            int barcodeDelayTimeSDK,
            int barcodeDelayPointsSDK) {
        this.barcodeDelayTimeSDK = barcodeDelayTimeSDK;
        this.barcodeDelayPointsSDK = barcodeDelayPointsSDK;
    }

    @Override
    public int getBarcodeDelayTimeSDK() {
        return barcodeDelayTimeSDK;
    }

    @Override
    public int getBarcodeDelayPointsSDK() {
        return barcodeDelayPointsSDK;
    }

    @Override
    public String toString() {
        return "MOSConfigResponse{"
                + "barcodeDelayTimeSDK=" + barcodeDelayTimeSDK + ", "
                + "barcodeDelayPointsSDK=" + barcodeDelayPointsSDK
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is decided through the getters of any MOSConfigResponse, so two instances match
        // when both ints are equal, whatever their concrete class.
        if (o instanceof MOSConfigResponse) {
            MOSConfigResponse that = (MOSConfigResponse) o;
            return (this.barcodeDelayTimeSDK == that.getBarcodeDelayTimeSDK())
                    && (this.barcodeDelayPointsSDK == that.getBarcodeDelayPointsSDK());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example with both fields 0: h becomes 1000003, XOR 0 leaves it unchanged, and it is then
        // multiplied by 1000003 again with int overflow wrapping. The field order matches equals.
        int h = 1;
        h *= 1000003;
        h ^= this.barcodeDelayTimeSDK;
        h *= 1000003;
        h ^= this.barcodeDelayPointsSDK;
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The time value is written first and the points value second. The Parcel constructor
        // reads them in that same order.
        dest.writeValue(this.barcodeDelayTimeSDK);
        dest.writeValue(this.barcodeDelayPointsSDK);
    }

    public static final Parcelable.Creator<AutoParcelGson_MOSConfigResponse> CREATOR
            = new Parcelable.Creator<AutoParcelGson_MOSConfigResponse>() {
        @Override
        public AutoParcelGson_MOSConfigResponse createFromParcel(Parcel in) {
            return new AutoParcelGson_MOSConfigResponse(in);
        }

        @Override
        public AutoParcelGson_MOSConfigResponse[] newArray(int size) {
            return new AutoParcelGson_MOSConfigResponse[size];
        }
    };

    private AutoParcelGson_MOSConfigResponse(Parcel in) {
        // The two readValue results are cast to Integer and unboxed into the int parameters, in
        // the order they were written.
        this(
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL));
    }
    
    /**
     * Bit 0 marks barcodeDelayTimeSDK and bit 1 marks barcodeDelayPointsSDK. Zero is an accepted
     * value, so the bits and not the ints show what was supplied.
     */
    static final class Builder extends MOSConfigResponse.Builder {
        // Tracks which required properties have been set
        private final java.util.BitSet set$ = new java.util.BitSet();
        private int barcodeDelayTimeSDK;
        private int barcodeDelayPointsSDK;
    
        /**
         * Passes both values through the setters, so both bits are set and build() succeeds
         * straight away.
         */
        Builder(MOSConfigResponse source) {
            barcodeDelayTimeSDK(source.getBarcodeDelayTimeSDK());
            barcodeDelayPointsSDK(source.getBarcodeDelayPointsSDK());
        }
    
        Builder() {
        }
    
        @Override
        public MOSConfigResponse.Builder barcodeDelayTimeSDK(int barcodeDelayTimeSDK) {
            this.barcodeDelayTimeSDK = barcodeDelayTimeSDK;
            set$.set(0);
            return this;
        }
    
        @Override
        public MOSConfigResponse.Builder barcodeDelayPointsSDK(int barcodeDelayPointsSDK) {
            this.barcodeDelayPointsSDK = barcodeDelayPointsSDK;
            set$.set(1);
            return this;
        }
    
        @Override
        public MOSConfigResponse build() {
            // Example: after only barcodeDelayPointsSDK is set, the cardinality is 1. Bit 0 is
            // clear, so build() throws "Missing required properties: barcodeDelayTimeSDK".
            if (set$.cardinality() < 2) {
                String[] propertyNames = {
                        "barcodeDelayTimeSDK",
                        "barcodeDelayPointsSDK"
                };
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 2; i++ ) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_MOSConfigResponse(
                    this.barcodeDelayTimeSDK,
                    this.barcodeDelayPointsSDK);
        }
    }

}
