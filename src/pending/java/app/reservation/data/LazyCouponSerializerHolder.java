/*
 * Fetches the value held by CouponStatus2.$cachedSerializer$delegate and casts it to KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LazyCouponSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) CouponStatus2.$cachedSerializer$delegate.getValue();
    }
}
