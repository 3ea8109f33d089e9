/*
 * Exposes ReviewListResponseSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewListResponseCompanion {
    public final KSerializer serializer() {
        return ReviewListResponseSerializer.INSTANCE;
    }
}
