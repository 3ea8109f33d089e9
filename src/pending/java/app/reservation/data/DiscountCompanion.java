/*
 * Companion whose serializer() returns RewardFlag's cachedSerializer value, cast to KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class DiscountCompanion {
    public final KSerializer serializer() {
        return (KSerializer) RewardFlag.cachedSerializer.getValue();
    }
}
