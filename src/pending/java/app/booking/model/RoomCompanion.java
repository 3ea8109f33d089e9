/*
 * Supplies a kotlinx.serialization KSerializer by returning the PriceBreakdownSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class RoomCompanion {
    public final KSerializer serializer() {
        return PriceBreakdownSerializer.INSTANCE;
    }
}
