/*
 * Exposes ReviewReservationPlanInfoSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewReservationPlanInfoCompanion {
    public final KSerializer serializer() {
        return ReviewReservationPlanInfoSerializer.INSTANCE;
    }
}
