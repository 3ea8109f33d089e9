/*
 * Exposes ReviewProfileSnsSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewProfileSnsCompanion {
    public final KSerializer serializer() {
        return ReviewProfileSnsSerializer.INSTANCE;
    }
}
