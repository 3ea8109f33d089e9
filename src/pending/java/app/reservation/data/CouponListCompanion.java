/*
 * Companion whose serializer() hands back the shared PointInfoSerializer.INSTANCE.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CouponListCompanion {
    public final KSerializer serializer() {
        return PointInfoSerializer.INSTANCE;
    }
}
