/*
 * Fetches the value held by ActionKind.$cachedSerializer$delegate and casts it to KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LazyQuickActionSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ActionKind.$cachedSerializer$delegate.getValue();
    }
}
