/*
 * Supplies a kotlinx.serialization KSerializer by returning the RoomDetailSerializer singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class StayCompanion {
    public final KSerializer serializer() {
        return RoomDetailSerializer.INSTANCE;
    }
}
