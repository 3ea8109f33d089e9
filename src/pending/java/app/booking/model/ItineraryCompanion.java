/*
 * Supplies a kotlinx.serialization KSerializer by returning the GuestNumDetailSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class ItineraryCompanion {
    public final KSerializer serializer() {
        return GuestNumDetailSerializer.INSTANCE;
    }
}
