/*
 * Companion whose serializer() returns the shared CancelChargesSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class MemberCompanion {
    public final KSerializer serializer() {
        return CancelChargesSerializer.INSTANCE;
    }
}
