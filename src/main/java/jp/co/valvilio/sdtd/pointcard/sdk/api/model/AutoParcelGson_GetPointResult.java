/*
 * Holds an immutable value of six int point figures for an account, with JSON key mapping through
 * @SerializedName, Android Parcel support, and value-based equals and hashCode. Several JSON keys
 * differ from the field names, for example temporaryPoint feeds pendingPoints and cash feeds
 * rakutenCash. The Builder marks each of the six setters in a BitSet, and build() refuses to
 * create a value until all six are marked. Parcel writing and the Parcel constructor use the same
 * fixed field order.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_GetPointResult extends GetPointResult {

    private static final ClassLoader CL = AutoParcelGson_GetPointResult.class.getClassLoader();

    /**
     * The JSON key is singular fixedPoint, while the field and getter use the plural fixedPoints.
     */
    @SerializedName("fixedPoint")
    private final int fixedPoints;
    /**
     * Read from the JSON key temporaryPoint. The getter for this field is deprecated, but the
     * field still takes part in equals, hashCode, toString and parcelling.
     */
    @SerializedName("temporaryPoint")
    private final int pendingPoints;
    @SerializedName("futurePoint")
    private final int futurePoints;
    @SerializedName("limitedPoint")
    private final int limitedTimePoints;
    @SerializedName("rank")
    private final int rank;
    /**
     * Read from the JSON key cash.
     */
    @SerializedName("cash")
    private final int rakutenCash;

    private AutoParcelGson_GetPointResult(
            int fixedPoints,
            int pendingPoints,
            int futurePoints,
            int limitedTimePoints,
            int rank,
            int rakutenCash) {
        this.fixedPoints = fixedPoints;
        this.pendingPoints = pendingPoints;
        this.futurePoints = futurePoints;
        this.limitedTimePoints = limitedTimePoints;
        this.rank = rank;
        this.rakutenCash = rakutenCash;
    }

    @Override
    public int getFixedPoints() {
        return fixedPoints;
    }

    @Override
    @Deprecated
    public int getPendingPoints() {
        return pendingPoints;
    }

    @Override
    public int getFuturePoints() {
        return futurePoints;
    }

    @Override
    public int getLimitedTimePoints() {
        return limitedTimePoints;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public int getRakutenCash() {
        return rakutenCash;
    }

    @Override
    public String toString() {
        return "GetPointResult{"
                + "fixedPoints=" + fixedPoints + ", "
                + "pendingPoints=" + pendingPoints + ", "
                + "futurePoints=" + futurePoints + ", "
                + "limitedTimePoints=" + limitedTimePoints + ", "
                + "rank=" + rank + ", "
                + "rakutenCash=" + rakutenCash
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetPointResult) {
            GetPointResult that = (GetPointResult) o;
            // Compares the six ints against any GetPointResult through its getters, including the
            // deprecated pending getter, so instances of other implementations with equal values
            // also compare equal.
            return (this.fixedPoints == that.getFixedPoints())
                    && (this.pendingPoints == that.getPendingPoints())
                    && (this.futurePoints == that.getFuturePoints())
                    && (this.limitedTimePoints == that.getLimitedTimePoints())
                    && (this.rank == that.getRank())
                    && (this.rakutenCash == that.getRakutenCash());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XORing. Example: with
        // fixedPoints 5, the first steps give 1 × 1000003 = 1000003, and 1000003 ^ 5 = 1000006.
        // Later multiplications overflow and wrap in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.fixedPoints;
        h *= 1000003;
        h ^= this.pendingPoints;
        h *= 1000003;
        h ^= this.futurePoints;
        h *= 1000003;
        h ^= this.limitedTimePoints;
        h *= 1000003;
        h ^= this.rank;
        h *= 1000003;
        h ^= this.rakutenCash;
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six values are written as boxed Integers in field order. The Parcel constructor
        // reads them back in exactly this order, so reordering either side would swap the figures.
        dest.writeValue(this.fixedPoints);
        dest.writeValue(this.pendingPoints);
        dest.writeValue(this.futurePoints);
        dest.writeValue(this.limitedTimePoints);
        dest.writeValue(this.rank);
        dest.writeValue(this.rakutenCash);
    }

    public static final Parcelable.Creator<AutoParcelGson_GetPointResult> CREATOR = new Parcelable.Creator<AutoParcelGson_GetPointResult>() {
        @Override
        public AutoParcelGson_GetPointResult createFromParcel(Parcel in) {
            return new AutoParcelGson_GetPointResult(in);
        }

        @Override
        public AutoParcelGson_GetPointResult[] newArray(int size) {
            return new AutoParcelGson_GetPointResult[size];
        }
    };

    private AutoParcelGson_GetPointResult(Parcel in) {
        // Each Integer read from the parcel is auto-unboxed into the int parameters of the main
        // constructor, matching the order used by writeToParcel.
        this(
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL));
    }
    
    /**
     * Bits 0 to 5 stand, in order, for fixedPoints, pendingPoints, futurePoints,
     * limitedTimePoints, rank and rakutenCash. Setting a value of 0 still counts as set, which is
     * why a BitSet is used instead of testing the ints.
     */
    static final class Builder extends GetPointResult.Builder {
        // Tracks which required properties have been set
        private final java.util.BitSet set$ = new java.util.BitSet();
        private int fixedPoints;
        private int pendingPoints;
        private int futurePoints;
        private int limitedTimePoints;
        private int rank;
        private int rakutenCash;
    
        /**
         * Copies all six values through the setters, so every bit is set and build() succeeds
         * without any further calls.
         */
        Builder(GetPointResult source) {
            fixedPoints(source.getFixedPoints());
            pendingPoints(source.getPendingPoints());
            futurePoints(source.getFuturePoints());
            limitedTimePoints(source.getLimitedTimePoints());
            rank(source.getRank());
            rakutenCash(source.getRakutenCash());
        }
    
        Builder() {
        }
    
        @Override
        public GetPointResult.Builder fixedPoints(int fixedPoints) {
            this.fixedPoints = fixedPoints;
            set$.set(0);
            return this;
        }
    
        @Override
        public GetPointResult.Builder pendingPoints(int pendingPoints) {
            this.pendingPoints = pendingPoints;
            set$.set(1);
            return this;
        }
    
        @Override
        public GetPointResult.Builder futurePoints(int futurePoints) {
            this.futurePoints = futurePoints;
            set$.set(2);
            return this;
        }
    
        @Override
        public GetPointResult.Builder limitedTimePoints(int limitedTimePoints) {
            this.limitedTimePoints = limitedTimePoints;
            set$.set(3);
            return this;
        }
    
        @Override
        public GetPointResult.Builder rank(int rank) {
            this.rank = rank;
            set$.set(4);
            return this;
        }
    
        @Override
        public GetPointResult.Builder rakutenCash(int rakutenCash) {
            this.rakutenCash = rakutenCash;
            set$.set(5);
            return this;
        }
    
        @Override
        public GetPointResult build() {
            // Example: if only fixedPoints and rank were set, the cardinality is 2. The loop then
            // lists the clear bits 1, 2, 3 and 5 and throws "Missing required properties:
            // pendingPoints futurePoints limitedTimePoints rakutenCash".
            if (set$.cardinality() < 6) {
                String[] propertyNames = {
                        "fixedPoints",
                        "pendingPoints",
                        "futurePoints",
                        "limitedTimePoints",
                        "rank",
                        "rakutenCash"
                };
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 6; i++ ) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_GetPointResult(
                    this.fixedPoints,
                    this.pendingPoints,
                    this.futurePoints,
                    this.limitedTimePoints,
                    this.rank,
                    this.rakutenCash);
        }
    }

}
