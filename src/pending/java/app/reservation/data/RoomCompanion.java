/*
 * Companion whose serializer() returns the shared PriceDetailSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class RoomCompanion {
    public final KSerializer serializer() {
        return PriceDetailSerializer.INSTANCE;
    }
}
