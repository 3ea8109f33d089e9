/*
 * Exposes ReviewReservationRoomInfoSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewReservationRoomInfoCompanion {
    public final KSerializer serializer() {
        return ReviewReservationRoomInfoSerializer.INSTANCE;
    }
}
