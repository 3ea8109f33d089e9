/*
 * Returns the shared SearchCouponErrorDetailSerializer singleton from serializer(); the class
 * holds no state.
 */
package jp.co.valvilio.travel.andro.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ReservationSerializers {

    public final KSerializer serializer() {
        return SearchCouponErrorDetailSerializer.INSTANCE;
    }
}
