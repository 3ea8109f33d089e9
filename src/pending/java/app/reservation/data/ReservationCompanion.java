/*
 * Companion whose serializer() returns CouponLoadStateSerializer.INSTANCE, a singleton imported
 * from another reservation data package.
 */
package app.reservation.data;

import jp.co.valvilio.travel.andro.reservation.data.CouponLoadStateSerializer;

import kotlinx.serialization.KSerializer;

public final class ReservationCompanion {
    public final KSerializer serializer() {
        return CouponLoadStateSerializer.INSTANCE;
    }
}
