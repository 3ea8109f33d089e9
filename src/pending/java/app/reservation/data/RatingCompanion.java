/*
 * Companion whose serializer() returns PaymentStatus's cachedSerializer value, cast to
 * KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class RatingCompanion {
    public final KSerializer serializer() {
        return (KSerializer) PaymentStatus.cachedSerializer.getValue();
    }
}
