/*
 * A result marker with no fields, used through its single INSTANCE. The serializer is built lazily
 * the first time it is requested. Equality and hashing depend only on the type, so any copy
 * behaves like the singleton, including one restored through Java serialization.
 */
package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.ObjectSerializer;

/** A serializable object (kotlinx.serialization's object serializer); java.io.Serializable so that it can travel as a navigation result. */
public final class EditReviewSuccessResultArgs implements java.io.Serializable {
    public static final EditReviewSuccessResultArgs INSTANCE = new EditReviewSuccessResultArgs();
    /**
     * In PUBLICATION mode, callers racing on first access may each build a serializer, but only
     * one is kept and returned from then on.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("jp.co.valvilio.travel.andro.common.navigation.EditReviewSuccessResultArgs", INSTANCE));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "EditReviewSuccessResultArgs";
    }

    @Override
    public final int hashCode() {
        return 1033121594;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditReviewSuccessResultArgs)) {
            return false;
        }
        // Any instance of this type equals any other, because there is no state to compare.
        return true;
    }
}
