/*
 * Exposes ReviewReservationSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewReservationCompanion {
    public final KSerializer serializer() {
        return ReviewReservationSerializer.INSTANCE;
    }
}
