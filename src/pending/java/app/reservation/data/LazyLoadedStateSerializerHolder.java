/*
 * Fetches the value held by LoadedState.$cachedSerializer$delegate and casts it to KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LazyLoadedStateSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) LoadedState.$cachedSerializer$delegate.getValue();
    }
}
