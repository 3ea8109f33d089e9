/*
 * Returns the shared RoomDetailsSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class InsuranceSerializers {

    public final KSerializer serializer() {
        return RoomDetailsSerializer.INSTANCE;
    }
}
