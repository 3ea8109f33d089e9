/*
 * Single-value result whose concrete class and Parcelable code are generated from @AutoParcelGson.
 * The Builder sets ra, and build() returns the immutable instance.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Result of an IdInformation GetRa request.
 */
@AutoParcelGson
public abstract class GetRaResult implements Parcelable {

    public abstract String getRa();

    public static abstract class Builder {
        public abstract Builder ra(String ra);

        public abstract GetRaResult build();
    }
}
