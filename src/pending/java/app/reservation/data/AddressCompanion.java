/*
 * Companion whose serializer() returns the value of HeaderStatus.cachedSerializer, cast to
 * KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class AddressCompanion {
    public final KSerializer serializer() {
        return (KSerializer) HeaderStatus.cachedSerializer.getValue();
    }
}
