/*
 * Companion whose serializer() hands back the shared MediaSerializer.INSTANCE.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CancelCompanion {
    public final KSerializer serializer() {
        return MediaSerializer.INSTANCE;
    }
}
