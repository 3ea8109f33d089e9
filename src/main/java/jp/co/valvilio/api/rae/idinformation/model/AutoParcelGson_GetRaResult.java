/*
 * An immutable holder for one non-null String field ra, bound to the JSON key "ra", that is
 * Parcelable on Android. Its Builder records in a BitSet whether ra() was called, and build()
 * throws IllegalStateException until then. Both the builder and the Parcel path end in the private
 * constructor, which throws NullPointerException on null. Parcelling writes one value and reads
 * one value back.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_GetRaResult extends GetRaResult {
    /**
     * Public static CREATOR expected by Android; unparcelling runs the same null check as
     * building.
     */
    public static final Parcelable.Creator<AutoParcelGson_GetRaResult> CREATOR =
            new Parcelable.Creator<AutoParcelGson_GetRaResult>() {
                @Override
                public AutoParcelGson_GetRaResult createFromParcel(final Parcel source) {
                    return new AutoParcelGson_GetRaResult(source);
                }

                @Override
                public AutoParcelGson_GetRaResult[] newArray(final int size) {
                    return new AutoParcelGson_GetRaResult[size];
                }
            };

    private static final ClassLoader CL = AutoParcelGson_GetRaResult.class.getClassLoader();

    @SerializedName("ra")
    private final String ra;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Matches any GetRaResult implementation by comparing through getRa().
        if (o instanceof GetRaResult) {
            final GetRaResult that = (GetRaResult) o;
            return ra.equals(that.getRa());
        }
        return false;
    }

    @Override
    public String getRa() {
        return ra;
    }

    @Override
    public int hashCode() {
        // Uses only ra, XORed with a constant, so equal values hash equal.
        return ra.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "GetRaResult{ra=" + ra + "}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(ra);
    }

    private AutoParcelGson_GetRaResult(
            final String ra) {
        if (ra == null) {
            throw new NullPointerException("Null ra");
        }
        this.ra = ra;
    }

    private AutoParcelGson_GetRaResult(final Parcel in) {
        this(
                (String) in.readValue(CL)
        );
    }

    static final class Builder extends GetRaResult.Builder {
        private String ra;
        /**
         * Bit 0 means ra() was called, even if it was passed null.
         */
        private final BitSet set$ = new BitSet();

        Builder() { }

        @Override
        public GetRaResult build() {
            // If bit 0 is clear the exception reads "Missing required properties: ra".
            if (set$.cardinality() < 1) {
                final String[] NAMES = {"ra"};
                final StringBuilder builder = new StringBuilder();
                if (!set$.get(0)) {
                    builder.append(' ').append(NAMES[0]);
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_GetRaResult(ra);
        }

        @Override
        public GetRaResult.Builder ra(final String ra) {
            this.ra = ra;
            set$.set(0);
            return this;
        }

        /**
         * Seeds the builder from an existing result, so build() can be called without further
         * setters.
         */
        Builder(final GetRaResult source) {
            ra(source.getRa());
        }
    }
}
