/*
 * Companion whose serializer() returns the shared CancelMembersSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PointCompanion {
    public final KSerializer serializer() {
        return CancelMembersSerializer.INSTANCE;
    }
}
