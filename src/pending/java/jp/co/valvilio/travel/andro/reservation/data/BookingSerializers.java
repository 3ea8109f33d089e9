/*
 * Returns the shared CouponDetailSerializer singleton from serializer(); the class holds no state.
 */
package jp.co.valvilio.travel.andro.reservation.data;

import kotlinx.serialization.KSerializer;

public final class BookingSerializers {

    public final KSerializer serializer() {
        return CouponDetailSerializer.INSTANCE;
    }
}
