package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.reservation.ui.NavArgsFactory;

@Je.g_2
public final class CustomFilterListResultArgs {
    public static final CustomFilterListResultArgs INSTANCE = new CustomFilterListResultArgs();
    /**
     * PUBLICATION may build the serializer more than once under contention; only the first result
     * is kept.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavArgsFactory(1));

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
