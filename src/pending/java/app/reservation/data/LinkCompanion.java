/*
 * Companion whose serializer() returns LoadStatus's cachedSerializer value as a KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LinkCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LoadStatus.cachedSerializer.getValue();
    }
}
