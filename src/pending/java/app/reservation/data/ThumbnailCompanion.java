/*
 * Companion whose serializer() returns the shared TourPaymentDetailsSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ThumbnailCompanion {
    public final KSerializer serializer() {
        return TourPaymentDetailsSerializer.INSTANCE;
    }
}
