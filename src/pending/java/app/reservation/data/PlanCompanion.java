/*
 * Companion whose serializer() returns the shared HeaderSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PlanCompanion {
    public final KSerializer serializer() {
        return HeaderSerializer.INSTANCE;
    }
}
