package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The filter list's result: only that the filters were applied (the selection is in the
 * selected-filters repository). Serializable, so that compose-destinations 1.x can hand it back
 * through the saved state.
 */
public final class FiltersListResultArgs implements java.io.Serializable {
    public static final FiltersListResultArgs INSTANCE = new FiltersListResultArgs();
    /**
     * Racing threads may each build the serializer under PUBLICATION; all of them read back the
     * first value stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            new ObjectSerializer<>("jp.co.valvilio.travel.andro.common.navigation.FiltersListResultArgs", INSTANCE));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "FiltersListResultArgs";
    }

    @Override
    public final int hashCode() {
        // Constant hash matches equals, which treats every instance as equal.
        return -340535278;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FiltersListResultArgs)) {
            return false;
        }
        return true;
    }
}
