package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The provider detail screen's result: only that the user came back from it. Serializable, so that
 * compose-destinations 1.x can hand it back through the saved state.
 */
public final class ProviderDetailResultArgs implements java.io.Serializable {
    public static final ProviderDetailResultArgs INSTANCE = new ProviderDetailResultArgs();
    /**
     * With PUBLICATION, several threads may build the serializer at once, but every reader gets
     * the first value stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            new ObjectSerializer<>("jp.co.valvilio.travel.andro.common.navigation.ProviderDetailResultArgs", INSTANCE));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "ProviderDetailResultArgs";
    }

    @Override
    public final int hashCode() {
        // Constant hash matches equals, which treats any two instances of this type as equal.
        return 170241053;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProviderDetailResultArgs)) {
            return false;
        }
        return true;
    }
}
