/*
 * Holds an immutable value with three parts: a list of TermPointInfo, a total and a truncated
 * flag. It can be read from JSON by the @SerializedName keys, moved through an Android Parcel, and
 * compared or hashed by value. The Builder records each setter call in a BitSet, and build()
 * creates the value only when all three bits are set. The Parcel path writes the fields in a fixed
 * order and reads them back in that same order through the private constructor.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_GetLimitedTimePointResult extends GetLimitedTimePointResult {

    /**
     * Class loader handed to Parcel.readValue so that the list elements and boxed values can be
     * recreated when unparcelled.
     */
    private static final ClassLoader CL = AutoParcelGson_GetLimitedTimePointResult.class.getClassLoader();

    @SerializedName("termPointInfo")
    private final List<TermPointInfo> termPointInfo;
    @SerializedName("termPointTotal")
    private final int termPointTotal;
    @SerializedName("truncated")
    private final boolean truncated;

    private AutoParcelGson_GetLimitedTimePointResult(
            List<TermPointInfo> termPointInfo,
            int termPointTotal,
            boolean truncated) {
        // The list is the only property checked for null. A builder given a null list passes its
        // own check but fails here when build() runs.
        if (termPointInfo == null) {
            throw new NullPointerException("Null termPointInfo");
        }
        this.termPointInfo = termPointInfo;
        this.termPointTotal = termPointTotal;
        this.truncated = truncated;
    }

    @Override
    public List<TermPointInfo> getTermPointInfo() {
        return termPointInfo;
    }

    @Override
    public int getTermPointTotal() {
        return termPointTotal;
    }

    @Override
    public boolean getTruncated() {
        return truncated;
    }

    @Override
    public String toString() {
        return "GetLimitedTimePointResult{"
                + "termPointInfo=" + termPointInfo + ", "
                + "termPointTotal=" + termPointTotal + ", "
                + "truncated=" + truncated
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetLimitedTimePointResult) {
            GetLimitedTimePointResult that = (GetLimitedTimePointResult) o;
            // Compares through the getters against any GetLimitedTimePointResult, not only this
            // class. Two instances are equal when their lists are equal element by element and the
            // total and flag match.
            return (this.termPointInfo.equals(that.getTermPointInfo()))
                    && (this.termPointTotal == that.getTermPointTotal())
                    && (this.truncated == that.getTruncated());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and folds each field in with a multiply by 1000003 and an XOR, in the same
        // order as equals. For truncated the folded value is 1231 when true and 1237 when false,
        // the same values Boolean.hashCode uses. Int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.termPointInfo.hashCode();
        h *= 1000003;
        h ^= this.termPointTotal;
        h *= 1000003;
        h ^= this.truncated ? 1231 : 1237;
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (list, total, flag) must match the read order in the Parcel constructor,
        // because readValue reads positionally.
        dest.writeValue(this.termPointInfo);
        dest.writeValue(this.termPointTotal);
        dest.writeValue(this.truncated);
    }

    public static final Parcelable.Creator<AutoParcelGson_GetLimitedTimePointResult> CREATOR
            = new Parcelable.Creator<AutoParcelGson_GetLimitedTimePointResult>() {
        @Override
        public AutoParcelGson_GetLimitedTimePointResult createFromParcel(Parcel in) {
            return new AutoParcelGson_GetLimitedTimePointResult(in);
        }

        @Override
        public AutoParcelGson_GetLimitedTimePointResult[] newArray(int size) {
            return new AutoParcelGson_GetLimitedTimePointResult[size];
        }
    };

    /**
     * Each readValue result is cast to its boxed type and auto-unboxed into the int and boolean
     * parameters, then goes through the same null check as the other constructor.
     */
    private AutoParcelGson_GetLimitedTimePointResult(Parcel in) {
        this(
        (List<TermPointInfo>) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Boolean) in.readValue(CL));
    }
    
    /**
     * Bit 0 stands for termPointInfo, bit 1 for termPointTotal and bit 2 for truncated. Each
     * setter sets its bit even when the value is null, zero or false, so it records that a value
     * was given, not that it is non-default.
     */
    static final class Builder extends GetLimitedTimePointResult.Builder {
        // Tracks which required properties have been set
        private final java.util.BitSet set$ = new java.util.BitSet();
        private List<TermPointInfo> termPointInfo;
        private int termPointTotal;
        private boolean truncated;
    
        /**
         * Copies all three values through the setters, so a builder made from an existing result
         * already has every bit set and builds at once.
         */
        Builder(GetLimitedTimePointResult source) {
            termPointInfo(source.getTermPointInfo());
            termPointTotal(source.getTermPointTotal());
            truncated(source.getTruncated());
        }
    
        Builder() {
        }
    
        @Override
        public GetLimitedTimePointResult.Builder termPointInfo(List<TermPointInfo> termPointInfo) {
            this.termPointInfo = termPointInfo;
            set$.set(0);
            return this;
        }
    
        @Override
        public GetLimitedTimePointResult.Builder termPointTotal(int termPointTotal) {
            this.termPointTotal = termPointTotal;
            set$.set(1);
            return this;
        }
    
        @Override
        public GetLimitedTimePointResult.Builder truncated(boolean truncated) {
            this.truncated = truncated;
            set$.set(2);
            return this;
        }
    
        @Override
        public GetLimitedTimePointResult build() {
            // Example: if only termPointInfo was set, the cardinality is 1, which is less than 3.
            // The loop then finds bits 1 and 2 clear and throws "Missing required properties:
            // termPointTotal truncated".
            if (set$.cardinality() < 3) {
                String[] propertyNames = {
                        "termPointInfo",
                        "termPointTotal",
                        "truncated"
                };
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 3; i++ ) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_GetLimitedTimePointResult(
                    this.termPointInfo,
                    this.termPointTotal,
                    this.truncated);
        }
    }

}
