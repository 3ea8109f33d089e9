/*
 * Companion whose serializer() returns CouponStatus's cachedSerializer value, cast to KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LabelCompanion {
    public final KSerializer serializer() {
        return (KSerializer) CouponStatus.cachedSerializer.getValue();
    }
}
