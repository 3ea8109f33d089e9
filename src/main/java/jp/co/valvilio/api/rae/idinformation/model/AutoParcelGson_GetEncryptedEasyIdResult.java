/*
 * An immutable value object holding one non-null easyId string. Its field is bound to the JSON key
 * "easyId", and it can be sent between Android components as a Parcelable. The Builder uses a
 * BitSet to record whether easyId() was called, and build() refuses to proceed until it was. The
 * private constructor then rejects a null value. writeToParcel writes exactly one value and the
 * Parcel constructor reads exactly one back, so the two must stay in step.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_GetEncryptedEasyIdResult extends GetEncryptedEasyIdResult {
    /**
     * Android finds this public static CREATOR to unparcel instances; createFromParcel goes
     * through the Parcel constructor, so a parcel holding null fails the same null check as the
     * builder path.
     */
    public static final Parcelable.Creator<AutoParcelGson_GetEncryptedEasyIdResult> CREATOR =
            new Parcelable.Creator<AutoParcelGson_GetEncryptedEasyIdResult>() {
                @Override
                public AutoParcelGson_GetEncryptedEasyIdResult createFromParcel(final Parcel source) {
                    return new AutoParcelGson_GetEncryptedEasyIdResult(source);
                }

                @Override
                public AutoParcelGson_GetEncryptedEasyIdResult[] newArray(final int size) {
                    return new AutoParcelGson_GetEncryptedEasyIdResult[size];
                }
            };

    /**
     * Class loader handed to Parcel.readValue when the parcelled value is read back.
     */
    private static final ClassLoader CL = AutoParcelGson_GetEncryptedEasyIdResult.class.getClassLoader();

    @SerializedName("easyId")
    private final String easyId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any GetEncryptedEasyIdResult, not only this class, so the other side is read
        // through getEasyId(); the constructor's null check lets easyId be dereferenced here.
        if (o instanceof GetEncryptedEasyIdResult) {
            final GetEncryptedEasyIdResult that = (GetEncryptedEasyIdResult) o;
            return easyId.equals(that.getEasyId());
        }
        return false;
    }

    @Override
    public String getEasyId() {
        return easyId;
    }

    @Override
    public int hashCode() {
        // Derived only from easyId, XORed with a fixed constant, so two values that are equal by
        // equals() always hash alike.
        return easyId.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "GetEncryptedEasyIdResult{easyId=" + easyId + "}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(easyId);
    }

    private AutoParcelGson_GetEncryptedEasyIdResult(
            final String easyId) {
        if (easyId == null) {
            throw new NullPointerException("Null easyId");
        }
        this.easyId = easyId;
    }

    private AutoParcelGson_GetEncryptedEasyIdResult(final Parcel in) {
        this(
                (String) in.readValue(CL)
        );
    }

    static final class Builder extends GetEncryptedEasyIdResult.Builder {
        private String easyId;
        /**
         * Bit 0 is set once easyId() has been called, even with null; in that case build() passes
         * this check and the constructor then throws NullPointerException.
         */
        private final BitSet set$ = new BitSet();

        Builder() { }

        @Override
        public GetEncryptedEasyIdResult build() {
            // With bit 0 clear the cardinality is 0, and the message becomes "Missing required
            // properties: easyId".
            if (set$.cardinality() < 1) {
                final String[] NAMES = {"easyId"};
                final StringBuilder builder = new StringBuilder();
                if (!set$.get(0)) {
                    builder.append(' ').append(NAMES[0]);
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_GetEncryptedEasyIdResult(easyId);
        }

        @Override
        public GetEncryptedEasyIdResult.Builder easyId(final String easyId) {
            this.easyId = easyId;
            set$.set(0);
            return this;
        }

        /**
         * Copies from an existing result, so the required bit is already set and build() succeeds
         * at once.
         */
        Builder(final GetEncryptedEasyIdResult source) {
            easyId(source.getEasyId());
        }
    }
}
