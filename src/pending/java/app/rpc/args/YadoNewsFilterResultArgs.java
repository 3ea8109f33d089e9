package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.reservation.ui.NavArgsFactory;

@Je.g_2
public final class YadoNewsFilterResultArgs {
    public static final YadoNewsFilterResultArgs INSTANCE = new YadoNewsFilterResultArgs();
    /**
     * PUBLICATION mode allows racing builds, but every caller receives the first serializer
     * stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavArgsFactory(5));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "YadoNewsFilterResultArgs";
    }

    @Override
    public final int hashCode() {
        // Fixed hash is consistent with equals, under which all instances compare equal.
        return -1989049959;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof YadoNewsFilterResultArgs)) {
            return false;
        }
        return true;
    }
}
