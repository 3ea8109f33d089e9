package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.reservation.ui.NavArgsFactory;

@Je.g_2
public final class FiltersListResultArgs {
    public static final FiltersListResultArgs INSTANCE = new FiltersListResultArgs();
    /**
     * Racing threads may each build the serializer under PUBLICATION; all of them read back the
     * first value stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavArgsFactory(3));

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
