/*
 * Immutable proof-of-work challenge value whose concrete class, builder and Parcelable code come
 * from the AutoParcelGson-generated AutoParcelGson_SolvedChallenge. Callers fill pageId,
 * sealedEnvelope and guess through builder(), then read them back through the getters.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * A proof-of-work challenge with its solution, sent with a password token request.
 */
@AutoParcelGson
public abstract class SolvedChallenge implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_SolvedChallenge.Builder();
    }

    public abstract String getPageId();

    public abstract String getSealedEnvelope();

    public abstract String getGuess();

    public static abstract class Builder {
        public abstract Builder pageId(String pageId);

        public abstract Builder sealedEnvelope(String sealedEnvelope);

        public abstract Builder guess(String guess);

        public abstract SolvedChallenge build();
    }
}
