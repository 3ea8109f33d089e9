/*
 * Companion whose serializer() returns DpCardStatus's cachedSerializer value as a KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class TagCompanion {
    public final KSerializer serializer() {
        return (KSerializer) DpCardStatus.cachedSerializer.getValue();
    }
}
