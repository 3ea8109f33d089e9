/*
 * Companion whose serializer() returns the shared CouponSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CouponCompanion {
    public final KSerializer serializer() {
        return CouponSerializer.INSTANCE;
    }
}
