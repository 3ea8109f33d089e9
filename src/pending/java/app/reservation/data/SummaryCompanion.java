/*
 * Companion whose serializer() returns the shared MessageSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class SummaryCompanion {
    public final KSerializer serializer() {
        return MessageSerializer.INSTANCE;
    }
}
