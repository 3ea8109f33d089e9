package app.rpc.args;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.reservation.ui.NavArgsFactory;

@Je.g_2
public final class ProviderDetailResultArgs {
    public static final ProviderDetailResultArgs INSTANCE = new ProviderDetailResultArgs();
    /**
     * With PUBLICATION, several threads may build the serializer at once, but every reader gets
     * the first value stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavArgsFactory(4));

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
