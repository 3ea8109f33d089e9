/*
 * Supplies a kotlinx.serialization KSerializer by returning the RoomInfoSerializer singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class TaxCompanion {
    public final KSerializer serializer() {
        return RoomInfoSerializer.INSTANCE;
    }
}
