package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The review filter's result: only that the filters were applied (the selection is in the review
 * filter repository). Serializable, so that compose-destinations 1.x can hand it back through the saved state.
 */
public final class CustomFilterListResultArgs implements java.io.Serializable {
    public static final CustomFilterListResultArgs INSTANCE = new CustomFilterListResultArgs();
    /**
     * PUBLICATION may build the serializer more than once under contention; only the first result
     * is kept.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            new ObjectSerializer<>("jp.co.valvilio.travel.andro.common.navigation.CustomFilterListResultArgs", INSTANCE));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "CustomFilterListResultArgs";
    }

    @Override
    public final int hashCode() {
        // Constant hash is required because equals treats every instance as the same value.
        return 1386673794;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomFilterListResultArgs)) {
            return false;
        }
        return true;
    }
}
