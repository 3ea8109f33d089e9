/*
 * Companion whose serializer() returns CouponResponseSerializer.INSTANCE, a singleton imported
 * from another reservation data package.
 */
package app.reservation.data;

import jp.co.valvilio.travel.andro.reservation.data.CouponResponseSerializer;

import kotlinx.serialization.KSerializer;

public final class ReservationDataCompanion {
    public final KSerializer serializer() {
        return CouponResponseSerializer.INSTANCE;
    }
}
