/*
 * Exposes ReviewReplySerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewReplyCompanion {
    public final KSerializer serializer() {
        return ReviewReplySerializer.INSTANCE;
    }
}
