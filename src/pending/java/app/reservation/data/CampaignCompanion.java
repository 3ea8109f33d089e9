/*
 * Companion whose serializer() returns the shared SpecialSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CampaignCompanion {
    public final KSerializer serializer() {
        return SpecialSerializer.INSTANCE;
    }
}
