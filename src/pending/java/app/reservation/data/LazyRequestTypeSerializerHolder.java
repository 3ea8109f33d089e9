/*
 * Fetches the value held by ReservationType.$cachedSerializer$delegate and casts it to
 * KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LazyRequestTypeSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ReservationType.$cachedSerializer$delegate.getValue();
    }
}
