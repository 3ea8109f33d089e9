package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The news filter's result: only that the filter was applied (the chosen tags are in the news-filter
 * repository). Serializable, so that compose-destinations 1.x can hand it back through the saved state.
 */
public final class YadoNewsFilterResultArgs implements java.io.Serializable {
    public static final YadoNewsFilterResultArgs INSTANCE = new YadoNewsFilterResultArgs();
    /**
     * PUBLICATION mode allows racing builds, but every caller receives the first serializer
     * stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            new ObjectSerializer<>("jp.co.valvilio.travel.andro.common.navigation.YadoNewsFilterResultArgs", INSTANCE));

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
