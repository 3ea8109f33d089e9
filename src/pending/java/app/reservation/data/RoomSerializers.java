/*
 * Returns the shared CouponDetailSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class RoomSerializers {

    public final KSerializer serializer() {
        return CouponDetailSerializer.INSTANCE;
    }
}
