/*
 * Single-value result whose concrete class and Parcelable code are generated from @AutoParcelGson.
 * The Builder sets openId, and build() returns the immutable instance.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Result of an IdInformation GetOpenId request.
 */
@AutoParcelGson
public abstract class GetOpenIdResult implements Parcelable {

    public abstract String getOpenId();

    public static abstract class Builder {
        public abstract Builder openId(String openId);

        public abstract GetOpenIdResult build();
    }
}
