/*
 * Companion whose serializer() returns the shared SeatsSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class OptionCompanion {
    public final KSerializer serializer() {
        return SeatsSerializer.INSTANCE;
    }
}
