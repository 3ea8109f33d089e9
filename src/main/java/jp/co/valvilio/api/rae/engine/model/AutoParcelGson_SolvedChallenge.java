/*
 * Immutable Parcelable implementation of SolvedChallenge with three required strings: pageId,
 * sealedEnvelope and guess. The Builder records which setters were called and refuses to build
 * while any is unset, and the constructor rejects nulls, so every instance holds three non-null
 * values. The Gson annotations set the JSON keys pageIdentifier, challengeId and challengeResult,
 * which TokenRequest relies on when it serializes a challenge. writeToParcel and the Parcel
 * constructor must share the same field order.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_SolvedChallenge extends SolvedChallenge {

    @SerializedName("pageIdentifier")
    private final String pageId;
    @SerializedName("challengeId")
    private final String sealedEnvelope;
    @SerializedName("challengeResult")
    private final String guess;

    /**
     * Null checks run field by field, so the first null argument is the one named in the
     * NullPointerException.
     */
    private AutoParcelGson_SolvedChallenge(String pageId, String sealedEnvelope, String guess) {
        if (pageId == null) {
            throw new NullPointerException("Null pageId");
        }
        this.pageId = pageId;
        if (sealedEnvelope == null) {
            throw new NullPointerException("Null sealedEnvelope");
        }
        this.sealedEnvelope = sealedEnvelope;
        if (guess == null) {
            throw new NullPointerException("Null guess");
        }
        this.guess = guess;
    }

    private AutoParcelGson_SolvedChallenge(Parcel in) {
        // Reads in the order writeToParcel writes: pageId, sealedEnvelope, guess. Changing one
        // order without the other swaps fields.
        this(
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader));
    }

    /**
     * Static and set during class initialization, so it is ready before any parcel is read.
     */
    private static final ClassLoader classLoader
            = AutoParcelGson_SolvedChallenge.class.getClassLoader();

    @Override
    public String getGuess() {
        return guess;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public String getSealedEnvelope() {
        return sealedEnvelope;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any SolvedChallenge through its getters, so equal values from another
        // implementation also compare equal.
        if (o instanceof SolvedChallenge) {
            SolvedChallenge that = (SolvedChallenge) o;
            return (this.pageId.equals(that.getPageId()))
                    && (this.sealedEnvelope.equals(that.getSealedEnvelope()))
                    && (this.guess.equals(that.getGuess()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before XOR-ing in each field's hash, so field order affects the
        // result. It stays consistent with equals because both use all three fields.
        int h = 1;
        h *= 1000003;
        h ^= pageId.hashCode();
        h *= 1000003;
        h ^= sealedEnvelope.hashCode();
        h *= 1000003;
        h ^= guess.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SolvedChallenge{"
                + "pageId=" + pageId + ", "
                + "sealedEnvelope=" + sealedEnvelope + ", "
                + "guess=" + guess
                + "}";
    }

    @Override
    public int describeContents() {
        // Only strings are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageId);
        dest.writeValue(sealedEnvelope);
        dest.writeValue(guess);
    }

    static final class Builder extends SolvedChallenge.Builder {
        private String pageId;
        private String sealedEnvelope;
        private String guess;
        /**
         * Bits 0, 1 and 2 mark pageId, sealedEnvelope and guess as set. A bit is set even when the
         * value given is null.
         */
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        @Override
        public SolvedChallenge.Builder pageId(String pageId) {
            this.pageId = pageId;
            set$.set(0);
            return this;
        }

        @Override
        public SolvedChallenge.Builder sealedEnvelope(String sealedEnvelope) {
            this.sealedEnvelope = sealedEnvelope;
            set$.set(1);
            return this;
        }

        @Override
        public SolvedChallenge.Builder guess(String guess) {
            this.guess = guess;
            set$.set(2);
            return this;
        }

        @Override
        public SolvedChallenge build() {
            // For example, setting only pageId gives cardinality 1 and the message "Missing
            // required properties: sealedEnvelope guess". A setter given null still counts as set,
            // so build passes this check and the constructor throws NullPointerException instead.
            if (set$.cardinality() < 3) {
                String[] propertyNames = {
                        "pageId", "sealedEnvelope", "guess",
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_SolvedChallenge(pageId, sealedEnvelope, guess);
        }

        /**
         * Copies through the setters so all three bits are set, letting a modified copy be built
         * after changing any field.
         */
        Builder(SolvedChallenge value) {
            this.pageId(value.getPageId());
            this.sealedEnvelope(value.getSealedEnvelope());
            this.guess(value.getGuess());
        }
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AutoParcelGson_SolvedChallenge> CREATOR
            = new Parcelable.Creator<AutoParcelGson_SolvedChallenge>() {
        @Override
        public AutoParcelGson_SolvedChallenge createFromParcel(Parcel in) {
            return new AutoParcelGson_SolvedChallenge(in);
        }

        @Override
        public AutoParcelGson_SolvedChallenge[] newArray(int size) {
            return new AutoParcelGson_SolvedChallenge[size];
        }
    };
}
