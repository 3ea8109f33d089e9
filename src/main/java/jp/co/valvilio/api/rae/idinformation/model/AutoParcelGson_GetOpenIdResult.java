/*
 * An immutable value object wrapping one non-null openId string, with JSON key "openId", that can
 * also travel as an Android Parcelable. A Builder marks the property as set in a BitSet, and
 * build() throws until it is. Construction, from the builder or from a Parcel, passes through one
 * private constructor that rejects null. Values written by writeToParcel are read back in the same
 * order by the Parcel constructor.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_GetOpenIdResult extends GetOpenIdResult {
    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the Parcel
     * constructor, so its null check applies there too.
     */
    public static final Parcelable.Creator<AutoParcelGson_GetOpenIdResult> CREATOR =
            new Parcelable.Creator<AutoParcelGson_GetOpenIdResult>() {
                @Override
                public AutoParcelGson_GetOpenIdResult createFromParcel(final Parcel source) {
                    return new AutoParcelGson_GetOpenIdResult(source);
                }

                @Override
                public AutoParcelGson_GetOpenIdResult[] newArray(final int size) {
                    return new AutoParcelGson_GetOpenIdResult[size];
                }
            };

    /**
     * Class loader used by readValue to restore the String written by writeToParcel.
     */
    private static final ClassLoader CL = AutoParcelGson_GetOpenIdResult.class.getClassLoader();

    @SerializedName("openId")
    private final String openId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any GetOpenIdResult can compare equal, so the other object's value is fetched through
        // getOpenId().
        if (o instanceof GetOpenIdResult) {
            final GetOpenIdResult that = (GetOpenIdResult) o;
            return openId.equals(that.getOpenId());
        }
        return false;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public int hashCode() {
        // Hash comes from openId alone, XORed with a fixed constant, keeping it consistent with
        // equals().
        return openId.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "GetOpenIdResult{openId=" + openId + "}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue records the value's type along with it, which is what lets readValue(CL) in
        // the Parcel constructor return it as a String.
        dest.writeValue(openId);
    }

    private AutoParcelGson_GetOpenIdResult(
            final String openId) {
        if (openId == null) {
            throw new NullPointerException("Null openId");
        }
        this.openId = openId;
    }

    private AutoParcelGson_GetOpenIdResult(final Parcel in) {
        this(
                (String) in.readValue(CL)
        );
    }

    static final class Builder extends GetOpenIdResult.Builder {
        private String openId;
        /**
         * Bit 0 tracks whether openId() was called; calling it with null still sets the bit, and
         * the constructor then throws.
         */
        private final BitSet set$ = new BitSet();

        Builder() { }

        @Override
        public GetOpenIdResult build() {
            // Fewer than one set bit means openId was never supplied, giving "Missing required
            // properties: openId".
            if (set$.cardinality() < 1) {
                final String[] NAMES = {"openId"};
                final StringBuilder builder = new StringBuilder();
                if (!set$.get(0)) {
                    builder.append(' ').append(NAMES[0]);
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_GetOpenIdResult(openId);
        }

        @Override
        public GetOpenIdResult.Builder openId(final String openId) {
            this.openId = openId;
            set$.set(0);
            return this;
        }

        Builder(final GetOpenIdResult source) {
            openId(source.getOpenId());
        }
    }
}
