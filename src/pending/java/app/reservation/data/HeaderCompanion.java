/*
 * Companion whose serializer() returns the shared DpBookingSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class HeaderCompanion {
    public final KSerializer serializer() {
        return DpBookingSerializer.INSTANCE;
    }
}
