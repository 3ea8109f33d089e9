/*
 * Companion whose serializer() returns the shared BookingSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ServiceCompanion {
    public final KSerializer serializer() {
        return BookingSerializer.INSTANCE;
    }
}
