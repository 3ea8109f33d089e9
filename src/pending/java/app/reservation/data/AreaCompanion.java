/*
 * Companion whose serializer() hands back the shared CancelFeeSerializer.INSTANCE.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class AreaCompanion {
    public final KSerializer serializer() {
        return CancelFeeSerializer.INSTANCE;
    }
}
