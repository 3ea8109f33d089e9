/*
 * Companion whose serializer() returns the shared AllRoomSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ChargeCompanion {
    public final KSerializer serializer() {
        return AllRoomSerializer.INSTANCE;
    }
}
