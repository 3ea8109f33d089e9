/*
 * Fetches the value held by ReservationStatus.$cachedSerializer$delegate and casts it to
 * KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LazyCouponStatusSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ReservationStatus.$cachedSerializer$delegate.getValue();
    }
}
