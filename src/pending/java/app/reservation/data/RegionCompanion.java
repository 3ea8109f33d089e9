/*
 * Companion whose serializer() returns CancelPayment's cachedSerializer value, cast to
 * KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class RegionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) CancelPayment.cachedSerializer.getValue();
    }
}
