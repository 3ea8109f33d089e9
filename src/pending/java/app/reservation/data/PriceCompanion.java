/*
 * Companion whose serializer() returns RouteType's cachedSerializer value as a KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PriceCompanion {
    public final KSerializer serializer() {
        return (KSerializer) RouteType.cachedSerializer.getValue();
    }
}
