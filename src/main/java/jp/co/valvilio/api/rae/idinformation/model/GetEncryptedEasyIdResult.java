/*
 * Single-value result whose concrete class and Parcelable code are generated from @AutoParcelGson.
 * The Builder sets easyId, and build() returns the immutable instance.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Result of a GetEncryptedEasyId request.
 */
@AutoParcelGson
public abstract class GetEncryptedEasyIdResult implements Parcelable {

    public abstract String getEasyId();

    public static abstract class Builder {
        public abstract Builder easyId(String easyId);

        public abstract GetEncryptedEasyIdResult build();
    }
}
